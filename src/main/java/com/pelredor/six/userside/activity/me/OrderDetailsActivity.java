/*
 * Shows the details of one order record passed in the launching intent and lets the user open a
 * chat with whoever serves it. initViews reads the record, attaches three presenters and asks for
 * the counterpart's profile: a merchant when the work app id is "3", otherwise a worker. It then
 * fills the status and price rows and picks a layout section by order type, parsing the record's
 * JSON process extension with Gson. The presenters answer through callbacks. These fill the avatar
 * and name and keep the profile for the chat button, and for types 2 and 3 they map the vehicle
 * type id to a name. The presenters are attached in initViews and detached in onDestroy.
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
import com.pelredor.six.userside.contract.SystemContract;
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
import com.pelredor.six.userside.model.SysCommonModel;
import com.pelredor.six.userside.model.WfConrolBroadByIdModel;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionAddressModel;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionBeanModel;
import com.pelredor.six.userside.model.WfProcessDetailsExtensionModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.model.WfProcessYwxhModel;
import com.pelredor.six.userside.model.WorkingModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.ShopPresenter;
import com.pelredor.six.userside.presenter.SystemPresenter;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.mylhyl.circledialog.CircleDialog;
import com.netease.nim.uikit.api.NimUIKit;
import com.willy.ratingbar.RotationRatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

public class OrderDetailsActivity extends BaseActivity implements SystemContract.View, ShopContract.View, ClassfyContract.View {

    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.head_Image)
    CircleImageView headImage;
    @BindView(R.id.name_textView)
    TextView nameTextView;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.ratingBar)
    RotationRatingBar ratingBar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.chat_message)
    ImageView chatMessage;
    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.home_name)
    TextView homeName;
    @BindView(R.id.fw_type)
    TextView fwType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.evaluate_type)
    TextView evaluateType;
    @BindView(R.id.gr_relat)
    RelativeLayout grRelat;
    @BindView(R.id.order_price)
    TextView orderPrice;
    @BindView(R.id.audit)
    RelativeLayout audit;
    @BindView(R.id.service_price)
    TextView servicePrice;
    @BindView(R.id.visit_price)
    TextView visitPrice;
    @BindView(R.id.night_price)
    TextView nightPrice;
    @BindView(R.id.audit_price)
    TextView auditPrice;
    @BindView(R.id.ptks_linearLayout)
    LinearLayout ptksLinearLayout;
    @BindView(R.id.start_address)
    TextView startAddress;
    @BindView(R.id.end_address)
    TextView endAddress;
    @BindView(R.id.car_type)
    TextView carType;
    @BindView(R.id.car_relat)
    RelativeLayout carRelat;
    @BindView(R.id.visit_price_relativeLayout)
    RelativeLayout visitPriceRelativeLayout;
    @BindView(R.id.name_textView_sh)
    TextView nameTextViewSh;
    @BindView(R.id.head_Image_sh)
    CircleImageView headImageSh;
    @BindView(R.id.sh_relat)
    RelativeLayout shRelat;
    @BindView(R.id.image_relativelayout)
    RelativeLayout imageRelativelayout;
    @BindView(R.id.recyclerViewImage)
    RecyclerView recyclerViewImage;
    @BindView(R.id.title_textview)
    TextView titleTextview;
    @BindView(R.id.night_price_relativeLayout)
    RelativeLayout nightPriceRelativeLayout;
    @BindView(R.id.service_text)
    TextView serviceText;
    @BindView(R.id.service_price_relativeLayout)
    RelativeLayout servicePriceRelativeLayout;
    @BindView(R.id.service_type)
    TextView serviceType;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_code)
    TextView orderCode;
    @BindView(R.id.start_image)
    ImageView startImage;
    @BindView(R.id.end_image)
    ImageView endImage;


    /**
     * Item adapter for type 3 orders; it lists the parsed item goods.
     */
    WaitToEvaluationItemAdapter waAdapter;
    /**
     * Item adapter for type 5 orders and for every type not handled by another branch.
     */
    ServiceWaitToEvaluationItemAdapter mAdapter;
    /**
     * Grid adapter for the images of type 1 orders, built from a comma-separated string.
     */
    UserPublishItemAdapter imageAdapter;
    SystemPresenter systemPresenter;
    /**
     * Worker profile, set only when userWorkingQueryByIdSuccess runs; until then the chat button
     * does nothing for worker orders.
     */
    WorkingModel workingModel;
    ShopPresenter shopPresenter;
    /**
     * Merchant profile, set only when getUserByMerchantIdSuccess runs; the chat button needs it
     * for merchant orders (work app id "3").
     */
    ShopMessageDetails shopMessageDetails;
    Gson gs;
    ClassfyPresenter classfyPresenter;
    /**
     * Vehicle type list received in dataCodeSuccess; used only to resolve the vehicle type id to a
     * name.
     */
    private List<CarListModel> carList;

    /**
     * Order record read from the intent extra "data"; later code uses it without a null check, so
     * the extra must be present.
     */
    WfProcessListModel.RecordsBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.order_details_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenters are created in initViews, so these calls expect initViews to have run;
        // otherwise the fields are still null.
        classfyPresenter.dropView();
        systemPresenter.dropView();
        shopPresenter.dropView();
    }

    @Override
    protected void initViews() {
        // A missing extra leaves data null, and the getWorkAppId call a few lines below would then
        // throw.
        data = (WfProcessListModel.RecordsBean) getIntent().getSerializableExtra("data");
        gs = new Gson();
        classfyPresenter = new ClassfyPresenter();
        classfyPresenter.takeView(this);
        systemPresenter = new SystemPresenter();
        systemPresenter.takeView(this);
        shopPresenter = new ShopPresenter();
        shopPresenter.takeView(this);
        // The string compare throws if the work app id is null. Work app id "3" sends the profile
        // lookup to the merchant endpoint; any other value sends it to the worker endpoint with
        // the app id and worker id. The answer arrives later in the matching callback.
        if (data.getWorkAppId().equals("3")) {
            shopPresenter.getUserByMerchantId(data.getMerchantId() + "");
        } else {
            systemPresenter.userWorkingQueryById(data.getWorkAppId() + "", data.getWorkerId() + "");
        }

        initToolBar("订单详情", true);
        orderCode.setText(data.getId());
        serviceType.setText(data.getTypeName());
        createTime.setText(data.getCreateTime());
        // Status mapping: 0 shows as cancelled, 4 as completed, and every other value, negative
        // ones included, as in progress.
        if (data.getOrderStatus() == 0) {
            orderType.setText("已取消");
        } else if (data.getOrderStatus() == 4) {
            orderType.setText("已完成");
        } else {
            orderType.setText("进行中");
        }

        // amounts are stored in cents
        double totalAmount = data.getCurrentAmount() + data.getExpressAmount() + data.getNightAmount() + data.getOnDoorAmount();
        // Example: current 5000 + express 300 + night 1000 + on-door 500 = 6800 cents, so 68.0 is
        // passed to the formatter.
        orderPrice.setText(TextViewUtils.textViewformatting(totalAmount / 100.0));
        servicePrice.setText(TextViewUtils.textViewformatting(data.getCurrentAmount() / 100.0));

        // Fee rows with a zero or negative amount are hidden. The text setters below still run on
        // those hidden rows.
        if (data.getOnDoorAmount() <= 0) {
            visitPriceRelativeLayout.setVisibility(View.GONE);
        }
        if (data.getNightAmount() <= 0) {
            nightPriceRelativeLayout.setVisibility(View.GONE);
        }
        if (data.getExpressAmount() <= 0) {
            audit.setVisibility(View.GONE);
        }
        visitPrice.setText(TextViewUtils.textViewformatting(data.getOnDoorAmount() / 100.0));
        nightPrice.setText(TextViewUtils.textViewformatting(data.getNightAmount() / 100.0));
        auditPrice.setText(TextViewUtils.textViewformatting(data.getExpressAmount() / 100.0));
        servicePrice.setText(TextViewUtils.textViewformatting(data.getCurrentAmount() / 100.0));


        // The vertical list manager is set for every order type, even for branches that later hide
        // this list.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        // Type 3: a vehicle row plus an item list, with the note taken from the nested express
        // extension. The vehicle type list is requested here, and dataCodeSuccess fills in the
        // vehicle name once it arrives.
        if (data.getType() == 3) {
            carRelat.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ptksLinearLayout.setVisibility(View.GONE);
            imageRelativelayout.setVisibility(View.GONE);
            // The same JSON string is parsed again in dataCodeSuccess, because the parsed object
            // lives only in this local variable.
            WfProcessDetailsExtensionBeanModel workProcessContent = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            waAdapter = new WaitToEvaluationItemAdapter();
            recyclerView.setAdapter(waAdapter);
            waAdapter.setNewData(workProcessContent.getItemGoods());
            titleTextview.setText("备注：" + workProcessContent.getExpressProcessExtension().getContent());
            fwType.setText(data.getTypeName());
            classfyPresenter.dataCode();
        } else if (data.getType() == 2) {
            carRelat.setVisibility(View.VISIBLE);
            WfProcessDetailsExtensionAddressModel processDetailsExtensionAddressModel = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionAddressModel.class);
            classfyPresenter.dataCode();
            ptksLinearLayout.setVisibility(View.VISIBLE);
            imageRelativelayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            // Concatenating with "" shows the text "null" instead of throwing when the address is
            // missing.
            startAddress.setText(data.getAddress() + "");
            endAddress.setText(processDetailsExtensionAddressModel.getToAddress());
            titleTextview.setText("备注：" + processDetailsExtensionAddressModel.getContent());
            fwType.setText(data.getTypeName());
        } else if (data.getType() == 1) {
            WfProcessDetailsExtensionModel workOrderInfo = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionModel.class);
            if (workOrderInfo.getAuditStatus() == 1) {
                systemPresenter.userWorkingInspect("5", workOrderInfo.getAuditorId());
            }
            ptksLinearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            imageRelativelayout.setVisibility(View.VISIBLE);
            titleTextview.setText("备注：" + workOrderInfo.getContent());
            fwType.setText(data.getTypeName());
            // Three columns per row in the image grid.
            recyclerViewImage.setLayoutManager(new GridLayoutManager(mContext, 3));
            imageAdapter = new UserPublishItemAdapter();
            recyclerViewImage.setAdapter(imageAdapter);
            // When the images string is null the grid stays empty. Otherwise split(",") gives one
            // entry per comma-separated value, so "a,b" yields two items.
            if (workOrderInfo.getImages() != null) {
                imageAdapter.setNewData(Arrays.asList(workOrderInfo.getImages().split(",")));
            }

        } else if (data.getType() == 5) {
            ptksLinearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            imageRelativelayout.setVisibility(View.GONE);
            WfProcessDetailsExtensionBeanModel workProcessContent = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            WfProcessYwxhModel workProcessContentService = gs.fromJson(data.getProcessExtension(), WfProcessYwxhModel.class);
            mAdapter = new ServiceWaitToEvaluationItemAdapter();
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(workProcessContent.getItemGoods());
            titleTextview.setText("备注：");
            fwType.setText(data.getTypeName());

        } else {
            ptksLinearLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            imageRelativelayout.setVisibility(View.GONE);
            WfProcessDetailsExtensionBeanModel workProcessContent = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            mAdapter = new ServiceWaitToEvaluationItemAdapter();
            recyclerView.setAdapter(mAdapter);
            mAdapter.setNewData(workProcessContent.getItemGoods());
            titleTextview.setText("备注：");
            fwType.setText(data.getTypeName());
        }

    }


    @Override
    protected void initDatas() {

    }

    /**
     * Worker profile callback. It keeps the model for the chat button, loads the avatar with a
     * placeholder image, and shows a fixed placeholder text when the name is null.
     */
    @Override
    public void userWorkingQueryByIdSuccess(WorkingModel data) {
        workingModel = data;
        ImageLoader.loadImage(this, data.getAvatar(), headImage, R.mipmap.bg_cws);
        if (data.getWorkName() == null) {
            nameTextView.setText("暂未设置名称");
        } else {
            nameTextView.setText(data.getWorkName());
        }
        // The score is cast to float for the rating bar.
        ratingBar.setRating((float) data.getScore());
    }

    /**
     * Auditor callback for type 1 orders under audit. It makes the auditor row visible only once
     * the profile arrives, so the row stays hidden if the request never succeeds.
     */
    @Override
    public void userWorkingInspectSuccess(WorkingModel data) {
        shRelat.setVisibility(View.VISIBLE);
        ImageLoader.loadImage(this, data.getAvatar(), headImageSh, R.mipmap.bg_cws);
        if (data.getWorkName() == null) {
            nameTextViewSh.setText("暂未设置名称");
        } else {
            nameTextViewSh.setText(data.getWorkName());
        }

    }

    /**
     * Opens a peer-to-peer chat with the order's merchant or worker.
     */
    @OnClick(R.id.chat_message)
    public void onViewClicked() {
        if (data.getWorkAppId().equals("3")) {
            // When the chat SDK login flag is false, a dialog is shown that the user cannot
            // dismiss by touching outside it. "No" just closes the dialog; "Yes" starts login and
            // finishes this screen.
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
                                finish();
                            }
                        })
                        .show();
                return;
            }
            // The merchant profile loads asynchronously, so a tap before it arrives does nothing.
            if (shopMessageDetails == null) {
                return;
            }
            // Merchant chat account id: owner id, an underscore and 3, so owner 42 becomes "42_3".
            NimUIKit.startP2PSession(this, shopMessageDetails.getOwnerId() + "_" + 3);
        } else {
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
                                finish();
                            }
                        })
                        .show();
                return;
            }
            // Same early return as the merchant branch: nothing happens until the worker profile
            // has arrived.
            if (workingModel == null) {
                return;
            }
            // Worker chat account id: user id followed directly by app id. If both are strings,
            // user "42" and app "1" give "421".
            NimUIKit.startP2PSession(this, workingModel.getUserId() + workingModel.getAppId());
        }

    }

    /**
     * Merchant profile callback. It keeps the model for the chat button and fills the same avatar
     * and name views that the worker callback uses.
     */
    @Override
    public void getUserByMerchantIdSuccess(ShopMessageDetails data) {
        shopMessageDetails = data;
        ImageLoader.loadImage(this, data.getMerchantLogo(), headImage, R.mipmap.bg_cws);
        if (data.getMerchantName() == null) {
            nameTextView.setText("暂未设置名称");
        } else {
            nameTextView.setText(data.getMerchantName());
        }
    }

    @Override
    public void sysCommonSuccess(SysCommonModel data) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @Override
    public void itemMerchantSuccess(ShopDetailsModel data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel data) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    /**
     * Vehicle type list callback, requested only by the type 2 and type 3 branches of initViews.
     * It re-parses the record's extension and sets the vehicle name from the entry whose id
     * matches the extension's vehicle type.
     */
    @Override
    public void dataCodeSuccess(List<CarListModel> list) {
        carList = list;
        if (data.getType() == 3) {
            WfProcessDetailsExtensionBeanModel workProcessContent = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionBeanModel.class);
            // The loop does not stop at the first match, so if ids repeat the last matching entry
            // wins. If nothing matches, the vehicle row keeps its layout default.
            for (int i = 0; i < carList.size(); i++) {
                // For type 3 the vehicle type sits inside the nested express extension, not at the
                // top level of the JSON.
                if (workProcessContent.getExpressProcessExtension().getVehicleType() == carList.get(i).getId()) {
                    carType.setText(carList.get(i).getName());
                }
            }
        } else if (data.getType() == 2) {
            WfProcessDetailsExtensionAddressModel processDetailsExtensionAddressModel = gs.fromJson(data.getProcessExtension(), WfProcessDetailsExtensionAddressModel.class);
            for (int i = 0; i < carList.size(); i++) {
                // For type 2 the vehicle type sits at the top level of the extension, and the list
                // id is unboxed with intValue before the compare.
                if (processDetailsExtensionAddressModel.getVehicleType() == (carList.get(i).getId().intValue())) {
                    carType.setText(carList.get(i).getName());
                }
            }
        }

    }

    @Override
    public void wfControlBroadByIdSuccess(WfConrolBroadByIdModel data) {

    }
}
