/*
 * Shows a commodity's detail screen. It reads the commodity id, an optional SKU id, a share-user
 * id and an ad flag from the launching intent, records a view when a token exists, and then
 * requests the commodity details. When the details arrive, it starts a shop work-state query, a
 * min-number query (followed by a by-SKU query when the number is positive) and a shop-message
 * query, then builds the three-page pager and wires the share, chat, cart and buy buttons. The
 * fields skuId, shopModel, seckillType and type are shared by those asynchronous callbacks, the
 * click listeners and onActivityResult, which reruns the min-number chain when the spec dialog
 * returns a new SKU. setTabRelatBarBackgroundColor drives the tab bar's alpha, and titleType swaps
 * the tabs for a second title view.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.fragment.ShopFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentdetails.CommentFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentdetails.ContentDetailFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentdetails.GoodsDetailFragment;
import com.pelredor.android.shoppinglibrary.view.goodsDetailsPage.ShoppingDetailsViewPage;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.CommodityDetailsCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.QueryBySkuIdCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopMessageCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SkuQueryminNumCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.WorkStateCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.QueryBySkuIdModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShopMessageModel;
import com.pelredor.android.shoppingokhttplibrary.model.SkuModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkStateModel;
import com.pelredor.android.shoppingokhttplibrary.param.CommodityDetailsParam;
import com.pelredor.android.shoppingokhttplibrary.param.QueryBySkuIdParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShopMessageParam;
import com.pelredor.android.shoppingokhttplibrary.param.SkuQueryminNumParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.android.tasklibrary.TaskClient;
import com.pelredor.android.tasklibrary.TaskServcie;
import com.pelredor.android.tasklibrary.ViewCallBack;
import com.pelredor.android.tasklibrary.ViewParam;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品详情
 */
public class ShoppingDetailsActivity extends AppCompatActivity implements ShopFragment.OnFragmentInteractionListener {

    /**
     * True only when the by-SKU query returned a model whose integral is non-null. When
     * seckillType is false, this flag alone decides whether time_linear or buy_button1 is shown.
     */
    boolean type = false;
    /**
     * Stays null until the details callback fills it. MinePagerAdapter reads this array on every
     * call, so the adapter is created only after it is set.
     */
    Fragment[] fragments;
    RelativeLayout addCartButton;
    GoodsDetailFragment goodsDetailFragment;
    /**
     * Read from the "ad" extra. When true, onBackPressed starts another activity before finishing.
     */
    boolean ad;
    /**
     * Holds "0" until the details arrive, then the first SKU's id, and later any SKU returned by
     * the spec dialog. The click listeners read the field when tapped, so they always send its
     * current value.
     */
    String skuId;
    String commodityId;
    String shareUserId;
    String shopId;
    RelativeLayout shopState;
    RelativeLayout re;
    RelativeLayout buy_button;
    RelativeLayout buy_button1;
    LinearLayout time_linear;
    /**
     * Filled by the shop-message callback. The cart button and buy_button1 do nothing until it is
     * non-null.
     */
    ShopMessageModel shopModel;
    /**
     * Both animations run for 200 ms. mShowAction moves the view from one of its own heights above
     * its place down to its place, and mHiddenAction moves it from its place up by one height.
     */
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;

