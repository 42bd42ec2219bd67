/*
 * Displays one coupon as a page in a pager and lets the user claim it. newInstance stores the
 * coupon model in the fragment's argument bundle, and onCreateView reads it back and writes its
 * amount, minimum spend, type, name, description and claim period into the inflated layout.
 * Tapping the claim area passes the activity to the app's login callback when no token is stored.
 * Otherwise it sends a claim request for the coupon's id and shows the result in a toast.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentclassify;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.DiscountDialogAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.GetCouponsCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommodityDetailCouponsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.param.GetCouponsParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

public class BannerViewPagerItemFragment extends Fragment {
    /**
     * Set in onCreateView from the arguments and read again by the click handler when it builds
     * the claim request.
     */
    CommodityDetailCouponsListModel commodityDetailCouponsListModel;

    /**
     * Stores the model as a Serializable under the key that onCreateView reads, so a fragment
     * recreated from its arguments shows the same coupon.
     */
    public static BannerViewPagerItemFragment newInstance(CommodityDetailCouponsListModel commodityDetailCouponsListModel) {
        BannerViewPagerItemFragment discountViewPagerAdapter = new BannerViewPagerItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("commodityDetailCouponsListModel", commodityDetailCouponsListModel);
        discountViewPagerAdapter.setArguments(bundle);
        return discountViewPagerAdapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.banner_viewpager_item_fragment, container, false);
        // The key must match the one used in newInstance, or the field stays unset for the view
        // code below.
        if (getArguments() != null) {
            commodityDetailCouponsListModel = (CommodityDetailCouponsListModel) getArguments().getSerializable("commodityDetailCouponsListModel");
        }
        TextView price_discount = view.findViewById(R.id.price_discount);
        // The amount is divided by 100 as a double, so an amount of 1500 shows as "15.0".
        price_discount.setText(Double.valueOf(commodityDetailCouponsListModel.getAmount()) / 100 + "");
        TextView price_name = view.findViewById(R.id.priceName);
        // The minimum spend is scaled the same way and placed in the "usable when spending at
        // least … yuan" text, so 10000 gives 满100.0元可用.
        price_name.setText("满" + Double.valueOf(commodityDetailCouponsListModel.getLimitMin()) / 100 + "元可用");
        TextView discount_Type = view.findViewById(R.id.discount_Type);
        // The platform flag picks the label: platform coupon when true, shop coupon otherwise.
        if (commodityDetailCouponsListModel.isPlatformStatus()) {
            discount_Type.setText("平台券");
        } else {
            discount_Type.setText("店铺券");
        }
        TextView discountName = view.findViewById(R.id.discountName);
        TextView discountContent = view.findViewById(R.id.discountContent);
        discountContent.setText(commodityDetailCouponsListModel.getDescription());
        discountName.setText(commodityDetailCouponsListModel.getName());
        TextView discountTime = view.findViewById(R.id.discountTime);
        // Both times must be numeric strings because Long.parseLong throws NumberFormatException
        // otherwise. The two dates are joined with a hyphen.
        discountTime.setText(DiscountDialogAdapter.timeStamp2Date(Long.parseLong(commodityDetailCouponsListModel.getPullStartTime()), "yyyy-MM-dd") + "-"
                + DiscountDialogAdapter.timeStamp2Date(Long.parseLong(commodityDetailCouponsListModel.getPullEndTime()), "yyyy-MM-dd"));
        LinearLayout getDiscount = view.findViewById(R.id.getDiscount);
        getDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no token, only the login callback runs and no request is sent.
                if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                    ShoppingUIApp.loginCallBack.loginCallBack(getActivity());
                    return;
                }
                GetCouponsParam getCouponsParam = new GetCouponsParam();
                // The request carries only the coupon id.
                getCouponsParam.setId(commodityDetailCouponsListModel.getId());
                // The header name and value come from static fields shared across the app.
                ShoppingClient.getService(ShoppingServcie.class).getcoupons(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, getCouponsParam, new GetCouponsCallBack<GetCouponsModel>() {
                    @Override
                    public void onSuccess(Response response, GetCouponsModel getCouponsModel) {
                        // The callback can arrive after the fragment has been detached, when
                        // getContext() returns null, so the toast is skipped in that case.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "已领取", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // Every error reply, whatever its errorCode, shows the "already claimed"
                        // message.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "您已领取过当前优惠券了", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });
            }
        });
        return view;
    }
}
