/*
 * Shows the detail screen for one article: it inflates the layout, binds views and click handlers,
 * then fetches the article, its comments and the reader's follow state through ArticleService, and
 * fills the views from the asynchronous callbacks. The article callback stores its result in
 * baseArticle, which later taps read and check for null first. Comments go into the comments list
 * and related goods into goods, and each list shows two items until the reader asks for more.
 * doFollow and isFollow share the isFollowUser flag that drives the follow button's look. A local
 * broadcast announcing a posted comment reloads the comment list; its receiver is registered while
 * the view is built and unregistered in onDestroy.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.CommentListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.IsFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.adnroid.infomationhttplibrary.model.Comment;
import com.pelredor.adnroid.infomationhttplibrary.model.RelationGoods;
import com.pelredor.adnroid.infomationhttplibrary.param.ArticleParams;
import com.pelredor.adnroid.infomationhttplibrary.param.CommentParam;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleCommentListActivity;
import com.pelredor.android.informationlibrary.activity.ImagePointsDetailsActivity;
import com.pelredor.android.informationlibrary.activity.ItemPointsActivity;
import com.pelredor.android.informationlibrary.activity.TopicActivity;
import com.pelredor.android.informationlibrary.adapter.ArticleImagePointAdapter;
import com.pelredor.android.informationlibrary.adapter.ArticleLinkGoodsAdapter;
import com.pelredor.android.informationlibrary.adapter.CommentAdapter;
import com.pelredor.android.informationlibrary.adapter.ImagePointsItemAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.utils.DateUtils;
import com.pelredor.android.informationlibrary.views.FlowLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.helper.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;

/**
 * The fragment fills its views from network callbacks, so the view fields assigned in initView
 * must be bound before any request is started.
 */
public class ArticleDetailFragment extends BaseFragment {

    private WebView webView;
    private FlowLayout flowLayout;
    private FlowLayout topicsLayout;
    private TextView labelKeyWord;
    private TextView labelComment;
    Banner banner;
    private ViewPager viewPager;
    private CircleImageView articleUserAvatar;
    private CircleImageView articleUserAvatar2;
    private TextView nickName;
    private TextView articleTitle;
    private RecyclerView goodsRecyclerview;
    private RecyclerView commentRecyclerview;
    private TextView moreGoods;
    private TextView moreComment;
    private RecyclerView recyclerView;
    private ArticleImagePointAdapter imagePointAdapter;
    private RecyclerView pointImagesView;
    private TextView tag1;
    private TextView tag2;
    private TextView tag3;
    private TextView tag4;

    private TextView label1;
    private TextView label2;
    private TextView label3;
    private TextView label4;
    private LinearLayout layout1;
    private LinearLayout layout2;
    private LinearLayout layout3;
    private LinearLayout layout4;

    private TextView sendDate;
    private LinearLayout recommendLayout;
    private RelativeLayout viewpagerLayout;
    private LinearLayout otherTagLayout;
    private CircleImageView isRecommend;
    private TextView recommendText;
    private TextView followName;
    private LinearLayout HeButton;
    private LinearLayout designBtn;
    private CommentAdapter commentAdapter;

    /**
     * Null until loadArticle succeeds; every handler that needs the author or article id checks it
     * before reading it.
     */
    private Article baseArticle;

    private OnFragmentInteractionListener mListener;

    /**
     * Holds the full related-goods list, while goodsAdapter first shows only its first two
     * entries; because the adapter always shows a prefix of this list, an adapter position is also
     * a valid index here.
     */
    private List<RelationGoods> goods = new ArrayList<>();
    /**
     * Mirrors the data handed to commentAdapter (at most two comments), so a clicked adapter
     * position indexes this list directly.
     */
    private List<Comment> comments = new ArrayList<>();
    /**
     * Taken from the global user model when the view is created; null means nobody is logged in,
     * which skips the follow lookup and makes the follow button show a login toast instead.
     */
    private String userId;

