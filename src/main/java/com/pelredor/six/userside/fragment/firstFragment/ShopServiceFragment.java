/*
 * Shows a paged, pull-to-refresh list of goods for one classification id and opens a detail screen
 * when an item's child view is tapped. newInstance stores the id in the arguments, onCreateView
 * binds the views and reads the id back, and initDatas wires a ClassfyPresenter, the adapter and
 * the refresh and load-more listeners. initDatas uses both refreshLayout and id, so it must run
 * after onCreateView. Each load asks the presenter for page currentPage of 10 items, and the
 * answer comes back through loadGoodsByClassifySuccess. onDestroyView unbinds the views and
 * detaches the presenter; the other view callbacks do nothing here.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.adapter.firstAdaper.ShopSeviceAdapter;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.List;

public class ShopServiceFragment extends BaseFragment implements ClassfyContract.View {
    @BindView(R.id.refreshLayout)
    SixRefreshLayout refreshLayout;
    Unbinder unbinder;
    ShopSeviceAdapter mAdapter;
    /**
     * One-based page index shared by both listeners and the success callback: a refresh resets it
     * to 1 and each load-more adds one, so a refresh followed by two load-mores leaves it at 3.
     */
    private int currentPage;
    String id;
    /**
     * The id travels in the arguments bundle under the key "id". onCreateView reads it with no
     * null check, so the fragment must be created through this method.
     */
    public static ShopServiceFragment newInstance(String id) {
        ShopServiceFragment shopServiceFragment=new ShopServiceFragment();
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        shopServiceFragment.setArguments(bundle);
        return shopServiceFragment;
    }
    @Override
    protected void initViews() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.shop_recycleview_ceshi, container, false);
        unbinder = ButterKnife.bind(this, v);
        id = getArguments().getString("id");
        return v;
    }
    ClassfyPresenter mPresenter;
    @Override
    protected void initDatas() {
        mPresenter=new ClassfyPresenter();
        mPresenter.takeView(this);
        mAdapter = new ShopSeviceAdapter();
        refreshLayout.setAdapter(mAdapter);
        // Posts "service_goods_finish" on the RxBus before starting the detail activity. Position
        // indexes the adapter's current data, so the id sent is that of the tapped record.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxBus.getDefault().post(new Message("service_goods_finish"));
                Intent intent = new Intent(mContext, ServiceGoodsDetailsActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                mContext.startActivity(intent);
            }
        });
        // Refresh always restarts at page 1. Of the many arguments, only id, the 0, the page and
        // the page size 10 carry values; the rest are left null, false or empty.
        refreshLayout.setRefreshListener(() -> {
            currentPage=1;
            mPresenter.loadGoodsByClassify(null,null,null,
                    null,false,false,null,
                    null,"","",
                    id,0,currentPage,
                    10);
        });
        // The page is raised before the request, so the response is reported with the number of
        // the page just asked for.
        refreshLayout.setLoadMoreListener(() -> {
            currentPage += 1;
            mPresenter.loadGoodsByClassify(null,null,null,
                    null,false,false,null,
                    null,"","",
                    id,0,currentPage,
                    10);
        });
        // Called last, so both listeners are already in place when the first load begins.
        refreshLayout.autoRefresh();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The presenter is detached after unbinding. unbind sets refreshLayout to null, so a late
        // loadGoodsByClassifySuccess reaching this view would otherwise hit a null layout.
        mPresenter.dropView();
    }
    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> tagListModel) {
    }
    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {
    }
    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {
        // The page passed is the currentPage set by whichever listener issued the request, so the
        // layout gets both the records and the page they belong to.
        refreshLayout.onSuccess(data.getRecords(),currentPage);
    }
    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {
    }

    @Override
    public void dataCodeSuccess(List<CarListModel> data) {
    }
    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {
    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel loadGoodsByIdModel) {
    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel merchantQueryModel) {
    }
}
