/*
 * Presents a full-window, bottom-anchored picker in which the user chooses one value per spec
 * attribute of a commodity passed in the launching intent, then buys it, buys it as a flash-sale
 * or points item, or adds it to the cart. onCreate reads the intent, wires the buttons and
 * preselects the values of the intent's SKU with descartes, then initViews builds the attribute
 * groups and calls querySku. Each tap on a value updates mString and calls querySku again, which
 * greys out values that have no sellable SKU, matches the full selection to one SKU and fires the
 * requests that set price, stock, quantity limits and visible buttons. The buy and cart handlers
 * read the shared fields skuId, mString, commodityCount, seckillType, type and integral that those
 * steps leave behind.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.ContextUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.CommentAdapter;
import com.pelredor.android.shoppinglibrary.adapter.CommentRecyclerViewAdapter;
import com.pelredor.android.shoppinglibrary.adapter.CommodityDetailsActivityRecyclerViewAdapter;
import com.pelredor.android.shoppinglibrary.model.Bean;
import com.pelredor.android.shoppinglibrary.model.SpecGroupBean;
import com.pelredor.android.shoppinglibrary.view.AmountView;
import com.pelredor.android.shoppinglibrary.view.CustomRoundAngleImageView;
import com.pelredor.android.shoppinglibrary.view.FlowLayout;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.android.shoppinglibrary.view.popwindow.PickerViewDialogFragment;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.QueryBySkuIdCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShoppingCartsAddCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SkuActivityCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SkuQueryminNumCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AttributesModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsSeckillModel;
import com.pelredor.android.shoppingokhttplibrary.model.QueryBySkuIdModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsAddModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.SkuActivityModel;
import com.pelredor.android.shoppingokhttplibrary.model.SkuModel;
import com.pelredor.android.shoppingokhttplibrary.param.QueryBySkuIdParam;
import com.pelredor.android.shoppingokhttplibrary.param.ShoppingCartsAddParam;
import com.pelredor.android.shoppingokhttplibrary.param.SkuActivityParam;
import com.pelredor.android.shoppingokhttplibrary.param.SkuQueryminNumParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 规格展示弹窗Activity
 */
public class SpecDialogActivity extends AppCompatActivity {

    /**
     * Close-animation resource ids read from the theme in onCreate and applied by finish(); they
     * stay 0 if the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    CommoditiesDetailsModel commoditiesDetailsModel; //商品详情对象
    /**
     * One group per attribute whose type is 3, in attribute order; a group's index is also its
     * slot in mString, so the two must be built from the same filtered list.
     */
    List<SpecGroupBean> groupBeans;
    RecyclerView recyclerView;
    AmountView mAmountView;
    String commodityId;
    /**
     * The chosen value per spec group, indexed like groupBeans; an entry is null when never chosen
     * and "" after being cleared. Every buy and cart handler refuses to proceed while any entry is
     * empty.
     */
    String[] mString;
    List<AttributesModel> attributes;
    RelativeLayout purchaseRelative;
    RelativeLayout addCartButton;
    RecyclerView activityRecyclerView;
    CommentAdapter<SpecGroupBean> specModeCommentAdapter = null;
    TextView oldPrice, newPrice;
    /**
     * Values of the intent's SKU, split in group order, when that SKU had stock; null otherwise.
     * initViews marks these values as selected and reuses this array as mString.
     */
    String[] skuDefault;
    /**
     * Working list in querySku: all SKUs, narrowed by every non-empty entry of mString; the first
     * loop in querySku uses a local list of the same name instead.
     */
    List<SkuModel> allnewSkus;
    /**
     * Starts as the intent's SKU id and is replaced by the id of the SKU whose name equals the
     * joined selection once querySku finds one.
     */
    String skuId;
    String shopId;
    String shopName;
    /**
     * The SKU matched to the full selection by querySku; despite the name it is any SKU, not only
     * a flash-sale one. It is returned to the caller on close and drives stock, minimum quantity
     * and price display.
     */
    SkuModel seckill;
    LinearLayout lin;
    TextView inventoryCount;
    CustomRoundAngleImageView shoppingImg;
    /**
     * True when the points query returned an integral value for the selected SKU; such items may
     * be bought but not added to the cart.
     */
    boolean type = false;
    /**
     * True when the selected SKU has a flash-sale entry with remaining count above zero; reset to
     * false at the start of each flash-sale check in querySku.
     */
    boolean seckillType = false;
    /**
     * Points price of the selected SKU from the points query, or 0 when it has none.
     */
    int integral;
    /**
     * Kept in step with the AmountView through its change listener, so handlers read the quantity
     * from here rather than from the view.
     */
    int commodityCount = 1; //订单中商品的默认数量
    /**
     * Minimum purchase count; set from the SKU when it carries a sale limit, otherwise 1, and then
     * pushed into the AmountView as both amount and minimum.
     */
    private int saleNumber;
    TextView restrictionName;
    LinearLayout time_linear;
    RelativeLayout buy_button1;
    /**
     * Stock shown to the user and used as the AmountView's upper bound: flash-sale remaining
     * count, the count returned by the minimum-quantity request, or the SKU's own stock.
     */
    private int activityStock;
    CommoditiesDetailsSeckillModel seckillModel;
    /**
     * Flash-sale prices in cents, truncated to int from the flash-sale entry; divided by 100.00
     * only for display.
     */
    int seckillNewPrice;
    int seckillOldPrice;

    /**
     * Created and shown on each querySku run that finds at least one SKU, and dismissed by any
     * outcome of the minimum-quantity request.
     */
    LoadingDialog loadingDialog;

