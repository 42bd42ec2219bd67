/*
 * Shows one topic: a header with its title, subtitle, introduction and cover image, two tabbed
 * article grids filtered by the topic id, and a follow button. The topic arrives either as a
 * serialized extra or, failing that, is fetched by id, and initData runs only once it is known.
 * The follow state lives in isFollowUser: the isFollow query sets it, each successful toFollow
 * request flips it, and the button's text and colours are redrawn from it. ShopAdapter keeps a
 * reference to the first-tab fragment, which onResume uses to reload that list.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.IsFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.TopicCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.TopicParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.pelredor.android.informationlibrary.fragment.ListDesignArticleGridFragment;
import com.pelredor.android.informationlibrary.utils.ContextUtils;
import com.pelredor.android.informationlibrary.views.NiceImageView;
import com.pelredor.android.okhttplibrary.FastApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements the grid fragment's interaction listener only so the fragments can attach here; the
 * callback itself does nothing.
 */
public class TopicActivity extends BaseActivity implements ListDesignArticleGridFragment.OnFragmentInteractionListener {

    private TabLayout tablayout;
    private ViewPager viewpager;
    /**
     * Tab titles, appended in initData; their count is the pager's page count, so a second
     * initData call would add two more tabs.
     */
    private List<String> list = new ArrayList<>();
    private ShopAdapter viewAdapter;
    /**
     * Null until it comes from the intent or from loadTopicById; the adapter and the follow calls
     * read its id, so initData must not run before it is set.
     */
    private ArticleEvent topic;
    private String topicId;
    private NiceImageView topic_logo;

    private TextView title_name;

    /**
     * Local copy of whether the current user follows the topic; it starts false until isFollow
     * answers.
     */
    private boolean isFollowUser;

    private TextView service_count;

    private TextView introduce;

    private Button followButton;

    private ImageView topBack;
    private ImageView tv1;

