/*
 * Shows one commodity's detail page inside a ShoppingDetailsActivity. The page is a non-scrolling
 * RecyclerView of typed rows and a WebView with the commodity's HTML description, both inside a
 * NestedScrollView whose scroll fades the host's title bar. onCreateView builds the adapter and
 * starts the requests. The commodity-details answer fills the shared uiList; when
 * ShoppingUIApp.token is non-empty, a follow check must answer before the rows are shown, and a
 * last comment request may drop the type 9 row. A shop-message request runs alongside it and fills
 * shopModel, which the spec-choice click needs, and the spec dialog's result changes skuId and
 * rebinds the same rows.
 */
package com.pelredor.android.shoppinglibrary.fragment.fragmentdetails;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.activity.SpecDialogActivity;
import com.pelredor.android.shoppinglibrary.adapter.GoodsDetailAdapter;
import com.pelredor.android.shoppinglibrary.view.goodsDetailsPage.ShopPageBehavior;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.IsFollowCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ScoreLoadCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopMessageCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommentShopModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShopMessageModel;
import com.pelredor.android.shoppingokhttplibrary.model.SkuModel;
import com.pelredor.android.shoppingokhttplibrary.model.UiModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.param.IsFollowParam;
import com.pelredor.android.shoppingokhttplibrary.param.ScoreLoadParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShopMessageParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The lint suppression is needed because the class has a constructor that takes arguments. That
 * constructor puts the three ids in the arguments bundle, so an instance the system recreates
 * through the empty constructor reads them back in onCreate.
 */
@SuppressLint("ValidFragment")
public class GoodsDetailFragment extends Fragment implements ShopPageBehavior.OnPageChanged {


    /**
     * Returns null until the commodity-details request has succeeded once.
     */
    public CommoditiesDetailsModel getCommoditiesModel() {
        return commoditiesModel;
    }

    /**
     * A later details answer overwrites whatever is set here.
     */
    public void setCommoditiesModel(CommoditiesDetailsModel commoditiesModel) {
        this.commoditiesModel = commoditiesModel;
    }

    private RecyclerView recyclerView;
    /**
     * Created in onCreateView with no rows; every later update goes through setNewData with
     * uiList.
     */
    GoodsDetailAdapter goodsDetailAdapter;
    /**
     * Set by the details answer and then read to build the follow request, the spec dialog extras
     * and the rebind after the dialog returns.
     */
    CommoditiesDetailsModel commoditiesModel;
    /**
     * Last title-bar alpha computed by the scroll listener; the field itself is not clamped, so it
     * can go above 255, and only the value passed to the activity is capped.
     */
    float alpha = 0;
    LinearLayout serviceLin, upMerchant;
    ShoppingDetailsActivity shoppingDetailsActivity;
    WebView wvHelpl;
    NestedScrollView nestedScrollView;
    /**
     * The same list instance is handed to the adapter on every setNewData, and each details answer
     * clears and refills it.
     */
    private List<UiModel> uiList = new ArrayList<>();
    /**
     * Written by the ShopPageBehavior callbacks toTop and toBottom.
     */
    boolean isTop = true;
    /**
     * Read from the arguments in onCreate; skuId can change later when the spec dialog returns a
     * SkuModel.
     */
    String commodityId, shopId, skuId;
    /**
     * Stays null until the shop-message request returns a non-null model.
     */
    ShopMessageModel shopModel;

    /**
     * Parses the HTML with jsoup and sets width 100% and height auto on every img tag, so images
     * scale to the WebView's width and keep their aspect ratio. The whole document comes back
     * reserialized, including the html, head and body wrapper jsoup adds. Null or empty input
     * returns an empty string without parsing.
     */
    private String getNewContent(String htmltext) {
        if (!TextUtils.isEmpty(htmltext)) {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            // Logs the full rewritten document under the tag VACK on every call.
            Log.d("VACK", doc.toString());
            return doc.toString();
        }
        return "";
    }

    public GoodsDetailFragment() {
    }

