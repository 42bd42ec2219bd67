/*
 * Confirmation screen for placing an order from cart items passed in the launching intent, in one
 * of three modes: flash sale (seckillPrice > 0), buying with points (integral > 0), or a normal
 * purchase with promotions, coupons and a points deduction. At start-up it requests the user's
 * points balance, each shop's minimum order amount followed by the usable promotions, and the
 * address list; the promotion callback spreads each reduction onto the items and calls
 * getOrderData, which groups the items by shop into the adapter. initPrice recomputes the shared
 * totals (allAmountMain, disAmountMain, freightAmount, inter) on every change and decides whether
 * the pay button is enabled. createOrder builds one request body that either asks the server for
 * freight (courier chosen) or submits the order and opens the payment screen; it reads
 * activityModel, so the promotion request must have finished first.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.okhttplibrary.ErrorModel;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.OrderPriceDetailsAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ShopOrderAdapter;
import com.pelredor.android.shoppinglibrary.adapter.WorkStateAdapter;
import com.pelredor.android.shoppinglibrary.model.CartModel;
import com.pelredor.android.shoppinglibrary.view.LoadingDialog;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityOrderUsableCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.AddressListCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CommoditiesFreightCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.CreateOrderCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.ShopParamInfoPriceCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.SysCommonCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UserScoreCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.WorkStateCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityOrderUsableModel;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.model.CommoditiesFreightModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetCouponsModel;
import com.pelredor.android.shoppingokhttplibrary.model.GetUserScoreModel;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkStateModel;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityOrderUsableParam;
import com.pelredor.android.shoppingokhttplibrary.param.CreateOrderParam;
import com.pelredor.android.shoppingokhttplibrary.param.ReiceveAddressParam;
import com.pelredor.android.shoppingokhttplibrary.param.SkuQueryminNumParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

/**
 * All amounts held here are integers in hundredths of the displayed currency unit, because every
 * label divides them by 100 before showing them after "¥". One point is worth 10 of these units:
 * the deduction subtracts inter * 10, and its label shows inter / 10. Every network callback
 * writes these fields directly and then calls initPrice, so results are applied in whatever order
 * they arrive.
 */
public class CreateOrderActivity extends AppCompatActivity {
    /**
     * Cart items from the intent, changed in place: promotion shares are added to each item's
     * usablePrice and coupon shares are written to its disusablePrice. getOrderData puts these
     * same objects into the shop groups, so the discounts show up in the groups when the adapter
     * is read.
     */
    List<ShoppingCartsListModel> listModels;
    /**
     * Per-shop groups rebuilt by getOrderData. The adapter always receives this same list
     * instance, which is cleared and refilled on each rebuild.
     */
    List<CartModel> cartModelList = new ArrayList<>();
    RelativeLayout selectAddress;
    LinearLayout addressMessage;
    ShopOrderAdapter shopOrderAdapter;
    TextView allPriceText;
    TextView disPriceTextView;
    TextView freightPriceText;
    TextView discountsPriceText;
    TextView allDiscountPriceText;
    TextView addressTextView;
    TextView nameTextView;
    TextView phoneTextView;
    TextView payButton;
    RelativeLayout deliver;
    /**
     * Starts as the intent's "placeMode" (default 1). When the item has a points price,
     * isVisblitySeckillIntegralCommodity changes it to 3 (buy with points) or 2 (pay in cash). It
     * is sent with the order, except in the points branch, which sends 3 directly.
     */
    Integer placeMode;
    /**
     * Points this order spends to buy the item with points. It equals integralNum while the
     * checkbox is checked and 0 otherwise. Any value above 0 moves initPrice and createOrder onto
     * the points-purchase path.
     */
    int integral;//积分兑换所需积分
    /**
     * Flash-sale unit price; any value above 0 makes the flash-sale branch take precedence over
     * the other two in initPrice, createOrder and the pay-price extra.
     */
    int seckillPrice;//秒杀商品价格
    int seckillCount;//秒杀商品数量
    /**
     * Sum of the shop freight charges from the latest freight quote. It is set back to 0 when
     * pickup is chosen, and createOrder also forces it to 0 on submit with pickup.
     */
    int freightAmount;//运费
    /**
     * Upper limit on deductible points, returned by sysCommon. It stays 0 until that reply
     * arrives, and with 0 the text watcher clamps any entry back to 0.
     */
    int integralLimit;//平台限制可用积分
    /**
     * Points the user typed for deduction, after clamping by the text watcher. Each point takes 10
     * units off the payable amount.
     */
    int inter = 0;//输入的抵扣积分

    /**
     * Stays null until a delivery option is picked: 3 for pickup and 1 for courier, as set by the
     * picker below. Submitting is refused while it is null, and a new address only triggers a
     * freight quote when it is 1.
     */
    private Integer shipmentsType;
    /**
     * The flash-sale ids here and below come from the intent and are copied unchanged onto each
     * flash-sale line item.
     */
    String msPlanId;
    String strangeSpikeId;

