/*
 * newInstance hands the params to initArags, and initDatas sends the inherited commonParam as one
 * search request when the view is created. onCreateView sets up the adapter before starting that
 * request, so results have an adapter to land in. The grid receives only that single page,
 * appended once; failures are only logged and leave it empty.
 */
package com.pelredor.android.informationlibrary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.adnroid.infomationhttplibrary.ArticleClient;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.BasePage;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.adnroid.infomationhttplibrary.service.ArticleService;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ArticleDetailActivity;
import com.pelredor.android.informationlibrary.adapter.GridViewAdapter;
import com.pelredor.android.informationlibrary.entity.CommonParams;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Searched articles as a grid of covers, three per row. Tapping a cover opens the article.
 */
public class GridViewFragment extends BaseFragment {

    private static final int SPAN_COUNT = 3;

    private RecyclerView recyclerView;
    private GridViewAdapter mAdapter;

    public static GridViewFragment newInstance(CommonParams params) {
        GridViewFragment fragment = new GridViewFragment();
        initArags(params, fragment);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_view_page_design_default, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerview);
        initViews();
        initDatas();
        return rootView;
    }

    private void initViews() {
        mAdapter = new GridViewAdapter();
        // SPAN_COUNT fixes the grid at three columns whatever the screen width.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
        recyclerView.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(recyclerView);
        // A child-click listener: it fires for child views the adapter registers for clicks, not
        // for a tap on the row itself.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem gives null for a position outside the data, which skips the tap.
                SimpleArticle article = mAdapter.getItem(position);
                if (article != null) {
                    Intent intent = new Intent(getContext(), ArticleDetailActivity.class);
                    // The id is put as a string: article id 42 goes in as 42 in text form.
                    intent.putExtra("id", "" + article.getArticleId());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    private void initDatas() {
        ArticleClient.getService(ArticleService.class).searchArticle(commonParam, new ArticleListCallBack<BasePage<SimpleArticle>>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Failures are only logged; the grid stays empty and no retry follows.
                Log.e("onFailure", request.toString());
            }

            @Override
            public void onSuccess(Response response, BasePage<SimpleArticle> result) {
                // A null page or null records leave the grid as it is.
                if (result != null && result.getRecords() != null) {
                    mAdapter.addData(result.getRecords());
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                Log.e("onError", "" + errorCode);
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }
}
