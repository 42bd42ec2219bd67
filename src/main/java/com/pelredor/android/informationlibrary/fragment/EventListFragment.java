/*
 * Shows a paged list of article events in a pull-to-refresh RecyclerView and routes taps on list
 * items to detail screens or to the host activity. newInstance stores the arguments, and onCreate
 * reads them back. onCreateView then binds the views, initView builds the adapter, and initDatas
 * either loads once or wires up the refresh and load-more listeners. Each request goes through
 * loadData, whose callback fills mDatas and passes the result to loadMerchantServiceNewSuccess to
 * update the refresh state and the adapter. Click handlers index mDatas by adapter position, so
 * both lists must gain the same records in the same order.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.EventListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.adnroid.infomationhttplibrary.model.RootBase;
import com.pelredor.adnroid.infomationhttplibrary.param.EventParams;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.InfomationUIApp;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.adapter.EventAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class EventListFragment extends BaseFragment{

    /**
     * Bundle keys shared by newInstance and onCreate, so a key renamed on one side only leaves the
     * matching field at its default.
     */
    public static final String APP_ID = "appId";
    public static final String APP_KEY = "appKey";
    public static final String OPEN_PAGE = "openPage";
    public static final String ACTIVITY_TYPE = "activityType";
    public static final String CURRENT_PAGE = "current";
    public static final String PAGE_SIZE = "size";

    private OnFragmentInteractionListener mListener;

    EventAdapter mAdapter;
    List<ArticleEvent> mDatas;

    private RecyclerView recyclerViewSmart;
    private SmartRefreshLayout refreshLayout;
    private int activityType;
    private int current;
    private int size;
    /**
     * The framework recreates fragments through this public no-argument constructor, so all state
     * arrives through the argument bundle instead.
     */
    public EventListFragment() {

    }

    /**
     * Values go into the argument bundle rather than straight into fields so that they survive
     * when the framework recreates the fragment.
     */
    public static EventListFragment newInstance(String appId,String appKey,int openPage,int activityType,int current,int size,int columnsId) {
        EventListFragment fragment = new EventListFragment();
        Bundle args = new Bundle();
        args.putString(APP_ID, appId);
        args.putString(APP_KEY, appKey);
        args.putInt(OPEN_PAGE,openPage);
        args.putInt(ACTIVITY_TYPE,activityType);
        args.putInt(CURRENT_PAGE,current);
        args.putInt(PAGE_SIZE,size);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments no field is assigned here; a missing int key reads as 0 and a missing
        // string key as null.
        if (getArguments() != null) {
            appId = getArguments().getString(APP_ID);
            appKey = getArguments().getString(APP_KEY);
            openPage = getArguments().getInt(OPEN_PAGE);
            activityType = getArguments().getInt(ACTIVITY_TYPE);
            current = getArguments().getInt(CURRENT_PAGE);
            size = getArguments().getInt(PAGE_SIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_event_list, container, false);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        recyclerViewSmart = (RecyclerView) view.findViewById(R.id.recyclerview);

        // initView must run first because initDatas can start a load at once, and that load's
        // callback writes into mAdapter and mDatas.
        initView();
        initDatas();
        return view;
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is optional; if the host does not implement it, onButtonPressed and image
        // or title taps do nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that taps after detach do not call into the old activity.
        mListener = null;
    }


    public void initDatas() {

        // openPage 0 gives a fixed list with pull gestures disabled and a single request. Any
        // other value makes refresh reset to page 1 and load-more step one page forward.
        if(openPage == 0){
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableAutoLoadMore(false);
            loadData();
        }else{
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                // Refresh restarts at page 1 and keeps load-more off until the response shows
                // whether a further page exists.
                currentPage = 1;
                refreshLayout.setEnableLoadMore(false);
                commonParam.setCurrent(currentPage);
                loadData();
            });
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                if(openPage == 0){
                    return;
                }
                // For example, after page 1 has loaded, the next load-more requests page 2.
                currentPage = currentPage + 1;
                commonParam.setCurrent(currentPage);
                loadData();
            });
            // autoRefresh fires the refresh listener above, so the first page loads through the
            // same path as a manual pull.
            refreshLayout.autoRefresh();
        }
    }

    public void initView() {
        mAdapter = new EventAdapter(1);
        mDatas = new ArrayList<>();
        recyclerViewSmart.setAdapter(mAdapter);
        recyclerViewSmart.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.bindToRecyclerView(recyclerViewSmart);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                Log.d("onItemChildClick", "onItemChildClick");
                // A tap on the share button only writes a log entry.
                if(view.getId() == R.id.articleShareButton){
                    Log.d("onItemChildClick", "onItemChildClick");
                }else if(view.getId() == R.id.articleImageView
                        ||view.getId() == R.id.articleTitle){
                    if (mListener != null) {
                        mListener.onFragmentInteraction(Uri.parse("content://article.detail/detail?id="+mDatas.get(position).getArticleId()));
                    }
                }else if(view.getId() == R.id.detailButton
                        || view.getId() == R.id.topLayout
                        || view.getId() == R.id.mainTitle
                        || view.getId() == R.id.subTitle){
                    // Detail and header taps open ArticleDetailActivity with articleType 2 and the
                    // event's id as an Integer extra.
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                    intent.putExtra("id", mDatas.get(position).getArticleId());
                    intent.putExtra("articleType",2);
                    intent.putExtra("activityId",Integer.valueOf(mDatas.get(position).getId()));

                    getContext().startActivity(intent);
                }else if(view.getId() == R.id.imageView8 && InfomationUIApp.userModel != null){
                    Intent intent = new Intent("com.jdzapp.activity.MyDynamicActivity");
                    intent.putExtra("userId",InfomationUIApp.userModel.getUserId());
                    startActivity(intent);
                }else {
                    // Any other child view opens the detail screen with only the article id,
                    // passed as a String, and no articleType.
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);

                    intent.putExtra("id", ""+mDatas.get(position).getArticleId());

                    getContext().startActivity(intent);
                }
            }
        });
    }

    private void loadData() {

        // The request uses the app id from commonParam and currentPage, not the appId and current
        // values read in onCreate.
        EventParams params = new EventParams();
        params.setAppId(commonParam.getAppId());
        params.setActivityType(activityType);
        params.setCurrent(currentPage);
        params.setSize(size);
        ArticleClient.getService(ArticleService.class).getEventList(params, new EventListCallBack<RootBase<ArticleEvent>>() {
            @Override
            public void onFailure(Request pRequest, Exception pE) {
                Log.e("onFailure",pRequest.toString());
                // Failure and error both go through loadFailed so the refresh indicator can stop.
                loadFailed(refreshLayout);
            }

            @Override
            public void onSuccess(Response pResponse, RootBase<ArticleEvent> base) {
                // Page 1 replaces the list and later pages append, so a refresh after three loaded
                // pages leaves only the new page 1.
                if (currentPage == 1) {
                    mDatas.clear();
                }
                // A null body or null records adds nothing here, but still reaches the success
                // handler so the refresh indicator finishes.
                if (base != null && base.getRecords() != null) {
                    mDatas.addAll(base.getRecords());
                }
                loadMerchantServiceNewSuccess(base);
            }

            @Override
            public void onError(Response pResponse, int pI, Exception pE) {
                Log.e("onError",pResponse.toString());
                loadFailed(refreshLayout);
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    public void loadMerchantServiceNewSuccess(RootBase<ArticleEvent> base)  {
        //如果是刷新进来，那么就要清除数据再更新
        if (refreshLayout!= null) {
            // The refresh and load-more indicators are updated only while the layout is enabled;
            // records are appended below either way.
            if (refreshLayout.isEnabled()) {
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();

                    if (base != null) {

                        if (base.getRecords() != null) {
                            // A full page suggests more data exists. With pageSize 10, ten records
                            // enable load-more and seven disable it.
                            refreshLayout.setEnableLoadMore(base.getRecords().size() >= pageSize);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    // The adapter's list is emptied before addData below, so a refreshed page 1
                    // replaces the old rows instead of adding to them.
                    mAdapter.getData().clear();
                } else {
                    // A short, empty or missing later page ends paging with the no-more-data
                    // state; a full page only closes the loading footer.
                    if (base != null && base.getRecords() != null && base.getRecords().size() >= pageSize) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            if (base != null && base.getRecords() != null) {
                // The same records that went into mDatas are appended here, which keeps adapter
                // positions matching mDatas indices.
                mAdapter.addData(base.getRecords());
            }
            mAdapter.getData().isEmpty();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