    /**
     * Receiving address. It comes either from the first saved address (only when that address's
     * status is 2) or from the address screen's result. All three branches of createOrder stop
     * with a toast while it is null.
     */
    AddressListModel addressListModel;
    CommoditiesDetailsModel commoditiesDetailsModel;
    LoadingDialog loadingDialog;
    /**
     * Promotions returned by the server, or an empty list if that request fails or errors.
     * createOrder loops over it, so it has to be assigned before any order or freight request is
     * built.
     */
    List<ActivityOrderUsableModel> activityModel;
    OrderPriceDetailsAdapter orderPriceDetailsAdapter;
    /**
     * Coupon list handed to the coupon screen. The first tap seeds it from the type-2 row;
     * afterwards it is replaced by the list that screen returns, so reopening shows the earlier
     * selections.
     */
    List<ActivityOrderUsableModel.PmShopCouponListBean> pmShopCouponListBeanList;
    /**
     * Coupons flagged isSelected in the last coupon result. Their ids are attached to each line
     * item whose sku they cover.
     */
    List<ActivityOrderUsableModel.PmShopCouponListBean> selectedPmShopCouponList = new ArrayList<>();
    /**
     * One-shot guard for the sysCommon points-limit request in initPrice. The coupon result sets
     * it back to false, so the limit is fetched again with the new discounted amount.
     */
    boolean dis = false;
    //积分购买
    RelativeLayout selectIntegral;
    CheckBox checkBox;
    RelativeLayout integralView;
    RelativeLayout interView;
    /**
     * Points price of the item from the intent; 0 means the item cannot be bought with points. It
     * is also the starting value of integral and is passed to the order adapter.
     */
    int integralNum;//商品兑换所需积分

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The layout has to be set before initViews, which looks up every view by id.
        setContentView(R.layout.activity_create_order);
        initViews();
        initDatas();
    }

    // 防止重复点击
    private long mLastClickTime = 0;
    // 两次点击按钮之间的点击间隔不能少于3000毫秒
    public static final long TIME_INTERVAL = 3000;
    /**
     * Set by initPrice, in a single pass or once per shop group. While it is false, pay clicks do
     * nothing at all, not even the throttle check.
     */
    private boolean isSaleButton = false;

    /**
     * Switches between buying with points and paying in cash, then redraws the totals. Calling
     * setChecked only fires the checkbox listener when the state actually changes. That listener
     * clears the points input and calls back here with the same value, where setChecked is then a
     * no-op, so the recursion stops after one extra level.
     */
    private void isVisblitySeckillIntegralCommodity(boolean check) {
        checkBox.setChecked(check);
        if (integralNum > 0) {
            if (check) {
                //设置积分购买
                integral = integralNum;
                // The adapter keeps its own copy of integral for drawing rows, so it has to be
                // updated together with the field and redrawn below.
                shopOrderAdapter.integral = integral;

                // Points purchase hides the deduction row, since no cash remains to deduct from.
                // The cash branch below shows it, placeMode 3 or 2 matching the choice.
                integralView.setVisibility(View.GONE);
                selectIntegral.setVisibility(View.VISIBLE);
                placeMode = 3;
            } else {
                integral = 0;
                shopOrderAdapter.integral = integral;

                integralView.setVisibility(View.VISIBLE);
                selectIntegral.setVisibility(View.VISIBLE);
                placeMode = 2;
            }
            shopOrderAdapter.notifyDataSetChanged();
        } else {
            // With no points price, the checkbox row is always hidden. A flash sale also hides the
            // deduction row, while a normal order keeps it visible.
            if (seckillPrice > 0) {
                integralView.setVisibility(View.GONE);
                selectIntegral.setVisibility(View.GONE);
            } else {
                selectIntegral.setVisibility(View.GONE);
                integralView.setVisibility(View.VISIBLE);
            }
        }
        initPrice();
    }

    /**
     * Reads the intent extras and binds the views. Then it registers the checkbox, text, back,
     * delivery, pay and address listeners and starts three request chains: points balance, shop
     * minimums followed by promotions, and the address list. The order adapter is created last,
     * but only the callbacks use it.
     */
    private void initViews() {
        // Unchecked cast from the intent. The request-building loop below iterates it straight
        // away, so the caller must supply "listModels".
        listModels = (List<ShoppingCartsListModel>) getIntent().getSerializableExtra("listModels");
        placeMode = getIntent().getIntExtra("placeMode", 1);
        integralNum = getIntent().getIntExtra("integral", 0);
        seckillPrice = getIntent().getIntExtra("seckillprice", 0);
        seckillCount = getIntent().getIntExtra("seckillcount", 1);
        strangeSpikeId = getIntent().getStringExtra("strangeSpikeId");
        msPlanId = getIntent().getStringExtra("msPlanId");
        // Buying with points is preselected whenever the item has a points price; getOrderData
        // confirms this by calling isVisblitySeckillIntegralCommodity(true).
        integral=integralNum;

        IconFontTextview textview = (IconFontTextview) findViewById(R.id.backIconText);
        interTextView = (TextView) findViewById(R.id.interTextView);
        interView = (RelativeLayout) findViewById(R.id.interView);
        TextView deliver_textview = (TextView) findViewById(R.id.deliver_textview);
        EditText integralEditText = (EditText) findViewById(R.id.integralEditText);
        disPriceTextView = (TextView) findViewById(R.id.disPriceTextView);
        deliver = (RelativeLayout) findViewById(R.id.deliver);
        integralView = (RelativeLayout) findViewById(R.id.integralView);
        selectIntegral = (RelativeLayout) findViewById(R.id.selectIntegral);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        RecyclerView orderRecyclerView = (RecyclerView) findViewById(R.id.shopOrderRecyclerView);
        RecyclerView orderDetailsRecyclerView = (RecyclerView) findViewById(R.id.orderDetailsRecyclerView);
        selectAddress = (RelativeLayout) findViewById(R.id.select_address);
        allPriceText = (TextView) findViewById(R.id.allPrice);
        freightPriceText = (TextView) findViewById(R.id.freightPrice);
        discountsPriceText = (TextView) findViewById(R.id.discountsPrice);
        allDiscountPriceText = (TextView) findViewById(R.id.allDiscountPrice);
        addressTextView = (TextView) findViewById(R.id.addressTextView);
        nameTextView = (TextView) findViewById(R.id.nameTextView);
        phoneTextView = (TextView) findViewById(R.id.phoneTextView);
        payButton = (TextView) findViewById(R.id.pay_button);

        // 根据选中状态设置获取订单的UI
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the input runs afterTextChanged, which resets inter to 0 and recomputes
                // the price before the mode is switched.
                integralEditText.setText("");
                isVisblitySeckillIntegralCommodity(isChecked);
            }
        });

        //获取用户积分
        ShoppingClient.getService(ShoppingServcie.class)
                .getUserScore(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new SkuQueryminNumParam(), new UserScoreCallBack<GetUserScoreModel>() {
                    @Override
                    public void onSuccess(Response response, GetUserScoreModel object) {
                        // The balance is stored in the app-wide static field. The text watcher
                        // reads it as one of the caps, and the points branch of createOrder uses
                        // it for its sufficiency check. A balance of 0 or less makes the input
                        // unfocusable, so no points can be typed.
                        ShoppingUIApp.integral= object.getScore();
                        if (ShoppingUIApp.integral<=0){
                            integralEditText.setFocusable(false);
                            integralEditText.setFocusableInTouchMode(false);
                        }else {
                            integralEditText.setFocusableInTouchMode(true);
                            integralEditText.setFocusable(true);
                            integralEditText.requestFocus();
                        }
                    }

                    // Failures of the balance request are ignored, so ShoppingUIApp.integral keeps
                    // whatever value it already held.
                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });

        // 监听积分输入框，输入完成后返回的设置获取订单的UI
        integralEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("111111111", "输入中");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.e("111111111", "输入前");
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.e("111111111", "输入完");
                if (!TextUtils.isEmpty(editable.toString())) {
                    // "00" is rewritten to "0". That setText runs this watcher again with "0"
                    // before the outer call continues and sets inter to 0.
                    if (editable.toString().equals("00")) {
                        integralEditText.setText("0");
                        inter = 0;
                    } else {
                        // Parsing through Double accepts decimals, and the cast truncates them, so
                        // "12.9" becomes 12.
                        inter = (int) Double.parseDouble(editable.toString());
                    }
                } else {
                    inter = 0;
                }
                // allAmountMain / 10 converts the total (freight included) into points at 10 units
                // per point. Ties fall to the else branches. Before the limit arrives,
                // integralLimit is 0, so the else path runs and any positive entry is clamped back
                // to 0 (assuming a non-negative balance).
                if (allAmountMain / 10 < integralLimit) {
                    if (ShoppingUIApp.integral < allAmountMain / 10) {
                        if (inter > ShoppingUIApp.integral) {
                            // setText runs the watcher again with the clamped value, which passes
                            // every check and recalculates the totals. setSelection then puts the
                            // cursor back at the end.
                            integralEditText.setText("" + ShoppingUIApp.integral);
                            integralEditText.setSelection(integralEditText.getText().length());
                            inter = ShoppingUIApp.integral;
                            Toast.makeText(CreateOrderActivity.this, "您输入的积分不能大于您的积分余额", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (inter > allAmountMain / 10) {
                            integralEditText.setText("" + allAmountMain / 10);
                            integralEditText.setSelection(integralEditText.getText().length());
                            inter = allAmountMain / 10;
                            Toast.makeText(CreateOrderActivity.this, "您输入的积分不能大于商品金额", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    if (ShoppingUIApp.integral < integralLimit) {
                        if (inter > ShoppingUIApp.integral) {
                            integralEditText.setText("" + ShoppingUIApp.integral);
                            integralEditText.setSelection(integralEditText.getText().length());
                            inter = ShoppingUIApp.integral;
                            Toast.makeText(CreateOrderActivity.this, "您输入的积分不能大于您的积分余额", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (inter > integralLimit) {
                            integralEditText.setText("" + integralLimit);
                            integralEditText.setSelection(integralEditText.getText().length());
                            inter = integralLimit;
                            Toast.makeText(CreateOrderActivity.this, "您输入的积分不能大于平台限制可用积分", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Recomputes the totals with the new deduction; this runs even when nothing was
                // clamped.
                initPrice();
            }
        });

        //返回
        textview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //选择配送方式
        deliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> cancelList = new ArrayList<String>();
                cancelList.add("自取");
                cancelList.add("快送员");
                OptionsPickerView pvOptions = new OptionsPickerBuilder(CreateOrderActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 == 0) {
                            shipmentsType = 3;
                            deliver_textview.setText("自取");
                            freightAmount = 0;
                            initPrice();
                        } else {
                            shipmentsType = 1;
                            deliver_textview.setText("快送员");
                            createOrder(false);
                        }
                    }
                }).setCancelColor(ContextCompat.getColor(CreateOrderActivity.this, R.color.black)).setSubmitColor(ContextCompat.getColor(CreateOrderActivity.this, R.color.black))
                        .build();
                pvOptions.setPicker(cancelList);
                pvOptions.show();               //条件选择器
            }
        });

        // Builds one promotion query per cart item and a list of shop ids, one per item, so ids
        // can repeat. The price is sent as its integer part in string form.
        List<ActivityOrderUsableParam> list = new ArrayList<>();
        List<String> shopParamInfoList = new ArrayList<>();
        for (int i = 0; i < listModels.size(); i++) {
            shopParamInfoList.add(listModels.get(i).getShopId());
            ActivityOrderUsableParam activityOrderUsableParam = new ActivityOrderUsableParam();
            activityOrderUsableParam.setCommodityId(listModels.get(i).getCommodityId());
            int price = (int) listModels.get(i).getCommodityPrice();
            activityOrderUsableParam.setPrice("" + price);
            activityOrderUsableParam.setShopId(listModels.get(i).getShopId());
            activityOrderUsableParam.setCommoditySkuId(listModels.get(i).getCommoditySkuId());
            activityOrderUsableParam.setCategoryId(listModels.get(i).getCommodityCategoryId());
            activityOrderUsableParam.setCommodityCount(listModels.get(i).getCommodityCount());
            list.add(activityOrderUsableParam);
        }
        //获取店铺最低下单金额
        ShoppingClient.getService(ShoppingServcie.class)
                .postShopParamInfoPrice(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shopParamInfoList, new ShopParamInfoPriceCallBack<Map<String, Integer>>() {
                    @Override
                    public void onSuccess(Response response, Map<String, Integer> object) {
                        shopCheckPriceMap = object;
                        //获取商品满减信息
                        ShoppingClient.getService(ShoppingServcie.class)
                                .activityOrderUsable(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, list, new ActivityOrderUsableCallBack<List<ActivityOrderUsableModel>>() {
                                    @Override
                                    public void onSuccess(Response response, List<ActivityOrderUsableModel> object) {
                                        // Adds each promotion's reduction to the matching items'
                                        // usablePrice. Types 2, 5 and 18 are skipped, as are
                                        // promotions with a null commodity list. A promotion
                                        // covering at most one item gives the matched item the
                                        // whole reduce for types 1 and 3, or price minus reduce
                                        // for type 4. Promotions covering several items split the
                                        // reduce in proportion.
                                        activityModel = object;
                                        for (int i = 0; i < object.size(); i++) {
                                            if (object.get(i).getType() != 2) {
                                                if (object.get(i).getType() != 5) {
                                                    if (object.get(i).getType() != 18) {
                                                        if (object.get(i).getCommodityVOList() != null) {
                                                            if (object.get(i).getCommodityVOList().size() <= 1) {
                                                                for (int k = 0; k < object.get(i).getCommodityVOList().size(); k++) {
                                                                    for (int j = 0; j < listModels.size(); j++) {
                                                                        if (object.get(i).getCommodityVOList().get(k).getCommoditySkuId().equals(listModels.get(j).getCommoditySkuId())) {
                                                                            int disPrice = 0;
                                                                            if (object.get(i).getType() == 1) {
                                                                                disPrice = object.get(i).getReduce();
                                                                            } else if (object.get(i).getType() == 3) {
                                                                                disPrice = object.get(i).getReduce();
                                                                            } else if (object.get(i).getType() == 4) {
                                                                                // Type 4 adds the item price minus reduce. For
                                                                                // example, price 1000 and reduce 800 add 200 to
                                                                                // usablePrice.
                                                                                disPrice = (int) (listModels.get(j).getCommodityPrice() - object.get(i).getReduce());
                                                                            } else if (object.get(i).getType() == 5) {
                                                                                disPrice = 0;
                                                                            }
                                                                            listModels.get(j).setUsablePrice(listModels.get(j).getUsablePrice() + disPrice);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                // Weight total for the proportional split: the sum
                                                                // of discountsPrice × commodityNum over the
                                                                // promotion's entries. Each matched item then
                                                                // receives price × num / count × reduce.
                                                                int count = 0;
                                                                if (object.get(i).getCommodityVOList() != null) {
                                                                    for (int j = 0; j < object.get(i).getCommodityVOList().size(); j++) {
                                                                        count = count + object.get(i).getCommodityVOList().get(j).getDiscountsPrice() * object.get(i).getCommodityVOList().get(j).getCommodityNum();
                                                                    }
                                                                }

                                                                int disp = 0;
                                                                for (int k = 0; k < object.get(i).getCommodityVOList().size(); k++) {
                                                                    for (int j = 0; j < listModels.size(); j++) {
                                                                        if (object.get(i).getCommodityVOList().get(k).getCommoditySkuId().equals(listModels.get(j).getCommoditySkuId())) {
                                                                            double disPrice = 0;
                                                                            if (object.get(i).getType() == 1) {
                                                                                disPrice = listModels.get(j).getCommodityPrice() * object.get(i).getCommodityVOList().get(k).getCommodityNum() / count * object.get(i).getReduce();
                                                                                // disp adds up the truncated shares actually handed
                                                                                // out, so the rounding remainder can be computed
                                                                                // afterwards.
                                                                                disp = disp + (int) disPrice;
                                                                            } else if (object.get(i).getType() == 3) {
                                                                                disPrice = listModels.get(j).getCommodityPrice() * object.get(i).getCommodityVOList().get(k).getCommodityNum() / count * object.get(i).getReduce();
                                                                                disp = disp + (int) disPrice;
                                                                            } else if (object.get(i).getType() == 4) {
                                                                                disPrice = (int) (listModels.get(j).getCommodityPrice() - object.get(i).getReduce());
                                                                            } else if (object.get(i).getType() == 5) {
                                                                                disPrice = 0;
                                                                            }
                                                                            // Items matched by the first entry (k == 0) are
                                                                            // flagged as the ones that receive the remainder.
                                                                            if (k == 0) {
                                                                                listModels.get(j).setIscl(true);
                                                                            }
                                                                            listModels.get(j).setUsablePrice(listModels.get(j).getUsablePrice() + (int) disPrice);
                                                                        }
                                                                    }
                                                                }
                                                                // p is the part of reduce lost to truncation. It is
                                                                // added to every flagged item, and the flags are
                                                                // cleared afterwards so they cannot carry over into
                                                                // the next promotion.
                                                                int p = object.get(i).getReduce() - disp;
                                                                if (object.get(i).getReduce() != disp) {
                                                                    for (int j = 0; j < listModels.size(); j++) {
                                                                        if (listModels.get(j).isIscl()) {
                                                                            listModels.get(j).setUsablePrice(listModels.get(j).getUsablePrice() + p);
                                                                        }
                                                                    }
                                                                }
                                                                for (int j = 0; j < listModels.size(); j++) {
                                                                    listModels.get(j).setIscl(false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Groups the now-discounted items by shop and redraws
                                        // before the price-detail rows are built. The detail list
                                        // receives the full promotion list, including the types
                                        // skipped above.
                                        getOrderData();
                                        orderPriceDetailsAdapter = new OrderPriceDetailsAdapter();
                                        orderDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(CreateOrderActivity.this));
                                        orderDetailsRecyclerView.setAdapter(orderPriceDetailsAdapter);
                                        orderPriceDetailsAdapter.setNewData(object);
                                        orderPriceDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                // Type-2 rows open the coupon screen for a result
                                                // and type-3 rows show the gift list; taps on other
                                                // row types do nothing.
                                                if (orderPriceDetailsAdapter.getData().get(position).getType() == 2) {
                                                    Intent intent = new Intent(CreateOrderActivity.this, CreateDiscountDialogActivity.class);
                                                    // Only the first open takes the coupons from the
                                                    // row. After that the list returned by the coupon
                                                    // screen is reused, so its isSelected flags are
                                                    // kept.
                                                    if (pmShopCouponListBeanList == null) {
                                                        pmShopCouponListBeanList = orderPriceDetailsAdapter.getData().get(position).getPmShopCouponList();

                                                    }
                                                    intent.putExtra("pmShopCouponListBean", (Serializable) pmShopCouponListBeanList);
                                                    // Request code 1001 is shared with the address
                                                    // screen. onActivityResult tells the two apart by
                                                    // result code: RESULT_OK means an address, 1004
                                                    // means coupons.
                                                    startActivityForResult(intent, 1001);
                                                } else if (orderPriceDetailsAdapter.getData().get(position).getType() == 3) {
                                                    Intent intent = new Intent(CreateOrderActivity.this, CreateComplimentaryDialogActivity.class);
                                                    intent.putExtra("orderGiftListBean", (Serializable) orderPriceDetailsAdapter.getData().get(position).getOrderGiftList());
                                                    startActivity(intent);
                                                }
                                            }
                                        });

                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {
                                        // Without promotions the items keep their prices and
                                        // createOrder's promotion loops find nothing. The screen
                                        // is still grouped and priced, but the price-detail list
                                        // is never set up.
                                        activityModel = new ArrayList<>();
                                        getOrderData();
                                    }

                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        activityModel = new ArrayList<>();
                                        getOrderData();
                                    }
                                });
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // Passes a null response to onError so that both outcomes continue with
                        // the promotion request.
                        onError(null, 0, e);
                    }

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        //获取商品满减信息
                        ShoppingClient.getService(ShoppingServcie.class)
                                .activityOrderUsable(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, list, new ActivityOrderUsableCallBack<List<ActivityOrderUsableModel>>() {
                                    @Override
                                    public void onSuccess(Response response, List<ActivityOrderUsableModel> object) {
                                        // Same distribution of reductions and the same detail-row
                                        // setup as the success path above. The only difference is
                                        // that shopCheckPriceMap stays empty here, so every shop
                                        // gets a minimum of 0.
                                        activityModel = object;
                                        for (int i = 0; i < object.size(); i++) {
                                            if (object.get(i).getType() != 2) {
                                                if (object.get(i).getType() != 5) {
                                                    if (object.get(i).getType() != 18) {
                                                        if (object.get(i).getCommodityVOList() != null) {
                                                            if (object.get(i).getCommodityVOList().size() <= 1) {
                                                                for (int k = 0; k < object.get(i).getCommodityVOList().size(); k++) {
                                                                    for (int j = 0; j < listModels.size(); j++) {
                                                                        if (object.get(i).getCommodityVOList().get(k).getCommoditySkuId().equals(listModels.get(j).getCommoditySkuId())) {
                                                                            int disPrice = 0;
                                                                            if (object.get(i).getType() == 1) {
                                                                                disPrice = object.get(i).getReduce();
                                                                            } else if (object.get(i).getType() == 3) {
                                                                                disPrice = object.get(i).getReduce();
                                                                            } else if (object.get(i).getType() == 4) {
                                                                                disPrice = (int) (listModels.get(j).getCommodityPrice() - object.get(i).getReduce());
                                                                            } else if (object.get(i).getType() == 5) {
                                                                                disPrice = 0;
                                                                            }
                                                                            listModels.get(j).setUsablePrice(listModels.get(j).getUsablePrice() + disPrice);
                                                                        }
                                                                    }
                                                                }
                                                            } else {
                                                                int count = 0;
                                                                if (object.get(i).getCommodityVOList() != null) {
                                                                    for (int j = 0; j < object.get(i).getCommodityVOList().size(); j++) {
                                                                        count = count + object.get(i).getCommodityVOList().get(j).getDiscountsPrice() * object.get(i).getCommodityVOList().get(j).getCommodityNum();
                                                                    }
                                                                }

                                                                int disp = 0;
                                                                for (int k = 0; k < object.get(i).getCommodityVOList().size(); k++) {
                                                                    for (int j = 0; j < listModels.size(); j++) {
                                                                        if (object.get(i).getCommodityVOList().get(k).getCommoditySkuId().equals(listModels.get(j).getCommoditySkuId())) {
                                                                            double disPrice = 0;
                                                                            if (object.get(i).getType() == 1) {
                                                                                disPrice = listModels.get(j).getCommodityPrice() * object.get(i).getCommodityVOList().get(k).getCommodityNum() / count * object.get(i).getReduce();
                                                                                disp = disp + (int) disPrice;
                                                                            } else if (object.get(i).getType() == 3) {
                                                                                disPrice = listModels.get(j).getCommodityPrice() * object.get(i).getCommodityVOList().get(k).getCommodityNum() / count * object.get(i).getReduce();
                                                                                disp = disp + (int) disPrice;
                                                                            } else if (object.get(i).getType() == 4) {
                                                                                disPrice = (int) (listModels.get(j).getCommodityPrice() - object.get(i).getReduce());
                                                                            } else if (object.get(i).getType() == 5) {
                                                                                disPrice = 0;
                                                                            }
                                                                            if (k == 0) {
                                                                                listModels.get(j).setIscl(true);
                                                                            }
                                                                            listModels.get(j).setUsablePrice(listModels.get(j).getUsablePrice() + (int) disPrice);
                                                                        }
                                                                    }
                                                                }
                                                                int p = object.get(i).getReduce() - disp;
                                                                if (object.get(i).getReduce() != disp) {
                                                                    for (int j = 0; j < listModels.size(); j++) {
                                                                        if (listModels.get(j).isIscl()) {
                                                                            listModels.get(j).setUsablePrice(listModels.get(j).getUsablePrice() + p);
                                                                        }
                                                                    }
                                                                }
                                                                for (int j = 0; j < listModels.size(); j++) {
                                                                    listModels.get(j).setIscl(false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        getOrderData();
                                        orderPriceDetailsAdapter = new OrderPriceDetailsAdapter();
                                        orderDetailsRecyclerView.setLayoutManager(new LinearLayoutManager(CreateOrderActivity.this));
                                        orderDetailsRecyclerView.setAdapter(orderPriceDetailsAdapter);
                                        orderPriceDetailsAdapter.setNewData(object);
                                        orderPriceDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                            @Override
                                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                if (orderPriceDetailsAdapter.getData().get(position).getType() == 2) {
                                                    Intent intent = new Intent(CreateOrderActivity.this, CreateDiscountDialogActivity.class);
                                                    if (pmShopCouponListBeanList == null) {
                                                        pmShopCouponListBeanList = orderPriceDetailsAdapter.getData().get(position).getPmShopCouponList();

                                                    }
                                                    intent.putExtra("pmShopCouponListBean", (Serializable) pmShopCouponListBeanList);
                                                    startActivityForResult(intent, 1001);
                                                } else if (orderPriceDetailsAdapter.getData().get(position).getType() == 3) {
                                                    Intent intent = new Intent(CreateOrderActivity.this, CreateComplimentaryDialogActivity.class);
                                                    intent.putExtra("orderGiftListBean", (Serializable) orderPriceDetailsAdapter.getData().get(position).getOrderGiftList());
                                                    startActivity(intent);
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {
                                        // On failure here too, an empty promotion list lets
                                        // getOrderData and initPrice continue without reductions.
                                        activityModel = new ArrayList<>();
                                        getOrderData();
                                    }

                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        activityModel = new ArrayList<>();
                                        getOrderData();
                                    }
                                });
                    }
                });


        ShoppingClient.getService(ShoppingServcie.class)
                .reiceveAddressList(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, new ReiceveAddressParam(), new AddressListCallBack<List<AddressListModel>>() {
                    @Override
                    public void onSuccess(Response response, List<AddressListModel> addressListModels) {
                        // Only the first saved address is considered, and only when its status is
                        // 2. Otherwise the user has to pick one on the address screen.
                        if (addressListModels.size() > 0) {
                            if (addressListModels.get(0).getStatus() == 2) {
                                addressMessage.setVisibility(View.VISIBLE);
                                addressListModel = addressListModels.get(0);
                                // The "『" character is removed only from the displayed text; the
                                // model, and therefore the order, keeps the address as received.
                                String address = addressListModel.getAddress().replace("『", "");
                                addressTextView.setText(address);
                                nameTextView.setText(addressListModel.getReceiver());
                                phoneTextView.setText(addressListModel.getLinkPhone());
                                // If courier delivery was picked before this reply arrived, the
                                // freight is quoted again now that an address exists.
                                if (shipmentsType != null && shipmentsType == 1) {
                                    createOrder(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }

                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }
                });
        //调用后台获取订单API并返回提示
        payButton.setOnClickListener(new View.OnClickListener() {
            // When enabled, throttles clicks to one per TIME_INTERVAL. It then asks the server for
            // the working state of every shop in the order. Shops whose state is false are listed
            // in a dialog and no order is placed; only when every shop is working does the order
            // get submitted.
            @Override
            public void onClick(View v) {
                //防止重复点击事件
                if (isSaleButton) {
                    long currentTime = System.currentTimeMillis();
                    // mLastClickTime starts at 0, so the first click passes. Clicks at 10000 and
                    // 12000 ms differ by 2000, which is not more than 3000, so the second one is
                    // only logged; a click at 13001 passes again.
                    if (currentTime - mLastClickTime > TIME_INTERVAL) {
                        mLastClickTime = currentTime;
                        // Shop ids come from the grouped adapter data, so each shop appears once,
                        // unlike the per-item list used earlier.
                        List<String> shopIds = new ArrayList<>();
                        for (int i = 0; i < shopOrderAdapter.getData().size(); i++) {
                            shopIds.add( shopOrderAdapter.getData().get(i).getId());
                        }
                        // A fresh list is made for each click; it is final so the callbacks and
                        // the dialog's binder can fill and read it.
                        final List<WorkStateModel> typeList = new ArrayList<>();
                        ShoppingClient.getService(ShoppingServcie.class)
                                .workState(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, shopIds, new WorkStateCallBack<List<WorkStateModel>>() {
                                    @Override
                                    public void onSuccess(Response response, List<WorkStateModel> object) {
                                        for (int i=0;i<object.size();i++) {
                                            if (object.get(i).isState()==false){
                                                typeList.add(object.get(i));
                                            }
                                        }
                                        if (typeList.size() > 0) {
                                            new TDialog.Builder(getSupportFragmentManager())
                                                    .setLayoutRes(R.layout.activity_work_state)
                                                    .setScreenWidthAspect(CreateOrderActivity.this, 0.8f)
                                                    .setScreenHeightAspect(CreateOrderActivity.this, 0.3f)
                                                    .setGravity(Gravity.CENTER)
                                                    .setTag("DialogTest")
                                                    .setDimAmount(0.6f)
                                                    .setCancelableOutside(true)
                                                    .setDialogAnimationRes(R.style.animate_dialog)
                                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                                        @Override
                                                        public void onDismiss(DialogInterface dialogInterface) {

                                                        }
                                                    })
                                                    .setOnBindViewListener(new OnBindViewListener() {
                                                        @Override
                                                        public void bindView(BindViewHolder viewHolder) {
                                                            RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.recyclerView);
                                                            recyclerView.setLayoutManager(new LinearLayoutManager(CreateOrderActivity.this));
                                                            WorkStateAdapter workStateAdapter = new WorkStateAdapter();
                                                            recyclerView.setAdapter(workStateAdapter);
                                                            workStateAdapter.setNewData(typeList);
                                                        }
                                                    })
                                                    .addOnClickListener(R.id.confirm)
                                                    .setOnViewClickListener(new OnViewClickListener() {
                                                        @Override
                                                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                                            // The confirm button only closes the dialog. The
                                                            // user has to fix the order and tap pay again.
                                                            if (view.getId() == R.id.confirm) {
                                                                tDialog.dismiss();
                                                            }
                                                        }
                                                    })
                                                    .create()          //创建TDialog
                                                    .show();
                                        } else {
                                            // createOrder(true) still refuses to submit when no
                                            // delivery option or address has been chosen.
                                            createOrder(true);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Request request, Exception e) {
                                        // A network failure only shows a toast. The throttle
                                        // timestamp has already been updated, so the next attempt
                                        // must wait TIME_INTERVAL.
                                        Toast.makeText(CreateOrderActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onRequestBefore() {

                                    }

                                    @Override
                                    public void onError(Response response, int errorCode, Exception e) {
                                        Toast.makeText(CreateOrderActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    } else {
                        Log.e("点击进入详情页", "不要重复点击");
                    }
                }
            }
        });

        // Bound after the address request has been started; the address callback and the address
        // result both make this view visible.
        addressMessage = (LinearLayout) findViewById(R.id.address_messgae);
        selectAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateOrderActivity.this, AddressListActivity.class);
                startActivityForResult(intent, 1001);
            }
        });

        // Created last, while getOrderData and initPrice, which read its data, run only from later
        // callbacks and listeners. It receives the points price so it can draw rows in points
        // mode.
        shopOrderAdapter = new ShopOrderAdapter(integralNum);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(CreateOrderActivity.this));
        orderRecyclerView.setAdapter(shopOrderAdapter);
    }

    /**
     * Builds one CreateOrderParam in the branch for the current mode: flash sale, then points,
     * then normal. With isJump true it submits the order and opens the payment screen; with false
     * it sends the same body to the freight quote. A new loading dialog is shown per call, and
     * each early return and each callback dismisses it.
     */
    public void createOrder(boolean isJump) {
        // The delivery check applies only to submitting. The freight quote is only requested after
        // courier has been chosen.
        if (isJump) {
            if (shipmentsType == null) {
                Toast.makeText(CreateOrderActivity.this, "请选择配送方式", Toast.LENGTH_SHORT).show();
                return;
            } else if (shipmentsType == 3) {
                freightAmount = 0;
            }
        }
        loadingDialog = new LoadingDialog(CreateOrderActivity.this, R.style.CustomDialog);
        loadingDialog.show();
        CreateOrderParam createOrderParam = new CreateOrderParam();
        if (seckillPrice > 0) {
            // Flash-sale totals. Example: two items listed at 5000 with freight 800 give
            // allAmountMain 10800. With seckillPrice 3000 and count 2, the discount is 10800 − 800
            // − 6000 = 4000 and the payment is 6000 + 800 = 6800.
            createOrderParam.setAmount(allAmountMain);//购买总价
            createOrderParam.setCommodityAmount(allAmountMain - freightAmount);//商品总价
            createOrderParam.setDiscountsAmount(allAmountMain - freightAmount - seckillPrice * seckillCount);//优惠总金额
            createOrderParam.setFreightAmount(freightAmount);//运费
            createOrderParam.setPayAmount(seckillPrice * seckillCount + freightAmount);//支付金额
            createOrderParam.setPayMode(1);//支付方式
            createOrderParam.setPlaceMode(placeMode);//下单方式，3为积分兑换
            createOrderParam.setScore(inter);//积分

            CreateOrderParam.ShipmentsAddressBean shipmentsAddress = new CreateOrderParam.ShipmentsAddressBean();
            if (addressListModel == null) {
                loadingDialog.dismiss();
                Toast.makeText(CreateOrderActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                return;
            }
            shipmentsAddress.setAddress(addressListModel.getAddress());//全地址
            shipmentsAddress.setMobile(addressListModel.getLinkPhone());//手机号
            shipmentsAddress.setName(addressListModel.getReceiver());//收件人
            shipmentsAddress.setCityCode(addressListModel.getCityCode());//城市id
            shipmentsAddress.setDistrictCode(addressListModel.getDistrictCode());//区县id
            shipmentsAddress.setProvinceCode(addressListModel.getProvinceCode());//省id
            shipmentsAddress.setStreetCode(addressListModel.getDistrictCode());//区域id
            shipmentsAddress.setRegionAddress(addressListModel.getAddress());//区域村
            shipmentsAddress.setSimpleAddress(addressListModel.getAddress());//简略地址
            shipmentsAddress.setLatitude(addressListModel.getLatitude());
            shipmentsAddress.setLongitude(addressListModel.getLongitude());

            createOrderParam.setShipmentsAddress(shipmentsAddress);
            createOrderParam.setShipmentsType(shipmentsType);

            // One group per shop in the adapter, each with one line item per cart item. Every
            // branch sets the group and item freight to 0 and reports freight only at the order
            // level.
            List<CreateOrderParam.ShopCommodityGroupsBean> shopCommodityGroups = new ArrayList<>();
            for (int i = 0; i < shopOrderAdapter.getData().size(); i++) {
                CreateOrderParam.ShopCommodityGroupsBean shopCommodityGroupsBean = new CreateOrderParam.ShopCommodityGroupsBean();
                List<CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean> commodityList = new ArrayList<>();
                int allCommodityAmount = 0;
                for (int j = 0; j < shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().size(); j++) {
                    // The group's commodity total adds price × count per item and truncates to int
                    // after each addition.
                    allCommodityAmount = (int) (allCommodityAmount + shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount());
                    int disusablePrice = shopOrderAdapter.getData().get(i).getSubtotalPice();
                    int dis = shopOrderAdapter.getData().get(i).getDissubtotalPice();
                    int integraldisusablePrice = shopOrderAdapter.getData().get(i).getIntegralPice();
                    CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean commoditiesBean = new CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean();
                    List<CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean> activitiesBeanLit = new ArrayList<>();
                    // In flash-sale mode every promotion except type 2 is attached to each item
                    // whose sku appears in its commodity list.
                    for (int m = 0; m < activityModel.size(); m++) {
                        if (activityModel.get(m).getType() != 2) {
                            if (activityModel.get(m).getCommodityVOList() != null) {
                                for (int n = 0; n < activityModel.get(m).getCommodityVOList().size(); n++) {
                                    if (activityModel.get(m).getCommodityVOList().get(n).getCommoditySkuId().equals(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId())) {
                                        CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean activitiesBean = new CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean();
                                        activitiesBean.setId(activityModel.get(m).getActivityId());
                                        activitiesBean.setActivityType(activityModel.get(m).isActivityType());
                                        activitiesBeanLit.add(activitiesBean);
                                    }
                                }
                            }
                        }
                    }
                    commoditiesBean.setActivities(activitiesBeanLit);
                    commoditiesBean.setCategoryId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCategoryId());
                    commoditiesBean.setAmount((int) (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount()));//购买总价
                    commoditiesBean.setCommodityAmount((int) (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount()));//商品总价
                    commoditiesBean.setCommodityId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityId());//商品id
                    commoditiesBean.setCommodityImage(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCoverImage());//商品图片
                    commoditiesBean.setCommodityName(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityName());//商品名称
                    commoditiesBean.setCommodityPrice((int) shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice());//商品单价
                    commoditiesBean.setCommoditySkuName(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuName());//商品sku名称
                    commoditiesBean.setCount(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount());//购买数量
                    // Each line's discount takes away the whole flash-sale total seckillPrice ×
                    // seckillCount, not a per-item share; the group total below does the same.
                    commoditiesBean.setDiscountsAmount((int) (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount() - seckillPrice * seckillCount));//总优惠金额
                    commoditiesBean.setFreightAmount(0);//运费
                    commoditiesBean.setSkuId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId());//商品skuId
                    commoditiesBean.setSecKill(true);//是否秒杀商品
                    commoditiesBean.setMsPlanId(msPlanId);//秒杀计划id
                    commoditiesBean.setStrangeSpikeId(strangeSpikeId);//秒杀商品id

                    // Each selected coupon that lists this item's sku adds its id once, however
                    // many of its entries match.
                    List<Long> couponIds = new ArrayList<>();
                    for (int m = 0; m < selectedPmShopCouponList.size(); m++) {
                        boolean c = false;
                        for (int n = 0; n < selectedPmShopCouponList.get(m).getCommodityVOList().size(); n++) {
                            if (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId().equals(selectedPmShopCouponList.get(m).getCommodityVOList().get(n).getCommoditySkuId())) {
                                c = true;
                            }
                        }
                        if (c) {
                            couponIds.add(selectedPmShopCouponList.get(m).getId());
                        }
                    }
                    commoditiesBean.setCouponIds(couponIds);

                    commodityList.add(commoditiesBean);
                }
                shopCommodityGroupsBean.setCommodities(commodityList);
                shopCommodityGroupsBean.setCommodityAmount(allCommodityAmount);//商品金额
                shopCommodityGroupsBean.setDiscountsAmount(allCommodityAmount - seckillPrice * seckillCount);//优惠总金额
                shopCommodityGroupsBean.setFreightAmount(0);//运费
                shopCommodityGroupsBean.setRemark(shopOrderAdapter.getData().get(i).getLeave());//配送留言
                shopCommodityGroupsBean.setShopId(shopOrderAdapter.getData().get(i).getId());//商家id
                shopCommodityGroupsBean.setShopName(shopOrderAdapter.getData().get(i).getName());//商家名称
                shopCommodityGroups.add(shopCommodityGroupsBean);
            }
            createOrderParam.setShopCommodityGroups(shopCommodityGroups);
            // The same group list is written to both fields of the request.
            createOrderParam.setCommodityGroups(shopCommodityGroups);
        } else if (integral > 0) {
            // Points purchase needs a balance of at least the points price. For example, a balance
            // of 200 against a price of 500 shows "insufficient points" and stops.
            if (ShoppingUIApp.integral < integral){
                loadingDialog.dismiss();
                Toast.makeText(CreateOrderActivity.this, "您的积分不足", Toast.LENGTH_SHORT).show();
                return;
            }
            createOrderParam.setAmount(allAmountMain);//购买总价
            createOrderParam.setCommodityAmount(allAmountMain - freightAmount);//商品总价
            // In points mode the whole commodity amount counts as discount, only the freight is
            // paid in cash, and the score sent is the points price, not the typed deduction.
            createOrderParam.setDiscountsAmount(allAmountMain - freightAmount);//优惠总金额
            createOrderParam.setFreightAmount(freightAmount);//运费
            createOrderParam.setPayAmount(freightAmount);//支付金额
            createOrderParam.setPayMode(1);//支付方式
            createOrderParam.setPlaceMode(3);//下单方式，3为积分兑换
            createOrderParam.setScore(integral);//积分

            CreateOrderParam.ShipmentsAddressBean shipmentsAddress = new CreateOrderParam.ShipmentsAddressBean();
            if (addressListModel == null) {
                loadingDialog.dismiss();
                Toast.makeText(CreateOrderActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                return;
            }
            shipmentsAddress.setAddress(addressListModel.getAddress());//全地址
            shipmentsAddress.setMobile(addressListModel.getLinkPhone());//手机号
            shipmentsAddress.setName(addressListModel.getReceiver());//收件人
            shipmentsAddress.setCityCode(addressListModel.getCityCode());//城市id
            shipmentsAddress.setDistrictCode(addressListModel.getDistrictCode());//区县id
            shipmentsAddress.setProvinceCode(addressListModel.getProvinceCode());//省id
            shipmentsAddress.setStreetCode(addressListModel.getDistrictCode());//区域id
            shipmentsAddress.setRegionAddress(addressListModel.getAddress());//区域村
            shipmentsAddress.setSimpleAddress(addressListModel.getAddress());//简略地址
            shipmentsAddress.setLatitude(addressListModel.getLatitude());
            shipmentsAddress.setLongitude(addressListModel.getLongitude());

            createOrderParam.setShipmentsAddress(shipmentsAddress);
            createOrderParam.setShipmentsType(shipmentsType);

            List<CreateOrderParam.ShopCommodityGroupsBean> shopCommodityGroups = new ArrayList<>();
            for (int i = 0; i < shopOrderAdapter.getData().size(); i++) {
                CreateOrderParam.ShopCommodityGroupsBean shopCommodityGroupsBean = new CreateOrderParam.ShopCommodityGroupsBean();
                List<CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean> commodityList = new ArrayList<>();
                int allCommodityAmount = 0;
                for (int j = 0; j < shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().size(); j++) {
                    allCommodityAmount = (int) (allCommodityAmount + shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount());
                    int disusablePrice = shopOrderAdapter.getData().get(i).getSubtotalPice();
                    int dis = shopOrderAdapter.getData().get(i).getDissubtotalPice();
                    int integraldisusablePrice = shopOrderAdapter.getData().get(i).getIntegralPice();
                    CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean commoditiesBean = new CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean();
                    List<CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean> activitiesBeanLit = new ArrayList<>();
                    for (int m = 0; m < activityModel.size(); m++) {
                        // Only type-5 promotions are attached to items in points mode.
                        if (activityModel.get(m).getType() == 5) {
                            if (activityModel.get(m).getCommodityVOList() != null) {
                                for (int n = 0; n < activityModel.get(m).getCommodityVOList().size(); n++) {
                                    if (activityModel.get(m).getCommodityVOList().get(n).getCommoditySkuId().equals(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId())) {
                                        CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean activitiesBean = new CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean();
                                        activitiesBean.setId(activityModel.get(m).getActivityId());
                                        activitiesBean.setActivityType(activityModel.get(m).isActivityType());
                                        activitiesBeanLit.add(activitiesBean);
                                    }
                                }
                            }
                        }
                    }
                    commoditiesBean.setActivities(activitiesBeanLit);
                    commoditiesBean.setCategoryId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCategoryId());
                    commoditiesBean.setAmount((int) (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount()));//购买总价
                    commoditiesBean.setCommodityAmount((int) (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount()));//商品总价
                    commoditiesBean.setCommodityId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityId());//商品id
                    commoditiesBean.setCommodityImage(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCoverImage());//商品图片
                    commoditiesBean.setCommodityName(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityName());//商品名称
                    commoditiesBean.setCommodityPrice((int) shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice());//商品单价
                    commoditiesBean.setCommoditySkuName(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuName());//商品sku名称
                    commoditiesBean.setCount(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount());//购买数量
                    // Each line's discount equals its full line amount, matching the order-level
                    // figures above.
                    commoditiesBean.setDiscountsAmount((int) (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount()));//总优惠金额
                    commoditiesBean.setFreightAmount(0);//运费
                    commoditiesBean.setSkuId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId());//商品skuId
                    commoditiesBean.setSecKill(false);//是否秒杀商品

                    List<Long> couponIds = new ArrayList<>();
                    for (int m = 0; m < selectedPmShopCouponList.size(); m++) {
                        boolean c = false;
                        for (int n = 0; n < selectedPmShopCouponList.get(m).getCommodityVOList().size(); n++) {
                            if (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId().equals(selectedPmShopCouponList.get(m).getCommodityVOList().get(n).getCommoditySkuId())) {
                                c = true;
                            }
                        }
                        if (c) {
                            couponIds.add(selectedPmShopCouponList.get(m).getId());
                        }
                    }
                    commoditiesBean.setCouponIds(couponIds);

                    commodityList.add(commoditiesBean);
                }
                shopCommodityGroupsBean.setCommodities(commodityList);
                shopCommodityGroupsBean.setCommodityAmount(allCommodityAmount);//商品金额
                shopCommodityGroupsBean.setDiscountsAmount(allCommodityAmount);//优惠总金额
                shopCommodityGroupsBean.setFreightAmount(0);//运费
                shopCommodityGroupsBean.setRemark(shopOrderAdapter.getData().get(i).getLeave());//配送留言
                shopCommodityGroupsBean.setShopId(shopOrderAdapter.getData().get(i).getId());//商家id
                shopCommodityGroupsBean.setShopName(shopOrderAdapter.getData().get(i).getName());//商家名称
                shopCommodityGroups.add(shopCommodityGroupsBean);
            }
            createOrderParam.setShopCommodityGroups(shopCommodityGroups);
            createOrderParam.setCommodityGroups(shopCommodityGroups);
        } else {
            createOrderParam.setAmount(allAmountMain);//购买总价
            createOrderParam.setCommodityAmount(allAmountMain - freightAmount);//商品总价
            // The discount sent is capped at allAmountMain, so coupons and promotions worth more
            // than the order cannot exceed its total.
            if (disAmountMain > allAmountMain) {
                createOrderParam.setDiscountsAmount(allAmountMain);//优惠总金额
            } else {
                createOrderParam.setDiscountsAmount(disAmountMain);//优惠总金额
            }
            createOrderParam.setFreightAmount(freightAmount);//运费
            // Payable = total − discounts − points × 10, with a floor of 0. Example: 10800 − 1500
            // − 300 × 10 = 6300; with 1000 points it would be −700, so 0 is sent.
            int a = allAmountMain - disAmountMain - inter * 10;
            if (a >= 0) {
                createOrderParam.setPayAmount(allAmountMain - disAmountMain - inter * 10);//支付金额
            } else {
                createOrderParam.setPayAmount(0);//支付金额
            }
            createOrderParam.setPayMode(1);//支付方式
            createOrderParam.setPlaceMode(placeMode);//下单方式，3为积分兑换
            createOrderParam.setScore(inter);//积分

            CreateOrderParam.ShipmentsAddressBean shipmentsAddress = new CreateOrderParam.ShipmentsAddressBean();
            if (addressListModel == null) {
                loadingDialog.dismiss();
                Toast.makeText(CreateOrderActivity.this, "请选择地址", Toast.LENGTH_SHORT).show();
                return;
            }
            shipmentsAddress.setAddress(addressListModel.getAddress());//全地址
            shipmentsAddress.setMobile(addressListModel.getLinkPhone());//手机号
            shipmentsAddress.setName(addressListModel.getReceiver());//收件人
            shipmentsAddress.setCityCode(addressListModel.getCityCode());//城市id
            shipmentsAddress.setDistrictCode(addressListModel.getDistrictCode());//区县id
            shipmentsAddress.setProvinceCode(addressListModel.getProvinceCode());//省id
            shipmentsAddress.setStreetCode(addressListModel.getDistrictCode());//区域id
            shipmentsAddress.setRegionAddress(addressListModel.getAddress());//区域村
            shipmentsAddress.setSimpleAddress(addressListModel.getAddress());//简略地址
            shipmentsAddress.setLatitude(addressListModel.getLatitude());
            shipmentsAddress.setLongitude(addressListModel.getLongitude());

            createOrderParam.setShipmentsAddress(shipmentsAddress);
            createOrderParam.setShipmentsType(shipmentsType);

            List<CreateOrderParam.ShopCommodityGroupsBean> shopCommodityGroups = new ArrayList<>();
            for (int i = 0; i < shopOrderAdapter.getData().size(); i++) {
                CreateOrderParam.ShopCommodityGroupsBean shopCommodityGroupsBean = new CreateOrderParam.ShopCommodityGroupsBean();
                List<CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean> commodityList = new ArrayList<>();
                int allCommodityAmount = 0;
                for (int j = 0; j < shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().size(); j++) {
                    allCommodityAmount = (int) (allCommodityAmount + shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount());
                    int disusablePrice = shopOrderAdapter.getData().get(i).getSubtotalPice();
                    int dis = shopOrderAdapter.getData().get(i).getDissubtotalPice();
                    int integraldisusablePrice = shopOrderAdapter.getData().get(i).getIntegralPice();
                    CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean commoditiesBean = new CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean();
                    List<CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean> activitiesBeanLit = new ArrayList<>();
                    // Normal orders attach promotions of every type except 2 and 5.
                    for (int m = 0; m < activityModel.size(); m++) {
                        if (activityModel.get(m).getType() != 2) {
                            if (activityModel.get(m).getType() != 5) {
                                if (activityModel.get(m).getCommodityVOList() != null) {
                                    for (int n = 0; n < activityModel.get(m).getCommodityVOList().size(); n++) {
                                        if (activityModel.get(m).getCommodityVOList().get(n).getCommoditySkuId().equals(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId())) {
                                            CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean activitiesBean = new CreateOrderParam.ShopCommodityGroupsBean.CommoditiesBean.ActivitiesBean();
                                            activitiesBean.setId(activityModel.get(m).getActivityId());
                                            activitiesBean.setActivityType(activityModel.get(m).isActivityType());
                                            activitiesBeanLit.add(activitiesBean);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    commoditiesBean.setActivities(activitiesBeanLit);
                    commoditiesBean.setCategoryId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCategoryId());
                    commoditiesBean.setAmount((int) (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount()));//购买总价
                    commoditiesBean.setCommodityAmount((int) (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount()));//商品总价
                    commoditiesBean.setCommodityId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityId());//商品id
                    commoditiesBean.setCommodityImage(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCoverImage());//商品图片
                    commoditiesBean.setCommodityName(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityName());//商品名称
                    commoditiesBean.setCommodityPrice((int) shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice());//商品单价
                    commoditiesBean.setCommoditySkuName(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuName());//商品sku名称
                    commoditiesBean.setCount(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount());//购买数量
                    // A line's discount is its promotion share (usablePrice) plus its coupon share
                    // (disusablePrice). The group total uses the adapter's subtotal fields
                    // instead.
                    commoditiesBean.setDiscountsAmount(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getUsablePrice() + shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getDisusablePrice());//总优惠金额
                    commoditiesBean.setFreightAmount(0);//运费
                    commoditiesBean.setSecKill(false);//是否秒杀商品
                    commoditiesBean.setSkuId(shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId());//商品skuId

                    List<Long> couponIds = new ArrayList<>();
                    for (int m = 0; m < selectedPmShopCouponList.size(); m++) {
                        boolean c = false;
                        for (int n = 0; n < selectedPmShopCouponList.get(m).getCommodityVOList().size(); n++) {
                            if (shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommoditySkuId().equals(selectedPmShopCouponList.get(m).getCommodityVOList().get(n).getCommoditySkuId())) {
                                c = true;
                            }
                        }
                        if (c) {
                            couponIds.add(selectedPmShopCouponList.get(m).getId());
                        }
                    }
                    commoditiesBean.setCouponIds(couponIds);

                    commodityList.add(commoditiesBean);
                }
                shopCommodityGroupsBean.setCommodities(commodityList);
                shopCommodityGroupsBean.setCommodityAmount(allCommodityAmount);//商品金额
                shopCommodityGroupsBean.setDiscountsAmount(shopOrderAdapter.getData().get(i).getSubtotalPice() + shopOrderAdapter.getData().get(i).getDissubtotalPice());//优惠总金额
                shopCommodityGroupsBean.setFreightAmount(0);//运费
                shopCommodityGroupsBean.setRemark(shopOrderAdapter.getData().get(i).getLeave());//配送留言
                shopCommodityGroupsBean.setShopId(shopOrderAdapter.getData().get(i).getId());//商家id
                shopCommodityGroupsBean.setShopName(shopOrderAdapter.getData().get(i).getName());//商家名称
                shopCommodityGroups.add(shopCommodityGroupsBean);
            }
            createOrderParam.setShopCommodityGroups(shopCommodityGroups);
            createOrderParam.setCommodityGroups(shopCommodityGroups);
        }
        if (isJump) {
            // Submits the order. On success it starts the activity registered under the
            // ShoppingUIApp.pay action, with the amount due in the same three cases as above and
            // the returned order number, for request code 1003.
            ShoppingClient.getService(ShoppingServcie.class)
                    .createOrder(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, createOrderParam, new CreateOrderCallBack<GetCouponsModel>() {
                        @Override
                        public void onSuccess(Response response, GetCouponsModel object) {
                            loadingDialog.dismiss();
                            Toast.makeText(CreateOrderActivity.this, "下单成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ShoppingUIApp.pay);
                            // Same payable formula and floor of 0 as the normal branch uses for
                            // setPayAmount.
                            int p = Math.max(0, allAmountMain - disAmountMain - inter * 10);
                            if (seckillPrice > 0) {
                                intent.putExtra("price", seckillPrice * seckillCount + freightAmount);
                            } else {
                                if (integral > 0) {
                                    intent.putExtra("price", freightAmount);
                                } else {
                                    intent.putExtra("price", p);
                                }
                            }
                            // The order number is added only when the response body was parsed
                            // into an object.
                            if (object!=null){
                                intent.putExtra("orderNumber", object.getObj());
                            }
                            startActivityForResult(intent, 1003);
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            loadingDialog.dismiss();
                        }

                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            loadingDialog.dismiss();
                            // Reads the error body from a clone of the source's buffer, decodes it
                            // as UTF-8 JSON into ErrorModel and shows its message. Any problem,
                            // such as a null response or a body that does not parse, is caught and
                            // only printed, so the user sees no message then.
                            try {
                                Gson gson = new Gson();
                                BufferedSource source = response.body().source();
                                Buffer buffer = source.buffer();
                                Charset charset = Charset.forName("UTF-8");
                                ErrorModel errorModel = gson.fromJson(buffer.clone().readString(charset), ErrorModel.class);
                                Toast.makeText(CreateOrderActivity.this, errorModel.getMessage(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    });
        } else {
            // Asks for freight with the same request body. On success the shop freight charges
            // replace the previous freightAmount and the totals are redrawn; on failure the old
            // freight remains and a retry toast is shown.
            ShoppingClient.getService(ShoppingServcie.class)
                    .getCommoditiesFreight(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, createOrderParam, new CommoditiesFreightCallBack<CommoditiesFreightModel>() {
                        @Override
                        public void onSuccess(Response response, CommoditiesFreightModel object) {
                            loadingDialog.dismiss();
                            // The reset before summing keeps repeated quotes from piling up. Two
                            // shops charging 500 and 300 give 800.
                            freightAmount = 0;
                            for (int i = 0; i < object.getShopFreightInfos().size(); i++) {
                                freightAmount += object.getShopFreightInfos().get(i).getFreightAmount();
                            }
                            initPrice();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            loadingDialog.dismiss();
                            Toast.makeText(CreateOrderActivity.this, "运费获取失败，请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            loadingDialog.dismiss();
                            Toast.makeText(CreateOrderActivity.this, "运费获取失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Set by initPrice: the list price of all items plus freight. disAmountMain beside it is the
     * sum of every item's promotion and coupon discount.
     */
    int allAmountMain;
    int disAmountMain;
    TextView interTextView;

    /**
     * Recomputes both totals from the adapter's groups and fills the summary labels for the
     * current mode. It also requests the points limit the first time after each reset of dis, and
     * finally decides whether the pay button is enabled.
     */
    public void initPrice() {
        allAmountMain = 0;
        disAmountMain = 0;
        // Freight is shown in currency units, for example 800 is shown as "¥8.0".
        freightPriceText.setText("¥" + (double) freightAmount / 100);
        allAmountMain += freightAmount;

        for (int i = 0; i < shopOrderAdapter.getData().size(); i++) {
            for (int j = 0; j < shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().size(); j++) {
                // Example: one item at 2500 × 2 plus freight 800 gives allAmountMain 5800. If its
                // usablePrice is 300 and its disusablePrice is 500, disAmountMain is 800.
                allAmountMain = (int) (allAmountMain + shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount());
                disAmountMain += shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getUsablePrice() + shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getDisusablePrice();
            }
        }

        // The flash-sale labels show the list total, the flash price × count plus freight as the
        // amount due, and the list total minus the flash total as the discount.
        if (seckillPrice > 0) {
            allPriceText.setText("¥" + (double) allAmountMain / 100);
            discountsPriceText.setText("¥" + (double) (seckillPrice * seckillCount + freightAmount) / 100);
            allDiscountPriceText.setText("合计：¥" + (double) (seckillPrice * seckillCount + freightAmount) / 100);
            disPriceTextView.setText("¥" + (double) (allAmountMain - seckillPrice * seckillCount) / 100);
        } else {
            // Handles the case where discounts leave less than 1 unit of commodity value. For
            // example, a commodity total of 5000 with 5000 of discounts leaves 0, so a cash order
            // shows ¥0.00 due.
            if (allAmountMain - freightAmount - disAmountMain < 1) {
                //积分购买商品
                if (integral > 0) {
                    allPriceText.setText(integral + "积分");

                    // In points mode, freight, when there is any, is shown in cash next to the
                    // points.
                    if (freightAmount <= 0) {
                        discountsPriceText.setText(integral + "积分");
                        allDiscountPriceText.setText("合计：" + integral + "积分");
                    } else {
                        discountsPriceText.setText("¥" + (double) freightAmount / 100 + "   " + integral + "积分");
                        allDiscountPriceText.setText("合计：¥" + (double) freightAmount / 100 + "   " + integral + "积分");
                    }

                } else {
                    discountsPriceText.setText("¥ 0.00");
                    allDiscountPriceText.setText("合计：¥ 0.00");
                }
            } else {
                //积分购买商品
                if (integral > 0) {
                    allPriceText.setText(integral + "积分");

                    if (freightAmount <= 0) {
                        discountsPriceText.setText(integral + "积分");
                        allDiscountPriceText.setText("合计：" + integral + "积分");
                    } else {
                        discountsPriceText.setText("¥" + (double) freightAmount / 100 + "   " + integral + "积分");
                        allDiscountPriceText.setText("合计：¥" + (double) freightAmount / 100 + "   " + integral + "积分");
                    }
                } else {
                    allPriceText.setText("¥" + (double) (allAmountMain - freightAmount) / 100);
                    // Amount due is total − discounts − points × 10. For example, 5800 − 800 − 100
                    // × 10 = 4000 is shown as ¥40.0.
                    discountsPriceText.setText("¥" + (double) (allAmountMain - disAmountMain - inter * 10) / 100);
                    allDiscountPriceText.setText("合计：¥" + (double) (allAmountMain - disAmountMain - inter * 10) / 100);
                }
            }
            if (integral > 0) {
                disPriceTextView.setText("¥0.0");
            } else {
                // The discount label is capped at the total, as the order request is, and shows
                // zero in points mode.
                if (disAmountMain > allAmountMain) {
                    disPriceTextView.setText("¥" + (double) allAmountMain / 100);
                } else {
                    disPriceTextView.setText("¥" + (double) disAmountMain / 100);
                }
            }

            //积分抵扣金额
            if (inter > 0) {
                // Points are divided by 10 to give currency: 300 points show ¥30.0 and 25 show
                // ¥2.5.
                interTextView.setText("¥" + (double) inter / 10);
            } else {
                interTextView.setText("¥0.0");
            }
        }
        // Sends the amount after discounts, as a string, and stores the reply as integralLimit.
        // Failures are ignored, leaving the limit at its old value, which is 0 before the first
        // reply.
        if (!dis) {
            dis = true;
            ShoppingClient.getService(ShoppingServcie.class)
                    .sysCommon(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, String.valueOf(allAmountMain - disAmountMain), new SysCommonCallBack<Integer>() {
                        @Override
                        public void onSuccess(Response response, Integer object) {
                            integralLimit = object;
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {

                        }

                        @Override
                        public void onRequestBefore() {

                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {

                        }
                    });
        }

        // Flash-sale and points orders always enable payment. Otherwise each shop's list total,
        // before discounts, must reach its minimum. The first shop below it (for example, minimum
        // 2000 against items worth 1500) disables the button and stops the loop. With no groups
        // the loop does not run and the previous state stays, which is false at start.
        if (seckillPrice > 0 || integral > 0) {
            isSaleButton = true;
            payButton.setBackground(ContextCompat.getDrawable(CreateOrderActivity.this, R.drawable.pay_botton));
        } else {
            for (int i = 0; i < shopOrderAdapter.getData().size(); i++) {
                double count = 0;
                for (int j = 0; j < shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().size(); j++) {
                    count = count + shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityPrice() * shopOrderAdapter.getData().get(i).getShoppingCartsListModelList().get(j).getCommodityCount();
                }
                if (shopOrderAdapter.getData().get(i).getSalePrcie() > count) {
                    isSaleButton = false;
                    payButton.setBackground(ContextCompat.getDrawable(CreateOrderActivity.this, R.drawable.pay_gray_botton));
                    break;
                } else {
                    isSaleButton = true;
                    payButton.setBackground(ContextCompat.getDrawable(CreateOrderActivity.this, R.drawable.pay_botton));
                }
            }
        }
    }

    /**
     * Shop id to minimum order amount, filled by the first request; it stays empty if that request
     * fails.
     */
    Map<String, Integer> shopCheckPriceMap = new HashMap<>();

    /**
     * Collects distinct shop ids in the order they first appear, builds a type-2 CartModel for
     * each with its minimum amount, fills it with that shop's items, and passes the groups to the
     * adapter. It then applies the points mode again, which also calls initPrice.
     */
    public void getOrderData() {
        cartModelList.clear();
        List<CartModel> cartModels = new ArrayList<>();
        for (int i = 0; i < listModels.size(); i++) {
            String shopId = listModels.get(i).getShopId();
            if (cartModels.size() > 0) {
                boolean is = false;
                for (int j = 0; j < cartModels.size(); j++) {
                    // Linear scan over the groups built so far, with no early exit.
                    if (shopId.equals(cartModels.get(j).getId())) {
                        is = true;
                    }
                }
                if (!is) {
                    CartModel cartModel = new CartModel();
                    // A shop missing from the map gets a minimum of 0, so it never disables
                    // payment.
                    Integer salePrice = shopCheckPriceMap.get(shopId);
                    if (salePrice != null) {
                        cartModel.setSalePrcie(salePrice);
                    } else {
                        cartModel.setSalePrcie(0);
                    }
                    cartModel.setId(shopId);
                    cartModel.setType(2);
                    cartModel.setName(listModels.get(i).getShopName());
                    cartModels.add(cartModel);
                }
            } else {
                CartModel cartModel = new CartModel();
                Integer salePrice = shopCheckPriceMap.get(shopId);
                if (salePrice != null) {
                    cartModel.setSalePrcie(salePrice);
                } else {
                    cartModel.setSalePrcie(0);
                }
                cartModel.setId(shopId);
                cartModel.setType(2);
                cartModel.setName(listModels.get(i).getShopName());
                cartModels.add(cartModel);
            }
        }
        for (int i = 0; i < cartModels.size(); i++) {
            List<ShoppingCartsListModel> commodities = new ArrayList<>();
            String id = cartModels.get(i).getId();
            for (int j = 0; j < listModels.size(); j++) {
                if (listModels.get(j).getShopId().equals(id)) {
                    // The groups hold the same item objects as listModels, so later discount
                    // changes to listModels also show in the groups.
                    commodities.add(listModels.get(j));
                }
            }
            cartModels.get(i).setShoppingCartsListModelList(commodities);
        }
        cartModelList.addAll(cartModels);
        shopOrderAdapter.setNewData(cartModelList);
        // Any rebuild, including the one after a coupon selection, puts the checkbox back to
        // points purchase whenever the item has a points price.
        if (integralNum > 0) {
            isVisblitySeckillIntegralCommodity(true);
        } else {
            isVisblitySeckillIntegralCommodity(false);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 with RESULT_OK is an address choice; request 1001 with 1004 is a coupon
        // choice. Any other result is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // The address block is made visible even when no data is returned, while the address
            // model stays as it was.
            addressMessage.setVisibility(View.VISIBLE);
            if (data != null) {
                addressListModel = (AddressListModel) data.getSerializableExtra("addressListModel");
                String address = addressListModel.getAddress().replace("『", "");
                addressTextView.setText(address);
                nameTextView.setText(addressListModel.getReceiver());
                phoneTextView.setText(addressListModel.getLinkPhone());
                // A new address with courier delivery triggers a fresh freight quote.
                if (shipmentsType != null && shipmentsType == 1) {
                    createOrder(false);
                }
            }
        } else if (requestCode == 1001 && resultCode == 1004) {
            if (data != null) {
                // Clearing dis makes the next initPrice request the points limit again, using the
                // amount after the new coupons.
                dis = false;
                pmShopCouponListBeanList = (List<ActivityOrderUsableModel.PmShopCouponListBean>) data.getSerializableExtra("pmShopCouponListBeanList");
                selectedPmShopCouponList.clear();
                // Every coupon discount is cleared before the new selection is applied, so
                // choosing again replaces the old coupons instead of adding to them.
                for (int i = 0; i < listModels.size(); i++) {
                    listModels.get(i).setDisusablePrice(0);
                }
                for (int i = 0; i < pmShopCouponListBeanList.size(); i++) {
                    if (pmShopCouponListBeanList.get(i).isSelected()) {
                        selectedPmShopCouponList.add(pmShopCouponListBeanList.get(i));
                    }
                }
                for (int i = 0; i < selectedPmShopCouponList.size(); i++) {
                    int count = 0;
                    for (int k = 0; k < selectedPmShopCouponList.get(i).getCommodityVOList().size(); k++) {
                        count = count + selectedPmShopCouponList.get(i).getCommodityVOList().get(k).getDiscountsPrice() * selectedPmShopCouponList.get(i).getCommodityVOList().get(k).getCommodityNum();
                    }
                    // Coupons whose weighted total is 0 are skipped, which also keeps the split
                    // below from dividing by zero.
                    if (count <= 0) {
                        continue;
                    }
                    if (selectedPmShopCouponList.get(i).getCommodityVOList().size() <= 1) {
                        for (int k = 0; k < selectedPmShopCouponList.get(i).getCommodityVOList().size(); k++) {
                            for (int j = 0; j < listModels.size(); j++) {
                                if (selectedPmShopCouponList.get(i).getCommodityVOList().get(k).getCommoditySkuId().equals(listModels.get(j).getCommoditySkuId())) {
                                    // A coupon for one item gives its whole amount to the matching
                                    // item, capped at the line total. For example, a line worth
                                    // 3000 with a 5000 coupon sets disusablePrice to 3000.
                                    int disPrice = selectedPmShopCouponList.get(i).getAmount();

                                    if (listModels.get(j).getCommodityPrice() * listModels.get(j).getCommodityCount() <= disPrice) {
                                        listModels.get(j).setDisusablePrice((int) (listModels.get(j).getCommodityPrice() * listModels.get(j).getCommodityCount()));
                                    } else {
                                        listModels.get(j).setDisusablePrice(listModels.get(j).getDisusablePrice() + disPrice);
                                    }
                                }
                            }
                        }
                    } else {
                        int disp = 0;
                        // The rounding remainder goes to the last matched item. It starts as the
                        // final index in case nothing matches.
                        int last = listModels.size() - 1;
                        for (int k = 0; k < selectedPmShopCouponList.get(i).getCommodityVOList().size(); k++) {
                            for (int j = 0; j < listModels.size(); j++) {
                                if (selectedPmShopCouponList.get(i).getCommodityVOList().get(k).getCommoditySkuId().equals(listModels.get(j).getCommoditySkuId())) {
                                    // The share is discountsPrice × num / count × amount, computed
                                    // in double and then truncated. With entries weighted 3000 and
                                    // 1000 (count 4000), a 999 coupon gives 749 and 249. disp is
                                    // then 998, so 1 goes to the last matched item.
                                    int disPrice = (int) ((double) (selectedPmShopCouponList.get(i).getCommodityVOList().get(k).getDiscountsPrice() * selectedPmShopCouponList.get(i).getCommodityVOList().get(k).getCommodityNum()) / count * selectedPmShopCouponList.get(i).getAmount());

                                    disp = disp + disPrice;
                                    last = j;
                                    // A share as large as the line total replaces that item's
                                    // coupon discount with the line total, instead of adding to
                                    // it.
                                    if (listModels.get(j).getCommodityPrice() * listModels.get(j).getCommodityCount() <= disPrice) {
                                        listModels.get(j).setDisusablePrice((int) (listModels.get(j).getCommodityPrice() * listModels.get(j).getCommodityCount()));
                                    } else {
                                        listModels.get(j).setDisusablePrice(listModels.get(j).getDisusablePrice() + disPrice);
                                    }
                                }
                            }
                        }
                        if (selectedPmShopCouponList.get(i).getAmount() != disp) {
                            int j = last;
                            listModels.get(j).setDisusablePrice(listModels.get(j).getDisusablePrice() + (selectedPmShopCouponList.get(i).getAmount() - disp));
                        }
                    }
                }
                // Regroups with the new coupon discounts, which also applies the points mode again
                // and redraws the totals.
                getOrderData();
                for (int i = 0; i < orderPriceDetailsAdapter.getData().size(); i++) {
                    // The coupon row is marked selected whenever at least one coupon is chosen.
                    // The redraw is called once per row inside the loop.
                    if (orderPriceDetailsAdapter.getData().get(i).getType() == 2) {
                        if (selectedPmShopCouponList.size() > 0) {
                            orderPriceDetailsAdapter.getData().get(i).setSelected(true);
                        } else {
                            orderPriceDetailsAdapter.getData().get(i).setSelected(false);
                        }
                    }
                    orderPriceDetailsAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initDatas() {

    }
}
