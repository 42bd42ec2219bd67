/*
 * Shows one article's detail screen. It reads the article id from the launching Intent, places an
 * ArticleDetailFragment in the first container, and asks ArticleService for the article so that
 * related-article sections can be built from its model list. onCreate wires every button, then
 * starts the follow, view-statistics and like-status queries; their callbacks write the shared
 * fields isFollowUser and isGiveLikeUser, which the follow and like buttons later read to choose
 * between adding and removing. loadArticleDetail sets keyWords and topicId before it calls
 * initModel, because initModel reads them when it fills up to seven section containers with list
 * fragments. Comments are posted through an input dialog, and the app-wide cache holds the id of
 * the article currently open.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.AddGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.CancelGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ClickStatisticsCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.EventReportCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.IsFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.JudgeGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.SaveCommentCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.adnroid.infomationhttplibrary.model.Comment;
import com.pelredor.adnroid.infomationhttplibrary.model.GiveLikeResult;
import com.pelredor.adnroid.infomationhttplibrary.model.StringModel;
import com.pelredor.adnroid.infomationhttplibrary.param.AddGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.param.ArticleParams;
import com.pelredor.adnroid.infomationhttplibrary.param.CancelGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.param.ClickStatisticsParam;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.JudgeGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.param.ReportEventParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.fragment.ArticleDetailFragment;
import com.pelredor.android.informationlibrary.fragment.BaseFragment;
import com.pelredor.android.informationlibrary.fragment.GridViewFragment;
import com.pelredor.android.informationlibrary.fragment.ListDesignArticleGridFragment;
import com.pelredor.android.informationlibrary.fragment.ListDesignDefaultFragment;
import com.pelredor.android.informationlibrary.fragment.ViewPageDesignDefaultFragment;
import com.pelredor.android.informationlibrary.fragment.ViewPageDesignMiniFragment;
import com.pelredor.android.informationlibrary.fragment.ViewPageDesignSimpleFragment;
import com.pelredor.android.informationlibrary.fragment.WaterfallDefaultFragment;
import com.pelredor.android.informationlibrary.views.InputTextMsgDialog;
import com.pelredor.android.okhttplibrary.FastApp;

import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.helper.StringUtil;

/**
 * Implements several fragment listener interfaces so the hosted fragments can call back into it;
 * both callback methods at the end are empty, so those interactions are received and ignored.
 */
public class ArticleDetailActivity extends BaseActivity implements ArticleDetailFragment.OnFragmentInteractionListener, ViewPageDesignSimpleFragment.OnFragmentInteractionListener, ViewPageDesignDefaultFragment.OnFragmentInteractionListener,WaterfallDefaultFragment.OnFragmentInteractionListener {



    private NestedScrollView myScroll;
    private TextView actionBarTitle;
    /**
     * Headings for the seven related-article sections; initModel sets heading N's text and makes
     * it visible when it fills slot N, which lives in container N+1.
     */
    private TextView fragmentTile_1;
    private TextView fragmentTile_2;
    private TextView fragmentTile_3;
    private TextView fragmentTile_4;
    private TextView fragmentTile_5;
    private TextView fragmentTile_6;
    private TextView fragmentTile_7;

    /**
     * Companions of the headings above; _more_N is made visible together with fragmentTile_N and
     * never otherwise in this class.
     */
    private TextView fragmentTile_more_7;
    private TextView fragmentTile_more_6;
    private TextView fragmentTile_more_5;
    private TextView fragmentTile_more_4;
    private TextView fragmentTile_more_3;
    private TextView fragmentTile_more_2;
    private TextView fragmentTile_more_1;

    /**
     * Sign-up button, made visible only when articleType is 2; a click reports the current user to
     * the activity given by activityId.
     */
    private Button applyButton;
    private IconFontTextview backBtn;

    /**
     * Floating buttons for opening the comment list, toggling the collection (follow) state and
     * toggling the like.
     */
    private FloatingActionButton commentBtn;
    private FloatingActionButton followBtn;
    private FloatingActionButton giveLikeBtn;

