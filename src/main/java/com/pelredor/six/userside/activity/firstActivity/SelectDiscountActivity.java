/*
 * Lists the user's received coupons page by page through SixRefreshLayout and offers only those
 * that apply to this order's merchant. A refresh sets currentPage to 1 and load-more increments
 * it; each load sends a couponMineList request for that page, and the answer arrives in
 * couponMineListSuccess, which keeps issued coupons for the merchant and passes them to the layout
 * with the page number. Either error callback steps the page back so the next load-more asks for
 * the same page again. Tapping a coupon's button returns that coupon.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.DiscountCouponAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.DiscountContract;
import com.pelredor.six.userside.model.CouponList2Model;
import com.pelredor.six.userside.model.CouponListModel;
import com.pelredor.six.userside.model.CouponMineListModel;
import com.pelredor.six.userside.model.StringCodeModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.DiscountPresenter;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Coupon picker of an order: the user's received coupons that apply to the order's merchant
 * (extra "merchantId"; coupons of the platform apply everywhere). Coupons not usable for the
 * order amount (extra "payAmount", in cents) are greyed by the adapter. Choosing one returns it as
 * the extra "data" with RESULT_OK.
 */
public class SelectDiscountActivity extends BaseActivity implements DiscountContract.View {

    /**
     * Page size both sent to the server and given to the refresh layout.
     */
    private static final int PAGE_SIZE = 100;

    SixRefreshLayout refreshLayout;
    DiscountCouponAdapter mAdapter;
    DiscountPresenter mPresenter;

    private String merchantId;
    /**
     * The order amount from the intent, -1 when the extra is missing; it is handed to the adapter.
     */
    private int payAmount;
    /**
     * The 1-based page being loaded; it stays 0 until the first refresh.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.discount_coupon;
    }

    @Override
    protected void initDatas() {
        merchantId = getIntent().getStringExtra("merchantId");
        payAmount = getIntent().getIntExtra("payAmount", -1);
        mPresenter = new DiscountPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        initToolBar("选择优惠券", true);
        refreshLayout = findViewById(R.id.SixRefreshLayout);
        mAdapter = new DiscountCouponAdapter(0, payAmount);
        refreshLayout.setAdapter(mAdapter);
        refreshLayout.setPageSize(PAGE_SIZE);
        refreshLayout.setRefreshListener(() -> {
            // A refresh always starts again from page 1.
            currentPage = 1;
            loadPage();
        });
        refreshLayout.setLoadMoreListener(() -> {
            // Incremented before the request, and an error undoes the step.
            currentPage++;
            loadPage();
        });
        // The adapter only makes the button of a usable coupon clickable.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on button_get pick a coupon; other child clicks do nothing.
                if (view.getId() == R.id.button_get) {
                    Intent intent = new Intent();
                    // The position indexes the filtered list held by the adapter, so it is the
                    // coupon that was shown.
                    intent.putExtra("data", mAdapter.getData().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        refreshLayout.autoRefresh();
    }

    private void loadPage() {
        CouponMineListModel model = new CouponMineListModel();
        // With no user details the request goes out with a null user id.
        model.setExtUserOpenId(App.userDetails != null ? App.userDetails.getId() : null);
        model.setPageNum(currentPage);
        model.setPageSize(PAGE_SIZE);
        mPresenter.couponMineList(Apis.BASE_URL_COUPON + "api/v1/cp/cpCouponGet/couponMineList", model);
    }

    @Override
    public void couponMineListSuccess(CouponListModel model) {
        List<CouponListModel.DataBean> usable = new ArrayList<>();
        if (model != null && model.getData() != null) {
            for (CouponListModel.DataBean item : model.getData()) {
                // Only items whose issued value is 1 and that apply to the merchant are kept, and
                // since the filter runs per page, a page can pass on fewer than PAGE_SIZE items
                // even when the server returned a full page.
                if (item.getIssued() == 1 && appliesToMerchant(item)) {
                    usable.add(item);
                }
            }
        }
        refreshLayout.onSuccess(usable, currentPage);
    }

    /**
     * A coupon without a merchant is the platform's and applies to every order.
     */
    private boolean appliesToMerchant(CouponListModel.DataBean item) {
        // A coupon missing its nested coupon or model data is left out.
        if (item.getCpDiscountCoupon() == null || item.getCpDiscountCoupon().getCpDiscountCouponModelVo() == null) {
            return false;
        }
        String couponMerchant = item.getCpDiscountCoupon().getCpDiscountCouponModelVo().getMerchantId();
        // A coupon of merchant "m1" stays for order merchant "m1" and is dropped for "m2"; one
        // with no merchant always stays, and when the order has no merchantId every coupon stays.
        return TextUtils.isEmpty(couponMerchant) || TextUtils.isEmpty(merchantId) || couponMerchant.equals(merchantId);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // Undoes the increment from load-more so the same page is asked for again; page 1 never
        // drops to 0.
        if (currentPage > 1) {
            currentPage--;
        }
        refreshLayout.onError();
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        super.onErrorInfo(msg, code);
        if (currentPage > 1) {
            currentPage--;
        }
        refreshLayout.onError();
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }

    /**
     * The screen only calls couponMineList, so the other contract callbacks are left empty.
     */
    @Override
    public void couponCouponListSuccess(CouponList2Model model) {
    }

    @Override
    public void cpCouponGetCouponReceiveSuccess(StringCodeModel model) {
    }

    @Override
    public void couponMineOrderList(CouponListModel model) {
    }

    @Override
    public void couponCouponDetailSuccess(StringModel model) {
    }
}
