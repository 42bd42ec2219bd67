/*
 * Shows a paged list of articles from searchArticle, filtered by commonParam, and lets a logged-in
 * user follow or unfollow an article from its row. onCreateView finds the views, initView wires
 * the adapter and row clicks, and initDatas either loads once with paging off (openPage 0) or
 * installs refresh and load-more listeners that drive currentPage. Each page goes loadData, then
 * isBatchFollow to mark followed articles when a user is logged in, then
 * loadMerchantServiceNewSuccess, which ends the refresh or load-more and appends to the adapter.
 * mDatas is kept alongside the adapter's rows so a click position can index it.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.BatchCheckFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.BasePage;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.adnroid.infomationhttplibrary.param.BatchFollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.adapter.DesignDefaultAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ListDesignDefaultFragment extends BaseFragment {
    private OnFragmentInteractionListener mListener;
    private DesignDefaultAdapter mAdapter;
    /**
     * Holds the loaded articles in the order the adapter shows them; row clicks and follow updates
     * look articles up here.
     */
    private List<SimpleArticle> mDatas;
    /**
     * Set from the logged-in user in onCreateView and again on each collect click; doFollow parses
     * it as a long.
     */
    private String userId;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout emptyLayout;
    RecyclerView  recyclerViewSmart;

    public static ListDesignDefaultFragment newInstance(CommonParams commonParam) {
        ListDesignDefaultFragment fragment = new ListDesignDefaultFragment();
        initArags(commonParam,fragment);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_default, container, false);
        // userModel is null when no one is logged in; userId then stays null and following is
        // refused at click time.
        if(InfomationUIApp.userModel != null){
            userId = InfomationUIApp.userModel.getUserId();
        }
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerViewSmart = (RecyclerView) view.findViewById(R.id.recyclerview);
        emptyLayout = (LinearLayout) view.findViewById(R.id.emptyLayout);
        // initView must run before initDatas, because initDatas may start loadData, whose
        // callbacks write to mDatas and mAdapter created in initView.
        initView();
        initDatas();
        return view;
    }

    /**
     * 重置分页和筛选条件后重新刷新
     */
    public void reloadData(String tags,String tabSrt){
        // Both lists are emptied together so row positions can't point at old articles while the
        // new page loads.
        mDatas.clear();
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
        // Back to page 1, so the next reply clears and replaces instead of appending.
        currentPage=1;
        commonParam.setArticleTypes(tabSrt);
        commonParam.setTagName(tags);
        // With the listener from initDatas installed, autoRefresh leads to loadData using the new
        // tag and type filters.
        refreshLayout.autoRefresh();
    }
    public void initDatas() {
        // openPage 0 means a single unpaged load: pull-to-refresh, load-more and auto load-more
        // are all turned off and loadData runs once at once.
        if(openPage == 0){
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableAutoLoadMore(false);
            loadData();
        }else{
            refreshLayout.setOnRefreshListener(refreshLayout -> {
                currentPage = 1;
                // Load-more is off while page 1 loads, so a scroll can't request page 2 at the
                // same time; loadMerchantServiceNewSuccess turns it back on when page 1 comes back
                // full.
                refreshLayout.setEnableLoadMore(false);
                commonParam.setCurrent(currentPage);
                loadData();
            });
            refreshLayout.setOnLoadMoreListener(refreshLayout -> {
                if(openPage == 0) return;
                // The page number goes into commonParam before loadData, since loadData sends
                // commonParam as the query.
                currentPage++;
                commonParam.setCurrent(currentPage);
                loadData();
            });
            refreshLayout.autoRefresh();
        }
    }
    public void initView() {
        mAdapter = new DesignDefaultAdapter(1);
        mDatas = new ArrayList<>();
        recyclerViewSmart.setAdapter(mAdapter);
        recyclerViewSmart.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binding lets the adapter inflate the layout passed to setEmptyView(int) in
        // loadMerchantServiceNewSuccess.
        mAdapter.bindToRecyclerView(recyclerViewSmart);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("onItemChildClick","onItemChildClick");
                // Three cases by view id: the collect button follows or unfollows, the find button
                // opens the sender's page, and any other child view opens the article detail.
                if(view.getId() == R.id.articleCollectButton){
                    if(InfomationUIApp.userModel != null){
                        SimpleArticle simpleArticle = mDatas.get(position);
                        userId = InfomationUIApp.userModel.getUserId();
                        // The current follow flag is passed so doFollow can pick the toast text
                        // and flip the flag when the call succeeds.
                        doFollow((long) simpleArticle.getArticleId(),simpleArticle.getMainTitle(),simpleArticle.getCoverImage(), simpleArticle.isFollow(),position);
                    }else{
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    }
                }else if(view.getId() == R.id.articleFindHeButton){
                    // The activity is found by action string, not class; if no installed activity
                    // declares it, startActivity throws ActivityNotFoundException.
                    Intent intent = new Intent("com.jdzapp.activity.MyDynamicActivity");
                    intent.putExtra("userId", mDatas.get(position).getSenderId());
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(),ArticleDetailActivity.class);
                    // The detail screen gets the article id as a string, made by concatenation.
                    intent.putExtra("id", "" + mDatas.get(position).getArticleId());
                    getContext().startActivity(intent);
                }
            }
        });
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void loadData() {
        ArticleClient.getService(ArticleService.class).searchArticle(commonParam,new ArticleListCallBack<BasePage<SimpleArticle>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure",request.toString());
                loadFailed(refreshLayout);
            }
            @Override
            public void onSuccess(Response response, BasePage<SimpleArticle> data) {
                // 第一页时适配器数据会被清空，这里保持一致
                if (currentPage == 1) {
                    mDatas.clear();
                }
                // Records reach mDatas before any follow flags; isBatchFollow sets flags on these
                // same objects, so mDatas sees them too.
                mDatas.addAll(data.getRecords());
                // Follow state is fetched only for a logged-in user; otherwise the page goes
                // straight to the adapter with the flags from the article list.
                if(InfomationUIApp.userModel != null){
                    isBatchFollow(data);
                }else{
                    loadMerchantServiceNewSuccess(data);
                }
            }
            @Override
            public void onRequestBefore() {
            }
            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("onError",response.toString());
                loadFailed(refreshLayout);
            }
        });
    }


    /**
     * Ends the refresh or load-more for the page just received and appends its records to the
     * adapter; paging state changes only while the layout view is enabled, but the records are
     * appended either way.
     */
    public void loadMerchantServiceNewSuccess(BasePage<SimpleArticle> basePage) {
        if(refreshLayout != null) {
            if(refreshLayout.isEnabled()) {
                if (currentPage == 1){
                    refreshLayout.finishRefresh();
                    if (basePage != null) {
                        if (basePage.getRecords() != null) {
                            // A full page means more may follow: with pageSize 10, ten records
                            // keep load-more on and seven turn it off.
                            refreshLayout.setEnableLoadMore(basePage.getRecords().size() >= pageSize ? true : false);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // Old rows are dropped only now, right before the new page is added, so the
                    // list stays filled during the refresh.
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                }else {
                    // A short page is taken as the last one, and the footer shows that no more
                    // data exists.
                    if (basePage.getRecords().size() >= pageSize) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            mAdapter.addData(basePage.getRecords());
            // The empty view appears only when the adapter has no rows after the append, e.g. when
            // page 1 returns no records.
            if (mAdapter.getData().isEmpty()) {
                mAdapter.setEmptyView(R.layout.ar_empty_view);
            }
        }
    }

    /**
     * 批量查询文章是否已收藏
     */
    private void isBatchFollow(BasePage<SimpleArticle> data) {
        // Builds a comma-joined id list from the page, asks which ids the user follows, marks
        // those articles, then passes the page on.
        StringBuffer mainIdsJoinSb = new StringBuffer();
        for (SimpleArticle articleMain: data.getRecords()) {
            mainIdsJoinSb.append(articleMain.getArticleId());
            mainIdsJoinSb.append(",");
        }
        String ids = mainIdsJoinSb.toString();
        // For ids 12 and 34 the buffer is "12,34," and cutting at the last comma gives "12,34"; an
        // empty page gives a string with no comma, which is kept as is.
        String mainIds = ids.lastIndexOf(",") != -1 ? ids.substring(0, ids.lastIndexOf(",")) : ids;
        BatchFollowParams batchFollowParams = new BatchFollowParams();
        batchFollowParams.setAppId(InfomationUIApp.APP_ID);
        batchFollowParams.setMainId(mainIds);
        batchFollowParams.setClassifyType("4");
        ArticleClient.getService(ArticleService.class).isBatchFollow(batchFollowParams, new BatchCheckFollowCallBack<Map<String,Boolean>>() {
            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, Map<String, Boolean> entity) {
                if(entity != null) {
                    for (SimpleArticle articleMain : data.getRecords()) {
                        // Only ids mapped to true set the flag; ids mapped to false or missing
                        // keep their current flag.
                        if (entity.containsKey("" + articleMain.getArticleId())){
                            if(entity.get("" + articleMain.getArticleId())){
                                articleMain.setFollow(true);
                            }
                        }
                    }
                    // Every outcome here, a map, a null map, failure or error, still hands the
                    // page to loadMerchantServiceNewSuccess, so a failed follow check never blocks
                    // the list.
                    loadMerchantServiceNewSuccess(data);
                }else{
                    loadMerchantServiceNewSuccess(data);
                }
            }

            @Override
            public void onFailure(Request request, Exception ex) {
                loadMerchantServiceNewSuccess(data);
            }

            @Override
            public void onError(Response response, int code, Exception ex) {
                loadMerchantServiceNewSuccess(data);
            }
        });
    }

    /**
     * Sends one follow request with the article's id, title and cover image plus the user id; the
     * request is the same either way, and isFollow only decides the toast text and the flag set on
     * success.
     */
    private void doFollow(Long id,String title,String image,boolean isFollow,int position) {
                FollowParams followParams = new FollowParams();
                followParams.setAppId(InfomationUIApp.APP_ID);
                followParams.setClassifyType(4);
                followParams.setOperateId(id);
                followParams.setOperateImage(image);
                followParams.setOperateTitle(title);
                // Long.valueOf throws NumberFormatException if userId is not numeric; the click
                // handler calls this only for a logged-in user.
                followParams.setUserId(Long.valueOf(userId));
                ArticleClient.getService(ArticleService.class).toFollow(followParams, new ToFollowCallBack<String>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, String entity) {
                        Log.e("toFollow",entity);
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped when the reply comes late.
                        Context context = getContext();
                        if(context != null){
                            if(!isFollow){
                                Toast.makeText(context, "已收藏", Toast.LENGTH_SHORT).show();
                            }else{
                                Toast.makeText(context, "已取消收藏", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // position was captured at click time and may be stale after a reload,
                        // so the row is looked up again by article id.
                        for (int i = 0; i < mDatas.size(); i++) {
                            // id is a Long and is unboxed for this comparison; the break means
                            // only the first matching row changes.
                            if ((long) mDatas.get(i).getArticleId() == id) {
                                mDatas.get(i).setFollow(!isFollow);
                                // Only this row is redrawn, with the article as payload, instead
                                // of the whole list.
                                mAdapter.notifyItemChanged(i, mDatas.get(i));
                                break;
                            }
                        }
                    }

                    // A failed request shows nothing and leaves the row and its flag unchanged.
                    @Override
                    public void onFailure(Request request, Exception ex) {

                    }

                    @Override
                    public void onError(Response response, int code, Exception ex) {

                    }
                });
    }
}
