/*
 * Pages through the image-tag entries passed in the "allDatas" intent extra, with a current/total
 * page counter and buttons to follow the author and open comments. onCreate sets up the pager and
 * then calls loadData for the first entry's article only. When that request succeeds, the article
 * is kept in baseArticle and isFollow queries the server to seed the follow button. Later taps on
 * the follow button call doFollow, which flips the local isFollowUser flag on success. The comment
 * button stays inert until baseArticle has arrived.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.IsFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.adnroid.infomationhttplibrary.param.ArticleParams;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.adapter.event.EventImageDetailFragmentAdapter;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

public class ImageTagDetailActivity extends AppCompatActivity {
    private ViewPager viewPager;
    private TextView nowNum;
    private TextView allNum;
    private IconFontTextview like_btn;
    /**
     * Logged-in user's id taken once from InfomationUIApp.userModel; null means not logged in,
     * which blocks following and the follow-state query.
     */
    private String userId;
    /**
     * Local copy of the follow state: set from the server by isFollow, then toggled by each
     * successful doFollow rather than re-queried.
     */
    private boolean isFollowUser;
    /**
     * The article loaded for the first entry; null until loadArticle succeeds.
     */
    private Article baseArticle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_tag_detail);
        viewPager = findViewById(R.id.viewpager);
        nowNum = findViewById(R.id.nowNum);
        allNum = findViewById(R.id.allNum);
        like_btn = findViewById(R.id.like_btn);
        ArrayList<AddArticleDotParams.AllTagInforBeansBean> mData=(ArrayList<AddArticleDotParams.AllTagInforBeansBean>) getIntent().getSerializableExtra("allDatas");
        // With a null or empty list the pager, counter and article request are all skipped, but
        // the buttons below are still wired up.
        if (mData!=null&&!mData.isEmpty()){
            allNum.setText(mData.size()+"");
            // Keeps up to nine pages on each side of the current one alive instead of letting the
            // pager destroy them.
            viewPager.setOffscreenPageLimit(9);
            EventImageDetailFragmentAdapter adapter= new EventImageDetailFragmentAdapter(getSupportFragmentManager(),mData,false);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Pager positions are zero-based, so page 0 is shown as "1".
                    nowNum.setText((position+1)+"");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Only the first entry's article is fetched, so the follow and comment buttons act on
            // that article's author whatever page is showing.
            loadData(mData.get(0).getArticleId()+"");
        }
        // The loadArticle callback reads userId, which is assigned here just after the request is
        // issued.
        if (InfomationUIApp.userModel != null) {
            userId = InfomationUIApp.userModel.getUserId();
        }

        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.like_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//关注事件处理
                // Needs both a login and the loaded article; otherwise a login prompt toast is
                // shown. Type 1 is the same classify type that isFollow queries.
                if (userId != null&&baseArticle!=null) {
                    doFollow(1,Long.valueOf(baseArticle.getSenderId()),baseArticle.getSenderName(),baseArticle.getSenderHead(),Long.valueOf(userId));
                }else {
                    Toast.makeText(ImageTagDetailActivity.this,"请先登录",Toast.LENGTH_SHORT).show();
                }
            }
        });
        findViewById(R.id.comment_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the article has loaded are ignored.
                if (baseArticle == null) {
                    return;
                }
                // The comment list gets the article id as a string, plus title, abstract and
                // author name, head and id.
                Intent intent = new Intent(ImageTagDetailActivity.this, ArticleCommentListActivity.class);
                intent.putExtra("id", baseArticle.getArticleId() + "");
                intent.putExtra("title", baseArticle.getMainTitle());
                intent.putExtra("abs", baseArticle.getAbstracts());
                intent.putExtra("authorName", baseArticle.getSenderName());
                intent.putExtra("authorHead", baseArticle.getSenderHead());
                intent.putExtra("authorId", baseArticle.getSenderId());
                startActivity(intent);
            }
        });
    }

    /**
     * Requests one article by id for this app; on success it stores the result and, when logged
     * in, starts the follow-state query.
     */
    private void loadData(String id) {
        ArticleParams params = new ArticleParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setArticleId(id);
        ArticleClient.getService(ArticleService.class).loadArticle(params, new ArticleCallBack<Article>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, Article baseArticle) {
                // The callback parameter shadows the field, so the field is assigned through the
                // outer instance.
                ImageTagDetailActivity.this.baseArticle = baseArticle;
                if (userId != null&&baseArticle!=null) {
                    isFollow(1,Long.valueOf(baseArticle.getSenderId()),Long.valueOf(userId));
                }
            }

            @Override
            public void onError(Response response, int responseCode, Exception e) {
                Log.e("onError", response.toString());
            }

            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", request.toString());
            }
        });
    }

    /**
     * Sends a follow request for the given target and user. On success it only inverts
     * isFollowUser, so the button is accurate only if isFollow has already seeded the flag.
     */
    private void doFollow(int classifyType,Long operateId,String operateTitle,String operateImage,Long userId) {
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(classifyType);
        params.setOperateId(operateId);
        params.setOperateImage(operateImage);
        params.setOperateTitle(operateTitle);
        params.setUserId(userId);
        ArticleClient.getService(ArticleService.class).toFollow(params, new ToFollowCallBack<String>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, String metaData) {
                Log.e("toFollow", metaData);
                isFollowUser = !isFollowUser;
                // Following shows the favor_fille64b glyph in tomato with a success toast; not
                // following shows favore64c in ico_color with a cancelled toast.
                if (isFollowUser) {
                    like_btn.setText(R.string.favor_fille64b);
                    like_btn.setTextColor(getResources().getColor(R.color.tomato));
                    Toast.makeText(ImageTagDetailActivity.this, "已收藏", Toast.LENGTH_SHORT).show();
                } else {
                    like_btn.setText(R.string.favore64c);
                    like_btn.setTextColor(getResources().getColor(R.color.ico_color));
                    Toast.makeText(ImageTagDetailActivity.this, "已取消", Toast.LENGTH_SHORT).show();
                }
            }

            // Errors and failures are silently dropped, leaving the flag and button as they were.
            @Override
            public void onError(Response response, int responseCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }

    /**
     * Asks the server whether this user already follows the target and shows the matching button
     * glyph and colour, without any toast.
     */
    private void isFollow(int classifyType,Long operateId,Long userId) {
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(classifyType);
        params.setOperateId(operateId);
        params.setUserId(userId);
        ArticleClient.getService(ArticleService.class).isFollow(params, new IsFollowCallBack<Boolean>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, Boolean metaData) {
                // The Boolean result is unboxed into the primitive flag that later doFollow calls
                // toggle.
                isFollowUser = metaData;
                Log.e("isFollow", metaData + "");
                if (isFollowUser) {
                    like_btn.setText(R.string.favor_fille64b);
                    like_btn.setTextColor(getResources().getColor(R.color.tomato));
                } else {
                    like_btn.setText(R.string.favore64c);
                    like_btn.setTextColor(getResources().getColor(R.color.ico_color));
                }
            }

            // On error or failure the button keeps its layout default.
            @Override
            public void onError(Response response, int responseCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });
    }
}