    ArticleLinkGoodsAdapter goodsAdapter;
    /**
     * Last known follow state for the article's author: isFollow sets it from the server and
     * doFollow inverts it after each successful request.
     */
    private boolean isFollowUser;
    private boolean isFollowArticle;
    /**
     * nowNum and allNum form a 1-based "current / total" counter for the image-point pager.
     */
    private TextView nowNum;
    private TextView allNum;

    /**
     * Packs the app id, app key and article id into the fragment arguments; a null commonParams
     * leaves the fragment with no arguments at all.
     */
    public static ArticleDetailFragment newInstance(CommonParams commonParams) {
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        if (commonParams != null) {
            Bundle args = new Bundle();
            args.putString("appId", commonParams.getAppId());
            args.putString("appKey", commonParams.getAppKey());
            args.putString("article_id", commonParams.getArticleId());
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_article_detail, container, false);
        // userId is read once per view creation, so a login that happens while this view exists is
        // not picked up until the view is rebuilt.
        if (null != InfomationUIApp.userModel) {
            userId = InfomationUIApp.userModel.getUserId();
        }

        // initView must run first: initDatas attaches the adapters created there to the views
        // bound there, and its callbacks write into those views.
        initView(view);
        initDatas();
        return view;
    }

    /**
     * Binds every view, creates the three adapters, attaches the click handlers and registers the
     * comment-success receiver.
     */
    void initView(View view) {
        goodsAdapter = new ArticleLinkGoodsAdapter();
        commentAdapter = new CommentAdapter(R.layout.item_article_comment_list, null);
        imagePointAdapter = new ArticleImagePointAdapter();
        webView = view.findViewById(R.id.web_view);
        flowLayout = view.findViewById(R.id.flow);
        topicsLayout = view.findViewById(R.id.topicsLayout);
        articleUserAvatar = view.findViewById(R.id.articleUserAvatar);
        articleUserAvatar2 = view.findViewById(R.id.articleUserAvatar2);
        articleTitle = view.findViewById(R.id.articleTitle);
        goodsRecyclerview = view.findViewById(R.id.goodsRecyclerview);
        commentRecyclerview = view.findViewById(R.id.commentRecyclerview);
        sendDate = view.findViewById(R.id.sendDate);
        moreGoods = view.findViewById(R.id.moreGoods);
        nickName = view.findViewById(R.id.nickName);
        moreComment = view.findViewById(R.id.moreComment);
        followName = view.findViewById(R.id.followName);
        HeButton = view.findViewById(R.id.HeButton);
        designBtn = view.findViewById(R.id.design_btn);
        viewpagerLayout = view.findViewById(R.id.viewpagerLayout);
        otherTagLayout = view.findViewById(R.id.otherTagLayout);
        labelKeyWord = view.findViewById(R.id.labelKeyWord);
        labelComment = view.findViewById(R.id.labelComment);
        pointImagesView = view.findViewById(R.id.pointImagesView);
        recommendLayout = view.findViewById(R.id.recommendLayout);
        isRecommend = view.findViewById(R.id.isRecommend);
        recommendText = view.findViewById(R.id.recommendText);
        viewPager = view.findViewById(R.id.viewpager);
        nowNum = view.findViewById(R.id.nowNum);
        allNum = view.findViewById(R.id.allNum);
        recyclerView = view.findViewById(R.id.recycler_view);
        tag1 = view.findViewById(R.id.tag1);
        tag2 = view.findViewById(R.id.tag2);
        tag3 = view.findViewById(R.id.tag3);
        tag4 = view.findViewById(R.id.tag4);
        label1 = view.findViewById(R.id.label1);
        label2 = view.findViewById(R.id.label2);
        label3 = view.findViewById(R.id.label3);
        label4 = view.findViewById(R.id.label4);
        layout1 = view.findViewById(R.id.layout1);
        layout2 = view.findViewById(R.id.layout2);
        layout3 = view.findViewById(R.id.layout3);
        layout4 = view.findViewById(R.id.layout4);

        followName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are required: userId identifies the follower and baseArticle
                // supplies the author's id, name and avatar; each id is passed through
                // Long.valueOf, so both must hold decimal digits.
                if (null != userId && null != baseArticle) {
                    doFollow(1, Long.valueOf(baseArticle.getSenderId()), baseArticle.getSenderName(), baseArticle.getSenderHead(), Long.valueOf(userId));
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                }
            }
        });

        designBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("design_btn", "click");
            }
        });

        moreGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the two-item prefix for the whole goods list and then hides the button,
                // because nothing is left to reveal.
                goodsAdapter.replaceData(goods);
                moreGoods.setVisibility(View.GONE);
            }
        });

        moreComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == baseArticle) {
                    return;
                }
                // Every navigation out of this screen first removes the cached now_article_id
                // entry before starting the next activity.
                InfomationUIApp.aCache.remove("now_article_id");
                Intent intent = new Intent(getContext(), ArticleCommentListActivity.class);
                // Concatenating with an empty string sends the article id as a String extra
                // whatever type getArticleId returns.
                intent.putExtra("id", "" + baseArticle.getArticleId());
                intent.putExtra("title", baseArticle.getMainTitle());
                intent.putExtra("abs", baseArticle.getAbstracts());
                intent.putExtra("authorName", baseArticle.getSenderName());
                intent.putExtra("authorHead", baseArticle.getSenderHead());
                intent.putExtra("authorId", baseArticle.getSenderId());
                getContext().startActivity(intent);
            }
        });
        nickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        articleUserAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        articleUserAvatar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        banner = view.findViewById(R.id.articleImageView);
        // Tapping the recommendation panel dismisses it; the isRecommend avatar below toggles it
        // back and forth.
        recommendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommendLayout.setVisibility(View.GONE);
            }
        });
        isRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommendLayout.getVisibility() == View.GONE) {
                    recommendLayout.setVisibility(View.VISIBLE);
                } else {
                    recommendLayout.setVisibility(View.GONE);
                }
            }
        });
        // When onCreateView runs again for the same fragment instance, the old receiver is
        // unregistered first, so only one receiver is listening and each broadcast reloads the
        // comments once.
        if (myBroadcast != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(myBroadcast);
        }
        myBroadcast = new MyBroadcast();
        IntentFilter filter = new IntentFilter();
        // Only intents carrying exactly this action string reach MyBroadcast, so the sender must
        // use the identical action.
        filter.addAction("com.pelredor.android.informationlibrary.activity.house.ArticleCommentListActivity.commentSuccess");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(myBroadcast, filter);
    }

    /**
     * Attaches adapters and item handlers, then starts the comment request and the article
     * request; both are asynchronous and may finish in either order, which is why the comment tap
     * handler guards against a null article.
     */
    private void initDatas() {
        pointImagesView.setAdapter(imagePointAdapter);
        pointImagesView.setLayoutManager(new LinearLayoutManager(getContext()));
        imagePointAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ImagePointsDetailsActivity.class);
                // The position indexes the adapter's own data, so the image URL and its tag points
                // always come from the same item.
                intent.putExtra("imageUrl", imagePointAdapter.getData().get(position).getImageview());
                intent.putExtra("imagePoints", imagePointAdapter.getData().get(position).getTagInfoBeans());
                startActivity(intent);
            }
        });
        commentRecyclerview.setAdapter(commentAdapter);
        commentRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the avatar or nickname opens the commenter's page through an implicit
                // action; a tap on the text, row or date opens the full comment list.
                if (view.getId() == R.id.articleUserAvatar || view.getId() == R.id.userNickName) {//点击头像
                    InfomationUIApp.aCache.remove("now_article_id");
                    Intent intent = new Intent("com.jdzapp.activity.MyDynamicActivity");
                    // Valid because comments is the same list passed to
                    // commentAdapter.replaceData, so positions line up.
                    intent.putExtra("userId", comments.get(position).getFormUserId());
                    startActivityForResult(intent, 1010);
                } else if (view.getId() == R.id.commentContent || view.getId() == R.id.commentLayout || view.getId() == R.id.commentDate) {//打开全部评论
                    // The comments may arrive before the article; until it has loaded the tap does nothing.
                    if (null == baseArticle) {
                        return;
                    }
                    InfomationUIApp.aCache.remove("now_article_id");
                    Intent intent = new Intent(getContext(), ArticleCommentListActivity.class);
                    intent.putExtra("id", "" + baseArticle.getArticleId());
                    intent.putExtra("title", baseArticle.getMainTitle());
                    intent.putExtra("abs", baseArticle.getAbstracts());
                    intent.putExtra("authorName", baseArticle.getSenderName());
                    intent.putExtra("authorHead", baseArticle.getSenderHead());
                    intent.putExtra("authorId", baseArticle.getSenderId());
                    getContext().startActivity(intent);
                }
            }
        });
        goodsRecyclerview.setAdapter(goodsAdapter);
        goodsRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                InfomationUIApp.aCache.remove("now_article_id");
                // An implicit action opens the goods page; the adapter shows either the first two
                // goods or all of them in order, so position indexes goods correctly either way.
                Intent intent = new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                intent.putExtra("commodityId", goods.get(position).getRelationId());
                startActivityForResult(intent, 1003);
            }
        });
        // The comment request is sent before the article request, so comments can render while the
        // article is still loading.
        initCommentData();
        ArticleParams params = new ArticleParams();
        // commonParam must already hold the app id and article id by the time the view is created,
        // since both requests read them here.
        params.setAppId(commonParam.getAppId());
        params.setArticleId(commonParam.getArticleId());
        ArticleClient.getService(ArticleService.class).loadArticle(params, new ArticleCallBack<Article>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", request.toString());
            }

            @Override
            public void onSuccess(Response response, Article article) {
                // A null article leaves every view in its layout default state and baseArticle
                // stays null.
                if(article==null){
                    return;
                }
                baseArticle = article;
                // An empty create date hides the date line instead of showing only the prefix
                // text.
                if ( !TextUtils.isEmpty(article.getCreateDate())) {
                    sendDate.setText("发布于  " + DateUtils.stampToDate(article.getCreateDate()));
                } else {
                    sendDate.setVisibility(View.GONE);
                }


                if (null != baseArticle) {
                    // When the article has image points, a horizontal snapping list replaces the
                    // banner; otherwise the banner is shown. The ViewPager is hidden in both
                    // branches.
                    if (baseArticle.getAllTagInforBeans() != null && !baseArticle.getAllTagInforBeans().isEmpty()) {
                        banner.setVisibility(View.GONE);
                        viewPager.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        recyclerView.setLayoutManager(manager);
                        // Updates the page counter whenever a swipe snaps to a new image
                        PagerSnapHelper snapHelper = new PagerSnapHelper() {
                            @Override
                            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                                // The snap helper returns a 0-based adapter position and the
                                // counter is 1-based: snapping to the third image gives position 2
                                // and shows "3".
                                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                                Log.d("PageSnap", "位置：" + position);
                                nowNum.setText("" + (position + 1));
                                return position;
                            }
                        };

                        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the
                        // list already has an OnFlingListener, so it is cleared first.
                        recyclerView.setOnFlingListener(null);
                        snapHelper.attachToRecyclerView(recyclerView);

                        ImagePointsItemAdapter adapter = new ImagePointsItemAdapter();
                        adapter.setOnItemChildClickListener((adapter1, view, position) -> {

                            if (view.getId() == R.id.item_layout) {
                                Intent intent = new Intent(getActivity(), ItemPointsActivity.class);
                                // The whole image-point list is sent to the next screen, not just
                                // the tapped item.
                                intent.putExtra("mData", article.getAllTagInforBeans());

                                getActivity().startActivity(intent);

                            }
                        });
                        recyclerView.setAdapter(adapter);

                        adapter.setNewData(article.getAllTagInforBeans());
                        // The counter starts at page 1 and the total equals the number of image
                        // points, for example "1 / 4" for four images.
                        nowNum.setText("1");
                        allNum.setText("" + article.getAllTagInforBeans().size());

                    } else {
                        banner.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    // The recommendation avatar and text are only switched on here; a
                    // non-recommended article keeps whatever visibility the layout declares.
                    if (baseArticle.isRecommend()) {
                        isRecommend.setVisibility(View.VISIBLE);
                        recommendLayout.setVisibility(View.VISIBLE);
                        recommendText.setText(baseArticle.getRecommendation());
                    }
                    // A blank detail hides the web view; getNewContent also returns an empty
                    // string for blank input.
                    if (StringUtil.isBlank(baseArticle.getDetail())) {
                        webView.setVisibility(View.GONE);
                    }
                    // The follow state is looked up only for a logged-in reader, and uses the same
                    // author id conversion as the follow button.
                    if (null != userId) {
                        isFollow(1, Long.valueOf(baseArticle.getSenderId()), Long.valueOf(userId));
                    }
                    if (baseArticle.getTopicValues() != null && !baseArticle.getTopicValues().isEmpty()) {
                        // Each topic becomes a small label added to topicsLayout; its click
                        // handler captures the loop variable event, so each label opens
                        // TopicActivity with its own topic id.
                        for (ArticleEvent event : baseArticle.getTopicValues()) {
                            TextView textView = buildLabelMini(event.getTitle());
                            textView.setBackgroundColor(Color.parseColor("#F2F6FC"));
                            topicsLayout.addView(textView);
                            topicsLayout.setMaxRows(2);
                            topicsLayout.setFlow(true);
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    InfomationUIApp.aCache.remove("now_article_id");
                                    Intent intent = new Intent(getContext(), TopicActivity.class);
                                    intent.putExtra("topicId", event.getId());
                                    getActivity().startActivity(intent);
                                }
                            });
                        }
                    }
                    // articleImages is a comma-separated list with empty entries dropped, so
                    // "a.jpg,,b.jpg" gives two images; the cover image is used only when
                    // articleImages is null, so an empty string yields an empty banner.
                    banner.setImageLoader(new GlideImageLoader());
                    List<String> images = new ArrayList<>();
                    if (null != baseArticle.getArticleImages()) {
                        String[] images1 = baseArticle.getArticleImages().split(",");
                        for (int i = 0; i < images1.length; i++) {
                            if (!images1[i].equals("")) {
                                images.add(images1[i]);
                            }
                        }
                    } else if (baseArticle.getCoverImage() != null) {
                        images.add(baseArticle.getCoverImage());
                    }
                    banner.setImages(images);
                    banner.start();
                    // Script runs in the web view, and with a null base URL the page is loaded as
                    // about:blank, so relative links and image paths have nothing to resolve
                    // against.
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.loadDataWithBaseURL(null, getNewContent(baseArticle.getDetail()), "text/html", "utf-8", null);

                    nickName.setText(baseArticle.getSenderName());
                    // The same sender avatar goes into both avatar views, with one drawable for
                    // placeholder, error and fallback; the load is skipped when ContextUtils
                    // rejects the current context.
                    if (ContextUtils.isValidContextForGlide(getContext())) {
                        Glide.with(getContext()).load(baseArticle.getSenderHead()).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_avatar).fallback(R.drawable.ic_ico_avatar).into(articleUserAvatar);
                        Glide.with(getContext()).load(baseArticle.getSenderHead()).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_avatar).fallback(R.drawable.ic_ico_avatar).into(articleUserAvatar2);
                    }
                    articleTitle.setText(baseArticle.getMainTitle());
                    // Keywords are comma separated, for example "tea,green" gives two labels; the
                    // keyword heading and flow are shown only when the string is non-empty.
                    if (null != baseArticle.getKeyWord() && !"".equals(baseArticle.getKeyWord())) {
                        String[] keyString = baseArticle.getKeyWord().split(",");
                        for (String key : keyString) {

                            TextView textView = buildLabel(key);
                            textView.setBackgroundColor(Color.parseColor("#F2F6FC"));
                            flowLayout.addView(textView);
                        }
                        labelKeyWord.setVisibility(View.VISIBLE);
                        flowLayout.setVisibility(View.VISIBLE);
                    }
                    // Entries are separated by "@#@" and each is "label:value", split at the first
                    // colon only. For example "Size:10:20@#@Color" fills row one with "Size" /
                    // "10:20" and row two with "Color" / "". Only the first four entries get a
                    // row; later ones only advance the counter.
                    if (null != baseArticle.getTag() && !"".equals(baseArticle.getTag())) {
                        String[] tag = baseArticle.getTag().split("@#@");
                        int i = 0;
                        for (String item : tag) {
                            String[] parts = item.split(":", 2);
                            String label = parts[0];
                            String value = parts.length > 1 ? parts[1] : "";
                            if (i == 0) {
                                label1.setText(label);
                                tag1.setText(value);
                                layout1.setVisibility(View.VISIBLE);
                            } else if (i == 1) {
                                label2.setText(label);
                                tag2.setText(value);
                                layout2.setVisibility(View.VISIBLE);
                            } else if (i == 2) {
                                label3.setText(label);
                                tag3.setText(value);
                                layout3.setVisibility(View.VISIBLE);

                            } else if (i == 3) {
                                label4.setText(label);
                                tag4.setText(value);
                                layout4.setVisibility(View.VISIBLE);
                            }
                            i++;
                        }
                        otherTagLayout.setVisibility(View.VISIBLE);
                    }
                    // Only the first two goods go into the adapter at first. For example five
                    // goods show two rows with the more button visible, and a tap shows all five;
                    // two or fewer hide the button.
                    if (baseArticle.getRelationGoods() != null && !baseArticle.getRelationGoods().isEmpty()) {
                        goods.addAll(baseArticle.getRelationGoods());
                        int i = 0;
                        for (RelationGoods good : goods) {
                            if (i < 2) {
                                goodsAdapter.addData(good);
                            }
                            i++;
                        }
                        if (goods.size() <= 2) {
                            moreGoods.setVisibility(View.GONE);
                        }
                        goodsRecyclerview.setVisibility(View.VISIBLE);
                    }
                    if (null != baseArticle.getAllTagInforBeans()) {
                        baseArticle.getAllTagInforBeans().isEmpty();
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Errors are only logged, and the screen keeps its layout defaults.
                Log.e("onError", response.toString());
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * Fetches comments for the current article and shows at most two of them; MyBroadcast also
     * calls it to refresh after a new comment.
     */
    private void initCommentData() {
        CommentParam param = new CommentParam();
        param.setAppCode(commonParam.getAppId());
        param.setToItemCode(commonParam.getArticleId());
        ArticleClient.getService(ArticleService.class).loadComment(param, new CommentListCallBack<List<Comment>>() {
            @Override
            public void onSuccess(Response response, List<Comment> commentItems) {
                // The list is cleared first, so a reload replaces the shown comments instead of
                // appending to them.
                comments.clear();
                if (commentItems.isEmpty()) {
                    return;
                }
                // For example five comments show the first two and reveal the more button; exactly
                // two show both without touching the button.
                if (commentItems.size() > 2) {
                    moreComment.setVisibility(View.VISIBLE);
                    comments.add(commentItems.get(0));
                    comments.add(commentItems.get(1));
                } else {
                    comments.addAll(commentItems);
                }
                commentAdapter.replaceData(comments);
                labelComment.setVisibility(View.VISIBLE);
                commentRecyclerview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * Sends a follow request for the given target; the success response carries no new state, so
     * the button is restyled by inverting the local isFollowUser flag.
     */
    private void doFollow(int classifyType, Long operateId, String operateTitle, String operateImage, Long userId) {
        FollowParams params = new FollowParams();
        params.setAppId(commonParam.getAppId());
        params.setClassifyType(classifyType);
        params.setOperateId(operateId);
        params.setOperateImage(operateImage);
        params.setOperateTitle(operateTitle);
        params.setUserId(userId);
        ArticleClient.getService(ArticleService.class).toFollow(params, new ToFollowCallBack<String>() {
            @Override
            public void onSuccess(Response response, String m) {
                Log.e("toFollow", m);
                // This inversion relies on isFollowUser matching the server state, which isFollow
                // sets when the article loads.
                isFollowUser = !isFollowUser;
                if (isFollowUser) {
                    followName.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    followName.setTextColor(getContext().getResources().getColor(R.color.gray));
                    followName.setText("已关注");

                    Toast.makeText(getContext(), "已关注", Toast.LENGTH_SHORT).show();
                } else {
                    followName.setBackground(getActivity().getResources().getDrawable(R.drawable.look_user_conner));
                    followName.setTextColor(getContext().getResources().getColor(R.color.white));
                    followName.setText("关注");

                    Toast.makeText(getContext(), "已取消关注", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    /**
     * Asks the server whether userId follows the target and restyles the follow button to match
     * the answer.
     */
    private void isFollow(int classifyType, Long operateId, Long userId) {
        FollowParams params = new FollowParams();
        params.setAppId(commonParam.getAppId());
        params.setClassifyType(classifyType);
        params.setOperateId(operateId);
        params.setUserId(userId);
        ArticleClient.getService(ArticleService.class).isFollow(params, new IsFollowCallBack<Boolean>() {
            @Override
            public void onSuccess(Response response, Boolean m) {
                // The server's answer becomes the baseline that doFollow later inverts.
                isFollowUser = m;
                Log.e("isFollow", "" + m);
                if (isFollowUser) {
                    followName.setBackgroundColor(getContext().getResources().getColor(R.color.white));
                    followName.setTextColor(getContext().getResources().getColor(R.color.gray));
                    followName.setText("已关注");
                } else {
                    followName.setBackground(getActivity().getResources().getDrawable(R.drawable.look_user_conner));
                    followName.setTextColor(getContext().getResources().getColor(R.color.white));
                    followName.setText("关注");
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }

            @Override
            public void onRequestBefore() {
            }
        });
    }

    private MyBroadcast myBroadcast;

    /**
     * Runs initCommentData on each matching broadcast, so a comment posted elsewhere shows up here
     * without rebuilding the view.
     */
    class MyBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initCommentData();
        }
    }

    /**
     * The banner calls displayImage once for each path in its image list.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide is used only when ContextUtils accepts this fragment's context; the load
            // itself uses the context the banner passes in.
            if (ContextUtils.isValidContextForGlide(getContext())) {
                Glide.with(context).load(path).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic).into(imageView);
            }
            imageView.setImageURI(Uri.parse((String) path));
        }
    }

    /**
     * Forwards the URI to the host only if the host registered as a listener in onAttach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface is never stored, so onButtonPressed becomes
        // a no-op.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView, so the receiver stops reloading comments once
        // the fragment is destroyed.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(myBroadcast);
    }

    /**
     * Cleans the article HTML with Jsoup's relaxed whitelist, extended to keep style attributes on
     * every tag, and gives each img full width with auto height so images scale to the web view;
     * blank input returns an empty string.
     */
    private String getNewContent(String htmltext) {
        if (StringUtil.isBlank(htmltext)) {
            return "";
        }
        // Jsoup.clean returns a body fragment; parsing it again wraps it in a full html/head/body
        // document before the image attributes are set.
        Document doc = Jsoup.parse(Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style")));
        for (Element element : doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Builds a keyword label at 14sp with 16dp side and 8dp vertical padding.
     */
    private TextView buildLabel(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setPadding((int) dpToPx(16), (int) dpToPx(8), (int) dpToPx(16), (int) dpToPx(8));
        return textView;
    }

    /**
     * Builds a smaller topic label at 12sp with 8dp side and 4dp vertical padding.
     */
    private TextView buildLabelMini(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding((int) dpToPx(8), (int) dpToPx(4), (int) dpToPx(8), (int) dpToPx(4));
        return textView;
    }

    /**
     * Converts dp to pixels with the screen density, for example 16dp at density 2.0 gives 32.0;
     * callers cast the result to int, which truncates.
     */
    private float dpToPx(float dps) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dps, getResources().getDisplayMetrics());
    }

    /**
     * Implemented by a host activity that wants URIs from onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


}