    /**
     * 当前用户id
     */
    private String userId;
    /**
     * First-tab fragment, captured in getItem or instantiateItem; it stays null until the pager
     * has built page 0.
     */
    private ListDesignArticleGridFragment gridFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // With no logged-in user, userId stays null and initData skips the follow-state query.
        if (InfomationUIApp.userModel != null) {
            userId = InfomationUIApp.userModel.getUserId();
        }
        topic_logo = (NiceImageView) findViewById(R.id.topic_logo);
        title_name = (TextView) findViewById(R.id.title_name);
        service_count = (TextView) findViewById(R.id.service_count);
        introduce = (TextView) findViewById(R.id.introduce);
        topBack = (ImageView) findViewById(R.id.topBack);
        tv1 = (ImageView) findViewById(R.id.tv1);
        Intent intent = getIntent();
        topic = (ArticleEvent) intent.getSerializableExtra("topic");
        // A serialized topic takes precedence; only without it is the "topicId" extra used, and
        // the screen is then wired up from the network callback rather than here.
        if (topic==null){
            topicId = intent.getStringExtra("topicId");
            loadTopicById();
        }else {
            topicId = topic.getId();
            initData();
        }
    }

    void initData() {
        if (topic != null) {
            title_name.setText(topic.getTitle());
            service_count.setText(topic.getSubTitle());
            introduce.setText("导语:"+topic.getIntroduce());
            if (ContextUtils.isValidContextForGlide(this)){
                Glide.with(this).load(topic.getCoverImage()).error(R.drawable.ic_ico_avatar).placeholder(R.drawable.ic_ico_pic).fallback(R.drawable.ic_ico_pic)
                        .into(topBack);
            }
            
        }
        // Two titles give getCount a value of 2, which matches the two cases in getItem.
        list.add("默认");
        list.add("最新");
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        tablayout = (TabLayout) findViewById(R.id.tablayout);
        followButton = (Button) findViewById(R.id.followButton);
        viewAdapter = new ShopAdapter(getSupportFragmentManager(),list);
        viewpager.setAdapter(viewAdapter);
        tablayout.setupWithViewPager(viewpager);
        // A limit of 3 is more than the two pages, so both grid fragments stay alive while the
        // user switches tabs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        // Posting delays the call until the TabLayout has been laid out, so the tab views that
        // setIndicator resizes already exist.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tablayout,54,34);
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following needs a topic id and a logged-in user; otherwise only a toast is shown
                // and no request is made.
                if (topic!=null&&topic.getId()!=null&&InfomationUIApp.userModel!=null){
                    doFollow(Long.valueOf(topic.getId()),topic.getTitle(),topic.getCoverImage());
                }else {
                    Toast.makeText(FastApp.getContext(),"请先登录",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Asks for the follow state with classify type 7, the same type doFollow sends, so the
        // button shows the stored state before the user taps it.
        if (userId!=null){
            isFollow(7,Long.valueOf(topic.getId()));
        }

        findViewById(R.id.sendArticle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TopicActivity.this, PublishArticleActivity.class);
                // Hands the whole topic to the publish screen so a new article can be tied to it.
                intent.putExtra("topic",topic);
                startActivity(intent);
            }
        });

        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Reloads the first tab every time the activity comes back to the foreground; if the pager has
     * not built that fragment yet, nothing happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (gridFragment!=null){
            gridFragment.initDatas();
        }
    }

    /**
     * Both positions build a ListDesignArticleGridFragment with isTopic 1 and this topic's id;
     * only position 0 is kept in gridFragment.
     */
    public class ShopAdapter extends FragmentPagerAdapter{
        private List<String> list;
        public ShopAdapter(FragmentManager fm,List<String> list) {
            super(fm);
            this.list = list;
        }
        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for this position, for example
            // after recreation, FragmentPagerAdapter returns it without calling getItem, so the
            // reference is also captured here.
            Object item = super.instantiateItem(container, position);
            if (position == 0 && item instanceof ListDesignArticleGridFragment) {
                gridFragment = (ListDesignArticleGridFragment) item;
            }
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position){
                case 0:
                    CommonParams params = new CommonParams();
                    params.setIsTopic(1);
                    // The topic id must be a numeric string, because Integer.valueOf parses it
                    // here.
                    params.setTopicId(Integer.valueOf(topic.getId()));
                    gridFragment = ListDesignArticleGridFragment.newInstance(params);
                    fragment = gridFragment;
                    break;
                case 1:
                    CommonParams params1 = new CommonParams();
                    params1.setIsTopic(1);
                    params1.setTopicId(Integer.valueOf(topic.getId()));
                    fragment = ListDesignArticleGridFragment.newInstance(params1);
                    break;

                // Positions beyond 1 return null; getCount keeps them out of range as long as the
                // title list holds two entries.
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * Reaches TabLayout's private "slidingTabIndicator" field, the LinearLayout holding the tab
     * views, by reflection. It converts the dip margins to pixels with the system display metrics
     * and gives every tab an equal weighted width inside those margins. For example, at density
     * 2.0, 54 dip becomes 108 px and 34 dip becomes 68 px; the int cast truncates any fraction.
     */
    public void setIndicator (TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 shares the strip equally among the tabs once the margins
            // are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Sends the follow request for this topic with classify type 7 and the logged-in user's id. A
     * success flips isFollowUser, so the same request serves to follow and to unfollow, and the
     * toast and button reflect the new state. Errors and failures leave both the state and the
     * button unchanged.
     */
    private void doFollow(Long operateId, String operateTitle, String operateImage){
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(7);
        params.setOperateId(operateId);
        params.setOperateImage(operateImage);
        params.setOperateTitle(operateTitle);
        // The click handler has already checked that userModel is non-null before calling here.
        params.setUserId(Long.valueOf(InfomationUIApp.userModel.getUserId()));
        ArticleClient.getService(ArticleService.class).toFollow(params, new ToFollowCallBack<String>() {
            @Override
            public void onSuccess(Response response, String model) {
                Log.e("toFollow",model);
                isFollowUser = !isFollowUser;
                if (isFollowUser){
                    Toast.makeText(FastApp.getContext(),"已关注话题",Toast.LENGTH_SHORT).show();
                    followButton.setBackground(FastApp.getContext().getResources().getDrawable(R.drawable.nomal_white_conner));
                    followButton.setTextColor(FastApp.getContext().getResources().getColor(R.color.gray));
                    followButton.setText("已关注");
                }else {
                    Toast.makeText(FastApp.getContext(),"已取消关注话题",Toast.LENGTH_SHORT).show();
                    followButton.setText("关注");
                    followButton.setBackground(FastApp.getContext().getResources().getDrawable(R.drawable.look_user_conner));
                    followButton.setTextColor(FastApp.getContext().getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

        });
    }
    /**
     * 判断是否关注
     * @param classifyType
     * @param operateId
     */
    private void isFollow(int classifyType, Long operateId){
        FollowParams params = new FollowParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setClassifyType(classifyType);
        params.setOperateId(operateId);
        params.setUserId(Long.valueOf(userId));
        ArticleClient.getService(ArticleService.class).isFollow(params, new IsFollowCallBack<Boolean>() {

            @Override
            public void onSuccess(Response response, Boolean model) {
                // Boolean.TRUE.equals maps a null answer to false, so the button then shows the
                // not-following style.
                isFollowUser = Boolean.TRUE.equals(model);
                Log.e("isFollow",model+"");
                if (isFollowUser){
                    followButton.setBackground(FastApp.getContext().getResources().getDrawable(R.drawable.nomal_white_conner));
                    followButton.setTextColor(FastApp.getContext().getResources().getColor(R.color.gray));
                    followButton.setText("已关注");
                }else {
                    followButton.setText("关注");
                    followButton.setBackground(FastApp.getContext().getResources().getDrawable(R.drawable.look_user_conner));
                    followButton.setTextColor(FastApp.getContext().getResources().getColor(R.color.white));
                }
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

        });
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Fetches the topic, passing topicId as the activity id. On success it stores the topic and
     * runs initData; a null model or a failed request leaves the header and tabs unset.
     */
    void loadTopicById(){
        TopicParams params = new TopicParams();
        params.setAppId(InfomationUIApp.APP_ID);
        params.setActivityId(topicId);
        ArticleClient.getService(ArticleService.class).topicDetail(params, new TopicCallBack<ArticleEvent>() {

            @Override
            public void onSuccess(Response response, ArticleEvent model) {
                if (model!=null){
                    topic = model;
                    initData();
                }
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

        });
    }
}
