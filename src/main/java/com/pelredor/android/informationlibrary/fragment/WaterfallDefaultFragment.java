/*
 * Shows articles in a two-column staggered grid inside a pull-to-refresh layout, with an empty
 * view when there are none. initViewData wires the grid and clicks. If openPage is 0 it loads once
 * with paging gestures off; otherwise it registers refresh and load-more listeners that set
 * currentPage and commonParam's current page before calling loadData. loadData puts each page into
 * mDatas, clearing it on page 1, and passes the page to loadMerchantServiceNewSuccess. That method
 * ends the gesture, decides whether more pages may load, appends to the adapter and toggles the
 * empty view. Clicks index into mDatas by adapter position, so both lists must hold the same rows
 * in order.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.BasePage;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.adapter.WaterfallAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class WaterfallDefaultFragment extends BaseFragment {

    private List<SimpleArticle> mDatas;

    private OnFragmentInteractionListener mListener;
    private RecyclerView mRecyclerView;
    SmartRefreshLayout  refreshLayout;
    private LinearLayout emptyLayout;
    private WaterfallAdapter waterfallAdapter;

    public static WaterfallDefaultFragment newInstance(CommonParams params) {
        WaterfallDefaultFragment fragment = new WaterfallDefaultFragment();
        initArags(params, fragment);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_waterfall_default, container, false);
        initViewData(rootView);
        return rootView;
    }

    /**
     * Only valid after onCreateView, because mDatas and refreshLayout are created there. In paging
     * mode, autoRefresh fires the refresh listener, which sets current to 1 and loads with the new
     * filters. mDatas is left as it is; page 1 replaces it together with the adapter's rows.
     */
    public void reloadData(String tagName,String articleTypes) {
        currentPage = 1;
        commonParam.setTagName(tagName);
        commonParam.setArticleTypes(articleTypes);
        refreshLayout.autoRefresh();
    }

    /**
     * 是否为空
     */
    private void isEmptyData() {
        // Decides from mDatas rather than the adapter; with no records the whole refresh layout is
        // hidden and the empty layout is shown in its place.
        if (mDatas.isEmpty()) {
            refreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);

        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }
    private void initViewData(View rootView) {
        refreshLayout =  rootView.findViewById(R.id.refresh_layout);
        mRecyclerView =  rootView.findViewById(R.id.recyclerview);
        emptyLayout =  rootView.findViewById(R.id.emptyLayout);
        mDatas = new ArrayList<>();
        waterfallAdapter = new WaterfallAdapter(getContext());
        mRecyclerView.setAdapter(waterfallAdapter);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        waterfallAdapter.setOnItemActionListener(new WaterfallAdapter.OnItemActionListener() {
            @Override
            public boolean onItemLongClickListener(View view, int position) {
                Toast.makeText(getContext(), "-长按-" + position, Toast.LENGTH_SHORT).show();
                return false;
            }

            @Override
            public void onItemClickListener(View view, int position) {
                // Rejects positions outside mDatas, such as -1, RecyclerView's NO_POSITION, or an
                // index past the last record.
                if (position < 0 || position >= mDatas.size()) return;
                if (view.getId() == R.id.articleImageView) {
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                    intent.putExtra("id", "" + mDatas.get(position).getArticleId());
                    getContext().startActivity(intent);
                }else if (view.getId()== R.id.articleGoodsAvatar){
                    // Opens the shopping detail screen by action string alone, passing the first
                    // related goods entry's relationId as commodityId; get(0) needs the article to
                    // have at least one related goods entry.
                    Intent intent=new Intent("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity");
                    intent.putExtra("commodityId",mDatas.get(position).getRelationGoods().get(0).getRelationId());
                    getContext().startActivity(intent);
                }
            }
        });
        // openPage 0 means a single unpaged load: refresh, load-more and auto load-more are all
        // turned off, and loadData runs at once with whatever current page commonParam already
        // holds.
        if (openPage == 0) {
            refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            refreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
            loadData();
        } else {
            // Pull-to-refresh restarts at page 1 and turns load-more off until
            // loadMerchantServiceNewSuccess decides from the page size whether another page may
            // exist.
            refreshLayout.setOnRefreshListener(refreshlayout -> {
                currentPage = 1;
                refreshLayout.setEnableLoadMore(false); //禁止上拉加载
                commonParam.setCurrent(currentPage);
                loadData();
            });
            refreshLayout.setOnLoadMoreListener(refreshlayout -> {
                if (openPage == 0) return;
                // Load-more advances one page and sends it as commonParam's current page; for
                // example, page 2 becomes 3.
                currentPage = currentPage + 1;
                commonParam.setCurrent(currentPage);
                loadData();
            });
            // autoRefresh fires the refresh listener above, so the first page loads through the
            // same path as a manual pull.
            refreshLayout.autoRefresh();
        }
    }

    //访问网络，加载数据
    private void loadData() {
        ArticleService articleService = ArticleClient.getService(ArticleService.class);
        articleService.searchArticle(commonParam, new ArticleListCallBack<BasePage<SimpleArticle>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                Log.e("onFailure", request.toString());
                loadFailed(refreshLayout);
            }

            @Override
            public void onSuccess(Response response, BasePage<SimpleArticle> result) {
                // 第一页时与适配器一样先清空旧数据
                if (currentPage == 1) {
                    mDatas.clear();
                }
                mDatas.addAll(result.getRecords());
                loadMerchantServiceNewSuccess(result);

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Log.e("onError", response.toString());
                loadFailed(refreshLayout);
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }
    /**
     * 加载商家服务成功
     */
    public void loadMerchantServiceNewSuccess(BasePage<SimpleArticle> remoteData) {
        if (refreshLayout != null) {
            if (refreshLayout.isEnabled()) {
                // Page 1 ends the refresh gesture and allows load-more only for a full page; with
                // pageSize 10, a page of 10 records enables it, while 7 records or a null list
                // disable it. The adapter list is then cleared so this page replaces the old rows.
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();      //完成刷新
                    if (remoteData != null) {
                        if (remoteData.getRecords() != null)
                            refreshLayout.setEnableLoadMore(remoteData.getRecords().size() >= pageSize);   //允许上拉加载
                        else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    waterfallAdapter.getArticleBeans().clear();
                } else {
                    // On later pages, a full page ends load-more normally, while a short one, such
                    // as 4 records with pageSize 10, marks the list as having no more data.
                    if (remoteData.getRecords().size() >= pageSize) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();  //暂无更多数据
                    }
                }
            }
            // Appends this page's records to the adapter even when the refresh layout is disabled;
            // both branches below only re-evaluate the empty view from mDatas.
            waterfallAdapter.addGirlBeans(remoteData.getRecords());
            if (waterfallAdapter.getArticleBeans().isEmpty()) {
                isEmptyData();
            } else {
                isEmptyData();
            }
        }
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
        mListener = null;
    }


    /**
     * Implemented by the hosting context to receive URIs from onButtonPressed; the reference is
     * held only between onAttach and onDetach.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