    /**
     * Hides the navigation bar: API 12 to 18 set the flag on the decor view, while API 19 and
     * above also add immersive mode through the window's layout params.
     */
    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            // HONEYCOMB is API 11, so the strict comparison starts this branch at API 12.
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            // Immersive mode keeps the bar hidden while the user interacts until a swipe from the
            // edge reveals it.
            params.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
            window.setAttributes(params);
        }
    }

    /**
     * Reads the commodity, SKU and shop from the intent, wires every button, preselects the intent
     * SKU's values when that SKU is in stock, sizes the window, and finally builds the spec list;
     * initViews must run after skuDefault is set because it reads that array.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_goods);
        hideBottomUIMenu();
        // The commodity model is required: its attributes are read right away, so a missing
        // "commoditiesModel" extra stops onCreate with an exception.
        commoditiesDetailsModel = (CommoditiesDetailsModel) getIntent().getSerializableExtra("commoditiesModel");
        skuId = getIntent().getStringExtra("skuId");
        shopId = getIntent().getStringExtra("shopId");
        commodityId = getIntent().getStringExtra("commodityId");
        shopName = getIntent().getStringExtra("shopName");
        attributes = commoditiesDetailsModel.getAttributes();
        ImmersionBar.with(this).init();
        activityRecyclerView = findViewById(R.id.activityRecyclerView);
        purchaseRelative = findViewById(R.id.buy_button);  // 立即购买
        time_linear = findViewById(R.id.time_linear);
        buy_button1 = findViewById(R.id.buy_button1);
        restrictionName = findViewById(R.id.restriction_name); //限制购买数量说明名字

        mAmountView = (AmountView) findViewById(R.id.amount_view);
        // The listener copies each change into commodityCount, which every buy and cart handler
        // uses as the quantity.
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                commodityCount = amount;
            }
        });

        addCartButton = findViewById(R.id.addCartButton); // 加入购物车

        // Direct buy for flash-sale or points items; the button is shown only in those modes by
        // querySku. It requires a login, a non-null skuId and a value in every spec group before
        // building a one-line order.
        buy_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                    //没登录去登录
                    ShoppingUIApp.loginCallBack.loginCallBack(SpecDialogActivity.this);
                    return;
                }
                // With a null skuId the click does nothing at all, with no message.
                if (skuId != null) {
                    for (int i = 0; i < mString.length; i++) {
                        if (TextUtils.isEmpty(mString[i])) {
                            Toast.makeText(SpecDialogActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    List<ShoppingCartsListModel> listModels = new ArrayList<>();
                    ShoppingCartsListModel shoppingCartsListModel = new ShoppingCartsListModel();
                    shoppingCartsListModel.setCommodityCount(commodityCount);
                    shoppingCartsListModel.setCommodityId(commodityId);
                    shoppingCartsListModel.setCommodityName(commoditiesDetailsModel.getTitle());
                    shoppingCartsListModel.setShopId(shopId);
                    // Fills SKU details from the commodity SKU whose id equals skuId; if none
                    // matches, the order line goes out without image, price or SKU fields.
                    for (int j = 0; j < commoditiesDetailsModel.getSkus().size(); j++) {
                        if (skuId.equals(commoditiesDetailsModel.getSkus().get(j).getId())) {
                            SkuModel sku = commoditiesDetailsModel.getSkus().get(j);
                            shoppingCartsListModel.setCommodityCoverImage(sku.getLucencyImage());
                            if (seckillType) {
                                // Flash-sale price comes from the flash-sale entry found by
                                // querySku, which sets seckillModel in the same step as
                                // seckillType.
                                shoppingCartsListModel.setSeckillPrice(seckillModel.getMsSeckillPrice());
                            }
                            shoppingCartsListModel.setCommodityPrice(sku.getSalePrice());
                            shoppingCartsListModel.setCommodityLastPrice(sku.getMarketPrice());
                            shoppingCartsListModel.setCommoditySkuName(sku.getName());
                            shoppingCartsListModel.setCommoditySkuId(sku.getId());
                            shoppingCartsListModel.setShopName(shopName);
                            shoppingCartsListModel.setCommodityCategoryId(commoditiesDetailsModel.getCategoryId());
                            // The stock check runs after the line is filled, so a sold-out SKU
                            // stops the order before CreateOrderActivity starts.
                            if (sku.getStock() <= 0) {
                                Toast.makeText(SpecDialogActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }

                    listModels.add(shoppingCartsListModel);
                    Intent intent = new Intent(SpecDialogActivity.this, CreateOrderActivity.class);
                    // The list is cast to Serializable; ArrayList implements it, so the cast holds
                    // as long as the list type here stays an ArrayList.
                    intent.putExtra("listModels", (Serializable) listModels);
                    intent.putExtra("placeMode", 2);
                    // Flash-sale extras go to the order screen only when a flash-sale entry with
                    // remaining count matched the selected SKU.
                    if (seckillType) {
                        int price = (int) seckillModel.getMsSeckillPrice();
                        //秒杀活动Id
                        intent.putExtra("msPlanId", seckillModel.getMsPlanId());
                        //秒杀商品SkuId
                        intent.putExtra("strangeSpikeId", seckillModel.getId());
                        //秒杀价格
                        intent.putExtra("seckillprice", price);
                        //秒杀商品数量
                        intent.putExtra("seckillcount", commodityCount);
                    }
                    // Points scale with quantity here, for example integral 200 with
                    // commodityCount 3 sends 600.
                    intent.putExtra("integral", integral * commodityCount);
                    startActivity(intent);
                }
            }
        });

        // Hands the activity and the commodity to the app-level chat callback; no login check is
        // made here.
        findViewById(R.id.chatTextView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转聊天界面时回调
                ShoppingUIApp.chatCallBack.chatshopCallBack(SpecDialogActivity.this, commoditiesDetailsModel);
            }
        });

        // Standard buy path; same preconditions and order line as the flash-sale button above,
        // with integral sent as stored.
        purchaseRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                    //没登录去登录
                    ShoppingUIApp.loginCallBack.loginCallBack(SpecDialogActivity.this);
                    return;
                }
                if (skuId != null) {
                    for (int i = 0; i < mString.length; i++) {
                        if (TextUtils.isEmpty(mString[i])) {
                            Toast.makeText(SpecDialogActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    List<ShoppingCartsListModel> listModels = new ArrayList<>();
                    ShoppingCartsListModel shoppingCartsListModel = new ShoppingCartsListModel();
                    shoppingCartsListModel.setCommodityCount(commodityCount);
                    shoppingCartsListModel.setCommodityId(commodityId);
                    shoppingCartsListModel.setCommodityName(commoditiesDetailsModel.getTitle());
                    shoppingCartsListModel.setShopId(shopId);
                    for (int j = 0; j < commoditiesDetailsModel.getSkus().size(); j++) {
                        if (skuId.equals(commoditiesDetailsModel.getSkus().get(j).getId())) {
                            SkuModel sku = commoditiesDetailsModel.getSkus().get(j);
                            shoppingCartsListModel.setCommodityCoverImage(sku.getLucencyImage());
                            if (seckillType) {
                                shoppingCartsListModel.setSeckillPrice(seckillModel.getMsSeckillPrice());
                            }
                            shoppingCartsListModel.setCommodityPrice(sku.getSalePrice());
                            shoppingCartsListModel.setCommodityLastPrice(sku.getMarketPrice());
                            shoppingCartsListModel.setCommoditySkuName(sku.getName());
                            shoppingCartsListModel.setCommoditySkuId(sku.getId());
                            shoppingCartsListModel.setShopName(shopName);
                            // The freight field is filled from the SKU's low-stock value, as
                            // written here.
                            shoppingCartsListModel.setFreightPrice(sku.getLowStock());
                            shoppingCartsListModel.setCommodityCategoryId(commoditiesDetailsModel.getCategoryId());
                            if (sku.getStock() <= 0) {
                                Toast.makeText(SpecDialogActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                    }
                    listModels.add(shoppingCartsListModel);
                    Intent intent = new Intent(SpecDialogActivity.this, CreateOrderActivity.class);
                    intent.putExtra("listModels", (Serializable) listModels);
                    intent.putExtra("placeMode", 2);
                    intent.putExtra("integral", integral);
                    if (seckillType) {
                        int price = (int) seckillModel.getMsSeckillPrice();
                        //秒杀活动Id
                        intent.putExtra("msPlanId", seckillModel.getMsPlanId());
                        //秒杀商品SkuId
                        intent.putExtra("strangeSpikeId", seckillModel.getId());
                        //秒杀价格
                        intent.putExtra("seckillprice", price);
                        //秒杀商品数量
                        intent.putExtra("seckillcount", commodityCount);
                    }
                    startActivity(intent);
                }
            }
        });


        // Adds the selected SKU to the server cart; requires login and a value in every spec
        // group, and is refused for points items.
        addCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (TextUtils.isEmpty(ShoppingUIApp.token)) {
                    //没登录去登录
                    ShoppingUIApp.loginCallBack.loginCallBack(SpecDialogActivity.this);
                    return;
                }
                // The selection check comes before any param is built, so an incomplete selection
                // only shows the toast.
                for (int i = 0; i < mString.length; i++) {
                    if (TextUtils.isEmpty(mString[i])) {
                        Toast.makeText(SpecDialogActivity.this, "请选择规格", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                ShoppingCartsAddParam shoppingCartsAddParam = new ShoppingCartsAddParam();
                shoppingCartsAddParam.setCommodityId(commodityId);
                shoppingCartsAddParam.setCommodityName(commoditiesDetailsModel.getTitle());
                shoppingCartsAddParam.setShopId(shopId);
                shoppingCartsAddParam.setShopName(shopName);
                shoppingCartsAddParam.setCommodityCount(String.valueOf(commodityCount));
                shoppingCartsAddParam.setCommodityCategoryId(commoditiesDetailsModel.getCategoryId());
                // Without a resolved SKU the click ends silently after the common fields are
                // filled.
                if (skuId == null) {
                    return;
                }
                for (int j = 0; j < commoditiesDetailsModel.getSkus().size(); j++) {
                    if (skuId.equals(commoditiesDetailsModel.getSkus().get(j).getId())) {
                        SkuModel sku = commoditiesDetailsModel.getSkus().get(j);
                        shoppingCartsAddParam.setCommodityCoverImage(sku.getLucencyImage());
                        shoppingCartsAddParam.setCommodityStock("" + sku.getStock());
                        // Sale price is in cents; the cast truncates any fractional part before it
                        // is sent.
                        shoppingCartsAddParam.setCommodityPrice((int) sku.getSalePrice());
                        shoppingCartsAddParam.setCommoditySkuName(sku.getName());
                        shoppingCartsAddParam.setCommoditySkuId(sku.getId());
                        if (sku.getStock() <= 0) {
                            Toast.makeText(SpecDialogActivity.this, "库存不足", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Points items are rejected here, after the stock check, so a sold-out points item
                // shows the stock message instead.
                if(type){
                    Toast.makeText(SpecDialogActivity.this, "积分商品不能加入购物车", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only success gives feedback, closing the picker; error and failure callbacks are
                // empty, so the user gets no message on a failed add.
                ShoppingClient.getService(ShoppingServcie.class).shoppingCartsAdd(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shoppingCartsAddParam, new ShoppingCartsAddCallBack<ShoppingCartsAddModel>() {

                    @Override
                    public void onRequestBefore() {
                    }

                    @Override
                    public void onSuccess(okhttp3.Response response, ShoppingCartsAddModel o) {
                        Toast.makeText(SpecDialogActivity.this, "已添加至购物车", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onError(okhttp3.Response response, int code, Exception e) {
                    }

                    @Override
                    public void onFailure(okhttp3.Request request, Exception e) {
                    }
                });
            }
        });
        shoppingImg = findViewById(R.id.shoppingImg);
        inventoryCount = findViewById(R.id.inventoryCount); //库存
        newPrice = findViewById(R.id.newPrice);
        oldPrice = findViewById(R.id.oldPrice);
        // Collects the value lists of type-3 attributes in attribute order, the same order
        // initViews uses for groupBeans, so positions in a combination line up with mString slots.
        List<List<String>> strList = new ArrayList<>();
        List<List<String>> list = new ArrayList<>();
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getType() == 3) {
                List<String> strList1 = new ArrayList<>();
                // Values are a comma-separated string, for example "红,蓝" becomes [红, 蓝]; an empty
                // string yields one empty value.
                String[] str = attributes.get(i).getAttributeValue().split(",");
                for (int k = 0; k < str.length; k++) {
                    strList1.add(str[k]);
                }
                strList.add(strList1);
            }
        }
        // Preselection runs only when the intent carried a SKU id; prices, image and stock are
        // shown for that SKU in either branch below.
        if (skuId != null) {
            for (int i = 0; i < commoditiesDetailsModel.getSkus().size(); i++) {
                if (skuId.equals(commoditiesDetailsModel.getSkus().get(i).getId())) {
                    // Only an in-stock SKU gets its values preselected; a sold-out one is
                    // displayed but leaves skuDefault null.
                    if (commoditiesDetailsModel.getSkus().get(i).getStock() >= 1) {
                        // Builds every combination of values, one per attribute, into list.
                        descartes(strList, list, 0, new ArrayList<String>());
                        // Each combination is joined twice: with "-" to compare to the SKU name
                        // and with "~" to split back into values. For [红, S] that gives "红-S" and
                        // "红~S"; if the SKU is named "红-S", skuDefault becomes [红, S].
                        for (int b = 0; b < list.size(); b++) {
                            String attributeName = "";
                            String sku = "";
                            for (int s = 0; s < list.get(b).size(); s++) {
                                if (TextUtils.isEmpty(attributeName)) {
                                    attributeName = list.get(b).get(s);
                                    sku = list.get(b).get(s);
                                } else {
                                    attributeName = attributeName + "-" + list.get(b).get(s);
                                    sku = sku + "~" + list.get(b).get(s);
                                }
                            }
                            if (attributeName.equals(commoditiesDetailsModel.getSkus().get(i).getName())) {
                                String[] skuChooseBeans = sku.split("~");
                                skuDefault = skuChooseBeans;
                            }
                        }
                        // setFlags replaces all paint flags with strike-through to show the market
                        // price as crossed out.
                        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        // Prices are held in cents, so 1990 is shown as "¥19.9".
                        newPrice.setText("¥" + commoditiesDetailsModel.getSkus().get(i).getSalePrice() / 100.00);
                        oldPrice.setText("¥" + commoditiesDetailsModel.getSkus().get(i).getMarketPrice() / 100.00 + "起");

                        // Glide is only started when the activity context is still usable for it.
                        if (ContextUtils.isValidContextForGlide(SpecDialogActivity.this)) {
                            Glide.with(SpecDialogActivity.this).load(commoditiesDetailsModel.getSkus().get(i).getLucencyImage()).into(shoppingImg);
                        }
                        inventoryCount.setText("库存" + commoditiesDetailsModel.getSkus().get(i).getStock());

                    } else {
                        // Same display as the in-stock branch, without preselecting values.
                        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        newPrice.setText("¥" + commoditiesDetailsModel.getSkus().get(i).getSalePrice() / 100.00);
                        oldPrice.setText("¥" + commoditiesDetailsModel.getSkus().get(i).getMarketPrice() / 100.00 + "起");

                        if (ContextUtils.isValidContextForGlide(SpecDialogActivity.this)) {
                            Glide.with(SpecDialogActivity.this).load(commoditiesDetailsModel.getSkus().get(i).getLucencyImage()).into(shoppingImg);
                        }
                        inventoryCount.setText("库存" + commoditiesDetailsModel.getSkus().get(i).getStock());

                    }
                }
            }
        }
        // Tapping the backdrop or the close icon returns the matched SKU with result code 1001
        // when one was found, then closes with the theme's close animation.
        findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seckill != null) {
                    Intent extra = new Intent().putExtra("seckill", seckill);
                    SpecDialogActivity.this.setResult(1001, extra);
                }
                finish();
            }
        });
        findViewById(R.id.closeIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seckill != null) {
                    Intent extra = new Intent().putExtra("seckill", seckill);
                    SpecDialogActivity.this.setResult(1001, extra);
                }
                finish();
            }
        });
        // 默认的窗口动画样式资源
        int anim = 2131755018;
        // Looks up the theme's window animation style, then reads its close animations; the
        // literal above stays in use only if getResourceId throws.
        TypedArray activityStyle = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        try {
            anim = activityStyle.getResourceId(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activityStyle.recycle();
        // The style id from the first lookup is used as the source for the close-enter and
        // close-exit animation attributes.
        activityStyle = getTheme().obtainStyledAttributes(anim, new int[]{android.R.attr.activityCloseEnterAnimation, android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = activityStyle.getResourceId(0, 0);
        activityCloseExitAnimation = activityStyle.getResourceId(1, 0);
        activityStyle.recycle();
        // Anchors the window to the bottom and stretches it to fill the screen, so the backdrop
        // view can catch taps outside the panel.
        Window _Window = getWindow();
        _Window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = _Window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        _Window.setAttributes(params);

        // Must run after skuDefault is computed above, since initViews reads it to mark the
        // defaults and to size mString.
        initViews();

        initDatas();
    }

    /**
     * Applies the theme's close animations on every finish, including the one after a successful
     * cart add.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(activityCloseEnterAnimation, activityCloseExitAnimation);
    }

    /**
     * Turns each type-3 attribute into a group of selectable values, sets up mString, binds the
     * list adapter with click handling, and runs querySku once to grey out unavailable values.
     */
    public void initViews() {
        ListView spec_lv = findViewById(R.id.spec_lv);
        groupBeans = new ArrayList<>();
        // isSelect codes used throughout: 1 selectable, 2 selected, 3 unavailable; the adapter and
        // querySku rely on these three values.
        for (int i = 0; i < attributes.size(); i++) {
            if (attributes.get(i).getType() == 3) {
                String[] str = attributes.get(i).getAttributeValue().split(",");
                List<SpecGroupBean.SpecBean> specBeans = new ArrayList<>();
                for (int k = 0; k < str.length; k++) {
                    // A value starts selected when it equals any entry of skuDefault, whichever
                    // group that entry came from.
                    int isSelect = 1;
                    if (skuDefault != null) {
                        for (int j = 0; j < skuDefault.length; j++) {
                            if (str[k].equals(skuDefault[j])) {
                                isSelect = 2;
                            }
                        }
                    }
                    specBeans.add(new SpecGroupBean.SpecBean(str[k], isSelect, false));
                }
                SpecGroupBean specGroupBean = new SpecGroupBean(attributes.get(i).getAttributeName(), specBeans);
                groupBeans.add(specGroupBean);
            }
        }
        // With a default, mString refers to the same array as skuDefault, so later choices write
        // into skuDefault too; otherwise it starts with one null slot per group.
        if (skuDefault != null) {
            mString = new String[skuDefault.length];
            mString = skuDefault;
        } else {
            mString = new String[groupBeans.size()];
        }
        // Rows for the measure-entry list: the first is the custom-size row, followed by four
        // unnamed beans.
        final List<Bean> beanList = new ArrayList<>();
        Bean bean = new Bean();
        bean.setName("自定义尺寸");
        beanList.add(bean);
        Bean bean1 = new Bean();
        beanList.add(bean1);
        Bean bean2 = new Bean();
        beanList.add(bean2);
        Bean bean3 = new Bean();
        beanList.add(bean3);
        Bean bean4 = new Bean();
        beanList.add(bean4);
        Log.e("groupBeans", groupBeans + "");


        // Renders one group: its name plus a FlowLayout with one child per value, styled from
        // isSelect, and a click handler that changes the selection and reruns querySku.
        specModeCommentAdapter = new CommentAdapter<SpecGroupBean>(this, groupBeans, R.layout.item_spec_lay) {
            @Override
            protected void setItem(View item, final SpecGroupBean data, final int position) {
                TextView spec_type = (TextView) item.findViewById(R.id.spec_type);
                final FlowLayout spec_flow_layout = (FlowLayout) item.findViewById(R.id.spec_flow_layout);
                spec_type.setText(data.getName());
                // Views are rebuilt from scratch on each bind so that notifyDataSetChanged in
                // querySku redraws the states it changed.
                spec_flow_layout.removeAllViews();
                for (int i = 0; i < data.getListGuiGe().size(); i++) {
                    // Measure values get an embedded list instead of a text chip; the recyclerView
                    // field ends up pointing to the last one inflated.
                    if (data.getListGuiGe().get(i).isMeasure()) {
                        lin = (LinearLayout) mInflater.inflate(R.layout.spec_measure_item, spec_flow_layout, false);
                        recyclerView = (RecyclerView) lin.findViewById(R.id.recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                        CommentRecyclerViewAdapter adapter = new CommentRecyclerViewAdapter();
                        recyclerView.setAdapter(adapter);
                        adapter.setNewData(beanList);
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Row 0 opens the picker dialog; tapping any other row hides the
                                // current measure list.
                                if (position == 0) {
                                    PickerViewDialogFragment pvd = new PickerViewDialogFragment();
                                    pvd.show(getFragmentManager(), "");
                                } else {
                                    recyclerView.setVisibility(View.GONE);

                                }
                            }
                        });
                    } else {
                        // Chip colours follow isSelect: 1 normal background with dark text, 2
                        // selected background with white text, 3 normal background with grey text.
                        lin = (LinearLayout) mInflater.inflate(R.layout.spec_item, spec_flow_layout, false);
                        TextView spec_name = (TextView) lin.findViewById(R.id.spec_name);
                        spec_name.setText(data.getListGuiGe().get(i).getName());
                        //设置颜色
                        if (data.getListGuiGe().get(i).getIsSelect() == 1) {
                            lin.setBackgroundResource(R.drawable.spec_select_bg);
                            spec_name.setTextColor(mContext.getResources().getColor(R.color.textView_color_32363E));
                        } else if (data.getListGuiGe().get(i).getIsSelect() == 2) {
                            lin.setBackgroundResource(R.drawable.spec_selected_bg);
                            spec_name.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            lin.setBackgroundResource(R.drawable.spec_select_bg);
                            spec_name.setTextColor(mContext.getResources().getColor(R.color.textView_color_999999));
                        }
                    }

                    spec_flow_layout.addView(lin);
                }
                // index is the tapped child in the FlowLayout, which matches the value index
                // because children are added in list order; position is the group index used for
                // mString.
                spec_flow_layout.setOnItemClickListener(new FlowLayout.OnItemClickListener() {
                    @Override
                    public void click(View view, int index) {
                        // Tapping a measure value swaps which measure list is visible and makes it
                        // the current one.
                        if (data.getListGuiGe().get(index).isMeasure()) {
                            recyclerView.setVisibility(View.GONE);
                            view.findViewById(R.id.recyclerView).setVisibility(View.VISIBLE);
                            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                        } else {
                            // Unavailable values ignore taps.
                            if (data.getListGuiGe().get(index).getIsSelect() == 3) {
                                return;
                            }
                            // Clearing first means a tap on the already selected value leaves the
                            // group empty.
                            mString[position] = "";
                            // Toggle: a selected value becomes selectable again; any other value
                            // becomes the only selected one in its group.
                            if (data.getListGuiGe().get(index).getIsSelect() == 2) {
                                data.getListGuiGe().get(index).setIsSelect(1);
                            } else {
                                // Resets every other value to selectable and restyles it, keeping
                                // unavailable ones grey, before marking the tapped one.
                                for (int i = 0; i < data.getListGuiGe().size(); i++) {
                                    LinearLayout itemLl = (LinearLayout) spec_flow_layout.getChildAt(i);
                                    TextView tvStandardTag = (TextView) itemLl.findViewById(R.id.spec_name);
                                    if (data.getListGuiGe().get(i).getIsSelect() == 3) {
                                        data.getListGuiGe().get(i).setIsSelect(3);
                                        itemLl.setBackgroundResource(R.drawable.spec_select_bg);
                                        tvStandardTag.setTextColor(mContext.getResources().getColor(R.color.textView_color_999999));
                                    } else {
                                        data.getListGuiGe().get(i).setIsSelect(1);
                                        itemLl.setBackgroundResource(R.drawable.spec_select_bg);
                                        tvStandardTag.setTextColor(mContext.getResources().getColor(R.color.textView_color_32363E));
                                    }
                                }
                                data.getListGuiGe().get(index).setIsSelect(2);
                                mString[position] = data.getListGuiGe().get(index).getName();
                                LinearLayout itemLl = (LinearLayout) spec_flow_layout.getChildAt(index);
                                itemLl.setBackgroundResource(R.drawable.spec_selected_bg);
                                TextView tvStandardTag = (TextView) itemLl.findViewById(R.id.spec_name);
                                tvStandardTag.setTextColor(mContext.getResources().getColor(R.color.white));
                            }
                            // Recomputes availability and the matched SKU after every change,
                            // including a deselect.
                            querySku();
                        }
                    }
                });
            }
        };
        spec_lv.setAdapter(specModeCommentAdapter);
        // First pass marks values that cannot form a sellable SKU with the defaults as they stand.
        querySku();
    }

    /**
     * 判断规格点亮规则
     */
    public void querySku() {
        // For each group i, narrows the SKUs by the choices in all other groups, then marks each
        // value in group i as selectable or unavailable depending on whether some remaining SKU
        // contains it. A selected value stays selected either way.
        for (int i = 0; i < groupBeans.size(); i++) {
            List<SkuModel> newSkus = commoditiesDetailsModel.getSkus();
            // Group i's own choice is skipped so that the user can still switch to another value
            // within the same group.
            for (int s = 0; s < mString.length; s++) {
                if (s == i) {
                    continue;
                } else {
                    List<SkuModel> allnewSkus = new ArrayList<>();
                    for (int j = 0; j < newSkus.size(); j++) {
                        //判断规格名称字符串是否包含已选择的规格
                        if (mString[s] != null) {
                            // Match is a substring test on the whole SKU name; a SKU is kept only
                            // with stock above zero and above its sale number.
                            if (newSkus.get(j).getName().contains(mString[s])) {
                                //判断sku库存是否不为零
                                if (newSkus.get(j).getStock() > 0) {
                                    if (newSkus.get(j).getStock() > newSkus.get(j).getSaleNumber()) {
                                        allnewSkus.add(newSkus.get(j));
                                    }
                                }
                            }
                        } else {
                            // An unset slot matches every name, so only the stock rules filter
                            // here.
                            if (newSkus.get(j).getName().contains("")) {
                                //判断sku库存是否不为零
                                if (newSkus.get(j).getStock() > 0) {
                                    if (newSkus.get(j).getStock() > newSkus.get(j).getSaleNumber()) {
                                        allnewSkus.add(newSkus.get(j));
                                    }
                                }
                            }
                        }
                    }
                    newSkus = allnewSkus;
                }
            }
            // Example with SKUs 红-S (stock 5, sale number 1), 红-M (stock 0) and 蓝-M (stock 3, sale
            // number 1), with 红 chosen: group 2 keeps only 红-S, so S is selectable and M
            // unavailable; group 1 keeps 红-S and 蓝-M, so 蓝 is selectable and 红 stays selected.
            if (groupBeans.get(i).getListGuiGe().size() > 0) {
                // With a single group, SKU names are the values themselves, so names are compared
                // whole.
                if (groupBeans.size() == 1) {
                    for (int j = 0; j < groupBeans.get(i).getListGuiGe().size(); j++) {
                        boolean isCapacity = false;
                        for (int k = 0; k < newSkus.size(); k++) {
                            if (newSkus.get(k).getName().equals(groupBeans.get(i).getListGuiGe().get(j).getName())) {
                                //判断sku库存是否不为零
                                if (newSkus.get(k).getStock() > 0) {
                                    if (newSkus.get(k).getStock() > newSkus.get(k).getSaleNumber()) {
                                        isCapacity = true;
                                        if (groupBeans.get(i).getListGuiGe().get(j).getIsSelect() == 2) {
                                            groupBeans.get(i).getListGuiGe().get(j).setIsSelect(2);
                                        } else {
                                            groupBeans.get(i).getListGuiGe().get(j).setIsSelect(1);
                                        }
                                    }
                                }
                            }
                        }
                        if (!isCapacity) {
                            if (groupBeans.get(i).getListGuiGe().get(j).getIsSelect() == 2) {
                                groupBeans.get(i).getListGuiGe().get(j).setIsSelect(2);
                            } else {
                                groupBeans.get(i).getListGuiGe().get(j).setIsSelect(3);
                            }
                        }
                    }
                } else {
                    // With several groups, each SKU name is split on "-" and a value counts when
                    // it equals one part.
                    for (int j = 0; j < groupBeans.get(i).getListGuiGe().size(); j++) {
                        boolean isCapacity = false;
                        for (int k = 0; k < newSkus.size(); k++) {
                            // For example "红-S" splits into [红, S]; a value is available if any
                            // kept SKU has it as a part with stock above its sale number.
                            String[] strings = newSkus.get(k).getName().split("-");
                            for (int a = 0; a < strings.length; a++) {
                                if (strings[a].equals(groupBeans.get(i).getListGuiGe().get(j).getName())) {
                                    //判断sku库存是否不为零
                                    if (newSkus.get(k).getStock() > 0) {
                                        if (newSkus.get(k).getStock() > newSkus.get(k).getSaleNumber()) {
                                            isCapacity = true;
                                        }
                                    }
                                }
                            }
                        }
                        if (isCapacity) {
                            if (groupBeans.get(i).getListGuiGe().get(j).getIsSelect() == 2) {
                                groupBeans.get(i).getListGuiGe().get(j).setIsSelect(2);
                            } else {
                                groupBeans.get(i).getListGuiGe().get(j).setIsSelect(1);
                            }
                        } else {
                            if (groupBeans.get(i).getListGuiGe().get(j).getIsSelect() == 2) {
                                groupBeans.get(i).getListGuiGe().get(j).setIsSelect(2);
                            } else {
                                groupBeans.get(i).getListGuiGe().get(j).setIsSelect(3);
                            }
                        }
                    }
                }
            }
        }

        // Redraws the list with the new isSelect states.
        specModeCommentAdapter.notifyDataSetChanged();
        // Second pass: narrows all SKUs by every non-empty choice to find the one matching the
        // full selection.
        allnewSkus = commoditiesDetailsModel.getSkus();
        for (int s = 0; s < mString.length; s++) {
            List<SkuModel> allnewSkus1 = new ArrayList<>();
            for (int i = 0; i < allnewSkus.size(); i++) {
                //判断规格名称字符串是否包含已选择的规格
                if (mString[s] != null && !TextUtils.isEmpty(mString[s])) {
                    if (allnewSkus.get(i).getName().contains(mString[s])) {
                        //判断sku库存是否不为零
                        if (allnewSkus.get(i).getStock() > 0) {
                            if (allnewSkus.get(i).getStock() > allnewSkus.get(i).getSaleNumber()) {
                                allnewSkus1.add(allnewSkus.get(i));
                            }
                        }
                    }
                }
            }
            //只有已选择的规格才参与筛选
            if (mString[s] != null && !TextUtils.isEmpty(mString[s])) {
                allnewSkus = allnewSkus1;
            }
        }

        // When no SKU survives the filters, no requests run and the minimum-quantity label is
        // hidden.
        if (allnewSkus.size() >= 1) {
            for (int i = 0; i < allnewSkus.size(); i++) {
                // Joins the choices with "-", for example [红, S] gives "红-S", and picks the SKU
                // whose name equals it; with a group left empty no name matches and seckill keeps
                // its previous value.
                String s = "";
                for (int j = 0; j < mString.length; j++) {
                    if (TextUtils.isEmpty(s)) {
                        s = mString[j];
                    } else {
                        s = s + "-" + mString[j];

                    }
                }
                if (allnewSkus.get(i).getName().equals(s)) {
                    seckill = allnewSkus.get(i);
                    skuId = seckill.getId();
                    if (ContextUtils.isValidContextForGlide(SpecDialogActivity.this)) {
                        Glide.with(SpecDialogActivity.this).load(seckill.getLucencyImage()).into(shoppingImg);
                    }
                }
            }
            // Looks for a flash-sale entry for the current SKU; only one with remaining count
            // above zero switches the display to flash-sale prices and activity stock.
            if (commoditiesDetailsModel != null && commoditiesDetailsModel.getSeckill() != null) {
                seckillType = false;
                for (int i = 0; i < commoditiesDetailsModel.getSeckill().size(); i++) {
                    // skuId comes from the launching intent or from a matched SKU above, and may
                    // still be null.
                    if (skuId != null && skuId.equals(commoditiesDetailsModel.getSeckill().get(i).getSkuId())) {
                        seckillModel = commoditiesDetailsModel.getSeckill().get(i);
                        if (seckillModel.getMsGoodsNowCount() > 0) {
                            seckillNewPrice = (int) commoditiesDetailsModel.getSeckill().get(i).getMsSeckillPrice();
                            seckillOldPrice = (int) commoditiesDetailsModel.getSeckill().get(i).getMsPrice();
                            seckillType = true;
                            activityStock = commoditiesDetailsModel.getSeckill().get(i).getMsGoodsNowCount();
                            inventoryCount.setText("活动库存" + activityStock);
                        }
                    }
                }
            }
            // Requests the promotions for the commodity, scoped to the SKU when one is known, and
            // shows them in activityRecyclerView.
            SkuActivityParam skuActivityParam = new SkuActivityParam();
            skuActivityParam.setCommodityId(commodityId);
            if (skuId != null) {
                skuActivityParam.setCommoditySkuId(skuId);
            }
            ShoppingClient.getService(ShoppingServcie.class).skuactivity(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, skuActivityParam, new SkuActivityCallBack<List<SkuActivityModel>>() {
                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(okhttp3.Response response, List<SkuActivityModel> skuActivityModels) {
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SpecDialogActivity.this);
                    activityRecyclerView.setLayoutManager(linearLayoutManager);
                    CommodityDetailsActivityRecyclerViewAdapter mCommodityDetailsActivityRecyclerViewAdapter = new CommodityDetailsActivityRecyclerViewAdapter(null);
                    activityRecyclerView.setAdapter(mCommodityDetailsActivityRecyclerViewAdapter);
                    if (skuActivityModels != null) {
                        for (int i = 0; i < skuActivityModels.size(); i++) {
                            // Every promotion type is mapped to multi-item type 0, so all rows use
                            // the same layout.
                            if (skuActivityModels.get(i).getType() == 1 || skuActivityModels.get(i).getType() == 2 || skuActivityModels.get(i).getType() == 3) {
                                skuActivityModels.get(i).setMultiItemType(0);
                            } else {
                                skuActivityModels.get(i).setMultiItemType(0);
                            }
                        }
                        mCommodityDetailsActivityRecyclerViewAdapter.setNewData(skuActivityModels);
                    }
                }

                @Override
                public void onError(okhttp3.Response response, int code, Exception e) {
                }

                @Override
                public void onFailure(okhttp3.Request request, Exception e) {
                }
            });
            // A new dialog is created on each call; the one shown here is the one the callbacks
            // below dismiss.
            loadingDialog = new LoadingDialog(SpecDialogActivity.this, R.style.CustomDialog);
            loadingDialog.show();
            // Asks for the SKU's sale stock; the SKU id is only set when a full selection matched.
            SkuQueryminNumParam skuQueryminNumParam = new SkuQueryminNumParam();
            if (seckill != null) {
                skuQueryminNumParam.setSkuId(seckill.getId());
            }
            skuQueryminNumParam.setCommodityId(commodityId);
            ShoppingClient.getService(ShoppingServcie.class).skuQueryminNum(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, "", skuQueryminNumParam, new SkuQueryminNumCallBack<Integer>() {

                @Override
                public void onRequestBefore() {
                }

                @Override
                public void onSuccess(okhttp3.Response response, Integer stock) {
                    // isSale records whether the request reported a positive stock, which also
                    // gates the points query below.
                    boolean isSale = false;
                    // A non-positive result keeps the flash-sale count when in flash-sale mode,
                    // else falls back to the matched SKU's own stock.
                    if (stock <= 0) {
                        if (seckillType) {
                            inventoryCount.setText("活动库存" + activityStock);
                        } else if (seckill != null) {
                            inventoryCount.setText("库存" + seckill.getStock());
                            activityStock = seckill.getStock();
                        }
                    } else {
                        // A positive result is treated as the activity stock and shown with the
                        // activity label.
                        isSale = true;
                        activityStock = stock;
                        inventoryCount.setText("活动库存" + activityStock);
                    }
                    loadingDialog.dismiss();
                    // The AmountView is capped at activityStock before its minimum is set.
                    mAmountView.setGoods_storage(activityStock);
                    // A SKU with a sale limit shows and enforces its minimum count; without one
                    // the minimum is 1. When no SKU matched, saleNumber keeps its previous value.
                    if (seckill != null) {
                        if (seckill.isSale()) {
                            restrictionName.setVisibility(View.VISIBLE);
                            saleNumber = seckill.getSaleNumber();
                            restrictionName.setText("该商品最少购买数为" + saleNumber + "件");
                        } else {
                            restrictionName.setVisibility(View.GONE);
                            saleNumber = 1;
                        }
                    }
                    // Resets the chosen quantity to the minimum; the change listener keeps
                    // commodityCount in step.
                    mAmountView.setAmount(saleNumber);
                    mAmountView.setMinAmount(saleNumber);
                    // The points query runs only when the minimum-quantity request reported stock
                    // and a SKU matched.
                    if (isSale && seckill != null) {
                        // Both ids are parsed as longs, so commodityId and skuId must hold numeric
                        // text for this call.
                        ShoppingClient.getService(ShoppingServcie.class).queryBySkuId(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, "", new QueryBySkuIdParam(Long.valueOf(commodityId), Long.valueOf(skuId)), new QueryBySkuIdCallBack<QueryBySkuIdModel>() {
                            @Override
                            public void onRequestBefore() {
                            }

                            @Override
                            public void onSuccess(okhttp3.Response response, QueryBySkuIdModel o) {
                                if (o != null) {
                                    // A non-null integral marks a points item: price is shown in
                                    // points and the market price is blanked.
                                    if (o.getIntegral() != null) {
                                        type = true;
                                        integral = o.getIntegral();
                                        newPrice.setText("" + o.getIntegral() + "积分");
                                        oldPrice.setText("");
                                    } else {
                                        integral = 0;
                                        type = false;
                                        newPrice.setText("¥" + seckill.getSalePrice() / 100.00);
                                        oldPrice.setText("¥" + seckill.getMarketPrice() / 100.00 + "起");
                                    }
                                } else {
                                    integral = 0;
                                    type = false;
                                    newPrice.setText("¥" + seckill.getSalePrice() / 100.00);
                                    oldPrice.setText("¥" + seckill.getMarketPrice() / 100.00 + "起");
                                }

                                // Flash-sale mode wins over the points and normal prices set
                                // above, and shows the direct-buy button with the quantity picker
                                // hidden.
                                if (seckillType) {
                                    newPrice.setText("¥" + Double.valueOf(seckillNewPrice) / 100.00);
                                    oldPrice.setText("¥" + Double.valueOf(seckillOldPrice) / 100.00 + "起");
                                    buy_button1.setVisibility(View.VISIBLE);
                                    time_linear.setVisibility(View.GONE);
                                    mAmountView.setVisibility(View.GONE);
                                } else {
                                    // Points items also use the direct-buy button with no quantity
                                    // picker; normal items show the timer row and quantity picker
                                    // instead.
                                    if (type) {
                                        buy_button1.setVisibility(View.VISIBLE);
                                        time_linear.setVisibility(View.GONE);
                                        mAmountView.setVisibility(View.GONE);
                                    } else {
                                        buy_button1.setVisibility(View.GONE);
                                        time_linear.setVisibility(View.VISIBLE);
                                        mAmountView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onError(okhttp3.Response response, int code, Exception e) {
                            }

                            @Override
                            public void onFailure(okhttp3.Request request, Exception e) {
                            }
                        });
                    } else {
                        // Without positive stock or a matched SKU, points mode is switched off;
                        // flash-sale display wins, otherwise the matched SKU's prices are shown.
                        type = false;
                        integral = 0;
                        if (seckillType) {
                            newPrice.setText("¥" + Double.valueOf(seckillNewPrice) / 100.00);
                            oldPrice.setText("¥" + Double.valueOf(seckillOldPrice) / 100.00 + "起");
                            buy_button1.setVisibility(View.VISIBLE);
                            time_linear.setVisibility(View.GONE);
                            mAmountView.setVisibility(View.GONE);
                        } else if (seckill != null) {
                            newPrice.setText("¥" + seckill.getSalePrice() / 100.00);
                            oldPrice.setText("¥" + seckill.getMarketPrice() / 100.00 + "起");
                            buy_button1.setVisibility(View.GONE);
                            time_linear.setVisibility(View.VISIBLE);
                            mAmountView.setVisibility(View.VISIBLE);
                        }

                    }
                }

                @Override
                public void onError(okhttp3.Response response, int code, Exception e) {
                    // Error and failure only dismiss the dialog, leaving stock, prices and buttons
                    // as they were.
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(okhttp3.Request request, Exception e) {
                    loadingDialog.dismiss();
                }
            });
        } else {
            // No SKU fits the current choices, so the minimum-quantity label is hidden and the
            // previous SKU state is left in place.
            restrictionName.setVisibility(View.GONE);

        }
    }

    /**
     * Appends to result every combination taking one value from each list in dimValue, in list
     * order, for example [[红, 蓝], [S, M]] gives [红, S], [红, M], [蓝, S], [蓝, M]. Empty lists are
     * skipped, and an empty dimValue adds nothing.
     */
    private static void descartes(List<List<String>> dimValue, List<List<String>> result, int layer, List<String> curList) {
        // Layers before the last branch out, giving each value its own copy of the partial
        // combination so siblings do not share lists.
        if (layer < dimValue.size() - 1) {
            // An empty middle layer passes the current list on unchanged.
            if (dimValue.get(layer).size() == 0) {
                descartes(dimValue, result, layer + 1, curList);
            } else {
                for (int i = 0; i < dimValue.get(layer).size(); i++) {
                    List<String> list = new ArrayList<>(curList);
                    list.add(dimValue.get(layer).get(i));
                    descartes(dimValue, result, layer + 1, list);
                }
            }
        } else if (layer == dimValue.size() - 1) {
            // The last layer ends the recursion: an empty one adds the partial list as is,
            // otherwise one extended copy per value.
            if (dimValue.get(layer).size() == 0) {
                result.add(curList);
            } else {
                for (int i = 0; i < dimValue.get(layer).size(); i++) {
                    List<String> list = new ArrayList<>(curList);
                    list.add(dimValue.get(layer).get(i));
                    result.add(list);
                }
            }
        }
    }

    /**
     * Empty hook called at the end of onCreate, after initViews.
     */
    public void initDatas() {
    }
}
