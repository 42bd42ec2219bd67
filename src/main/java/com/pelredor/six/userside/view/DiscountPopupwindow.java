/*
 * Shows a bottom sheet listing coupons for one item and lets the user claim them. The constructor
 * opens the sheet and asks UserDetailsPresenter for the current user. userDetailsSuccess then
 * requests the coupon list from DiscountPresenter, and couponCouponListSuccess fills the adapter.
 * Tapping a child view in a row sends a claim request for that row's coupon. A successful claim
 * requests user details again, which in turn reloads the list. The class is the view for both
 * presenters, so most of the contract callbacks are left empty.
 */
package com.pelredor.six.userside.view;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.DiscountCouponGetAdapter;
import com.pelredor.six.userside.contract.DiscountContract;
import com.pelredor.six.userside.contract.UserDetailsContract;
import com.pelredor.six.userside.model.CouponCouponListModel;
import com.pelredor.six.userside.model.CouponList2Model;
import com.pelredor.six.userside.model.CouponListModel;
import com.pelredor.six.userside.model.CpCouponGetCouponReceiveModel;
import com.pelredor.six.userside.model.InviteIntegralModel;
import com.pelredor.six.userside.model.StringCodeModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserScoreListModel;
import com.pelredor.six.userside.model.UserScoreLogModel;
import com.pelredor.six.userside.model.UserScoreModel;
import com.pelredor.six.userside.model.UserWalletDetailsModel;
import com.pelredor.six.userside.model.UserWalletLOGcurrentModel;
import com.pelredor.six.userside.model.UserWalletLogCashPillModel;
import com.pelredor.six.userside.presenter.DiscountPresenter;
import com.pelredor.six.userside.presenter.UserDetailsPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.rey.material.app.BottomSheetDialog;

public class DiscountPopupwindow implements DiscountContract.View,UserDetailsContract.View {

    BottomSheetBehavior behavior;
    DiscountPresenter mPresenter;
    UserDetailsPresenter userDetailsPresenter;
    DiscountCouponGetAdapter mAdapter;
    /**
     * Item code sent with both the coupon-list request and every claim request.
     */
    String itemCode;
    /**
     * Sent only in the coupon-list request, as its merchant id.
     */
    String classid;
    /**
     * Latest result of userDetailsSuccess; its id becomes the ext user open id in requests. It
     * stays null until the first response arrives.
     */
    UserDetailsModel userDetailsModel;

