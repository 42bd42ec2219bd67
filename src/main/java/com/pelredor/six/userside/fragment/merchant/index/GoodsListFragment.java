/*
 * Shows the goods of one merchant category in a SixRefreshLayout and opens a goods detail screen
 * when an item is tapped. The category id and merchant id arrive as arguments. initData, run from
 * onCreateView, attaches the presenter and adapter, sets the refresh listener and starts a
 * refresh. Each refresh asks the presenter for page 1 with a page size of 999. The answer comes
 * back through loadMerchantGoodsNewSuccess or onErrorInfo, which both report to the layout.
 */
package com.pelredor.six.userside.fragment.merchant.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.merchant.MerchantGoodsAdapter;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.merchant.GoodsInfoNew;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsListFragment extends Fragment implements MerchantNewContract.View {
    public static final String TAG = "GoodsListFragment";
    public static final String CLASS_ID = "CLASS_ID";
    public static final String MERCHANT_ID = "MERCHANT_ID";

    /**
     * Category id sent with each request; MerchantIndexGoodsFragment passes an empty string here
     * for its prepended all-goods entry.
     */
    private String classId;
    private String merchantId;
    MerchantNewPresenter mPresenter;

    MerchantGoodsAdapter mAdapter;
    /**
     * Starts at 0 and is set to 1 by every refresh. Nothing here advances it, so once a refresh
     * has run, results are always reported as page 1.
     */
    private int currentPage ;
    SixRefreshLayout refreshLayout;

    public GoodsListFragment() {
        // Required empty public constructor
    }

    /**
     * param1 is the category id and param2 the merchant id; they are stored under separate keys
     * and read back in onCreate.
     */
    public static GoodsListFragment newInstance(String param1,String param2) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle args = new Bundle();
        args.putString(CLASS_ID, param1);
        args.putString(MERCHANT_ID, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            classId = getArguments().getString(CLASS_ID);
            merchantId = getArguments().getString(MERCHANT_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View inflate = inflater.inflate(R.layout.fragment_goods_list, container, false);
        refreshLayout = inflate.findViewById(R.id.refresh_layout);
        initData();
        return inflate;
    }

    private void initData() {
        mPresenter=new MerchantNewPresenter();
        mPresenter.takeView(this);
        mAdapter=new MerchantGoodsAdapter();
        refreshLayout.setAdapter(mAdapter);
        // Runs on each pull and on autoRefresh. The page size of 999 lets one request return the
        // category in a single page. When App.city is null no request is sent, so neither the
        // success nor the error callback reaches the layout for that refresh.
        refreshLayout.setRefreshListener(() -> {
            currentPage=1;
            if(App.city!=null){
                mPresenter.loadMerchantGoodsNew("sort",classId,merchantId,"",1,999);
            }
        });
        refreshLayout.autoRefresh();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                   // position indexes the adapter's current data, and that row's id is handed to
                   // the detail activity as commodityId.
                   Intent intent=new Intent(getContext(), ShoppingDetailsActivity.class);
                   intent.putExtra("commodityId",mAdapter.getData().get(position).getId());
                   getActivity().startActivity(intent);
            }
        });
        // Hands the layout an empty result for whatever currentPage holds at this point, which is
        // 0 unless the refresh listener has already run.
        refreshLayout.onSuccess(new ArrayList<>(),currentPage);
    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onErrorInfo(String msg, int code) {
        // The layout is told of the failure, and the user sees msg in an error toast.
        refreshLayout.onError();
        ToastUtils.error(msg);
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
        // A null result or record list is passed on as an empty list, so the layout still gets a
        // result for this page.
        if(pageDataRoot!=null && pageDataRoot.getRecords()!=null){
            refreshLayout.onSuccess(pageDataRoot.getRecords(),currentPage);
        }else{
            List<GoodsInfoNew> items=new ArrayList<>();
            refreshLayout.onSuccess(items,currentPage);
        }
    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel loadGoodsByClassifyModel) {

    }

    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo shopBaseInfo) {

    }
}
