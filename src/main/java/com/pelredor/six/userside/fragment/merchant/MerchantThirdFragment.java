/*
 * Shows a merchant's profile: name, logo, cover image, intro, short address, straight-line
 * distance to the current city and a horizontal list of services. onCreateView binds the views and
 * attaches the presenter. It then makes two requests for the same merchant id: base info, which
 * loadMerchantBaseSuccess writes into the text and image views, and full shop info, whose services
 * loadMerchantNewSuccess puts into the adapter. Both callbacks write into views bound in
 * onCreateView, and onDestroy releases the presenter.
 */
package com.pelredor.six.userside.fragment.merchant;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.merchant.MerchantJoinServiceAdapter;
import com.pelredor.six.userside.contract.MerchantNewContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CommentModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.merchant.PageDataRoot;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;
import com.pelredor.six.userside.model.merchant.ShopNewBaseInfo;
import com.pelredor.six.userside.presenter.MerchantNewPresenter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;

public class MerchantThirdFragment extends Fragment implements MerchantNewContract.View {

    /**
     * Bundle key that newInstance writes and onCreate reads to get the merchant id.
     */
    private static final String MERCHANT_ID = "merchantId";

    private String merchantId;
    private String mParam2;

    public MerchantThirdFragment() {
        // Required empty public constructor
    }

    RecyclerView merchantServiceView;
    MerchantJoinServiceAdapter serviceAdapter;
    MerchantNewPresenter mPresenter;
    /**
     * Holds the latest base info result, including null when the load returned none.
     */
    ShopNewBaseInfo shopInfoNew;
    TextView shopName, shop_name_two, shop_content, shop_address, shop_distance;
    RoundedImageView logo, shop_cover_img;


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment MerchantThirdFragment.
     */
    public static MerchantThirdFragment newInstance(String param1) {
        MerchantThirdFragment fragment = new MerchantThirdFragment();
        Bundle args = new Bundle();
        args.putString(MERCHANT_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            merchantId = getArguments().getString(MERCHANT_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View contentView = inflater.inflate(R.layout.fragment_merchant_thrid, container, false);
        merchantServiceView = contentView.findViewById(R.id.merchantServiceView);
        logo = contentView.findViewById(R.id.shop_logo);
        shop_cover_img = contentView.findViewById(R.id.shop_cover_img);
        shopName = contentView.findViewById(R.id.shop_name);
        shop_name_two = contentView.findViewById(R.id.shop_name_two);
        shop_content = contentView.findViewById(R.id.shop_content);
        shop_address = contentView.findViewById(R.id.shop_address);
        shop_distance = contentView.findViewById(R.id.shop_distance);

        // A new presenter is created for each created view and is released in onDestroy.
        mPresenter = new MerchantNewPresenter();
        mPresenter.takeView(this);
        mPresenter.loadMerchantBase(merchantId);

        LinearLayoutManager mLayout = new LinearLayoutManager(getContext());
        mLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        merchantServiceView.setLayoutManager(mLayout);
        // The adapter starts empty and is filled only when loadMerchantNewSuccess delivers the
        // services.
        serviceAdapter = new MerchantJoinServiceAdapter();
        merchantServiceView.setAdapter(serviceAdapter);
        // Requested only after serviceAdapter is set, because its success callback writes into the
        // adapter.
        mPresenter.loadMerchantNew(merchantId);
        return contentView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onErrorInfo(String message, int code) {

    }

    @Override
    public void loadMerchantNewSuccess(ShopInfoNew shopInfoNew) {
        if (shopInfoNew != null) {
            // setNewData replaces the list's contents with the services of the latest shop result.
            serviceAdapter.setNewData(shopInfoNew.getServices());
        }
    }

    @Override
    public void loadMerchantBaseSuccess(ShopNewBaseInfo shopInfoNew) {
        this.shopInfoNew = shopInfoNew;
        if (this.shopInfoNew != null) {
            shopName.setText(this.shopInfoNew.getName());
            shop_name_two.setText(this.shopInfoNew.getName());
            // String.split treats App.addr2 as a regular expression. Only the text before the
            // first match is shown, and an address with no match is shown whole.
            String[] split = this.shopInfoNew.getSimpleAddress().split(App.addr2);

            if (split.length > 0) {
                shop_address.setText(split[0]);
            } else if (split.length > 1) {
                shop_address.setText(split[0] + split[1]);
            }

            if (ContextUtils.isValidContextForGlide(getContext())) {
                ImageLoader.loadImage(getContext(), this.shopInfoNew.getLogo(), logo);
                ImageLoader.loadImage(getContext(), this.shopInfoNew.getCoverImg(), shop_cover_img);
            }
            shop_content.setText(this.shopInfoNew.getIntroHtml());

            // Measures from the shop's coordinates to App.city's coordinates.
            // AMapUtils.calculateLineDistance returns metres along a straight line, not a route.
            LatLng startLatlong = new LatLng(this.shopInfoNew.getLatitude(), this.shopInfoNew.getLongitude());
            LatLng endLatlong = new LatLng(App.city.getLatitude(), App.city.getLongitude());
            float meter = AMapUtils.calculateLineDistance(startLatlong, endLatlong);
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数 
            // Converts metres to kilometres with two decimals. For example, 1500 m gives 1.5,
            // which is shown as "1.50".
            String num = df.format(meter / 1000);//返回的是String类型 
            shop_distance.setText("距您" + num + "千米");

        }
    }

    @Override
    public void loadMerchantGoodsNewSuccess(PageDataRoot pageDatas) {

    }

    @Override
    public void loadMerchantServiceNewSuccess(LoadGoodsByClassifyModel model) {

    }

    @Override
    public void loadMerchantCommentSuccess(CommentModel model) {

    }

    /**
     * Releases the view handed to the presenter in onCreateView, if the view was ever created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.dropView();
        }
    }


}
