/*
 * Shows one work order passed in through the starting Intent, with its number, status, price
 * breakdown and a section that depends on the order type. A worker or merchant may also be passed
 * in; they fill a header with a chat button. initViews does the rendering. For order types 2 and 3
 * it also asks the classify presenter for the vehicle list, and the answer arrives in
 * dataCodeSuccess, which fills in the vehicle name. Chat opens directly for a worker. For a
 * merchant it first asks the shop presenter for the merchant's owner, and the session opens in
 * getUserByMerchantIdSuccess; both paths check the chat login flag first.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.ServiceWaitToEvaluationItemAdapter;
import com.pelredor.six.userside.adapter.fifthAdapter.UserPublishItemAdapter;
import com.pelredor.six.userside.adapter.fifthAdapter.WaitToEvaluationItemAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.ShopContract;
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
import com.pelredor.six.userside.model.WfProcessDetailsExtensionAddressModel;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionModel;
import com.pelredor.six.userside.model.WfProcessDetailsModel;
import com.pelredor.six.userside.model.WfProcessYwxhModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.willy.ratingbar.RotationRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

/**
 * 订单详情（已完成）
 */
public class OrderDetailsFinishActivity extends BaseActivity implements ShopContract.View, ClassfyContract.View {
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.service_price)
    TextView servicePrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.head_Image)
    CircleImageView headImage;
    @BindView(R.id.name_textView)
    TextView nameTextView;
    @BindView(R.id.chat_message)
    ImageView chatMessage;
    @BindView(R.id.ratingBar)
    RotationRatingBar ratingBar;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.visit_price)
    TextView visitPrice;
    @BindView(R.id.audit_price)
    TextView auditPrice;
    @BindView(R.id.night_price)
    TextView nightPrice;
    @BindView(R.id.visit_price_relativeLayout)
    RelativeLayout visitPriceRelativeLayout;
    @BindView(R.id.audit)
    RelativeLayout audit;
    @BindView(R.id.service_price_relativeLayout)
    RelativeLayout servicePriceRelativeLayout;
    @BindView(R.id.title_textview)
    TextView titleTextview;

    /**
     * One Gson instance, created in initViews. The order's processExtension JSON is parsed with it
     * into a different model depending on the order type.
     */
    Gson gs;
    /**
     * Worker shown in the header and used for chat; when both this and shopDetailsModel are
     * present, the worker wins.
     */
    WorkingModel workingModel;
    /**
     * Merchant shown in the header only when no worker was passed. Chat then needs a presenter
     * round trip to find the merchant's owner id.
     */
    ShopDetailsModel shopDetailsModel;
    /**
     * Serves only the merchant-owner lookup for chat; attached in onCreate and detached in
     * onDestroy.
     */
    ShopPresenter shopPresenter;
    @BindView(R.id.gr_relat)
    RelativeLayout grRelat;
    @BindView(R.id.start_image)
    ImageView startImage;
    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.end_image)
    ImageView endImage;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.home_name)
    TextView homeName;
    @BindView(R.id.fw_type)
    TextView fwType;
    @BindView(R.id.recyclerViewImage)
    RecyclerView recyclerViewImage;
    @BindView(R.id.image_relativelayout)
    RelativeLayout imageRelativelayout;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_relat)
    RelativeLayout carRelat;
    /**
     * Grid adapter for the comma-separated image list of type 1 orders.
     */
    UserPublishItemAdapter imageAdapter;
    @BindView(R.id.sh_relat)
    RelativeLayout shRelat;
    @BindView(R.id.night_price_relativeLayout)
    RelativeLayout nightPriceRelativeLayout;
    /**
     * Used only to fetch the vehicle list for type 2 and 3 orders; created and attached in
     * initViews.
     */
    ClassfyPresenter classfyPresenter;
    @BindView(R.id.head_Image_sh)
    CircleImageView headImageSh;
    @BindView(R.id.name_textView_sh)
    TextView nameTextViewSh;
    /**
     * Goods list adapter for type 5 and for any type not handled by a named branch.
     */
    ServiceWaitToEvaluationItemAdapter mAdapter;
    /**
     * Goods list adapter for type 3 orders.
     */
    WaitToEvaluationItemAdapter waAdapter;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ptks_linearLayout)
    LinearLayout ptksLinearLayout;
    @BindView(R.id.evaluate_type)
    TextView evaluateType;
    /**
     * The order being shown. initViews dereferences it without a null check, so the Intent must
     * carry it under "data".
     */
    WfProcessDetailsModel data;

    /**
     * Only the shop presenter is attached here; the classify presenter is attached later in
     * initViews, and onDestroy detaches both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach after the base teardown so no reply is delivered to a destroyed screen.
        shopPresenter.dropView();
        // Detaches the presenter created in initViews, so this relies on initViews having run.
        classfyPresenter.dropView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.order_details_activity;
    }

    /**
     * Fills the whole screen from Intent extras in three passes: the provider header, the price
     * rows, and a section chosen by order type.
     */
    @Override
    protected void initViews() {
        classfyPresenter = new ClassfyPresenter();
        classfyPresenter.takeView(this);
        data = (WfProcessDetailsModel) getIntent().getSerializableExtra("data");
        workingModel = (WorkingModel) getIntent().getSerializableExtra("workingModel");
        shopDetailsModel = (ShopDetailsModel) getIntent().getSerializableExtra("shopDetailsModel");
        // Worker passed as "inspect"; it is shown only for type 1 orders whose extension has
        // auditStatus 1.
        WorkingModel sh = (WorkingModel) getIntent().getSerializableExtra("inspect");
        gs = new Gson();

        initToolBar("订单详情", true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The header and its divider are hidden when neither provider was passed. The rating is
        // set only for a worker, since the merchant path gives no score.
        if (workingModel == null && shopDetailsModel == null) {
            view.setVisibility(View.GONE);
            grRelat.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            grRelat.setVisibility(View.VISIBLE);
            if (workingModel != null) {
                ImageLoader.loadImage(this, workingModel.getAvatar(), headImage, R.mipmap.bg_cws);
                nameTextView.setText(workingModel.getWorkName());
                ratingBar.setRating((float) workingModel.getScore());
            } else if (shopDetailsModel != null) {
                ImageLoader.loadImage(this, shopDetailsModel.getMerchantLogo(), headImage, R.mipmap.bg_cws);
                nameTextView.setText(shopDetailsModel.getMerchantName());
            }
        }
        orderCode.setText(data.getId());
        serviceType.setText(data.getTypeName());
        createTime.setText(data.getCreateTime());
        // Status 0 shows the cancelled label, 4 the finished label, and any other value the
        // in-progress label.
        if (data.getOrderStatus() == 0) {
            orderType.setText("已取消");
        } else if (data.getOrderStatus() == 4) {
            orderType.setText("已完成");
        } else {
            orderType.setText("进行中");
        }
        // Type 1 orders show a "¥" prefix and leave the express amount out of the total. While
        // processStatus is 3 or lower, the extension's budget amount stands in for the service
        // amount. Example: budget 5000, on-door 1000, night 0 gives price 6000, and 60.0 is passed
        // to the formatter.
        if (data.getType() == 1) {
            WfProcessDetailsExtensionModel mpe = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionModel.class);
            if (data.getProcessStatus() <= 3) {
                double price = mpe.getBudgetAmount() + data.getOnDoorAmount() + data.getNightAmount();
                if (price > 0) {
                    orderPrice.setText("¥" + TextViewUtils.textViewformatting(price / 100));
                    servicePrice.setText(TextViewUtils.textViewformatting(mpe.getBudgetAmount() / 100.0));
                } else {
                    orderPrice.setText("¥0.00");
                    servicePriceRelativeLayout.setVisibility(View.GONE);
                }
            } else {
                double price = data.getCurrentAmount() + data.getOnDoorAmount() + data.getNightAmount();
                if (price > 0) {
                    servicePrice.setText("¥" + TextViewUtils.textViewformatting(data.getCurrentAmount() / 100));
                    orderPrice.setText("¥" + TextViewUtils.textViewformatting(price / 100));
                } else {
                    orderPrice.setText("¥0.00");
                    servicePriceRelativeLayout.setVisibility(View.GONE);
                }
            }
        } else if (data.getCurrentAmount() > 0) {
            double price = data.getCurrentAmount() + data.getExpressAmount() + data.getNightAmount() + data.getOnDoorAmount();
            orderPrice.setText(TextViewUtils.textViewformatting(price / 100));
            servicePrice.setText(TextViewUtils.textViewformatting(data.getCurrentAmount() / 100));
        } else {
            orderPrice.setText("0.00");
            servicePriceRelativeLayout.setVisibility(View.GONE);

        }
        // Each extra-fee row is hidden when its amount is zero or less. The texts below are still
        // set, so hidden rows simply keep their value.
        if (data.getOnDoorAmount() <= 0) {
            visitPriceRelativeLayout.setVisibility(View.GONE);
        }
        if (data.getNightAmount() <= 0) {
            nightPriceRelativeLayout.setVisibility(View.GONE);
        }
        if (data.getExpressAmount() <= 0) {
            audit.setVisibility(View.GONE);
        }
        visitPrice.setText(TextViewUtils.textViewformatting(data.getOnDoorAmount() / 100));
        nightPrice.setText(TextViewUtils.textViewformatting(data.getNightAmount() / 100));
        auditPrice.setText(TextViewUtils.textViewformatting(data.getExpressAmount() / 100));
        // Type 3 shows the goods list and the vehicle row. Its remark comes from a nested express
        // extension inside the parsed model.
        if (data.getType() == 3) {
            carRelat.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ptksLinearLayout.setVisibility(View.GONE);
            imageRelativelayout.setVisibility(View.GONE);
            WfProcessDetailsExtensionBeanModel mpe = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            waAdapter = new WaitToEvaluationItemAdapter();
            recyclerView.setAdapter(waAdapter);
            waAdapter.setNewData(mpe.getItemGoods());
            titleTextview.setText("备注：" + mpe.getExpressProcessExtension().getContent());
            fwType.setText(data.getTypeName());
            // The reply lands in dataCodeSuccess, which parses the extension again to match the
            // vehicle type id.
            classfyPresenter.dataCode();
        } else if (data.getType() == 2) {
            carRelat.setVisibility(View.VISIBLE);
            WfProcessDetailsExtensionAddressModel mpe = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionAddressModel.class);

            // Requested before the rest of this branch runs; the view updates do not depend on the
            // reply.
            classfyPresenter.dataCode();
            ptksLinearLayout.setVisibility(View.VISIBLE);
            imageRelativelayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            String addres = data.getAddress();
            addres = addres.replace(App.addr, "");
            startAddress.setText(addres);
            String endAddres = mpe.getToAddress();
            endAddres = endAddres.replace(App.addr, "");
            endAddress.setText(endAddres);
            titleTextview.setText("备注：" + mpe.getContent());
            fwType.setText(data.getTypeName());
        } else if (data.getType() == 1) {
            WfProcessDetailsExtensionModel mpe = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionModel.class);
            if (mpe.getAuditStatus() == 1) {
                shRelat.setVisibility(View.VISIBLE);
                if (sh != null) {
                    ImageLoader.loadImage(this, sh.getAvatar(), headImageSh, R.mipmap.bg_cws);
                    nameTextViewSh.setText(sh.getWorkName());
                }
            }
            ptksLinearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            imageRelativelayout.setVisibility(View.VISIBLE);
            titleTextview.setText("备注：" + mpe.getContent());
            fwType.setText(data.getTypeName());
            // Images are laid out three per row.
            recyclerViewImage.setLayoutManager(new GridLayoutManager(mContext, 3));
            imageAdapter = new UserPublishItemAdapter();
            recyclerViewImage.setAdapter(imageAdapter);
            // A null image string leaves the grid empty. Otherwise "a.jpg,b.jpg" becomes two
            // cells; empty pieces between commas still count as cells.
            if (mpe.getImages() != null) {
                imageAdapter.setNewData(Arrays.asList(mpe.getImages().split(",")));

            }
        } else if (data.getType() == 5) {
            ptksLinearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            imageRelativelayout.setVisibility(View.GONE);
            WfProcessDetailsExtensionBeanModel mpe = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            WfProcessYwxhModel ywxhModel = gs.fromJson(data.getProcessExtension(), WfProcessYwxhModel.class);
            mAdapter = new ServiceWaitToEvaluationItemAdapter();
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(mpe.getItemGoods());
            titleTextview.setText("备注：");
            fwType.setText(data.getTypeName());
        } else {
            ptksLinearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            imageRelativelayout.setVisibility(View.GONE);
            WfProcessDetailsExtensionBeanModel mpe = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            mAdapter = new ServiceWaitToEvaluationItemAdapter();
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(mpe.getItemGoods());
            titleTextview.setText("备注：");
            fwType.setText(data.getTypeName());
        }
    }

    /**
     * Nothing to load here; all data comes from the Intent and the vehicle lookup started in
     * initViews.
     */
    @Override
    protected void initDatas() {

    }

    /**
     * This and the empty callbacks below are required by the two view contracts; this screen
     * ignores those replies.
     */
    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> workingModels) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel returnData) {

    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel returnData) {

    }

    /**
     * Reply to the merchant lookup started from onViewClicked. If the chat SDK login flag is
     * false, a dialog that cannot be dismissed by outside taps offers a new login. Otherwise a
     * one-to-one session opens with the owner's account, built as ownerId + "_3", for example 42
     * becomes "42_3".
     */
    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails returnData) {
        if (!App.uikitLoginSuccess) {
            new CircleDialog.Builder(this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setText("初始化聊天失败,请重新登录再试!\r\n是否重新登录?")
                    .setWidth(0.8f)
                    .setNegative("否", null)
                    .setPositive("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Login is started before this screen finishes, so the user lands on
                            // the login page rather than the previous screen. Choosing "no" only
                            // closes the dialog.
                            BaseApplication.startLoginActivity();
                            OrderDetailsFinishActivity.this.finish();
                        }
                    })
                    .show();
        } else {
            NimUIKit.startP2PSession(this, returnData.getOwnerId() + "_" + 3);
        }
    }

    /**
     * Unused reply from the shop contract.
     */
    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel returnData) {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> returnData) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel returnData) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> returnData) {

    }

    /**
     * Unused reply from the classify contract.
     */
    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> returnData) {

    }

    /**
     * Reply to the vehicle-type lookup that initViews requests for types 2 and 3 only. The
     * extension JSON is parsed again here because the parsed model is not kept.
     */
    @Override
    public void dataCodeSuccess(List<CarListModel> carList) {
        if (this.data.getType() == 3) {
            WfProcessDetailsExtensionBeanModel mpe = gs.fromJson(this.data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            // Every entry whose id matches overwrites the label, so the last match wins. With no
            // match, the vehicle text keeps its layout default.
            for (int i = 0; i < carList.size(); i++) {
                if (mpe.getExpressProcessExtension().getVehicleType() == carList.get(i).getId()) {
                    carType.setText(carList.get(i).getName());
                }
            }
        } else if (this.data.getType() == 2) {
            // Type 2 keeps the vehicle type at the top level of its extension, unlike type 3,
            // where it sits in the nested express extension.
            WfProcessDetailsExtensionAddressModel mpe = gs.fromJson(this.data.getProcessExtension(), WfProcessDetailsExtensionAddressModel.class);
            for (int i = 0; i < carList.size(); i++) {
                if (mpe.getVehicleType() == carList.get(i).getId().intValue()) {
                    carType.setText(carList.get(i).getName());
                }
            }
        }
    }

    /**
     * Chat with the order's provider. A worker is contacted directly with an account id built from
     * its user id and app id. A merchant first needs its owner id from the shop presenter. With
     * neither present the click does nothing.
     */
    @OnClick({R.id.chat_message})
    public void onViewClicked() {
        if (workingModel != null) {
            // Same re-login dialog as in getUserByMerchantIdSuccess; a session opened before the
            // chat SDK has logged in is avoided.
            if (!App.uikitLoginSuccess) {
                new CircleDialog.Builder(this)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("初始化聊天失败,请重新登录再试!\r\n是否重新登录?")
                        .setWidth(0.8f)
                        .setNegative("否", null)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseApplication.startLoginActivity();
                                OrderDetailsFinishActivity.this.finish();
                            }
                        })
                        .show();
            } else {
                NimUIKit.startP2PSession(this, workingModel.getUserId() + workingModel.getAppId());
            }
        } else if (shopDetailsModel != null) {
            // The session is opened later, in getUserByMerchantIdSuccess, once the presenter
            // replies.
            shopPresenter.getUserByMerchantId(shopDetailsModel.getId());
        }
    }
}