    /**
     * Tri-state: null until isGiveLike gets a non-null answer, and while null the like button
     * ignores clicks; true means a click cancels the like, false means it adds one.
     */
    private Boolean isGiveLikeUser;
    /**
     * Starts false, is set from the server by isFollow, and is then flipped locally after each
     * successful doFollow.
     */
    private boolean isFollowUser;

    /**
     * Input dialog whose send listener builds and posts a comment on this article.
     */
    private InputTextMsgDialog msgDialog;


    /**
     * Value of the "id" Intent extra; cached under now_article_id and used as the item id in every
     * request about this article.
     */
    private  String articleId;//数据资源
    /**
     * Filled by loadArticleDetail; until the article arrives it is null, so the comment and follow
     * buttons do nothing.
     */
    private  Article baseArticle;//数据资源
    /**
     * Id of the last entry in the article's topic list; initModel needs it for sections of type 3.
     */
    private  String topicId;//数据资源
    /**
     * First comma-separated keyword, only derived when articleType is 1; initModel needs it for
     * sections of type 4.
     */
    private  String keyWords;//数据资源

    /**
     * Null means nobody is logged in, which blocks sign-up, comments, follow, likes and the view
     * statistic.
     */
    private  String userId;//数据资源
    /**
     * From the "articleType" extra, 1 when absent; 2 reveals the sign-up button, and only 1
     * extracts keyWords from the article.
     */
    private int articleType = 1;
    /**
     * From the "activityId" extra, 0 when absent; sent with the sign-up report.
     */
    private Integer activityId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);

        // userId is read only here, so a login that happens while this screen is open is not
        // picked up by it.
        if(InfomationUIApp.userModel != null){
            userId = InfomationUIApp.userModel.getUserId();
        }

       Intent intent = getIntent();
         articleId = intent.getStringExtra("id");
        // A missing id shows a toast and requests finish(); finish() does not stop onCreate, so
        // the remaining setup below still executes.
        if(articleId == null){
            showToast("资源不存在");
            finish();
        }else{
            //缓存现在正在浏览的详情文章id
            if(null != InfomationUIApp.aCache){
                // Records which article is open so other code can read it from the cache;
                // onBackPressed removes the entry again.
                InfomationUIApp.aCache.put("now_article_id",articleId);
            }
        }

        //文章类型
        articleType = intent.getIntExtra("articleType",1);
        //专题活动id
        activityId = intent.getIntExtra("activityId",0);

        // An empty id skips the detail request, so the title is not set and no related sections
        // are built.
        if(!"".equals(articleId)){
            ArticleParams articleParams = new ArticleParams();
            articleParams.setAppId(InfomationUIApp.APP_ID);
            articleParams.setArticleId(articleId);
            loadArticleDetail(articleParams);
        }

        actionBarTitle = (TextView) findViewById(R.id.actionBarTitle);
        fragmentTile_1 = (TextView) findViewById(R.id.fragmentTile_1);
        fragmentTile_2 = (TextView) findViewById(R.id.fragmentTile_2);
        fragmentTile_3 = (TextView) findViewById(R.id.fragmentTile_3);
        fragmentTile_4 = (TextView) findViewById(R.id.fragmentTile_4);
        fragmentTile_5 = (TextView) findViewById(R.id.fragmentTile_5);
        fragmentTile_6 = (TextView) findViewById(R.id.fragmentTile_6);
        fragmentTile_7 = (TextView) findViewById(R.id.fragmentTile_7);

        fragmentTile_more_7 = (TextView) findViewById(R.id.fragmentTile_more_7);
        fragmentTile_more_6 = (TextView) findViewById(R.id.fragmentTile_more_6);
        fragmentTile_more_5 = (TextView) findViewById(R.id.fragmentTile_more_5);
        fragmentTile_more_4 = (TextView) findViewById(R.id.fragmentTile_more_4);
        fragmentTile_more_3 = (TextView) findViewById(R.id.fragmentTile_more_3);
        fragmentTile_more_2 = (TextView) findViewById(R.id.fragmentTile_more_2);
        fragmentTile_more_1 = (TextView) findViewById(R.id.fragmentTile_more_1);


        applyButton = (Button) findViewById(R.id.applyButton);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report needs the user's name and avatar from userModel as well as the id, so
                // both must be present.
                if(userId != null && InfomationUIApp.userModel != null){
                    ReportEventParams params = new ReportEventParams();
                    params.setAppId(InfomationUIApp.APP_ID);
                    params.setUserId(String.valueOf(userId));
                    params.setNickName(InfomationUIApp.userModel.getName());
                    params.setAvater(InfomationUIApp.userModel.getAvatar());
                    params.setArticleActivityId(activityId);
                    // A successful call with a null ArticleEvent shows no toast; error and failure
                    // both show the same failure toast.
                    ArticleClient.getService(ArticleService.class).reportEventList(params,new EventReportCallBack<ArticleEvent>(){
                        @Override
                        public void onSuccess(Response response, ArticleEvent events) {
                            if(events != null){

                                Toast.makeText(ArticleDetailActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            Toast.makeText(ArticleDetailActivity.this, "报名失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            Toast.makeText(ArticleDetailActivity.this, "报名失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onRequestBefore() {

                        }
                    });
                }else{
                    // Uses the application context from FastApp rather than the activity for this
                    // toast.
                    Toast.makeText(FastApp.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Routed through onBackPressed so the cached article id is cleared exactly as on a system
        // back.
        backBtn = (IconFontTextview) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               onBackPressed();
            }
        });

        //基本信息图文详情
        CommonParams commonParams = new CommonParams();
        // The detail fragment receives only the article id, not the Article loaded by
        // loadArticleDetail.
        commonParams.setArticleId(articleId);
        ArticleDetailFragment articleDetailFragment = ArticleDetailFragment.newInstance(commonParams);
        replaceFragment(R.id.container1,articleDetailFragment);


        // Only type 2 changes anything here, by showing the sign-up button; every other type
        // leaves it as the layout defines it.
        if(articleType != 1){
            if(articleType == 2){
                applyButton.setVisibility(View.VISIBLE);
            }
        }

        // Created once per screen; its listener turns the typed text plus the user's id, name and
        // avatar into a Comment for sendComment.
        msgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
        msgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

            @Override
            public void onTextSend(String msg) {
                // Posting needs both a known article and a logged-in user; otherwise the user is
                // asked to log in.
                if(articleId != null && userId != null){
                    // 点击发送按钮后，回调此方法，msg为输入框内的值
                    Log.e("InputTextMsgDialog", msg);
                    final Comment comment = new Comment();
                    comment.setAppCode(InfomationUIApp.APP_ID);
                    comment.setCommentContent(msg);
                    comment.setToItemCode(articleId);
                    comment.setFormUserId(InfomationUIApp.userModel.getUserId());
                    comment.setFromUserName(InfomationUIApp.userModel.getName());
                    comment.setFromUserHead(InfomationUIApp.userModel.getAvatar());
                    sendComment(comment);
                }else{
                    Toast.makeText(FastApp.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // Looked up before isFollow and isGiveLike are started below, whose callbacks change these
        // buttons' icons.
        commentBtn = (FloatingActionButton)findViewById(R.id.commentBtn);
        followBtn = (FloatingActionButton)findViewById(R.id.followBtn);
        giveLikeBtn = (FloatingActionButton)findViewById(R.id.give_like_btn);
        commentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the loaded article's id, title, abstract and author to the comment list;
                // before the article arrives the click does nothing.
                if(baseArticle != null){
                    Intent intent = new Intent(ArticleDetailActivity.this, ArticleCommentListActivity.class);
                    intent.putExtra("id", baseArticle.getArticleId()+"");
                    intent.putExtra("title", baseArticle.getMainTitle());
                    intent.putExtra("abs", baseArticle.getAbstracts());
                    intent.putExtra("authorName", baseArticle.getSenderName());
                    intent.putExtra("authorHead", baseArticle.getSenderHead());
                    intent.putExtra("authorId", baseArticle.getSenderId());
                    startActivity(intent);
                }
            }
        });
        followBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Needs a login and an article id that Long.valueOf can parse; with no article
                // loaded yet the click is silently ignored.
                if(articleId != null && userId != null){
                    if(baseArticle != null){
                        doFollow(Long.valueOf(articleId),baseArticle.getMainTitle(),baseArticle.getCoverImage());
                    }
                }else{
                    Toast.makeText(FastApp.getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }

            }
        });
        giveLikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No user means no action, and an unknown like state means no action; otherwise
                // the current state picks cancel or add, and the button stays unclickable until
                // that request's callback re-enables it, so a second tap cannot send a duplicate
                // request.
                if(TextUtils.isEmpty(userId)){return;}
                if(isGiveLikeUser!= null){
                    if(isGiveLikeUser){
                        cancelGiveLike();
                    }else{
                        addGiveLike();
                    }
                    giveLikeBtn.setClickable(false);
                }
            }
        });

        // Follow state is queried only for a logged-in user with a non-empty id; classify type 4
        // is the same value doFollow sends, so the query and the toggle refer to the same kind of
        // record.
        if(articleId != null && !"".equals(articleId) && userId != null){
            // 是否关注
            isFollow(4,Long.valueOf(articleId));
        }

        //浏览统计
        if(articleId != null){
            // This return ends onCreate early for guests, so neither the view statistic nor the
            // like state is requested and isGiveLikeUser stays null.
            if(TextUtils.isEmpty(userId)){return;}
            ClickStatistics(articleId);

            // 是否点赞
            isGiveLike();
        }

    }

    /**
     * Swaps whatever the container holds for the given fragment; commit() schedules the
     * transaction on the fragment manager rather than running it immediately.
     */
    private void  replaceFragment(Integer container,Fragment fragment){
        FragmentTransaction transaction=this.getSupportFragmentManager().beginTransaction();
        transaction.replace(container, fragment);
        transaction.commit();
    }

    /**
     * Clears the cached now_article_id before leaving; the on-screen back button calls this too,
     * so both exits clear it.
     */
    @Override
    public void onBackPressed() {
        if(null != InfomationUIApp.aCache){
            InfomationUIApp.aCache.remove("now_article_id");
        }
        super.onBackPressed();
    }

    /**
     * Reports one view of the article with click type 2; the outcome is only logged, so a failed
     * report has no visible effect.
     */
    private void  ClickStatistics(String id){
        ClickStatisticsParam params = new ClickStatisticsParam();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClickId(id);
        params.setClickType(2);
        ArticleClient.getService(ArticleService.class).clickStatistics(params,new ClickStatisticsCallBack<StringModel>(){
            @Override
            public void onSuccess(Response response, StringModel models) {
                Log.e("clickStatistics", "onSuccess");
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("clickStatistics", "onError");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("clickStatistics", "onFailure");
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    /**
     * Posts the comment built in the dialog listener and toasts the outcome; a successful call
     * with a null body shows nothing, and nothing on this screen is refreshed.
     */
    private void  sendComment(Comment comment){
        ArticleClient.getService(ArticleService.class).sendComment(comment,new SaveCommentCallBack<Comment>(){
            @Override
            public void onSuccess(Response response, Comment comment) {
                if(comment != null){
                    Toast.makeText(ArticleDetailActivity.this,"发布成功",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Toast.makeText(ArticleDetailActivity.this,"发布失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Toast.makeText(ArticleDetailActivity.this,"发布失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    /**
     * Sends a collection toggle for the article with classify type 4, its title and its cover
     * image. The server's answer is only logged: on success the local flag is flipped and the icon
     * swapped, so the icon is right only if isFollowUser matched the server beforehand. Example:
     * isFollow reported true, the click succeeds, the flag becomes false and the plain icon
     * appears. Errors change neither flag nor icon, and Long.valueOf(userId) throws if the user id
     * is not numeric.
     */
    private void  doFollow(Long articleId,String title,String image){
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(4);
        params.setOperateId(articleId);
        params.setOperateImage(image);
        params.setOperateTitle(title);
        params.setUserId(Long.valueOf(userId));
        ArticleClient.getService(ArticleService.class).toFollow(params,new ToFollowCallBack<String>(){
            @Override
            public void onSuccess(Response response, String isFollow) {
                Log.e("toFollow", isFollow+"");
                isFollowUser = !isFollowUser;
                if(isFollowUser){
                    Toast.makeText(FastApp.getContext(), "已收藏", Toast.LENGTH_SHORT).show();
                    followBtn.setImageResource(R.drawable.ic_ico_collection_img2);
                }else{
                    Toast.makeText(FastApp.getContext(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    followBtn.setImageResource(R.drawable.ic_ico_collection_img);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });
    }


    /**
     * Asks whether this user has collected the item of the given classify type;
     * Boolean.TRUE.equals maps a null answer to false, and an error or failure leaves isFollowUser
     * and the icon as they were.
     */
    private void  isFollow(int classifyType,Long articleId){
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(classifyType);
        params.setOperateId(articleId);
        params.setUserId(Long.valueOf(userId));
        ArticleClient.getService(ArticleService.class).isFollow(params,new IsFollowCallBack<Boolean>(){
            @Override
            public void onSuccess(Response response, Boolean isFollow) {
                isFollowUser = Boolean.TRUE.equals(isFollow);
                Log.e("isFollow",isFollow+"");
                if(isFollowUser){
                    followBtn.setImageResource(R.drawable.ic_ico_collection_img2);
                }else{
                    followBtn.setImageResource(R.drawable.ic_ico_collection_img);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    /**
     * Asks whether the user has liked the article, with main type 12 as in addGiveLike and
     * cancelGiveLike. A non-null answer sets isGiveLikeUser and the matching icon; a null answer
     * sets it to null, which disables toggling. Errors only log, leaving the field at its previous
     * value, which on first load is null, so the like button stays inert.
     */
    private void  isGiveLike(){
        JudgeGiveLikeParam judgeGiveLikeParam = new JudgeGiveLikeParam();
        judgeGiveLikeParam.setAppCode(InfomationUIApp.APP_ID);
        judgeGiveLikeParam.setFormUserId(userId);
        judgeGiveLikeParam.setMainTypeCode(12);
        judgeGiveLikeParam.setToItemCode(articleId);
        ArticleClient.getService(ArticleService.class).judgeGiveLike(judgeGiveLikeParam,new JudgeGiveLikeCallBack<Boolean>(){
            @Override
            public void onSuccess(Response response, Boolean isGiveLile) {
                Log.e("isGiveLike", "onSuccess");
                if(isGiveLile != null){
                    isGiveLikeUser = isGiveLile;
                    if(isGiveLile){
                        giveLikeBtn.setImageResource(R.drawable.ic_ico_is_give_like);
                    }else{
                        giveLikeBtn.setImageResource(R.drawable.ic_ico_give_like);
                    }
                }else{
                    isGiveLikeUser = null;
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("isGiveLike", "onError");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("isGiveLike", "onFailure");
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }
    /**
     * Adds a like with good type 1 and empty name and head fields. Each of the success, error and
     * failure callbacks re-enables the button the click handler disabled; only success sets
     * isGiveLikeUser to true and shows the liked icon, so after a failure the state is unchanged
     * and the next click tries adding again.
     */
    private void  addGiveLike(){
        AddGiveLikeParam addGiveLikeParam = new  AddGiveLikeParam();

        addGiveLikeParam.setAppCode(InfomationUIApp.APP_ID);
        addGiveLikeParam.setFromUserName("");
        addGiveLikeParam.setFromUserHead("");
        addGiveLikeParam.setToItemCode(articleId);
        addGiveLikeParam.setMainTypeCode(12);
        addGiveLikeParam.setFormUserId(userId);
        addGiveLikeParam.setGoodType(1);
        ArticleClient.getService(ArticleService.class).addGiveLike(addGiveLikeParam,new AddGiveLikeCallBack<GiveLikeResult>(){
            @Override
            public void onSuccess(Response response, GiveLikeResult result) {
                Log.e("addGiveLike", "onSuccess");
                isGiveLikeUser = true;
                Toast.makeText(ArticleDetailActivity.this,"点赞成功！",Toast.LENGTH_SHORT).show();
                giveLikeBtn.setImageResource(R.drawable.ic_ico_is_give_like);
                giveLikeBtn.setClickable(true);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("addGiveLike", "onError");
                giveLikeBtn.setClickable(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("addGiveLike", "onFailure");
                giveLikeBtn.setClickable(true);
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }
    /**
     * Mirror of addGiveLike: only success sets isGiveLikeUser to false and restores the plain
     * icon, while success, error and failure all make the button clickable again.
     */
    private void  cancelGiveLike(){
        CancelGiveLikeParam cancelGiveLikeParam = new CancelGiveLikeParam();
        cancelGiveLikeParam.setAppCode(InfomationUIApp.APP_ID);
        cancelGiveLikeParam.setFormUserId(userId);
        cancelGiveLikeParam.setToItemCode(articleId);
        cancelGiveLikeParam.setMainTypeCode(12);
        ArticleClient.getService(ArticleService.class).cancelGiveLike(cancelGiveLikeParam,new CancelGiveLikeCallBack<GiveLikeResult>(){
            @Override
            public void onSuccess(Response response, GiveLikeResult result) {
                Log.e("cancelGiveLike", "onSuccess");
                isGiveLikeUser = false;
                Toast.makeText(ArticleDetailActivity.this,"点赞取消！",Toast.LENGTH_SHORT).show();
                giveLikeBtn.setImageResource(R.drawable.ic_ico_give_like);
                giveLikeBtn.setClickable(true);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("cancelGiveLike", "onError");
                giveLikeBtn.setClickable(true);
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("cancelGiveLike", "onFailure");
                giveLikeBtn.setClickable(true);
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }


    /**
     * Fetches the article and, on success, stores it, announces it by local broadcast when a user
     * is logged in, titles the bar with the sender name, derives keyWords and topicId, and finally
     * builds the related sections from its model list. A null result returns at once and leaves
     * baseArticle null.
     */
    private  void  loadArticleDetail(ArticleParams params){
        ArticleClient.getService(ArticleService.class).loadArticle(params,new ArticleCallBack<Article>(){
            @Override
            public void onSuccess(Response response, Article models) {
                if(models == null){
                    return;
                }
                  baseArticle = models;
                if(baseArticle != null){
                    if(userId != null) {
                        Intent  intent = new Intent();
                        // Sent only when a user is logged in; any receiver registered with
                        // LocalBroadcastManager for this action gets the Article under the
                        // "article" extra.
                        intent.setAction("com.pelredor.android.informationlibrary.activity.house.HouseGroupArticleActivity.viewArticle");
                        intent.putExtra("article",models);
                        LocalBroadcastManager.getInstance(ArticleDetailActivity.this).sendBroadcast(intent);
                    }

                    actionBarTitle.setText(baseArticle.getSenderName());
                    if(articleType == 1){
                        // Keeps the first keyword, so "travel,food" gives "travel"; the length
                        // check matters for input such as "," which splits into an empty array.
                        if(baseArticle.getKeyWord() != null && !"".equals(baseArticle.getKeyWord())){
                            String[] urlSplit = baseArticle.getKeyWord().split(",");
                            if(urlSplit.length > 0){
                                keyWords = urlSplit[0];
                            }
                        }
                    }
                    // Each entry overwrites topicId, so with several topics the id of the last one
                    // is used.
                    if(baseArticle.getTopicValues() != null && !baseArticle.getTopicValues().isEmpty())  {
                        for (ArticleEvent item : baseArticle.getTopicValues()) {
                            topicId = item.getId();
                        }
                    }
                    if(baseArticle.getTag() != null && !"".equals(baseArticle.getTag())){
                        String[] urlSplit = baseArticle.getTag().split("@#@");
                        int index = 0;
                        for(String it:urlSplit){
                            it.split(":");
                            index++;
                        }
                    }
                    if(articleType == 1){
                        baseArticle.getSenderId();
                    }

                }
                // baseArticle cannot be null here because a null result returned earlier; sections
                // are built only when the model list exists.
                List<String> sectionModels = baseArticle.getModels();
                if(sectionModels != null){
                    initModel(sectionModels);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are only logged; the detail fragment is still shown and no sections are
                // built.
                Log.e("onError", response.toString());
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", request.toString());
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    /**
     * Each entry is a "style-type" pair, for example "2-1": style 2 builds a
     * ListDesignDefaultFragment with page 5, and type 1 lists other articles by the sender under
     * the heading "<sender> 的其它文章". Entry positions 1 to 7 map to containers 2 to 8 and headings 1
     * to 7, and entries past the seventh are ignored. A slot is filled only when both parts are
     * recognised and the type's data is present.
     */
    private void initModel(List<String> models) {
        int i = 1;
           for (String it:models){
               int show = 0;
               String[] urlSplit = it.split("-");
               BaseFragment fragment = null;
               String title = "";
               CommonParams commonParams = new CommonParams();
               // Entries that do not split into exactly two parts are skipped; Integer.valueOf
               // throws NumberFormatException for a non-numeric part, which aborts the loop and
               // leaves later entries unbuilt.
               if(urlSplit.length == 2){
                   Integer modelStyle = Integer.valueOf(urlSplit[0]);  //携带参数
                   Integer modelType = Integer.valueOf(urlSplit[1]);  //携带参数
                   // Type 1 needs a sender name, 2 a classify id, 3 a topicId, 4 keyWords, and 5
                   // nothing; an unmet requirement or an unknown type leaves show at 0 even if a
                   // fragment is built.
                   if(modelType == 1 && !StringUtil.isBlank(baseArticle.getSenderName())){
                       show = 1;
                       commonParams.setSelectTypes(2);
                       commonParams.setUserId(baseArticle.getSenderId());
                       title = baseArticle.getSenderName()+" 的其它文章";

                   }else if(modelType == 2 && !StringUtil.isBlank(baseArticle.getClassifyId())) {
                       show = 1;
                       commonParams.setArticleTypes(baseArticle.getClassifyId());
                       title = "同类型 的相关文章";

                   }else if(modelType == 3 && !StringUtil.isBlank(topicId)) {
                       show = 1;
                       commonParams.setIsTopic(1);
                       // Integer.valueOf requires topicId to be numeric.
                       commonParams.setTopicId(Integer.valueOf(topicId));
                       title = "同话题 的相关文章";

                   }else if(modelType == 4 && !StringUtil.isBlank(keyWords)){
                       commonParams.setSelectTypes(3);
                       commonParams.setKeyword(keyWords);
                       show = 1;
                       title = keyWords+" 的更多文章";
                   }else if(modelType == 5) {
                       commonParams.setIsRecommend(1);
                       show = 1;
                       title = "推荐 的其它文章";
                   }
                   // Styles 2 to 6 set page 5 before building; styles 1 and 7 do not set page. An
                   // unknown style leaves fragment null, which forces show to 0 below.
                   if(modelStyle == 1){//瀑布流
                       fragment = (WaterfallDefaultFragment.newInstance(commonParams));
                   }else if(modelStyle == 2){//长列表
                       commonParams.setPage(5);
                       fragment = ListDesignDefaultFragment.newInstance(commonParams);
                   }else if(modelStyle == 3){//大表格
                       commonParams.setPage(5);
                       fragment = ListDesignArticleGridFragment.newInstance(commonParams);
                   }else if(modelStyle == 4){//栏目式轮播
                       commonParams.setPage(5);
                       fragment = ViewPageDesignDefaultFragment.newInstance(commonParams);
                   }else if(modelStyle == 5){//栏目式轮播
                       commonParams.setPage(5);
                       fragment = ViewPageDesignSimpleFragment.newInstance(commonParams);
                   }else if(modelStyle == 6){//栏目式轮播
                       commonParams.setPage(5);
                       fragment = ViewPageDesignMiniFragment.newInstance(commonParams);
                   }else if(modelStyle == 7){
                       fragment=(GridViewFragment.newInstance(commonParams));
                   }
                   if(fragment == null){
                       show = 0;
                   }
               }

             // Example: models ["1-5","9-1","2-2"] fill slot 1 with recommended articles in a
             // waterfall, leave slot 2 hidden because style 9 is unknown, and fill slot 3
             // (container4) with same-type articles if the article has a classify id.
             if(i == 1 && show != 0){
                 replaceFragment(R.id.container2,fragment);
                 fragmentTile_1.setText(title);

                 findViewById(R.id.container2).setVisibility(View.VISIBLE);
                 fragmentTile_1.setVisibility(View.VISIBLE);
                 fragmentTile_more_1.setVisibility(View.VISIBLE);
             }else if(i == 2 && show != 0){
                 replaceFragment(R.id.container3,fragment);
                 fragmentTile_2.setText(title);
                 findViewById(R.id.container3).setVisibility(View.VISIBLE);
                 fragmentTile_2.setVisibility(View.VISIBLE);
                 fragmentTile_more_2.setVisibility(View.VISIBLE);
             }else if(i == 3 && show != 0){
                 replaceFragment(R.id.container4,fragment);
                 fragmentTile_3.setText(title);

                 findViewById(R.id.container4).setVisibility(View.VISIBLE);
                 fragmentTile_3.setVisibility(View.VISIBLE);
                 fragmentTile_more_3.setVisibility(View.VISIBLE);
             }else if(i == 4 && show != 0){
                 replaceFragment(R.id.container5,fragment);
                 fragmentTile_4.setText(title);

                 findViewById(R.id.container5).setVisibility(View.VISIBLE);
                 fragmentTile_4.setVisibility(View.VISIBLE);
                 fragmentTile_more_4.setVisibility(View.VISIBLE);
             }else if(i == 5 && show != 0){
                 replaceFragment(R.id.container6,fragment);
                 fragmentTile_5.setText(title);

                 findViewById(R.id.container6).setVisibility(View.VISIBLE);
                 fragmentTile_5.setVisibility(View.VISIBLE);
                 fragmentTile_more_5.setVisibility(View.VISIBLE);
             }else if(i == 6 && show != 0){
                 replaceFragment(R.id.container7,fragment);
                 fragmentTile_6.setText(title);

                 findViewById(R.id.container7).setVisibility(View.VISIBLE);
                 fragmentTile_6.setVisibility(View.VISIBLE);
                 fragmentTile_more_6.setVisibility(View.VISIBLE);
             }else if(i == 7 && show != 0){
                 replaceFragment(R.id.container8,fragment);
                 fragmentTile_7.setText(title);

                 findViewById(R.id.container8).setVisibility(View.VISIBLE);
                 fragmentTile_7.setVisibility(View.VISIBLE);
                 fragmentTile_more_7.setVisibility(View.VISIBLE);
             }


               // Incremented for every entry, shown or not, so a slot's position always equals the
               // entry's position in the list.
               i++;
           }
    }

    /**
     * Required by the implemented listener interfaces; the fragment's interaction is accepted with
     * no action.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Same as above for the simple-design fragment's callback: nothing is done with the Uri.
     */
    @Override
    public void onFragmentSimpleInteraction(Uri uri) {

    }

    /**
     * Only delegates to the superclass; the cached article id is cleared in onBackPressed, not
     * here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