    public DiscountPopupwindow(Context activity,String itemCode,String classid) {
        this.itemCode = itemCode;
        this.classid = classid;
        mPresenter = new DiscountPresenter();
        // Both presenters are bound to this view before userDetails() fires, so the response has a
        // view to report to.
        mPresenter.takeView(this);
        userDetailsPresenter = new UserDetailsPresenter();
        userDetailsPresenter.takeView(this);
        userDetailsPresenter.userDetails();
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();
        BottomSheetDialog bottomInterPasswordDialog = new BottomSheetDialog(activity);
        // The translucent status bar flag only exists from KitKat on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bottomInterPasswordDialog.getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }
        // The sheet takes three fifths of the screen height, in integer steps: for 1920 px, 1920 /
        // 5 = 384, and 384 * 3 = 1152.
        bottomInterPasswordDialog.contentView(R.layout.popupwindow_discount)
                .heightParam(height / 5 * 3)
                .inDuration(500)
                .outDuration(500)
                .inInterpolator(new AccelerateInterpolator())
                .outInterpolator(new AccelerateInterpolator())
                .cancelable(true).show();
        bottomInterPasswordDialog.findViewById(R.id.finish_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomInterPasswordDialog.setCancelable(false);
                bottomInterPasswordDialog.dismiss();
            }
        });
        // Views are looked up after show(), from the layout that contentView() set.
        RecyclerView recyclerView = (RecyclerView) bottomInterPasswordDialog.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new DiscountCouponGetAdapter(1);
        recyclerView.setAdapter(mAdapter);
        // A click on any child view of a row claims the coupon at that position. Coupon id and
        // model id come from the adapter row, the user id from the stored user details and the
        // area from App.city. Order number, classify id and use date are sent empty.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CpCouponGetCouponReceiveModel cpCouponGetCouponReceiveModel = new CpCouponGetCouponReceiveModel();
                cpCouponGetCouponReceiveModel.setItemCode(itemCode);
                cpCouponGetCouponReceiveModel.setExtUserOpenId(userDetailsModel.getId());
                cpCouponGetCouponReceiveModel.setExtOrderNumber("");
                cpCouponGetCouponReceiveModel.setAreaName(App.city.getName());
                cpCouponGetCouponReceiveModel.setClassifyId("");
                cpCouponGetCouponReceiveModel.setUseDate("");
                cpCouponGetCouponReceiveModel.setModelId(mAdapter.getData().get(position).getModelId()+"");
                // The same fixed app code string is sent in the coupon-list request.
                cpCouponGetCouponReceiveModel.setAppCode("10010013");
                cpCouponGetCouponReceiveModel.setCouponId(String.valueOf(mAdapter.getData().get(position).getId()));
                mPresenter.cpCouponGetCouponReceive(Apis.BASE_URL_COUPON + "api/v1/cp/cpCouponGet/couponReceive",cpCouponGetCouponReceiveModel);

            }
        });
    }

    @Override
    public void couponCouponListSuccess(CouponList2Model data) {
        // Replaces the whole list contents with the fetched coupons.
        mAdapter.setNewData(data.getData());
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        // The error code is ignored; only the message is shown.
        ToastUtils.error(msg);
    }

    /**
     * DiscountContract callbacks this popup does not use.
     */
    @Override
    public void couponMineListSuccess(CouponListModel data) {

    }

    @Override
    public void couponMineOrderList(CouponListModel data) {

    }

    @Override
    public void couponCouponDetailSuccess(StringModel data) {

    }

    @Override
    public void cpCouponGetCouponReceiveSuccess(StringCodeModel data) {
        // Refetching user details leads back into userDetailsSuccess, which sends a new
        // coupon-list request.
        ToastUtils.success(data.getData());
        userDetailsPresenter.userDetails();
    }

    /**
     * Neither presenter gets a progress indicator from this view.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String msg) {
        ToastUtils.error(msg);
    }

    /**
     * The remaining UserDetailsContract callbacks are not used here.
     */
    @Override
    public void biddingInviterSuccess(String data) {

    }

    @Override
    public void userDetailsSuccess(UserDetailsModel data) {
        userDetailsModel = data;
        // Built fresh on each user-details response, so every reload uses the latest user id.
        CouponCouponListModel couponCouponListModel = new CouponCouponListModel();
        couponCouponListModel.setItemCode(itemCode);
        // Without user details, the list is requested with no user id set.
        if(userDetailsModel != null){
            couponCouponListModel.setExtUserOpenId(userDetailsModel.getId());
        }
        couponCouponListModel.setMerchantId(classid);
        couponCouponListModel.setAppCode("10010013");
        mPresenter.couponCouponList(Apis.BASE_URL_COUPON + "api/v1/cp/coupon/couponList",couponCouponListModel);
    }

    @Override
    public void userDetailsUpdateSuccess(StringModel data) {

    }

    @Override
    public void userWalletSuccess(UserWalletDetailsModel data) {

    }

    @Override
    public void userWalletLogCurrentSuccess(UserWalletLOGcurrentModel data) {

    }

    @Override
    public void userWalletLogCashPillSuccess(UserWalletLogCashPillModel data) {

    }

    @Override
    public void userScoreSuccess(UserScoreModel data) {

    }

    @Override
    public void userScoreLogSuccess(UserScoreLogModel data) {

    }

    @Override
    public void userScoreListSuccess(UserScoreListModel data) {

    }

    @Override
    public void setUserInforByInvitationCodeSuccess(String data) {

    }

    @Override
    public void inviterListSuccess(InviteIntegralModel data) {

    }
}
