/*
 * Pages DemoItem rows into a list. initViews asks the presenter for page 1, and the adapter's
 * load-more callback asks for currentPage + 1. getDataSuccess appends each arriving page and
 * records its number. currentPage only changes when a page arrives, so a failed request leaves it
 * where it was. The presenter must already exist when initViews runs: it is created and attached
 * in initDatas and detached in onDestroy.
 */
package com.pelredor.six.userside.demo.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.demo.adapter.DemoListActivityAdapter;
import com.pelredor.six.userside.demo.contract.DemoListActivityContract;
import com.pelredor.six.userside.demo.model.DemoItem;
import com.pelredor.six.userside.demo.presenter.DemoListActivityPresenter;

import java.util.List;

/**
 * Demo screen that lists DemoItem pages through the presenter. The list's load-more row asks for
 * the next page; a page shorter than PAGE_SIZE is the last.
 */
public class DemoListActivity extends BaseActivity implements DemoListActivityContract.View {
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    DemoListActivityContract.Presenter presenter;
    DemoListActivityAdapter adapter;
    private int currentPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_activity_list;
    }

    @Override
    protected void initDatas() {
        presenter = new DemoListActivityPresenter();
        presenter.takeView(this);
    }

    @Override
    protected void initViews() {
        adapter = new DemoListActivityAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The next page number is computed when load-more fires, from the last page that actually
        // arrived.
        adapter.setOnLoadMoreListener(() -> presenter.getListData(currentPage + 1, PAGE_SIZE), recyclerView);
        presenter.getListData(currentPage, PAGE_SIZE);
    }

    @Override
    public void getDataSuccess(List<DemoItem> list, int currentPage) {
        // Taking the page number from the callback keeps currentPage equal to the last page
        // appended, rather than the last one requested.
        this.currentPage = currentPage;
        adapter.addData(list);
        // With PAGE_SIZE 10, a page of 7 rows ends loading more, while a full page of 10 keeps it
        // on. A last page of exactly 10 therefore costs one more request, whose short or empty
        // answer then ends it.
        if (list.size() < PAGE_SIZE) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in initDatas.
        presenter.dropView();
    }
}
