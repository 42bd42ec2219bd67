/*
 * Shows a paged list of events for one category inside a PelredorRefreshLayout, ten per request.
 * classId and showType come from the arguments set by newInstance; initData wires refresh (back to
 * page 1), load-more (next page) and row clicks, then loads page 1. Each reply replaces or extends
 * mDatas and hands the same records with the page number to the layout, so a row's position
 * indexes mDatas. A click either broadcasts the event inside the app when showType is -1, or opens
 * TopicActivity with it.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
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
import com.pelredor.android.informationlibrary.activity.TopicActivity;
import com.pelredor.android.informationlibrary.adapter.TopicAdapter;
import com.pelredor.android.refreshlayoutlibrary.PelredorRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class TopicListFragment extends Fragment {
    public static final String SHOW_TYPE = "SHOW_TYPE";
    public static final String CLASS_ID = "CLASS_ID";
    public static final String TAG = "GoodsListFragment";
    /**
     * Read from the arguments; getInt returns 0 for a missing key, but newInstance always sets
     * both.
     */
    private Integer classId;
    private Integer showType;
    /**
     * Page that loadData requests; starts at 1 and is changed only by the listeners and the
     * failure paths.
     */
    private int currentPage = 1;
    /**
     * Holds every loaded event in display order; the click handler reads the clicked event from
     * it.
     */
    List<ArticleEvent> mDatas = new ArrayList<>();
    private PelredorRefreshLayout pelredorRefreshLayout;

    public static TopicListFragment newInstance(Integer classId,int showType) {
        TopicListFragment fragment = new TopicListFragment();
        Bundle args = new Bundle();
        // putInt unboxes classId, so a null classId throws here.
        args.putInt(CLASS_ID, classId);
        args.putInt(SHOW_TYPE, showType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classId = getArguments().getInt(CLASS_ID);
            showType = getArguments().getInt(SHOW_TYPE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic_list, container,false);
        pelredorRefreshLayout =  (PelredorRefreshLayout)view.findViewById(R.id.refresh_layout);
        initData();
        return view;
    }

    TopicAdapter mAdapter;
    private void initData() {
       mAdapter = new TopicAdapter();
        pelredorRefreshLayout.setAdapter(mAdapter);
        pelredorRefreshLayout.setRefreshListener(new PelredorRefreshLayout.onRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over at page 1; the success callback then clears mDatas before
                // adding.
                currentPage = 1;
                loadData();
            }
        });
        pelredorRefreshLayout.setLoadMoreListener(new PelredorRefreshLayout.onLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so loadData sends the next page number.
                currentPage++;
                loadData();

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // showType -1 sends the event by local broadcast, which reaches only receivers in
                // this app process, instead of opening a screen; any other value opens
                // TopicActivity.
                if (showType == -1){
                    Intent intent = new Intent();
                    intent.setAction("com.pelredor.android.informationlibrary.fragment.TopicListFragment");
                    // putExtra with the event compiles only because ArticleEvent is Serializable
                    // or Parcelable.
                    intent.putExtra("topic", mDatas.get(position));
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                }else {
                    Intent intent = new Intent(getContext(), TopicActivity.class);
                    intent.putExtra("topic", mDatas.get(position));
                    getActivity().startActivity(intent);
                }


            }
        });
        // The first load runs at once, without waiting for a pull.
        loadData();
    }


    private void loadData() {
        EventParams eventParams = new EventParams();
        eventParams.setAppId(InfomationUIApp.APP_ID);
        eventParams.setClassify(classId);
        eventParams.setActivityType(1);
        eventParams.setCurrent(currentPage);
        // Ten events per page; the page number comes from currentPage as set by the listeners.
        eventParams.setSize(10);
        ArticleClient.getService(ArticleService.class).getEventList(eventParams, new EventListCallBack<RootBase<ArticleEvent>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", request.toString());
                // A failed next page is asked for again on the next load-more.
                if (currentPage > 1) currentPage--;
                pelredorRefreshLayout.onError();
            }

            @Override
            public void onSuccess(Response response, RootBase<ArticleEvent> rootArticle) {
                if (currentPage == 1) {
                    // Page 1 replaces the old events so a refresh keeps no stale rows.
                    mDatas.clear();
                }
                mDatas.addAll(rootArticle.getRecords());
                // The layout gets the same records as mDatas, keeping row positions and mDatas in
                // line.
                pelredorRefreshLayout.onSuccess(rootArticle.getRecords(), currentPage);
            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                Log.e("onError", response.toString());
                if (currentPage > 1) currentPage--;
                pelredorRefreshLayout.onError();
            }
        });
    }

}
