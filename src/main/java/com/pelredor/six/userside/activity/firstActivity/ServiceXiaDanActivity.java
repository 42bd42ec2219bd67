/*
 * Order-confirmation screen that turns the goods handed over by the previous screen into an order
 * request and then opens PayMoneyActivity with the order ids it gets back. The int extra "type"
 * picks the path for the whole screen: 3 reads a shopping-cart model, 2 reads a list of wash items
 * and asks for a locker, and any other value reads one item from separate extras and asks for a
 * delivery address. Address, locker and coupon choices come back through onActivityResult and are
 * kept in fields until the pay button is tapped. Pressing pay first checks the merchant's work
 * state through ShoppingClient and then either submits a wash order, for type 2, or goes through
 * ShopPresenter.itemMerchant to a distance check and placeAnOrder. The four presenters are
 * attached in initDatas and released in onDestroy.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.AddressListActivity;
import com.pelredor.android.shoppinglibrary.adapter.WorkStateAdapter;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.WorkStateCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.android.shoppingokhttplibrary.model.WorkStateModel;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.OrderAdapter;
import com.pelredor.six.userside.adapter.fifthAdapter.ServiceXiaDanAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.AddressContract;
import com.pelredor.six.userside.contract.ClothingRinseContract;
import com.pelredor.six.userside.contract.CreatOrderContract;
import com.pelredor.six.userside.contract.ShopContract;
import com.pelredor.six.userside.model.CouponListModel;
import com.pelredor.six.userside.model.CreatOrderModel;
import com.pelredor.six.userside.model.ShopDetailsModel;
import com.pelredor.six.userside.model.ShopMessageDetails;
import com.pelredor.six.userside.model.ShoppingCarModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfControlBroadModel;
import com.pelredor.six.userside.model.WfProcessWashIssueOrder;
import com.pelredor.six.userside.model.WfProcessWashOpenModel;
import com.pelredor.six.userside.model.WxPayModel;
import com.pelredor.six.userside.presenter.AddressPresenter;
import com.pelredor.six.userside.presenter.ClothingRinsePresenter;
import com.pelredor.six.userside.presenter.CreatOrderPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.utils.LoctionUtils;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.listener.OnBindViewListener;
import com.timmy.tdialog.listener.OnViewClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Implements four presenter View contracts; the callbacks this screen does not react to are left
 * with empty bodies.
 */
public class ServiceXiaDanActivity extends BaseActivity implements ShopContract.View, ClothingRinseContract.View, CreatOrderContract.View, AddressContract.View {