    private View twoTextView;
    /**
     * Latest details response. onActivityResult scans its seckill list when a new SKU comes back.
     */
    CommoditiesDetailsModel commoditiesModel;
    private TabLayout tabs;
    private RelativeLayout relatBar;
    private ShoppingDetailsViewPage viewpager;
    private MinePagerAdapter minePagerAdapter;
    AppBarLayout appbar;
    private View back;
    /**
     * One title per page, in the same order as the fragments array: goods, comments, parameters.
     */
    String[] titles = new String[]{"商品", "评价", "参数"};
    /**
     * Last alpha saved by setTabRelatBarBackgroundColor with true, and restored whenever page 0 is
     * selected. It starts at 0, so the tab bar and its text start fully transparent.
     */
    int alpha = 0;
    /**
     * This flag is set to true as soon as any seckill entry's skuId matches the current skuId. It
     * is reset to false and scanned again when another SKU is chosen in the spec dialog.
     */
    boolean seckillType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The immersion bar is set up before the content view is inflated. initDatas has an empty
        // body, so initViews does all the setup.
        ImmersionBar.with(this).init();
        setContentView(R.layout.activity_shopping_details);
        initDatas();
        initViews();
    }


    private void initViews() {
        ad = getIntent().getBooleanExtra("ad", false);
        commodityId = getIntent().getStringExtra("commodityId");
        shareUserId = getIntent().getStringExtra("shareUserId");
        // With no commodity id the method returns before any view lookup, so the back button, app
        // bar and animations are never set and no request is sent.
        if (TextUtils.isEmpty(commodityId)) {
            Log.e("ShoppingDetailsActivity", "商品ID为空参数为commodityId");
            return;
        }
        // The view is recorded only when a token is present. Every callback of that request is
        // empty, so its outcome has no effect on this screen.
        if (ShoppingUIApp.token != null && !TextUtils.isEmpty(ShoppingUIApp.token)) {
            ViewParam viewParam = new ViewParam();
            viewParam.setId(commodityId);
            viewParam.setShareUserId(shareUserId);
            TaskClient.getService(TaskServcie.class).viewGoods(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, viewParam, new ViewCallBack<String>() {
                @Override
                public void onRequestBefore() {

                }

                @Override
                public void onSuccess(Response response, String s) {

                }

                @Override
                public void onFailure(Request request, Exception e) {

                }

                @Override
                public void onError(Response response, int errorCode, Exception e) {

                }
            });
        }

        skuId = getIntent().getStringExtra("skuId");
        // These views are looked up before the details request because its callbacks change their
        // visibility.
        buy_button1 = findViewById(R.id.buy_button1);
        time_linear = findViewById(R.id.time_linear);
        buy_button = findViewById(R.id.buy_button);
        addCartButton = findViewById(R.id.addCartButton);
        shopState = findViewById(R.id.shopState);
        re = findViewById(R.id.re);
        // An empty skuId becomes "0" so that later string comparisons and the min-number query
        // always have a value. Once the details arrive, "0" is swapped for the first SKU's id
        // after the min-number query is set up and before the seckill scan.
        if (TextUtils.isEmpty(skuId)) {
            skuId = "0";
        }
        CommodityDetailsParam commodityDetailsParam = new CommodityDetailsParam();
        commodityDetailsParam.setId(commodityId);
        ShoppingClient.getService(ShoppingServcie.class).commodityDetails(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, commodityDetailsParam, new CommodityDetailsCallBack<CommoditiesDetailsModel>() {

            @Override
            public void onSuccess(Response response, CommoditiesDetailsModel commoditiesDetailsModel) {
                // The broadcast is sent before the null check, so a null details response is still
                // broadcast, with a null model extra.
                commoditiesModel = commoditiesDetailsModel;
                Intent broadcast = new Intent();
                broadcast.setAction("com.pelredor.android.shoppinglibrary.activity");
                broadcast.putExtra("commoditiesModel", commoditiesModel);
                LocalBroadcastManager.getInstance(ShoppingDetailsActivity.this).sendBroadcast(broadcast);
                if (commoditiesModel == null) {
                    return;
                }
                shopId = commoditiesModel.getShopId();
                List<String> lists = new ArrayList<>();
                lists.add(shopId);
                // The work-state query sends a one-element list holding this shop's id. If any
                // returned entry has state false, shopState is shown and re is hidden. If all
                // entries are true or the list is empty, shopState is hidden and re is shown. For
                // example, a response of [true] shows re.
                ShoppingClient.getService(ShoppingServcie.class).workState(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, lists, new WorkStateCallBack<List<WorkStateModel>>() {

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, List<WorkStateModel> workStateModels) {
                        List<WorkStateModel> modelList = new ArrayList<>();
                        for (int i = 0; i < workStateModels.size(); i++) {
                            if (!workStateModels.get(i).isState()) {
                                modelList.add(workStateModels.get(i));
                            }
                        }
                        if (modelList.size() <= 0) {
                            shopState.setVisibility(View.GONE);
                            re.setVisibility(View.VISIBLE);
                        } else {
                            shopState.setVisibility(View.VISIBLE);
                            re.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });
                // The parameter takes skuId before the swap below, so a launch without a skuId
                // sends "0" to the min-number query.
                SkuQueryminNumParam skuQueryminNumParam = new SkuQueryminNumParam();
                if (skuId != null) {
                    skuQueryminNumParam.setSkuId(skuId);
                }
                skuQueryminNumParam.setCommodityId(commodityId);
                if (skuId.equals("0") && commoditiesModel.getSkus().size() > 0) {
                    skuId = commoditiesModel.getSkus().get(0).getId();
                }
                // The scan runs after the swap, so it compares the first SKU's id, or the id
                // passed in the intent.
                if (commoditiesModel != null && commoditiesModel.getSeckill() != null) {
                    for (int i = 0; i < commoditiesModel.getSeckill().size(); i++) {

                        if (skuId.equals(commoditiesModel.getSeckill().get(i).getSkuId())) {
                            seckillType = true;
                        }
                    }
                }
                // When the min-number result is positive, the by-SKU query sets type before the
                // buttons are chosen. Otherwise type keeps its value, which is false on first
                // launch, and only seckillType decides. For example, with no seckill match and a
                // result of 0, time_linear is shown and buy_button1 is hidden.
                ShoppingClient.getService(ShoppingServcie.class).skuQueryminNum(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, "", skuQueryminNumParam, new SkuQueryminNumCallBack<Integer>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, Integer integer) {
                        if (integer > 0) {
                            // Both ids are parsed with Long.valueOf. This query uses skuId as it
                            // is when the callback runs, which is already swapped, unlike the
                            // min-number parameter.
                            ShoppingClient.getService(ShoppingServcie.class).queryBySkuId(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, "", new QueryBySkuIdParam(Long.valueOf(commodityId), Long.valueOf(skuId)), new QueryBySkuIdCallBack<QueryBySkuIdModel>() {
                                @Override
                                public void onRequestBefore() {

                                }

                                @Override
                                public void onSuccess(Response response, QueryBySkuIdModel queryBySkuIdModel) {
                                    if (queryBySkuIdModel != null) {
                                        if (queryBySkuIdModel.getIntegral() != null) {
                                            type = true;
                                        } else {
                                            type = false;
                                        }

                                    } else {
                                        type = false;
                                    }
                                    // A seckill match always wins: buy_button1 is shown and
                                    // time_linear is hidden whatever type holds.
                                    if (seckillType) {
                                        time_linear.setVisibility(View.GONE);
                                        buy_button1.setVisibility(View.VISIBLE);
                                    } else {
                                        if (!type) {
                                            time_linear.setVisibility(View.VISIBLE);
                                            buy_button1.setVisibility(View.GONE);
                                        } else {
                                            time_linear.setVisibility(View.GONE);
                                            buy_button1.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {

                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {

                                }
                            });
                        } else {
                            if (seckillType) {
                                time_linear.setVisibility(View.GONE);
                                buy_button1.setVisibility(View.VISIBLE);
                            } else {
                                if (!type) {
                                    time_linear.setVisibility(View.VISIBLE);
                                    buy_button1.setVisibility(View.GONE);
                                } else {
                                    time_linear.setVisibility(View.GONE);
                                    buy_button1.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });

                // The shop-message reply is only cached. If the request fails or returns null,
                // shopModel stays null, and both the cart button and buy_button1 stay inert.
                ShopMessageParam shopMessageParam = new ShopMessageParam();
                shopMessageParam.setId(shopId);
                ShoppingClient.getService(ShoppingServcie.class).shopMessage(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shopMessageParam, new ShopMessageCallBack<ShopMessageModel>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, ShopMessageModel shopMessageModel) {
                        if (shopMessageModel != null) {
                            shopModel = shopMessageModel;

                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });
                if (commoditiesModel !=null){
                    if (skuId.equals("0")&& commoditiesModel.getSkus().size()>0){
                        skuId = commoditiesModel.getSkus().get(0).getId();
                    }
                    shopId = commoditiesModel.getShopId();
                    // The goods fragment gets the swapped skuId. Its model, not commoditiesModel,
                    // is what the share, chat and dialog actions read later.
                    goodsDetailFragment = new GoodsDetailFragment(commodityId,shopId, skuId);
                    // The order must match titles, since the adapter indexes both arrays by the
                    // same position.
                    fragments = new Fragment[]{goodsDetailFragment, new CommentFragment(commodityId), new ContentDetailFragment(commodityId)};

                    // Nothing happens while the goods fragment has no model. Otherwise the host
                    // share callback receives this activity, the model and the current skuId.
                    findViewById(R.id.shareIcon).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (goodsDetailFragment.getCommoditiesModel() != null) {
                                ShoppingUIApp.shareCallBack.shareCallBack(ShoppingDetailsActivity.this, 1, goodsDetailFragment.getCommoditiesModel(), skuId);
                            }
                        }
                    });
                    findViewById(R.id.merchantTextView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (goodsDetailFragment.getCommoditiesModel() != null) {
                                ShoppingUIApp.chatCallBack.chatshopCallBack(ShoppingDetailsActivity.this, (goodsDetailFragment.getCommoditiesModel()));

                            }
                        }
                    });
                    // Opens SpecDialogActivity with request code 1001, but only when the
                    // fragment's model and the cached shopModel are both present. The shop name
                    // comes from the cache.
                    addCartButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommoditiesDetailsModel commoditiesDetailsModel1 = goodsDetailFragment.getCommoditiesModel();
                            if (commoditiesDetailsModel1 != null) {
                                Intent intent = new Intent(ShoppingDetailsActivity.this, SpecDialogActivity.class);
                                intent.putExtra("commoditiesModel", commoditiesDetailsModel1);
                                intent.putExtra("skuId", skuId);
                                intent.putExtra("commodityId", commodityId);
                                intent.putExtra("shopId", shopId);
                                if (shopModel != null) {
                                    intent.putExtra("shopName", shopModel.getName());
                                    startActivityForResult(intent, 1001);

                                }

                            }
                        }
                    });
                    // Behaves like the cart button, opening the same dialog with the same extras
                    // and request code once shopModel is cached.
                    buy_button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommoditiesDetailsModel commoditiesDetailsModel1 = goodsDetailFragment.getCommoditiesModel();
                            if (commoditiesDetailsModel1 != null) {
                                Intent intent = new Intent(ShoppingDetailsActivity.this, SpecDialogActivity.class);
                                intent.putExtra("commoditiesModel", commoditiesDetailsModel1);
                                intent.putExtra("skuId", skuId);
                                intent.putExtra("commodityId", commodityId);
                                intent.putExtra("shopId", shopId);
                                ShopMessageParam shopMessageParam1 = new ShopMessageParam();
                                shopMessageParam1.setId(shopId);
                                if (shopModel != null) {
                                    intent.putExtra("shopName", shopModel.getName());
                                    startActivityForResult(intent, 1001);

                                }

                            }
                        }
                    });
                    // Unlike the other two buttons, this one asks for the shop message again on
                    // every tap and starts the dialog from that reply. It works even when the
                    // cached shopModel is null, but does nothing if the reply fails or is null.
                    buy_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CommoditiesDetailsModel commoditiesDetailsModel1 = goodsDetailFragment.getCommoditiesModel();
                            if (commoditiesDetailsModel1 != null) {
                                Intent intent = new Intent(ShoppingDetailsActivity.this, SpecDialogActivity.class);
                                intent.putExtra("commoditiesModel", commoditiesDetailsModel1);
                                intent.putExtra("skuId", skuId);
                                intent.putExtra("commodityId", commodityId);
                                intent.putExtra("shopId", shopId);
                                ShopMessageParam shopMessageParam1 = new ShopMessageParam();
                                shopMessageParam1.setId(shopId);
                                ShoppingClient.getService(ShoppingServcie.class).shopMessage(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shopMessageParam1, new ShopMessageCallBack<ShopMessageModel>() {
                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    @Override
                                    public void onSuccess(Response response, ShopMessageModel shopMessageModel) {
                                        if (shopMessageModel != null) {
                                            intent.putExtra("shopName", shopMessageModel.getName());
                                            startActivityForResult(intent, 1001);

                                        }

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {

                                    }
                                });
                            }
                        }
                    });

                    viewpager = findViewById(R.id.viewpager);
                    tabs = findViewById(R.id.tabs);

                    // With alpha at 0 this sets both tab text colors fully transparent until
                    // setTabRelatBarBackgroundColor runs.
                    tabs.setTabTextColors(Color.argb(alpha, alpha, alpha, alpha), Color.argb(alpha, alpha, alpha, alpha));
                    minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());
                    viewpager.setAdapter(minePagerAdapter);
                    tabs.setupWithViewPager(viewpager);
                    // A limit of 2 keeps all three pages alive, so switching tabs does not
                    // recreate the comment or parameter fragments.
                    viewpager.setOffscreenPageLimit(2);
                    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Page 0 restores the saved alpha. Other pages force the bar opaque
                            // without overwriting it. For example, with 80 saved, selecting page 1
                            // applies 255, and returning to page 0 applies 80 again.
                            if (i == 0) {
                                setTabRelatBarBackgroundColor(alpha, true);
                            } else {
                                setTabRelatBarBackgroundColor(255, false);
                            }

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
        appbar = findViewById(R.id.appbar);
        twoTextView = findViewById(R.id.twoTextView);
        relatBar = findViewById(R.id.relatBar);
        back = findViewById(R.id.back);


        // The four pairs are the X start, X end, Y start and Y end, each relative to the view's
        // own size.
        mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,

                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,

                TranslateAnimation.RELATIVE_TO_SELF,
                -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);


        mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF

                , 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                -1.0f);

        mHiddenAction.setDuration(200);

        // Routing through onBackPressed means the back icon follows the same ad rule as the system
        // back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Serves the fragments array and titles by position. getCount is the array length, which is 3.
     */
    public class MinePagerAdapter extends FragmentPagerAdapter {

        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return fragments.length;
        }
    }

    /**
     * Passing true saves i as the alpha that page 0 restores. Passing false applies i without
     * saving it. i is the alpha of a white bar. For example, i = 255 gives opaque white, and i =
     * 128 gives half-transparent white. Tab text is black with alpha i.
     */
    public void setTabRelatBarBackgroundColor(int i, boolean isgnoin) {
        if (isgnoin) {
            alpha = i;
        }
        relatBar.setBackgroundColor(Color.argb(i, 255, 255, 255));
        tabs.setTabTextColors(Color.argb(i, 0, 0, 0), Color.argb(i, 0, 0, 0));

    }

    /**
     * True hides the tabs with the slide-up animation, shows twoTextView and calls setSlide(true)
     * on the pager; false does the reverse. tabs and viewpager are assigned only in the details
     * callback, so this method needs that callback to have run.
     */
    public void titleType(Boolean aBoolean) {


        if (aBoolean) {
            tabs.startAnimation(mHiddenAction);
            twoTextView.setVisibility(View.VISIBLE);
            tabs.setVisibility(View.GONE);

            viewpager.setSlide(true);
        } else {
            tabs.startAnimation(mShowAction);
            tabs.setVisibility(View.VISIBLE);
            twoTextView.setVisibility(View.GONE);

            viewpager.setSlide(false);
        }

    }


    /**
     * requestCode and resultCode are not checked. Any non-null data is forwarded to the goods
     * fragment, and a SkuModel under the "seckill" extra also triggers the button re-evaluation
     * below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            SkuModel skuModel = (SkuModel) data.getSerializableExtra("seckill");
            if (skuModel != null) {
                skuId = skuModel.getId();
                // Both flags are reset, so a non-positive min-number result leaves type false and
                // the buttons depend on the seckill scan alone.
                type = false;
                seckillType = false;
                if (commoditiesModel != null && commoditiesModel.getSeckill() != null) {
                    for (int i = 0; i < commoditiesModel.getSeckill().size(); i++) {
                        if (TextUtils.equals(skuId, commoditiesModel.getSeckill().get(i).getSkuId())) {
                            seckillType = true;
                        }
                    }
                }
                SkuQueryminNumParam skuQueryminNumParam = new SkuQueryminNumParam();
                if (skuId != null) {
                    skuQueryminNumParam.setSkuId(skuId);
                }
                skuQueryminNumParam.setCommodityId(commodityId);
                // Repeats the first launch's min-number and by-SKU chain for the newly chosen SKU,
                // with the same rules for choosing the buttons.
                ShoppingClient.getService(ShoppingServcie.class).skuQueryminNum(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, "", skuQueryminNumParam, new SkuQueryminNumCallBack<Integer>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, Integer integer) {
                        if (integer > 0) {
                            ShoppingClient.getService(ShoppingServcie.class).queryBySkuId(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, "", new QueryBySkuIdParam(Long.valueOf(commodityId), Long.valueOf(skuId)), new QueryBySkuIdCallBack<QueryBySkuIdModel>() {
                                @Override
                                public void onRequestBefore() {

                                }

                                @Override
                                public void onSuccess(Response response, QueryBySkuIdModel queryBySkuIdModel) {
                                    if (queryBySkuIdModel != null) {
                                        if (queryBySkuIdModel.getIntegral() != null) {
                                            type = true;
                                        } else {
                                            type = false;
                                        }

                                    } else {
                                        type = false;
                                    }
                                    // On this path the seckill scan also runs as soon as the new
                                    // SKU is chosen, so the else branch uses the state for that
                                    // SKU.
                                    if (commoditiesModel != null && commoditiesModel.getSeckill() != null) {
                                        for (int i = 0; i < commoditiesModel.getSeckill().size(); i++) {

                                            if (skuId.equals(commoditiesModel.getSeckill().get(i).getSkuId())) {
                                                seckillType = true;
                                            }
                                        }
                                    }
                                    if (seckillType) {
                                        time_linear.setVisibility(View.GONE);
                                        buy_button1.setVisibility(View.VISIBLE);
                                    } else {
                                        if (!type) {
                                            time_linear.setVisibility(View.VISIBLE);
                                            buy_button1.setVisibility(View.GONE);
                                        } else {
                                            time_linear.setVisibility(View.GONE);
                                            buy_button1.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Request request, Exception e) {

                                }

                                @Override
                                public void onError(Response response, int errorCode, Exception e) {

                                }
                            });
                        } else {
                            if (seckillType) {
                                time_linear.setVisibility(View.GONE);
                                buy_button1.setVisibility(View.VISIBLE);
                            } else {
                                if (!type) {
                                    time_linear.setVisibility(View.VISIBLE);
                                    buy_button1.setVisibility(View.GONE);
                                } else {
                                    time_linear.setVisibility(View.GONE);
                                    buy_button1.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });
            }
            // The result is forwarded whether or not a SKU came back. goodsDetailFragment is
            // assigned only once the details have arrived.
            goodsDetailFragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Called from onCreate before initViews, with an empty body.
     */
    private void initDatas() {


    }

    /**
     * Required by ShopFragment's listener interface; any interaction is ignored.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * When the ad flag is set, an activity is started by its action string before this one
     * finishes. Otherwise it just finishes. The superclass method is not called, so finish alone
     * closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (ad) {
            startActivity(new Intent("com.pelredor.six.userside.MainActivity"));

        }
        finish();
    }
}
