/*
 * Shows the detail page of one goods item. newInstance stores the goods id in static state, and
 * onViewCreated later reads it. onViewCreated attaches both presenters, finds the views and asks
 * ClassfyPresenter for the goods. The reply, loadGoodsByIdSuccess, fills the prices, banner and
 * two WebViews, keeps the model in mData, and then asks ShopPresenter for the merchant. That
 * reply, itemMerchantSuccess, fills in the merchant name and logo. The buttons do nothing until
 * mData is set. Scroll callbacks from the PageContainer switch the host activity's title style and
 * keep isTop current, which toggle relies on.
 */
package com.pelredor.six.userside.fragment.firstFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.servicGoodsPage.Page;
import com.pelredor.six.userside.servicGoodsPage.PageBehavior;
import com.pelredor.six.userside.servicGoodsPage.PageContainer;
import com.pelredor.six.userside.utils.GlideImageLoader;
import com.pelredor.six.userside.view.DiscountPopupwindow;
import com.pelredor.six.userside.view.DrawLineTextView;
import com.pelredor.six.userside.view.GoodSizePopupwindow;
import com.luck.picture.lib.rxbus2.RxBus;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GoodsDetailFragment extends BaseFragment implements PageBehavior.OnPageChanged, ShopContract.View, ClassfyContract.View {
    TextView addCartNumTv;
    TextView shopName;
    WebView wxview;
    WebView wxview1;
    ImageView logoImage;
    TextView shoppingNameText;
    DrawLineTextView price1;
    TextView price;
    TextView jrdpText;
    ShopPresenter shopPresenter;
    /**
     * Tracks which page of the PageContainer is showing: true for the upper page. The page
     * callbacks and toggle set it, and toggle reads it to choose a direction.
     */
    boolean isTop = true;
    ServiceGoodsDetailsActivity serviceGoodsDetailsActivity;
    View imgView;
    private Banner banner;
    /**
     * Image URLs for the banner. newInstance replaces it with an empty list, and
     * loadGoodsByIdSuccess fills it only while it is empty.
     */
    private static ArrayList<String> list;
    public LoadGoodsByIdModel mData;
    /**
     * The instance that newInstance hands back. It is reused until onDestroyView sets it to null.
     */
    private static GoodsDetailFragment fragment;
    //注入presenter
    ClassfyPresenter mPresenter;

    private Page pageOne;
    //内容容器
    private PageContainer container;

    /**
     * The goods id. It is sent to loadGoodsById and to DiscountPopupwindow, and each newInstance
     * call overwrites it.
     */
    private static String orderId;

    @Override
    protected void initDatas() {

    }

    /**
     * Reuses the cached fragment if there is one, but always resets list and orderId, so the id
     * from the latest call applies to the shared instance.
     */
    public static GoodsDetailFragment newInstance(String ordePid) {
        if (fragment == null)
            fragment = new GoodsDetailFragment();
        list = new ArrayList<>();
        orderId = ordePid;
        return fragment;
    }

    @Override
    protected void initViews() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_goods_detail_with_webview, container, false);
    }

    /**
     * Goods-type value from getIsGoods, passed on to the spec popup. It keeps its last value
     * across instances and is 1 until the first load.
     */
    private static int classid = 1;

    //显示规格
    public void showPopupwindow() {
        // The popup is built from the current mData and classid. Its count TextView is kept in
        // addCartNumTv so that onClickListener can change it. jrdpText is used only as the anchor
        // for showing the popup at the bottom centre.
        GoodSizePopupwindow popupwindow = new GoodSizePopupwindow(getActivity(), getContext(), onClickListener, mData, classid);
        addCartNumTv = (TextView) popupwindow.getContentView().findViewById(R.id.goodsRule_numTv);
        popupwindow.showAtLocation(jrdpText, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    /**
     * 执行添加或减少操作
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The count is parsed from the popup's text. Add raises it by one ("3" becomes "4").
            // Minus lowers it but stops at 1: "2" becomes "1", while "1" stays and shows a toast
            // instead.
            switch (v.getId()) {
                //增加
                case R.id.goodsRule_addRelative:
                    int i = Integer.valueOf((String) addCartNumTv.getText()) + 1;
                    addCartNumTv.setText(i + "");
                    break;
                //减少
                case R.id.goodsRule_minusRelative:
                    int j = Integer.valueOf((String) addCartNumTv.getText());
                    if (j != 1)
                        addCartNumTv.setText(j - 1 + "");
                    else
                        Toast.makeText(getContext(), "不能再减了哦", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };


    //使webview中的图片铺满手机屏幕
    private String getNewContent(String htmltext) {
        // Jsoup turns the HTML fragment into a whole document. Every img is given width 100% and
        // height auto so pictures scale to the WebView's width, and the full document markup is
        // returned.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        Log.d("VACK", doc.toString());
        return doc.toString();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both presenters get this view before any request, so their success callbacks can reach
        // the fragment.
        mPresenter = new ClassfyPresenter();
        mPresenter.takeView(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        banner = view.findViewById(R.id.banner);
        shopName = view.findViewById(R.id.shop_name);
        wxview = view.findViewById(R.id.wv_help);
        wxview1 = view.findViewById(R.id.wv_help1);
        logoImage = view.findViewById(R.id.logo_image);
        shoppingNameText = view.findViewById(R.id.shopping_name);
        imgView = view.findViewById(R.id.img);
        price1 = view.findViewById(R.id.price1);
        price = view.findViewById(R.id.price);
        // The goods request is sent only after the views used by loadGoodsByIdSuccess have been
        // looked up.
        mPresenter.loadGoodsById(orderId);
        serviceGoodsDetailsActivity = (ServiceGoodsDetailsActivity) getActivity();
        view.findViewById(R.id.get_discount).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //领取优惠卷
                if (null != mData && !TextUtils.isEmpty(mData.getMerchantId())) {
                    new DiscountPopupwindow(mContext, orderId, mData.getMerchantId());
                }
            }
        });
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add button needs a logged-in user, otherwise it opens the phone login. With
                // a user but no loaded goods yet, a tap does nothing.
                if (null != App.user) {
                    if (mData != null) {
                        showPopupwindow();
                    }
                } else
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));

            }
        });
        jrdpText = view.findViewById(R.id.jrdp_text);
        jrdpText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mData && !TextUtils.isEmpty(mData.getMerchantId())) {
                    // Posts a "service_shop_finish" message on RxBus, then opens the merchant page
                    // with the merchantId extra.
                    RxBus.getDefault().post(new Message("service_shop_finish"));
                    Intent intent = new Intent(getContext(), MainMerchantActivity.class);
                    intent.putExtra("merchantId", mData.getMerchantId());
                    startActivity(intent);
                }

            }
        });
        view.findViewById(R.id.guige).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rule as the add button: login first, then the popup, but only once the
                // goods are loaded.
                if (null != App.user) {
                    if (mData != null) {
                        showPopupwindow();
                    }
                } else
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));

            }
        });
        pageOne = view.findViewById(R.id.pageOne);
        container = view.findViewById(R.id.container);
        view.findViewById(R.id.aaaa);

        ((PageContainer) view.findViewById(R.id.container)).setOnPageChanged(new PageBehavior.OnPageChanged() {
            @Override
            public void toTop() {
                // The host activity is fetched again on every callback and cast to
                // ServiceGoodsDetailsActivity. The top page gets titleType(false) and the bottom
                // page gets titleType(true).
                serviceGoodsDetailsActivity = (ServiceGoodsDetailsActivity) getActivity();
                serviceGoodsDetailsActivity.titleType(false);
                isTop = true;
            }

            @Override
            public void toBottom() {
                serviceGoodsDetailsActivity = (ServiceGoodsDetailsActivity) getActivity();
                serviceGoodsDetailsActivity.titleType(true);
                isTop = false;
            }
        });

    }


    /**
     * Switches between the two pages. From the top it scrolls down and leaves isTop to the
     * toBottom callback. From the bottom it sets isTop at once and then scrolls back up.
     */
    public void toggle() {
        if (isTop) {
            container.scrollToBottom();
        } else {
            isTop = true;
            container.backToTop();
        }
    }

    /**
     * 下拉到顶部时的回调
     */
    @Override
    public void toTop() {
        isTop = true;
        Toast.makeText(getContext(), "Top", Toast.LENGTH_SHORT).show();
    }

    /**
     * 上滑到底部时的回调
     */
    @Override
    public void toBottom() {
        isTop = false;
        Toast.makeText(getContext(), "Bottom", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onErrorInfo(String msg, int type) {

    }

    /**
     * 商品详情成功
     */
    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel data) {
        // classid is updated before anything else so that a later spec popup gets this item's
        // type.
        classid = data.getIsGoods();
        price.setText("¥ " + data.getPrice());
        // A missing price1 or the exact string "0.00" clears the second price. For example, "0.00"
        // shows nothing and "120.00" shows "120.00".
        if (data.getPrice1() == null || data.getPrice1().equals("0.00"))
            price1.setText("");
        else
            price1.setText(data.getPrice1());

        imgView.setVisibility(View.GONE);
        banner.setVisibility(View.VISIBLE);
        // URLs are collected only if the list is empty. A second reply after the same newInstance
        // call therefore reuses the first set of images.
        if (list.size() == 0) {
            for (int i = 0; i < data.getGoodsImages().size(); i++) {
                list.add(data.getGoodsImages().get(i).getImageUrl());
            }
        }
        banner.setImages(list)
                .setImageLoader(new GlideImageLoader()).start();
        // Setting mData enables the coupon, add, spec and shop buttons, which all check it.
        mData = data;
        // text1 and text2 each pass through getNewContent and are loaded as UTF-8 HTML with no
        // base URL.
        String htmtxt = getNewContent(mData.getGoodsDetail().getText1());
        String htmtxt1 = getNewContent(mData.getGoodsDetail().getText2());
        wxview.loadDataWithBaseURL(null, htmtxt, "text/html", "utf-8", null);
        wxview1.loadDataWithBaseURL(null, htmtxt1, "text/html", "utf-8", null);


        // The goods name goes into shopName. The merchant's own name arrives later through
        // itemMerchantSuccess.
        shopName.setText(mData.getName());
        //商家信息
        shopPresenter.itemMerchant(data.getMerchantId());
    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails data) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void dataCodeSuccess(List<CarListModel> data) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters let go of this view. Clearing fragment makes the next newInstance create
        // a new instance.
        mPresenter.dropView();
        shopPresenter.dropView();
        fragment = null;
    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel data) {
        shoppingNameText.setText(data.getMerchantName());
        // Only the logo load is skipped when mContext is null; the merchant name is set either
        // way.
        if (mContext != null) {
            ImageLoader.loadImage(mContext, data.getMerchantLogo(), logoImage);
        }
    }
}