    @BindView(R.id.discount_count)
    TextView discountCount;
    @BindView(R.id.discount_name)
    TextView discountName;
    @BindView(R.id.back_l)
    ImageView backL;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.jifen_image)
    ImageView jifenImage;
    @BindView(R.id.jifen_textView)
    TextView jifenTextView;
    @BindView(R.id.addr_context)
    TextView addrContext;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.addr_name)
    TextView addrName;
    @BindView(R.id.addr_phone)
    TextView addrPhone;
    @BindView(R.id.jifen_relativelayout)
    RelativeLayout jifenRelativelayout;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.intor_imageView)
    ImageView intorImageView;
    @BindView(R.id.payment)
    TextView payment;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.recyclerViewOder)
    RecyclerView recyclerViewOder;
    @BindView(R.id.select_addr)
    LinearLayout selectAddr;
    @BindView(R.id.discount_title_textview)
    TextView discountTitleTextview;
    @BindView(R.id.select_discount)
    RelativeLayout selectDiscount;
    //上次界面传过来的参数
    String img, name, xinghao, sum, merchantId,goodsId;
    /**
     * Unit total for the item path, a plain price read from the "money" extra; in the wash path it
     * instead collects the summed line totals after dividing cents by 100.
     */
    double money;
    //添加收货地址model
    AddressListModel addressListModel;
    //创建订单要的参数
    CreatOrderModel creatOrderModel;
    /**
     * Only set in the cart path (type 3); placeAnOrder and onViewClicked read it there without a
     * null check.
     */
    ShoppingCarModel shoppingCarModel;
    double isGoods;
    AddressPresenter addressPresenter;
    CreatOrderPresenter mPresenter;
    ShopPresenter shopPresenter;
    ClothingRinsePresenter clothingRinsePresenter;
    ServiceXiaDanAdapter mAdapter;
    /**
     * Created in itemMerchantSuccess just before it is shown; its button handlers read this field,
     * which is already assigned by the time a button can be tapped.
     */
    CustomPopWindow mCustomPopWindowAdd = null;
    //状态  1表示普通下单   2 表示干洗下单
    int type;
    OrderAdapter orderAdapter;
    /**
     * Taken from the locker picker result; while it is null the type 2 pay button only shows an
     * error toast.
     */
    String controlBroadId;
    /**
     * Passed unchanged into the wash order as its item list; also used to build the rows shown in
     * orderAdapter.
     */
    List<WfProcessWashIssueOrder.ItemGoodsBean> wfProcessGoodsBeanList;
    /**
     * Total before any coupon; each coupon pick subtracts from this value, so choosing a second
     * coupon replaces the first discount instead of stacking on it.
     */
    double paymentCount;
    /**
     * Coupon picked on SelectDiscountActivity; when non-null its id is sent as the card id in both
     * the wash order and the normal order.
     */
    CouponListModel.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDatas() {
        // initViews calls addressPresenter.reiceveAddress, so every presenter here has to be
        // attached before the views are set up.
        initToolBar("下单", true);

        mPresenter = new CreatOrderPresenter();
        mPresenter.takeView(this);


        addressPresenter = new AddressPresenter();
        addressPresenter.takeView(this);

        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);


        clothingRinsePresenter = new ClothingRinsePresenter();
        clothingRinsePresenter.takeView(this);
    }

    @Override
    protected int getLayoutId() {

        // The @BindView fields above refer to views in this layout.
        return R.layout.service_xiadan;
    }

    @Override
    protected void initViews() {


        //点击进来的类型   1普通下单   2干洗
        Intent intent = getIntent();
        // Default 0 when the caller passes no type; 0 follows the same screen branches as 1 except
        // that the discount row stays visible.
        type = intent.getIntExtra("type", 0);
        // The wash path uses a locker instead of an address, so the phone and address lines are
        // hidden until a locker is chosen; other paths load the saved addresses and receive them
        // in reiceveAddressSuccess.
        if (type == 2) {
            addrName.setText("请设置储物柜");
            addrPhone.setVisibility(View.GONE);
            addrContext.setVisibility(View.GONE);
        } else {
            //请求收货地址
            addressPresenter.reiceveAddress();
        }
        LinearLayoutManager orderManager = new LinearLayoutManager(mContext);
        orderManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderAdapter = new OrderAdapter();
        recyclerViewOder.setLayoutManager(orderManager);
        recyclerViewOder.setAdapter(orderAdapter);

        // The coupon row is hidden only for type 1; every other type can open the coupon picker.
        if (type == 1){
            selectDiscount.setVisibility(View.GONE);
        }else {
            selectDiscount.setVisibility(View.VISIBLE);
        }

        selectDiscount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(ServiceXiaDanActivity.this, SelectDiscountActivity.class);
                // Collects the id of every row shown in orderAdapter, whichever path filled it, so
                // the coupon screen receives all items of this order.
                ArrayList<String> idList = new ArrayList<>();
                for (int i = 0; i < orderAdapter.getData().size(); i++) {
                    idList.add(orderAdapter.getData().get(i).getId());
                }
                intent.putExtra("orderIdlist", idList);
                // The total goes to the coupon screen in cents, rounded to the nearest cent.
                // Example: 0.29 * 100 is 28.999999999999996 in double, which becomes 29.
                intent.putExtra("payAmount", (int) Math.round(paymentCount * 100));
                intent.putExtra("merchantId",merchantId);
                startActivityForResult(intent, 1001);

            }
        });


        // Each branch fills orderAdapter and sets paymentCount and the payment text from its own
        // source: cart model, wash list, or single-item extras.
        if (type == 3) {
            shoppingCarModel = (ShoppingCarModel) intent.getSerializableExtra("shoppingCarModel");
            orderAdapter.setNewData(shoppingCarModel.getProduct());
            double shopPrice = 0;
            for (int i = 0; i < shoppingCarModel.getProduct().size(); i++) {
                // Cart prices are in cents and are multiplied by the ordered quantity.
                // Example: commodity_price 1250 and quantity 2 add 2500, which shows as 25.0.
                shopPrice += (shoppingCarModel.getProduct().get(i).getCommodity_price() * shoppingCarModel.getProduct().get(i).getQuantity());
            }
            // paymentCount is kept in currency units, while the cart prices summed above are in
            // cents.
            paymentCount = shopPrice / 100;
            payment.setText("" + TextViewUtils.textViewformatting(shopPrice / 100));
        } else if (type == 2) {

            // When the extra is missing the list stays null, the loop is skipped, orderAdapter
            // gets an empty list and the total shown is 0.
            wfProcessGoodsBeanList = (List<WfProcessWashIssueOrder.ItemGoodsBean>) intent.getSerializableExtra("wfProcessGoodsBeanList");
            merchantId = intent.getStringExtra("merchantId");
            List<ShoppingCarModel.ProductBean> productBeanList = new ArrayList<>();
            if (wfProcessGoodsBeanList != null) {
                for (int i = 0; i < wfProcessGoodsBeanList.size(); i++) {
                    // Wash prices are in cents; e.g. price 1500 and goodsNumber 2 add 3000 / 100 =
                    // 30.0 to money.
                    money += (Double.valueOf(wfProcessGoodsBeanList.get(i).getPrice() * wfProcessGoodsBeanList.get(i).getGoodsNumber())) / 100;
                    ShoppingCarModel.ProductBean productBean = new ShoppingCarModel.ProductBean();
                    productBean.setImage_url(wfProcessGoodsBeanList.get(i).getCoverImage());
                    productBean.setId(wfProcessGoodsBeanList.get(i).getGoodsId());
                    productBean.setName(wfProcessGoodsBeanList.get(i).getGoodsName());
                    productBean.setQuantity(wfProcessGoodsBeanList.get(i).getGoodsNumber());
                    productBean.setSpecification(wfProcessGoodsBeanList.get(i).getGoodsSpec());
                    // Rows built here carry the price already divided by 100, so their
                    // commodity_price is in currency units, unlike the cart rows of type 3.
                    productBean.setCommodity_price(Double.valueOf(wfProcessGoodsBeanList.get(i).getPrice()) / 100);
                    productBeanList.add(productBean);

                }

            }
            payment.setText(TextViewUtils.textViewformatting(money));
            paymentCount = money;
            orderAdapter.setNewData(productBeanList);
        } else {
            //从上一个界面传递过来的商品属(店铺id，商品图片，名称，金额，规格，数量，)
            merchantId = intent.getStringExtra("merchantId");
            img = intent.getStringExtra("img");
            name = intent.getStringExtra("name");
            // Double.parseDouble throws NumberFormatException on a non-numeric string and
            // NullPointerException when the extra is absent.
            money = Double.parseDouble(intent.getStringExtra("money"));
            // goodsId arrives as an int extra and becomes the string "0" when it is missing.
            goodsId = String.valueOf(intent.getIntExtra("goodsId",0));
            xinghao = intent.getStringExtra("xinghao");
            sum = intent.getStringExtra("sum");
            // Total is unit price times quantity; e.g. money "12.5" and sum "3" give 37.5, which
            // also becomes paymentCount.
            payment.setText("" + TextViewUtils.textViewformatting(money * Double.valueOf(sum)));
            paymentCount = money * Double.valueOf(sum);
            List<ShoppingCarModel.ProductBean> productBeanList = new ArrayList<>();
            ShoppingCarModel.ProductBean productBean = new ShoppingCarModel.ProductBean();
            productBean.setImage_url(img);
            productBean.setId(goodsId);
            productBean.setName(name);
            productBean.setQuantity(Integer.parseInt(sum));
            productBean.setSpecification(xinghao);
            productBean.setCommodity_price(money);
            productBeanList.add(productBean);
            orderAdapter.setNewData(productBeanList);
        }
        // Overriding the default layout params makes each row of this horizontal list wrap its
        // content instead of taking the default size.
        LinearLayoutManager manager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(manager);
        mAdapter = new ServiceXiaDanAdapter();
        recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a child view of an item appends that item's text to the remark with no
                // separator; e.g. remark "A" and item "B" give "AB".
                remark.setText(remark.getText().toString() + mAdapter.getData().get(position).getStr());
            }
        });

        selectAddr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1023 opens the locker picker for the wash path and 1024 the address
                // list for every other type; onActivityResult tells the two results apart by these
                // codes.
                if (type == 2) {
                    Intent intent = new Intent(ServiceXiaDanActivity.this, SelectLockerActivity.class);
                    intent.putExtra("merchantId", merchantId);
                    startActivityForResult(intent, 1023);
                } else {
                    Intent intent = new Intent(ServiceXiaDanActivity.this, AddressListActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, 1024);
                }
            }
        });
    }

    @Override
    public void reiceveAddressSuccess(List<AddressListModel> addressListModels) {
        // The first entry of the returned list becomes the order address; an empty or null list
        // leaves addressListModel null, so pay later shows the "set address" toast.
        if (addressListModels != null && addressListModels.size() > 0) {
            addressListModel = addressListModels.get(0);
            addrName.setText(addressListModels.get(0).getReceiver());
            addrPhone.setText(addressListModels.get(0).getLinkPhone());
            // String.replace strips every occurrence of App.addr from the shown text only; the
            // order request still sends the full address.
            addrContext.setText(addressListModels.get(0).getAddress().replace(App.addr, ""));

        } else {
            addrName.setText("请设置地址");
            addrPhone.setVisibility(View.GONE);
            addrContext.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1023 && resultCode == Activity.RESULT_OK) {
            // The locker result must hold at least three comma-separated fields: the address text,
            // the control board id, and the name shown on the screen, address and name URI-encoded
            // so that a comma in them stays in its field. Fewer fields throws
            // ArrayIndexOutOfBoundsException.
            String marker = data.getStringExtra("marker");
            String[] markers = marker.split(",");
            controlBroadId = markers[1];
            addrContext.setVisibility(View.VISIBLE);
            addrContext.setText(Uri.decode(markers[0]));
            addrName.setText(Uri.decode(markers[2]));
            addrPhone.setVisibility(View.GONE);
        } else if (requestCode == 1024 && resultCode == Activity.RESULT_OK) {
            // A picked address makes the phone and address lines visible again, since an empty
            // address result or the wash branch may have hidden them.
            addressListModel = (AddressListModel) data.getSerializableExtra("addressListModel");
            addrName.setText(addressListModel.getReceiver());
            addrPhone.setText(addressListModel.getLinkPhone());
            addrContext.setText(addressListModel.getAddress().replace(App.addr, ""));
            addrPhone.setVisibility(View.VISIBLE);
            addrContext.setVisibility(View.VISIBLE);
        } else if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // Coupon result; the discount is worked out from paymentCount, so paymentCount itself
            // never changes here.
            dataBean = (CouponListModel.DataBean) data.getSerializableExtra("data");


            discountName.setText(dataBean.getCpDiscountCoupon().getCpDiscountCouponModelVo().getModelName());
            // useAmount is in cents; e.g. total 25.0 with useAmount 500 gives pay 20.0, shown with
            // a discount of -5.0.
            double pay = paymentCount-dataBean.getCpDiscountCoupon().getCpDiscountCouponModelVo().getUseAmount()/100.0;
            if (pay<=0){
                // A coupon worth at least the total caps the discount at the total and shows 0.00;
                // e.g. total 25.0 and useAmount 3000 show -25.0 and 0.00.
                discountCount.setText("-"+paymentCount);
                payment.setText("0.00");
            } else {
                discountCount.setText("-"+dataBean.getCpDiscountCoupon().getCpDiscountCouponModelVo().getUseAmount()/100.0);
                payment.setText(TextViewUtils.textViewformatting(pay));
            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases each presenter attached in initDatas.
        mPresenter.dropView();
        addressPresenter.dropView();
        shopPresenter.dropView();
        clothingRinsePresenter.dropView();
    }

    /**
     * The payment callbacks below have empty bodies; the payment flow starts in PayMoneyActivity
     * instead.
     */
    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails shopMessageDetails) {

    }

    @Override
    public void mainpayOrderSuccess(StringModel stringModel) {

    }

    @Override
    public void payOrderSuccess(StringModel stringModel) {

    }

    @Override
    public void wxpayOrderSuccess(WxPayModel wxPayModel) {

    }


    @Override
    public void createOrderV2Success(List<String> stringList) {
        // The price passed on is the text currently shown, so it already includes any coupon
        // discount.
        Intent intent = new Intent(ServiceXiaDanActivity.this, PayMoneyActivity.class);
        intent.putExtra("price", payment.getText().toString());
        intent.putExtra("type", type + "");
        // The order ids go over as one Serializable extra; this relies on the list the presenter
        // returns being serializable.
        intent.putExtra("orderId", (Serializable) stringList);
        if (type == 3) {
            // Cart orders open the payment screen with action "payOrder"; every other type uses
            // "oneOrder".
            intent.setAction("payOrder");
        } else {
            intent.setAction("oneOrder");
        }
        startActivity(intent);
        // Finishing removes this screen so going back from payment does not return to an order
        // that was already created.
        finish();
    }

    @OnClick(R.id.pay)
    public void onViewClicked() {
        // The wash path needs a locker; all other types need an address and go through
        // ShopPresenter first.
        if (type == 2) {
            if (controlBroadId != null) {
                List<String> sjList = new ArrayList<>();
                sjList.add(merchantId);
                // Asks the work state of the single merchant from the intent before the order is
                // sent.
                ShoppingClient.getService(ShoppingServcie.class).workState(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, sjList, new WorkStateCallBack<List<WorkStateModel>>() {
                    @Override
                    public void onSuccess(Response response, List<WorkStateModel> data) {
                        List<WorkStateModel> stateModelList = new ArrayList<>();
                        for (int i = 0; i < data.size(); i++) {
                            // Entries whose state is false are collected; if any exist the order
                            // is not sent and they are listed in a dialog.
                            if (!data.get(i).isState()) {
                                stateModelList.add(data.get(i));
                            }

                        }
                        if (stateModelList.size() > 0) {

                            // The dialog only shows the inactive entries; its confirm button just
                            // dismisses it and nothing is retried.
                            new TDialog.Builder(getSupportFragmentManager())
                                    .setLayoutRes(R.layout.activity_work_state)
                                    .setScreenWidthAspect(ServiceXiaDanActivity.this, 0.8f)
                                    .setScreenHeightAspect(ServiceXiaDanActivity.this, 0.3f)
                                    .setGravity(Gravity.CENTER)
                                    .setTag("DialogTest")
                                    .setDimAmount(0.6f)
                                    .setCancelableOutside(true)
                                    .setDialogAnimationRes(R.style.animate_dialog)
                                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {

                                        }
                                    })
                                    .setOnBindViewListener(new OnBindViewListener() {
                                        @Override
                                        public void bindView(BindViewHolder viewHolder) {
                                            RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
                                            recyclerView.setLayoutManager(new LinearLayoutManager(ServiceXiaDanActivity.this));
                                            WorkStateAdapter workStateAdapter = new WorkStateAdapter();
                                            recyclerView.setAdapter(workStateAdapter);
                                            workStateAdapter.setNewData(stateModelList);
                                        }
                                    }).addOnClickListener(R.id.confirm)
                                    .setOnViewClickListener(new OnViewClickListener() {
                                        @Override
                                        public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                            switch (view.getId()) {
                                                case R.id.confirm:
                                                    tDialog.dismiss();
                                                    break;
                                            }
                                        }
                                    }).create().show();

                        } else {
                            // All entries active: the wash order is built from the locker, remark,
                            // shop, current city name and the wash item list.
                            WfProcessWashIssueOrder wfProcessWashIssueOrder = new WfProcessWashIssueOrder();
                            wfProcessWashIssueOrder.setControlBroadId(controlBroadId);
                            wfProcessWashIssueOrder.setCustomerBak(remark.getText().toString());
                            wfProcessWashIssueOrder.setShopId(merchantId);
                            wfProcessWashIssueOrder.setArea(App.city.getName());
                            if (dataBean != null) {
                                wfProcessWashIssueOrder.setCardId(dataBean.getId());
                            }
                            wfProcessWashIssueOrder.setItemGoods(wfProcessGoodsBeanList);

                            // The result comes back in wfProcessWashIssueSuccess.
                            clothingRinsePresenter.wfProcessWashIssue(wfProcessWashIssueOrder);
                        }

                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        // Error responses and request failures both show the same network toast
                        // and leave the screen as it was.
                        ToastUtils.error("网络异常，请稍后重试");
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        ToastUtils.error("网络异常，请稍后重试");
                    }

                    @Override
                    public void onRequestBefore() {

                    }
                });

            } else {
                // Without a locker result controlBroadId is still null, so the user is asked to
                // pick one first.
                ToastUtils.error("请设置储物柜");
            }
        } else {
            if (addressListModel != null) {
                // This instance is replaced in itemMerchantSuccess before placeAnOrder reads it.
                creatOrderModel = new CreatOrderModel();
                if (type != 3) {
                    // The cart path takes the merchant id from the cart model; the other paths use
                    // the id from the intent. The result arrives in itemMerchantSuccess.
                    shopPresenter.itemMerchant(merchantId);
                } else {
                    shopPresenter.itemMerchant(shoppingCarModel.getMerchantId());
                }
            } else {
                ToastUtils.error("请设置地址");
            }
        }


    }

    //干洗下单

    @Override
    public void wfProcessWashIssueSuccess(StringModel stringModel) {
        // Reached after the wash order sent from the type 2 path; its message text is used as the
        // only order id.
        Intent intent = new Intent(ServiceXiaDanActivity.this, PayMoneyActivity.class);
        intent.putExtra("price", payment.getText().toString());
        intent.putExtra("type", type + "");
        List<String> list = new ArrayList<>();
        list.add(stringModel.getMsg());
        intent.putExtra("orderId", (Serializable) list);
        if (type == 3) {
            intent.setAction("payOrder");
        } else {
            intent.setAction("oneOrder");
        }
        startActivity(intent);
        finish();
    }

    /**
     * The callbacks below belong to the contract interfaces; this screen takes no action on them.
     */
    @Override
    public void wfControlBroadSuccess(List<WfControlBroadModel> list) {

    }

    @Override
    public void createProcessOrderSuccess(StringModel stringModel) {

    }

    @Override
    public void reiceveAddressAddSuccess(StringModel stringModel) {

    }

    @Override
    public void reiceveAddressDeleteSuccess(StringModel stringModel) {

    }

    @Override
    public void reiceveAddressUpdateSuccess(StringModel stringModel) {

    }

    @Override
    public void takeAwayWashSuccess(StringModel stringModel) {

    }

    @Override
    public void wfProcessWashOpenSuccess(WfProcessWashOpenModel wfProcessWashOpenModel, int type) {

    }

    @Override
    public void wfProcessWashCancelOrderSuccess(StringModel stringModel) {

    }

    @Override
    public void wfProcessWashConfirmOrderSuccess(StringModel stringModel) {

    }

    @Override
    public void wfProcessWashGetAddAmountSuccess(StringModel stringModel) {

    }


    /**
     * Builds one store order and sends it through createOrderV2, with the result arriving in
     * createOrderV2Success. Needs addressListModel and creatOrderModel to be set already, which
     * onViewClicked and itemMerchantSuccess ensure before calling it.
     */
    public void placeAnOrder() {
        if (type != 3) {
            CreatOrderModel.StoreOrderParamsBean storeOrderParamsBean = new CreatOrderModel.StoreOrderParamsBean();

            CreatOrderModel.StoreOrderParamsBean.ItemGoodsBean itemGoodsBean = new CreatOrderModel.StoreOrderParamsBean.ItemGoodsBean();
            // The single-item path sends item type 1 for type 1 and 0 for any other non-cart type;
            // all other item fields are the same.
            if (type == 1) {
                itemGoodsBean.setGoodsId(goodsId);
                itemGoodsBean.setGoodsNumber(sum);
                itemGoodsBean.setGoodsSpec(xinghao);
                itemGoodsBean.setCoverImage(img);
                itemGoodsBean.setGoodsName(name);
                itemGoodsBean.setType(1);
                List<CreatOrderModel.StoreOrderParamsBean.ItemGoodsBean> itemGoodsBeanList = new ArrayList<>();
                itemGoodsBeanList.add(itemGoodsBean);
                storeOrderParamsBean.setItemGoods(itemGoodsBeanList);
            } else {
                itemGoodsBean.setGoodsId(goodsId);
                itemGoodsBean.setGoodsNumber(sum);
                itemGoodsBean.setGoodsSpec(xinghao);
                itemGoodsBean.setCoverImage(img);
                itemGoodsBean.setGoodsName(name);
                itemGoodsBean.setType(0);
                List<CreatOrderModel.StoreOrderParamsBean.ItemGoodsBean> itemGoodsBeanList = new ArrayList<>();
                itemGoodsBeanList.add(itemGoodsBean);
                storeOrderParamsBean.setItemGoods(itemGoodsBeanList);
            }
            // A chosen coupon's id is attached as the card id; without a coupon none is set.
            if (dataBean != null) {
                storeOrderParamsBean.setCardId(dataBean.getId());
            }
            storeOrderParamsBean.setCustomerBak(remark.getText().toString());
            storeOrderParamsBean.setSendType(1);
            // The full address from the address model is sent, not the shortened text shown on
            // screen.
            storeOrderParamsBean.setAddress(addressListModel.getAddress());
            storeOrderParamsBean.setLinkPhone(addressListModel.getLinkPhone());
            storeOrderParamsBean.setLatitude(addressListModel.getLatitude());
            storeOrderParamsBean.setLongitude(addressListModel.getLongitude());
            storeOrderParamsBean.setReceiver(addressListModel.getReceiver());
            // Integer.parseInt throws NumberFormatException if merchantId is not a plain integer,
            // and the order is then not sent.
            storeOrderParamsBean.setShopId(Integer.parseInt(merchantId));

            List<CreatOrderModel.StoreOrderParamsBean> storeOrderParamsBeanList = new ArrayList<>();
            storeOrderParamsBeanList.add(storeOrderParamsBean);
            creatOrderModel.setArea(App.city.getName());
            creatOrderModel.setStoreOrderParams(storeOrderParamsBeanList);
            mPresenter.createOrderV2(creatOrderModel);
        } else {
            CreatOrderModel.StoreOrderParamsBean storeOrderParamsBean = new CreatOrderModel.StoreOrderParamsBean();
            List<CreatOrderModel.StoreOrderParamsBean.ItemGoodsBean> itemGoodsBeanList = new ArrayList<>();
            // One item per cart product, with the quantity turned into a string to match the
            // single-item path.
            for (int i = 0; i < shoppingCarModel.getProduct().size(); i++) {
                CreatOrderModel.StoreOrderParamsBean.ItemGoodsBean itemGoodsBean = new CreatOrderModel.StoreOrderParamsBean.ItemGoodsBean();
                itemGoodsBean.setGoodsId(shoppingCarModel.getProduct().get(i).getId());
                itemGoodsBean.setGoodsNumber(shoppingCarModel.getProduct().get(i).getQuantity() + "");
                itemGoodsBean.setGoodsSpec(shoppingCarModel.getProduct().get(i).getSpecification());
                // The item type is filled from the product's stock number field.
                itemGoodsBean.setType(shoppingCarModel.getProduct().get(i).getStock_num());
                itemGoodsBean.setCoverImage(shoppingCarModel.getProduct().get(i).getImage_url());
                itemGoodsBean.setGoodsName(shoppingCarModel.getProduct().get(i).getName());
                itemGoodsBeanList.add(itemGoodsBean);
            }
            storeOrderParamsBean.setItemGoods(itemGoodsBeanList);
            if (dataBean != null) {
                storeOrderParamsBean.setCardId(dataBean.getId());
            }
            storeOrderParamsBean.setCustomerBak(remark.getText().toString());
            storeOrderParamsBean.setSendType(1);
            storeOrderParamsBean.setAddress(addressListModel.getAddress());
            storeOrderParamsBean.setLinkPhone(addressListModel.getLinkPhone());
            storeOrderParamsBean.setLatitude(addressListModel.getLatitude());
            storeOrderParamsBean.setLongitude(addressListModel.getLongitude());
            storeOrderParamsBean.setReceiver(addressListModel.getReceiver());
            storeOrderParamsBean.setShopId(Integer.parseInt(shoppingCarModel.getMerchantId()));

            List<CreatOrderModel.StoreOrderParamsBean> storeOrderParamsBeanList = new ArrayList<>();
            storeOrderParamsBeanList.add(storeOrderParamsBean);
            // Area is the name of the current city in App.city for both branches.
            creatOrderModel.setArea(App.city.getName());
            creatOrderModel.setStoreOrderParams(storeOrderParamsBeanList);
            mPresenter.createOrderV2(creatOrderModel);
        }
    }

    /**
     * Runs after ShopPresenter has loaded the shop; it checks the shop's work state again, by the
     * id returned in the shop details, before any distance check.
     */
    @Override
    public void itemMerchantSuccess(ShopDetailsModel shopDetailsModel) {

        List<String> sjList = new ArrayList<>();
        sjList.add(shopDetailsModel.getId());
        ShoppingClient.getService(ShoppingServcie.class).workState(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, sjList, new WorkStateCallBack<List<WorkStateModel>>() {
            @Override
            public void onSuccess(Response response, List<WorkStateModel> data) {
                List<WorkStateModel> stateModelList = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    if (!data.get(i).isState()) {
                        stateModelList.add(data.get(i));
                    }

                }
                // Any inactive entry shows the same work-state dialog as the wash path and stops
                // the order.
                if (stateModelList.size() > 0) {

                    new TDialog.Builder(getSupportFragmentManager())
                            .setLayoutRes(R.layout.activity_work_state)
                            .setScreenWidthAspect(ServiceXiaDanActivity.this, 0.8f)
                            .setScreenHeightAspect(ServiceXiaDanActivity.this, 0.3f)
                            .setGravity(Gravity.CENTER)
                            .setTag("DialogTest")
                            .setDimAmount(0.6f)
                            .setCancelableOutside(true)
                            .setDialogAnimationRes(R.style.animate_dialog)
                            .setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {

                                }
                            })
                            .setOnBindViewListener(new OnBindViewListener() {
                                @Override
                                public void bindView(BindViewHolder viewHolder) {
                                    RecyclerView recyclerView = viewHolder.getView(R.id.recyclerView);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(ServiceXiaDanActivity.this));
                                    WorkStateAdapter workStateAdapter = new WorkStateAdapter();
                                    recyclerView.setAdapter(workStateAdapter);
                                    workStateAdapter.setNewData(stateModelList);
                                }
                            }).addOnClickListener(R.id.confirm)
                            .setOnViewClickListener(new OnViewClickListener() {
                                @Override
                                public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                                    switch (view.getId()) {
                                        case R.id.confirm:
                                            tDialog.dismiss();
                                            break;
                                    }
                                }
                            }).create().show();

                } else {
                    // Distance between the shop's coordinates and the chosen address, passed to
                    // LoctionUtils as longitude then latitude for each point.
                    Float distance = LoctionUtils.getDistance(shopDetailsModel.getLongitude(), shopDetailsModel.getLatitude(), addressListModel.getLongitude(), addressListModel.getLatitude());
                    // This is the model that placeAnOrder fills and sends.
                    creatOrderModel = new CreatOrderModel();
                    if (type == 1) {
                        // For type 1 a distance above 10000 does not block the order: a popup
                        // warns about extra cost and orders only if the user confirms.
                        if (distance > 10000) {
                            View inflate = LayoutInflater.from(ServiceXiaDanActivity.this).inflate(R.layout.place_an_order_dialog, null);
                            TextView sure_button = inflate.findViewById(R.id.sure_button);
                            TextView cacel_button = inflate.findViewById(R.id.cancel_button);
                            TextView textView = inflate.findViewById(R.id.textView);
                            textView.setText("超出服务范围会产生额外的费用是否继续下单？");
                            sure_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    placeAnOrder();
                                    // The popup is closed after placeAnOrder has sent the request,
                                    // whichever result it later gets.
                                    mCustomPopWindowAdd.dissmiss();
                                }
                            });

                            cacel_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mCustomPopWindowAdd.dissmiss();
                                }
                            });


                            // Outside touches do not close this popup, so the user has to answer
                            // with one of its two buttons.
                            mCustomPopWindowAdd = new CustomPopWindow.PopupWindowBuilder(ServiceXiaDanActivity.this)
                                    .setView(inflate)
                                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                                    .enableOutsideTouchableDissmiss(false)
                                    .setBgDarkAlpha(0.5f) // 控制亮度
                                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            Log.e("TAG", "onDismiss");
                                        }
                                    })
                                    .create();


                            mCustomPopWindowAdd.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);


                        } else {
                            placeAnOrder();
                        }
                    } else {
                        // Other types need a city code on the address; a null one shows an
                        // "address no longer valid" toast and no order.
                        if (addressListModel.getCityCode() != null) {
                            // The order goes through when the address and shop share a city code,
                            // or, failing that, when the distance is at most 10000; otherwise an
                            // out-of-range toast is shown.
                            if (addressListModel.getCityCode().equals(shopDetailsModel.getCityCode()) || distance <= 10000) {
                                placeAnOrder();
                            } else {
                                ToastUtils.error("超出服务范围不可下单");
                            }
                        } else {
                            Toast.makeText(ServiceXiaDanActivity.this, "该地址已失效", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // A failed work-state request shows the network toast and sends no order.
                ToastUtils.error("网络异常，请稍后重试");
            }

            @Override
            public void onFailure(Request request, Exception e) {
                ToastUtils.error("网络异常，请稍后重试");
            }

            @Override
            public void onRequestBefore() {

            }
        });


    }

    /**
     * Required by CreatOrderContract; this screen never reacts to it.
     */
    @Override
    public void createBunchOrderSuccess(StringModel stringModel) {

    }


}
