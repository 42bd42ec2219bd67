/*
 * Base fragment that carries list-query settings from CommonParams into a request object.
 * initArags packs the settings into the argument Bundle, onCreate unpacks them into public fields
 * and copies them into commonParam, and loadFailed steps paging back after a failed load.
 * Subclasses read the public fields and commonParam once super.onCreate has returned. initArags
 * has to be called before the fragment is created, because onCreate reads the arguments only at
 * that point.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelredor.adnroid.infomationhttplibrary.param.CommonParam;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.jsoup.helper.StringUtil;

public class BaseFragment extends Fragment {

    /**
     * These keys are shared by initArags and onCreate; renaming one side breaks the handoff.
     */
    public static final String ARTICLE_ID = "article_id";
    public static final String APP_ID = "appId";
    public static final String APP_KEY = "appKey";
    public static final String OPEN_PAGE = "openPage";
    public static final String CURRENT_PAGE = "currentPage";
    public static final String PAGE_SIZE = "pageSize";
    public static final String SELECT_TYPE = "selectTypes";
    public static final String KEY_WORD = "keyword";
    public static final String USER_ID = "userId";
    public static final String ARTICLE_TYPES = "articleTypes";
    public static final String IS_TOPIC = "isTopic";
    public static final String TOPIC_ID = "topicId";
    public static final String TAG_ARTICLE_STRING = "articleString";//系统传入的标签查询参数
    public static final String TAG_ARTICLE_STRING_PARAMS = "articleStringParam";//用户传入的标签查询参数
    public static final String IS_RECOMMEND = "isRecommend";//是否为推荐查询
    public static final String TAG_NAME = "tagName";//标签名称
    public static final String IS_FOLLOW_USER = "isFollowUser";
    public static final String AREA_CODE = "areaCode";//城市code
    public static final String MERCHANT_ID  = "merchantId";//商家id
    public static final String IS_DOT  = "isDot";//是否查询打点文章

    public String appId;
    public String appKey ;
    /**
     * These defaults survive only when the fragment has no arguments. With any Bundle present,
     * onCreate overwrites them, and getInt returns 0 for a missing key, so pageSize becomes 0 if
     * its key was never put.
     */
    public int openPage = 1;
    public int currentPage = 1;
    public int pageSize = 10;
    public int selectTypes;
    public String keyword;
    public String userId;
    public String articleTypes;
    public int isRecommend;
    public Integer isTopic;
    public Integer topicId;
    public String tagName;
    public int isFollowUser;

    public String areaCode;
    public String merchantId;

    public int isDot;

    public String articleString;

    public String articleStringParam;

    public String articleId;

    /**
     * Created once per fragment instance, filled in onCreate, and later changed by loadFailed.
     */
    public CommonParam commonParam = new CommonParam();


    /**
     * A null commonParams does nothing and leaves earlier arguments in place; otherwise a new
     * Bundle replaces the fragment's arguments entirely.
     */
    public static void initArags(CommonParams commonParams, Fragment fragment){
        if (null!=commonParams){
            Bundle bundle=new Bundle();
            bundle.putString(APP_ID, commonParams.getAppId());
            bundle.putString(APP_KEY, commonParams.getAppKey());
            bundle.putInt(OPEN_PAGE, commonParams.getOpenPage());
            bundle.putInt(CURRENT_PAGE,commonParams.getCurrent());
            bundle.putInt(PAGE_SIZE,commonParams.getPage());
            bundle.putInt(SELECT_TYPE,commonParams.getSelectTypes());
            bundle.putString(KEY_WORD,commonParams.getKeyword());
            bundle.putString(USER_ID,commonParams.getUserId());
            bundle.putString(ARTICLE_TYPES,commonParams.getArticleTypes());
            bundle.putInt(IS_RECOMMEND,commonParams.getIsRecommend());
            // A Bundle int cannot hold null, so an unset Integer is written as 0; for example, a
            // missing topicId arrives in onCreate as 0.
            bundle.putInt(IS_TOPIC,null==commonParams.getIsTopic()?0:commonParams.getIsTopic());
            bundle.putInt(TOPIC_ID,null==commonParams.getTopicId()?0:commonParams.getTopicId());
            bundle.putString(TAG_NAME,commonParams.getTagName());
            bundle.putString(TAG_ARTICLE_STRING_PARAMS,commonParams.getArticleStringParam());

            bundle.putString(TAG_ARTICLE_STRING,commonParams.getArticleString());
            bundle.putInt(IS_FOLLOW_USER,commonParams.getIsFollowUser());
            bundle.putString(AREA_CODE,commonParams.getAreaCode());
            bundle.putString(MERCHANT_ID,commonParams.getMerchantId());
            bundle.putInt(IS_DOT,commonParams.getIsDot());

            fragment.setArguments(bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            articleId = getArguments().getString(ARTICLE_ID);
            appId = getArguments().getString(APP_ID);
            appKey = getArguments().getString(APP_KEY);
            // An empty or whitespace-only key falls back to InfomationUIApp.APP_ID before it is
            // copied into commonParam.
            if (StringUtil.isBlank(appKey)){
                appKey = InfomationUIApp.APP_ID;
            }
            openPage = getArguments().getInt(OPEN_PAGE);
            currentPage = getArguments().getInt(CURRENT_PAGE);
            pageSize = getArguments().getInt(PAGE_SIZE);
            selectTypes = getArguments().getInt(SELECT_TYPE);
            keyword = getArguments().getString(KEY_WORD);
            userId = getArguments().getString(USER_ID);
            articleTypes = getArguments().getString(ARTICLE_TYPES);
            isRecommend = getArguments().getInt(IS_RECOMMEND);
            // getInt returns a primitive that is boxed here, so isTopic and topicId are never null
            // afterwards and the null checks below always pass, sending 0 when the key is missing.
            isTopic = getArguments().getInt(IS_TOPIC);
            topicId = getArguments().getInt(TOPIC_ID);
            tagName = getArguments().getString(TAG_NAME);

            articleStringParam = getArguments().getString(TAG_ARTICLE_STRING_PARAMS);
            articleString = getArguments().getString(TAG_ARTICLE_STRING);

            isFollowUser=getArguments().getInt(IS_FOLLOW_USER,0);

            areaCode=getArguments().getString(AREA_CODE);

            merchantId=getArguments().getString(MERCHANT_ID);

            isDot=getArguments().getInt(IS_DOT,0);

            // Paging values, flags and area code are copied unconditionally, so a null areaCode
            // reaches commonParam as null.
            commonParam.setAppId(appId);
            commonParam.setApp_key(appKey);
            commonParam.setCurrent(currentPage);
            commonParam.setSize(pageSize);
            commonParam.setSelectTypes(selectTypes);
            commonParam.setIsRecommend(isRecommend);
            commonParam.setIsFollowUser(isFollowUser);
            commonParam.setAreaCode(areaCode);

            commonParam.setIsDot(isDot);

            // Strings are copied only when they are non-null and non-empty, leaving commonParam's
            // own value otherwise. tagName below is checked only for null, so an empty tag name is
            // still copied.
            if (null!=articleStringParam&&!"".equals(articleStringParam)){
                commonParam.setArticleStringParam(articleStringParam);
            }

            if (null!=articleString&&!"".equals(articleString)){
                commonParam.setArticleString(articleString);
            }

            if (null!=keyword&&!"".equals(keyword)){
                commonParam.setKeyword(keyword);
            }
            if (null!=userId&&!"".equals(userId)){
                commonParam.setUserId(userId);
            }
            if (null!=articleTypes&&!"".equals(articleTypes)){
                commonParam.setArticleTypes(articleTypes);
            }
            if (null!=articleId&&!"".equals(articleId)){
                commonParam.setArticleId(articleId);
            }
            if (null!=isTopic){
                commonParam.setIsTopic(isTopic);
            }
            if (null!=topicId){
                commonParam.setTopicId(topicId);
            }
            if (null!=tagName){
                commonParam.setTagName(tagName);
            }
            if (null!=merchantId&&!"".equals(merchantId)){
                commonParam.setMerchantId(merchantId);
            }
        }
    }



    /**
     * A page failed to load: page 1 ends the refresh; a later page ends the load-more and steps
     * currentPage (and commonParam's page) back, so the next load-more asks for it again.
     */
    protected void loadFailed(SmartRefreshLayout refreshLayout) {
        if (refreshLayout == null) {
            return;
        }
        // At currentPage 1 nothing is decremented, so the page never drops below 1.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
            commonParam.setCurrent(currentPage);
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }
}
