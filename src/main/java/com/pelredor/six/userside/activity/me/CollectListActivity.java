/*
 * Shows the user's collected goods as a paged list inside a SixRefreshLayout, ten per page,
 * fetched through CollectPresenter. Refresh resets currentPage to 1 and load-more increments it,
 * and itemGoodsCollectSuccess hands the records with that page number to the layout. Tapping an
 * item's collect control deletes it, while tapping elsewhere opens goods details. A successful
 * delete reloads the list from the first page.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.MyCollectListAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.CollectContract;
import com.pelredor.six.userside.model.CollectServiceModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.CollectPresenter;
import com.pelredor.six.userside.utils.ClickUtil;
import com.pelredor.six.userside.view.SixRefreshLayout;

public class CollectListActivity extends BaseActivity implements CollectContract.View {


    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;


    MyCollectListAdapter mAdapter;
    /**
     * Created and attached in initViews, and detached in onDestroy.
     */
    CollectPresenter mPresenter ;


    @BindView(R.id.SixRefreshLayout)
    SixRefreshLayout refreshLayout;
    /**
     * Page last requested. The refresh and load-more listeners set it, and itemGoodsCollectSuccess
     * passes it on with the records.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.discount_coupon;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this screen from the presenter attached in initViews.
        mPresenter.dropView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        initToolBar("我的收藏", true);
        mPresenter = new CollectPresenter();
        mPresenter.takeView(this);
        mAdapter = new MyCollectListAdapter();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtil.isNotFastClick()) {
                    if (view.getId() == R.id.collect) {
                        // The row is removed locally right after the delete request is sent.
                        // itemGoodsCollectDeleteSuccess reloads the list from the first page.
                        mPresenter.itemGoodsCollectDelete("" + mAdapter.getData().get(position).getId());
                        mAdapter.getData().remove(position);
                        // If the removed row was the last one, a refresh fetches page one again.
                        // Otherwise the remaining rows are redrawn.
                        if(mAdapter.getData().size()<1){
                            refreshLayout.autoRefresh();
                        }else {
                            mAdapter.notifyDataSetChanged();

                        }
                    } else {
                        Intent intent = new Intent(mContext, ServiceGoodsDetailsActivity.class);
                        // The goods id is passed as a string extra under "id".
                        intent.putExtra("id", "" + mAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }

                }
            }
        });
        refreshLayout.setAdapter(mAdapter);

        refreshLayout.setRefreshListener(() -> {
            currentPage = 1;
            // Each request asks for ten records.
            mPresenter.itemGoodsCollect(currentPage, 10);
        });

        refreshLayout.setLoadMoreListener(() -> {
            // Example: after page 1 has loaded, the next load-more asks for page 2.
            currentPage++;
            mPresenter.itemGoodsCollect(currentPage, 10);
        });

        // Triggers the refresh listener above, so the first page loads on open.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void itemGoodsCollectSuccess(CollectServiceModel model) {
        // Records and page number go to the layout together.
        refreshLayout.onSuccess(model.getRecords(), currentPage);

    }


    @Override
    public void itemGoodsCollectAddSuccess(StringModel model) {

    }

    @Override
    public void itemGoodsCollectCheckSuccess(StringModel model) {

    }

    @Override
    public void itemGoodsCollectDeleteSuccess(StringModel model) {
        refreshLayout.autoRefresh();
    }
}