    /**
     * The commodity, shop and sku ids must be set here before onCreateView, because the adapter
     * and every request read them there. onCreate takes them from the arguments.
     */
    public GoodsDetailFragment(String commodityId, String shopId, String skuId) {
        Bundle bundle = new Bundle();
        bundle.putString("commodityId", commodityId);
        bundle.putString("shopId", shopId);
        bundle.putString("skuId", skuId);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the empty constructor was used and no arguments were
        // set, so that path throws here.
        commodityId = getArguments().getString("commodityId");
        shopId = getArguments().getString("shopId");
        skuId = getArguments().getString("skuId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopping_details, container, false);
        // The host must be a ShoppingDetailsActivity, or this cast throws ClassCastException.
        shoppingDetailsActivity = (ShoppingDetailsActivity) getActivity();
        recyclerView = view.findViewById(R.id.recyclerView);
        serviceLin = view.findViewById(R.id.serviceLin);
        upMerchant = view.findViewById(R.id.upMerchant);
        wvHelpl = view.findViewById(R.id.wv_help1);
        nestedScrollView = view.findViewById(R.id.nestedSrollView);

        // The list refuses vertical scrolling and has nested scrolling turned off, so it lays out
        // all its rows at full height and only the outer NestedScrollView scrolls. That outer
        // scroll is what the listener in initViews sees.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
        recyclerView.setNestedScrollingEnabled(false);

        // Starts with no data; rows arrive through setNewData once the details request answers.
        // The three ids are given to the adapter here, so onCreate must already have read them.
        goodsDetailAdapter = new GoodsDetailAdapter(null, shoppingDetailsActivity, shopId, commodityId, skuId);
        recyclerView.setAdapter(goodsDetailAdapter);

        // Both calls use the adapter and views found above, so they must come after them. The
        // requests they start answer asynchronously and in no fixed order.
        initDatas();
        initViews();
        return view;

    }


    /**
     * Requests the commodity details by commodityId. Every path that shows the page does the same
     * steps: attach the model to each row, set the follow flag and rows on the adapter, load the
     * description into the WebView, then ask for comments. An error answer and a failed request
     * each show a different short toast and leave the list empty.
     */
    public void initDatas() {
        CommodityDetailsParam param = new CommodityDetailsParam();
        param.setId(commodityId);
        ShoppingClient.getService(ShoppingServcie.class).commodityDetails(
                ShoppingUIApp.headerName,
                ShoppingUIApp.headerContent,
                param,
                new CommodityDetailsCallBack<CommoditiesDetailsModel>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, CommoditiesDetailsModel commoditiesDetailsModel) {
                        // Stored before the follow check because the follow request reads the
                        // cover image and title from this field.
                        commoditiesModel = commoditiesDetailsModel;
                        // Row types 0 to 10 except 4, 6, 7 and 8. That gives seven rows of types
                        // 0, 1, 2, 3, 5, 9 and 10. They replace the rows of an earlier view.
                        uiList.clear();
                        for (int i = 0; i < 11; i++) {
                            if (i == 4 || i == 7 || i == 8 || i == 6) {
                                continue;
                            }
                            UiModel uiModel = new UiModel();
                            uiModel.setType(i);
                            uiList.add(uiModel);
                        }
                        // With an empty token no follow check is made and the follow state is
                        // false.
                        if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                            // Every row gets the same model instance; the adapter tells rows apart
                            // by their type.
                            for (int index = 0; index < uiList.size(); index++) {
                                UiModel uiModel = uiList.get(index);
                                uiModel.setCommoditiesDetailsModel(commoditiesDetailsModel);
                            }
                            goodsDetailAdapter.setFollow(false);
                            goodsDetailAdapter.setNewData(uiList);
                            String newContent = getNewContent(commoditiesDetailsModel.getMcHtml());
                            // With a null base URL the WebView loads the string as data, as UTF-8
                            // HTML.
                            wvHelpl.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
                            // Asks for page 1 with at most 4 comments for this commodity. Only
                            // whether the answer is empty is used here.
                            ScoreLoadParam scoreParam = new ScoreLoadParam();
                            scoreParam.setAppCode("10010013");
                            scoreParam.setScoreLevel(0);
                            scoreParam.setMainTypeCode("2");
                            scoreParam.setToItemCode(commodityId);
                            scoreParam.setPageNumber(1);
                            scoreParam.setPageSize(4);
                            ShoppingClient.getService(ShoppingServcie.class).scoreLoad(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, scoreParam, new ScoreLoadCallBack<List<CommentShopModel>>() {

                                @Override
                                public void onRequestBefore() {

                                }

                                @Override
                                public void onSuccess(Response response, List<CommentShopModel> commentShopModelList) {
                                    // Only a non-null empty list removes the type 9 row; a null
                                    // list, an error answer or a failure leaves it shown.
                                    if (commentShopModelList != null && commentShopModelList.size() == 0) {
                                        for (int i = 0; i < goodsDetailAdapter.getData().size(); i++) {
                                            if (goodsDetailAdapter.getData().get(i).getType() == 9) {
                                                goodsDetailAdapter.remove(i);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response response, int code, Exception e) {

                                }

                                @Override
                                public void onFailure(Request request, Exception e) {

                                }
                            });
                        } else {
                            // With a token, the follow state is asked for first, and the rows are
                            // shown only once that answer or its error arrives. commodityId must
                            // parse as a long, or Long.valueOf throws NumberFormatException here.
                            IsFollowParam isFollowParam = new IsFollowParam();
                            isFollowParam.setClassifyType(3);
                            isFollowParam.setOperateId(Long.valueOf(commodityId));
                            isFollowParam.setOperateImage(commoditiesModel.getCoverImage());
                            isFollowParam.setOperateTitle(commoditiesModel.getTitle());
                            ShoppingClient.getService(ShoppingServcie.class).isFollow(
                                    ShoppingUIApp.headerName,
                                    ShoppingUIApp.headerContent,
                                    isFollowParam,
                                    new IsFollowCallBack<Boolean>() {
                                        @Override
                                        public void onRequestBefore() {

                                        }

                                        @Override
                                        public void onSuccess(Response response, Boolean isFollowed) {
                                            for (int index = 0; index < uiList.size(); index++) {
                                                UiModel uiModel = uiList.get(index);
                                                uiModel.setCommoditiesDetailsModel(commoditiesDetailsModel);
                                            }
                                            // The follow answer goes to the adapter as it is.
                                            goodsDetailAdapter.setFollow(isFollowed);
                                            goodsDetailAdapter.setNewData(uiList);
                                            String newContent = getNewContent(commoditiesDetailsModel.getMcHtml());
                                            wvHelpl.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
                                            ScoreLoadParam scoreParam = new ScoreLoadParam();
                                            scoreParam.setAppCode("10010013");
                                            scoreParam.setScoreLevel(0);
                                            scoreParam.setMainTypeCode("2");
                                            scoreParam.setToItemCode(commodityId);
                                            scoreParam.setPageNumber(1);
                                            scoreParam.setPageSize(4);
                                            // Same comment request as on the path with no token.
                                            ShoppingClient.getService(ShoppingServcie.class).scoreLoad(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, scoreParam, new ScoreLoadCallBack<List<CommentShopModel>>() {

                                                @Override
                                                public void onRequestBefore() {

                                                }

                                                @Override
                                                public void onSuccess(Response response, List<CommentShopModel> commentShopModelList) {
                                                    if (commentShopModelList != null && commentShopModelList.size() == 0) {
                                                        for (int i = 0; i < goodsDetailAdapter.getData().size(); i++) {
                                                            if (goodsDetailAdapter.getData().get(i).getType() == 9) {
                                                                goodsDetailAdapter.remove(i);
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Response response, int code, Exception e) {

                                                }

                                                @Override
                                                public void onFailure(Request request, Exception e) {

                                                }
                                            });

                                        }

                                        @Override
                                        public void onError(Response response, int code, Exception e) {
                                            // An error answer still shows the page, with follow
                                            // set to false, and then goes on like the success
                                            // path.
                                            for (int index = 0; index < uiList.size(); index++) {
                                                UiModel uiModel = uiList.get(index);
                                                uiModel.setCommoditiesDetailsModel(commoditiesDetailsModel);
                                            }
                                            goodsDetailAdapter.setFollow(false);
                                            goodsDetailAdapter.setNewData(uiList);

                                            String newContent = getNewContent(commoditiesDetailsModel.getMcHtml());
                                            wvHelpl.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
                                            ScoreLoadParam scoreParam = new ScoreLoadParam();
                                            scoreParam.setAppCode("10010013");
                                            scoreParam.setScoreLevel(0);
                                            scoreParam.setMainTypeCode("2");
                                            scoreParam.setToItemCode(commodityId);
                                            scoreParam.setPageNumber(1);
                                            scoreParam.setPageSize(4);
                                            ShoppingClient.getService(ShoppingServcie.class).scoreLoad(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, scoreParam, new ScoreLoadCallBack<List<CommentShopModel>>() {

                                                @Override
                                                public void onRequestBefore() {

                                                }

                                                @Override
                                                public void onSuccess(Response response, List<CommentShopModel> commentShopModelList) {
                                                    if (commentShopModelList != null && commentShopModelList.size() == 0) {
                                                        for (int i = 0; i < goodsDetailAdapter.getData().size(); i++) {
                                                            if (goodsDetailAdapter.getData().get(i).getType() == 9) {
                                                                goodsDetailAdapter.remove(i);
                                                            }
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onError(Response response, int code, Exception e) {

                                                }

                                                @Override
                                                public void onFailure(Request request, Exception e) {

                                                }
                                            });
                                        }

                                        // No answer at all is handled as an error answer.
                                        @Override
                                        public void onFailure(Request request, Exception e) {
                                            onError(null, 0, e);
                                        }
                                    });

                        }
                    }

                    // The toast uses the activity found in onCreateView as its context.
                    @Override
                    public void onError(Response response, int code, Exception e) {
                        Toast.makeText(shoppingDetailsActivity, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        Toast.makeText(shoppingDetailsActivity, "网络超时", Toast.LENGTH_SHORT).show();
                    }

                }

        );
    }

    /**
     * Registers the spec-choice click, starts the shop-message request and attaches the scroll
     * listener that fades the title bar. It needs the adapter and the NestedScrollView already
     * set.
     */
    public void initViews() {
        goodsDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Opens the spec dialog with the current model and ids under request code
                    // 1001; the choice comes back through onActivityResult.
                    case R.id.select_standard:
                        Intent intent = new Intent(getContext(), SpecDialogActivity.class);
                        intent.putExtra("commoditiesModel", commoditiesModel);
                        intent.putExtra("skuId", skuId);
                        intent.putExtra("commodityId", commodityId);
                        intent.putExtra("shopId", shopId);
                        // The dialog starts only after shopModel has loaded, because the shop name
                        // goes with it; before that the click does nothing.
                        if (shopModel != null) {
                            intent.putExtra("shopName", shopModel.getName());
                            startActivityForResult(intent, 1001);
                        }

                        break;
                }

            }
        });
        ShopMessageParam param = new ShopMessageParam();
        param.setId(shopId);
        ShoppingClient.getService(ShoppingServcie.class).shopMessage(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new ShopMessageCallBack<ShopMessageModel>() {

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ShopMessageModel shopDatilesModel) {
                // A null model keeps any earlier shopModel.
                if (shopDatilesModel != null) {
                    shopModel = shopDatilesModel;
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

        });
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) -> {
            //改变透明度的
            if (scrollY > 0) {
                // Alpha grows linearly and reaches 255 at 228 px. For example, scrollY 114 gives
                // 114 / 228 * 255 = 127.5, sent as 127, and since that is over 100 the status bar
                // font turns dark. scrollY 300 gives about 335, so 255 is sent. The dark font
                // starts at scrollY 90, where alpha is about 100.7.
                alpha = ((float) scrollY / 228) * 255;
                if (alpha > 255) {
                    shoppingDetailsActivity.setTabRelatBarBackgroundColor(255, true);
                } else {
                    shoppingDetailsActivity.setTabRelatBarBackgroundColor((int) alpha, true);
                }
                if (alpha > 100) {
                    // Inside the lambda, this is the fragment, so ImmersionBar is set up for it;
                    // every scroll event calls init again.
                    ImmersionBar.with(this).statusBarDarkFont(true).init();
                } else {
                    ImmersionBar.with(this).statusBarDarkFont(false).init();
                }
            } else if (scrollY == 0) {
                // At the very top the bar is fully transparent and the font is light. A negative
                // scrollY matches neither branch and changes nothing.
                shoppingDetailsActivity.setTabRelatBarBackgroundColor(0, true);
                ImmersionBar.with(this).statusBarDarkFont(false).init();
            }
        });
    }

    /**
     * ShopPageBehavior callback: records that the page is at its top and shows a short toast.
     */
    @Override
    public void toTop() {
        isTop = true;
        Toast.makeText(getContext(), "Top", Toast.LENGTH_SHORT).show();
    }

    /**
     * ShopPageBehavior callback: records that the page has left its top and shows a short toast.
     */
    @Override
    public void toBottom() {
        isTop = false;
        Toast.makeText(getContext(), "Bottom", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }

    /**
     * Only request code 1001 with result code 1001 is handled. The chosen SkuModel comes from the
     * extra seckill, and a null one keeps the old skuId. The rows are rebound with the same
     * commoditiesModel, and the adapter gets the sku id, so the chosen spec shows without a new
     * request.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:

                switch (resultCode) {
                    case 1001:
                        SkuModel skuModel = (SkuModel) data.getSerializableExtra("seckill");

                        if (skuModel != null) {
                            skuId = skuModel.getId();
                        }
                        for (int i = 0; i < uiList.size(); i++) {
                            UiModel uiModel = uiList.get(i);
                            uiModel.setCommoditiesDetailsModel(commoditiesModel);
                        }
                        goodsDetailAdapter.setSkuId(skuId);
                        goodsDetailAdapter.setNewData(uiList);

                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // GoodsDetailAdapter.shoppingDetailsActivity is a static field, since it is set through
        // the class. Clearing it here drops the activity reference that the class would otherwise
        // keep after this page is gone.
        GoodsDetailAdapter.shoppingDetailsActivity = null;
    }


}
