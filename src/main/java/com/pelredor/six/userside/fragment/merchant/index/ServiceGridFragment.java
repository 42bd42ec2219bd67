/*
 * Shows a merchant's services in a two-column grid, with pull-to-refresh and load-more paging of
 * ten items. initData attaches the presenter, requests page 1 and then starts an auto refresh. A
 * refresh resets currentPage to 1, and a load-more increments it before asking. Results come back
 * through loadMerchantServiceNewSuccess, which ends the refresh or load-more and appends the
 * records. Failures come back through onError or onErrorInfo, which end it and undo the increment.
 * A tap opens one of two detail screens, chosen by the item's isGoods value.
 */
package com.pelredor.six.userside.fragment.merchant.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.adapter.fourthAdapter.NewProductAdapter;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.pelredor.six.userside.utils.ClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceGridFragment extends Fragment implements MerchantNewContract.View {

    private static final String ARG_PARAM1 = "merchantId";

    private String merchantId;
    /**
     * The page the latest request asked for. The callbacks read it to tell a refresh (1) from a
     * load-more (greater than 1).
     */
    private int currentPage = 1;
    SmartRefreshLayout refreshLayout;

    MerchantNewPresenter mPresenter;
    NewProductAdapter mAdapter;
    RecyclerView recyclerview;

    public ServiceGridFragment() {
        // Required empty public constructor
    }

    /**
     * Only param1 is stored, as the merchant id.
     */
    public static ServiceGridFragment newInstance(String param1, String param2) {
        ServiceGridFragment fragment = new ServiceGridFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_service_grid, container, false);
        refreshLayout = inflate.findViewById(R.id.refresh_layout);
        recyclerview = inflate.findViewById(R.id.recyclerview);
        initData();
        return inflate;
    }

    private void initData() {
        mPresenter = new MerchantNewPresenter();
        mPresenter.takeView(this);
        mPresenter.loadServiceByClassify(merchantId, currentPage, 10);
        LinearLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new NewProductAdapter();
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap opens a screen only when ClickUtil.isNotFastClick returns true.
                if(ClickUtil.isNotFastClick()) {
                    // isGoods equal to 2 opens ElemeActivity with the shop and goods ids. Any
                    // other value opens ServiceGoodsDetailsActivity, with the id passed as a
                    // string.
                    if (mAdapter.getData().get(position).getIsGoods()==2){
                        Intent eleme = new Intent(getContext(), ElemeActivity.class);
                        eleme.putExtra("shopId", ""+mAdapter.getData().get(position).getMerchantId());
                        eleme.putExtra("goodsId", mAdapter.getData().get(position).getId());
                        startActivity(eleme);
                    }else{
                        Intent intent = new Intent(getContext(), ServiceGoodsDetailsActivity.class);
                        intent.putExtra("id", "" + mAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                }

            }
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Load-more is turned off until the page-1 result shows whether a full page came back.
            currentPage = 1;
            refreshLayout.setEnableLoadMore(false);
            mPresenter.loadServiceByClassify(merchantId, currentPage, 10);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request. The error callbacks roll it back if the
            // request fails.
            currentPage++;
            mPresenter.loadServiceByClassify(merchantId, currentPage, 10);
        });
        refreshLayout.autoRefresh();
        mAdapter.bindToRecyclerView(recyclerview);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the takeView call in initData.
        mPresenter.dropView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onError(String msg) {
        // Page 1 only needs the refresh ended. A later page is rolled back first so the next
        // load-more asks for the same page again; for example, a failed page 3 leaves currentPage
        // at 2.
        if (refreshLayout != null) {
            if (currentPage == 1) {
                refreshLayout.finishRefresh();
            } else {
                currentPage--;
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        // Both error callbacks share one path, so the code is ignored.
        onError(msg);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void loadMerchantNewSuccess(ShopInfoNew shopInfo) {

    }

    @Override
    public void loadMerchantCommentSuccess(CommentModel mComment) {

    }

    @Override
    public void loadMerchantGoodsNewSuccess(PageDataRoot pageDataRoot) {

    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel loadGoodsByClassifyModel) {
        if (refreshLayout != null) {
            if (refreshLayout.isEnabled()) {
                // A page-1 result enables load-more only when ten or more records came back: 10
                // records leaves more to load, while 7 or null records do not. Old rows are
                // cleared here so the append below replaces them.
                if (currentPage == 1) {
                    refreshLayout.finishRefresh();
                    if (loadGoodsByClassifyModel != null) {
                        if (loadGoodsByClassifyModel.getRecords() != null) {
                            refreshLayout.setEnableLoadMore(loadGoodsByClassifyModel.getRecords().size() >= 10);
                        } else {
                            refreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                    mAdapter.getData().clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    // For later pages, a full page of ten keeps load-more open. Fewer records, for
                    // example 4, or null records end paging with no more data.
                    if(loadGoodsByClassifyModel != null && loadGoodsByClassifyModel.getRecords() != null
                            && loadGoodsByClassifyModel.getRecords().size()>=10){
                        refreshLayout.finishLoadMore();
                    }else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
            // Records are appended whether or not the layout is enabled; when it is disabled,
            // nothing is cleared first.
            if (loadGoodsByClassifyModel != null && loadGoodsByClassifyModel.getRecords() != null) {
                mAdapter.addData(loadGoodsByClassifyModel.getRecords());
            }
            // The empty view is set only when the adapter holds nothing after the append, for
            // example after a page-1 result with zero records.
            if(mAdapter.getData().isEmpty()){
                mAdapter.setEmptyView(R.layout.empty_view);
            }
        }
    }

    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo shopBaseInfo) {

    }
}
