/*
 * Shows a courier application form. On start it asks ApplyPresenter for the user's stored
 * application, and only once that record arrives does it ask ClassfyPresenter for the vehicle-type
 * list, so dataCodeSuccess can fill the form from both. Each document row opens
 * KsUpLoadImageActivity with request code 1001, and the result code sent back tells
 * onActivityResult which path field and label to update. The status field is set from the record
 * and decides whether the upload screen and the save button allow editing. Saving checks the
 * on-screen labels in a fixed order, then submits through ApplyPresenter; agreement content loaded
 * through HelpPresenter is shown on demand.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ApplyContract;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.ApplyDeliverymanDetailsModel;
import com.pelredor.six.userside.model.ApplyDeliverymanModel;
import com.pelredor.six.userside.model.ApplyMerchantDetailsModel;
import com.pelredor.six.userside.model.ApplyWorkerDetailsModel;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.ApplyPresenter;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.utils.BackInputCloseUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for three presenters, so it implements every success callback of their
 * contracts; most are left empty because this screen reacts to only a few of them.
 */
public class KsAddActivity extends BaseActivity implements HelpContract.View, ApplyContract.View, ClassfyContract.View {

    @BindView(R.id.back_l)
    ImageView backL;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ks_name_editeText)
    EditText ksNameEditeText;
    /**
     * Although named like an input, this is a TextView that initViews fills from App.userDetails.
     * The submitted mobile is read from App.userDetails again, not from this view.
     */
    @BindView(R.id.ks_phone_editeText)
    TextView ksPhoneEditeText;
    @BindView(R.id.ks_grzp_textView)
    TextView ksGrzpTextView;
    @BindView(R.id.ks_grzp_relat)
    RelativeLayout ksGrzpRelat;
    @BindView(R.id.ks_cl_textView)
    TextView ksClTextView;
    @BindView(R.id.ks_cl_relat)
    RelativeLayout ksClRelat;
    @BindView(R.id.ks_xcb_textView)
    TextView ksXcbTextView;
    @BindView(R.id.ks_xcb_relat)
    RelativeLayout ksXcbRelat;
    @BindView(R.id.ks_xsz_zy_textView)
    TextView ksXszZyTextView;
    @BindView(R.id.ks_xsz_zy_relat)
    RelativeLayout ksXszZyRelat;
    @BindView(R.id.ks_xsz_fy_textView)
    TextView ksXszFyTextView;
    @BindView(R.id.ks_xsz_fy_relat)
    RelativeLayout ksXszFyRelat;
    @BindView(R.id.ks_bxpz_textView)
    TextView ksBxpzTextView;
    @BindView(R.id.ks_bxpz_relat)
    RelativeLayout ksBxpzRelat;
    @BindView(R.id.ks_dlys_textView)
    TextView ksDlysTextView;
    @BindView(R.id.ks_dlys_relat)
    RelativeLayout ksDlysRelat;
    @BindView(R.id.ks_jsysfz_zm_textView)
    TextView ksJsysfzZmTextView;
    @BindView(R.id.ks_jsysfz_zm_relat)
    RelativeLayout ksJsysfzZmRelat;
    @BindView(R.id.ks_jsysfz_fm_textView)
    TextView ksJsysfzFmTextView;
    @BindView(R.id.ks_jsysfz_fm_relat)
    RelativeLayout ksJsysfzFmRelat;
    @BindView(R.id.ks_jfpz_textView)
    TextView ksJfpzTextView;
    @BindView(R.id.ks_jfpz_relat)
    RelativeLayout ksJfpzRelat;
    @BindView(R.id.ks_czsfz_zm_textView)
    TextView ksCzsfzZmTextView;
    @BindView(R.id.ks_czsfz_zm_relat)
    RelativeLayout ksCzsfzZmRelat;
    @BindView(R.id.ks_czsfz_fm_textView)
    TextView ksCzsfzFmTextView;
    @BindView(R.id.ks_czsfz_fm_relat)
    RelativeLayout ksCzsfzFmRelat;
    @BindView(R.id.ks_address_textView)
    TextView ksAddressTextView;
    @BindView(R.id.ks_address_relat)
    RelativeLayout ksAddressRelat;
    @BindView(R.id.agreement)
    TextView agreement;

    @BindView(R.id.name_textview)
    TextView nameTextview;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    /**
     * Shows the chosen vehicle type. Save validation checks whether it still reads the placeholder
     * "请选择".
     */
    @BindView(R.id.car_textview)
    TextView carTextview;
    @BindView(R.id.select_car)
    RelativeLayout selectCar;
    @BindView(R.id.save_button)
    Button saveButton;
    /**
     * Loads the agreement content, which arrives in hpMainSuccess.
     */
    HelpPresenter helpPresenter;
    @BindView(R.id.myTextView)
    TextView myTextView;
    @BindView(R.id.myTextViewRelativelayout)
    RelativeLayout myTextViewRelativelayout;
    /**
     * Created once in initViews and shared by every upload row, so extras put by one row stay on
     * it. That is why each case in onViewClicked sets title, img and status again before
     * launching.
     */
    Intent intent;
    /**
     * Fetches the stored application record and submits the new one; attached in initViews and
     * detached in onDestroy.
     */
    ApplyPresenter mPresenter;
    /**
     * Set by dataCodeSuccess and null until then; while it is null, the car picker does not open.
     */
    private List<CarListModel> carList;
    /**
     * Names shown in the car picker, in carList order, rebuilt each time the picker opens.
     */
    private List<String> carStringList = new ArrayList<>();
    /**
     * Vehicle type id sent on submit; taken from the stored record in dataCodeSuccess or from the
     * picker selection.
     */
    private int carId;
    /**
     * Stored application record; dataCodeSuccess reads it without a null check, so it must be set
     * before the vehicle list is requested.
     */
    private ApplyDeliverymanDetailsModel mData;
    /**
     * Supplies the vehicle-type list, requested only after the application record has arrived.
     */
    ClassfyPresenter classfyPresenter;
    //路径
    String grzp, clzp, xcb, xsz_zy, xsz_fy, bxpz, dlys, jsysfz_zm, jsysfz_fm, czsfz_zm, czsfz_fm, jfpz = "";
    /**
     * Extra values returned with the driver ID front (name) and the car photo (carNumberStr); they
     * are passed back to the upload screen when those rows are reopened.
     */
    String name, carNumberStr;
    /**
     * Agreement content; null until hpMainSuccess runs, and the agreement link does nothing while
     * it is null.
     */
    HpMainDialogModel hpMainDialogModel;
    //0 表示编辑状态 1表示不能编辑状态
    int status = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ks_add;
    }

    @Override
    protected void initViews() {
        // This title is replaced in dataCodeSuccess when the record's status is 1 or 2.
        initToolBar("认证资料", true);
        mPresenter = new ApplyPresenter();
        mPresenter.takeView(this);
        intent = new Intent(mContext, KsUpLoadImageActivity.class);
        // The phone row is display-only and filled from the logged-in user's details.
        ksPhoneEditeText.setText(App.userDetails.getMobile());
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        classfyPresenter = new ClassfyPresenter();
        classfyPresenter.takeView(this);
        // Starts the load chain. applyDeliverymanDetailsSuccess stores the record and then
        // requests the vehicle list, and that list's callback reads the record.
        mPresenter.applyDeliverymanDetails();
        // Requests the agreement content with these arguments passed through as they are;
        // hpMainSuccess stores the result for the agreement link.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 19, "3003", "2",null);
    }

    @Override
    public void applyDeliverymanSuccess(StringModel stringModel) {
        // After a successful submission, confirms with a toast and closes the form.
        ToastUtils.success("申请已提交");
        finish();
    }


    @Override
    public void applyDeliverymanDetailsSuccess(ApplyDeliverymanDetailsModel mData) {
        // Stored before dataCode is requested because dataCodeSuccess reads mData when the vehicle
        // list arrives.
        this.mData = mData;
        // Requests the vehicle-type list; its result arrives in dataCodeSuccess.
        classfyPresenter.dataCode();
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request 223 with result code 101 is ignored outright.
        if (requestCode == 223 && resultCode == 101) {
            return;
        }
        // For request 1001, the result code names the document that came back, from 1001 (car
        // photo) through 1012 (payment proof). For example, 1007 stores the driver ID front path
        // and also the returned name, which is sent back as "name" the next time that row opens.
        // Any other pair of codes changes nothing.
        if (requestCode == 1001 && resultCode == 1001) {
            clzp = data.getStringExtra("clzp");
            carNumberStr = data.getStringExtra("carNumberStr");
            // Switching the label to "已上传" is what lets this document pass the save validation,
            // since that validation reads labels rather than paths.
            ksClTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1002) {
            xcb = data.getStringExtra("xcb");
            ksXcbTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1003) {
            xsz_zy = data.getStringExtra("xsz_zy");
            ksXszZyTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1004) {
            xsz_fy = data.getStringExtra("xsz_fy");
            ksXszFyTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1005) {
            bxpz = data.getStringExtra("bxpz");
            ksBxpzTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1006) {
            dlys = data.getStringExtra("dlys");
            ksDlysTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1007) {
            jsysfz_zm = data.getStringExtra("jsysfz_zm");
            name = data.getStringExtra("name");
            ksJsysfzZmTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1008) {
            jsysfz_fm = data.getStringExtra("jsysfz_fm");
            ksJsysfzFmTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1009) {
            czsfz_zm = data.getStringExtra("czsfz_zm");
            ksCzsfzZmTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1010) {
            czsfz_fm = data.getStringExtra("czsfz_fm");
            ksCzsfzFmTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1011) {
            grzp = data.getStringExtra("grzp");
            ksGrzpTextView.setText("已上传");
        } else if (requestCode == 1001 && resultCode == 1012) {
            jfpz = data.getStringExtra("jfpz");
            ksJfpzTextView.setText("已上传");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from each of the three presenters attached in initViews.
        mPresenter.dropView();
        helpPresenter.dropView();
        classfyPresenter.dropView();
    }

    /**
     * The worker and merchant callbacks of ApplyContract.View are not used by this screen and do
     * nothing, as does the deliveryman update callback below.
     */
    @Override
    public void applyWorkerSuccess(StringModel stringModel) {

    }

    @Override
    public void applyWorkerDetailsSuccess(ApplyWorkerDetailsModel mData) {

    }

    @Override
    public void applyWorkerUpdateSuccess(StringModel stringModel) {

    }

    @Override
    public void applyMerchantSuccess(StringModel stringModel) {

    }

    @Override
    public void applyMerchantDetailsSuccess(ApplyMerchantDetailsModel mData) {

    }

    @Override
    public void applyMerchantUpdateSuccess(StringModel stringModel) {

    }

    @Override
    public void applyDeliverymanUpdateSuccess(StringModel stringModel) {

    }

    @OnClick({R.id.agreement, R.id.ks_grzp_relat, R.id.ks_cl_relat, R.id.ks_xcb_relat, R.id.ks_xsz_zy_relat, R.id.ks_xsz_fy_relat, R.id.ks_bxpz_relat
            , R.id.ks_dlys_relat, R.id.ks_jsysfz_zm_relat, R.id.ks_jsysfz_fm_relat, R.id.ks_jfpz_relat, R.id.ks_czsfz_zm_relat, R.id.ks_czsfz_fm_relat, R.id.save_button, R.id.select_car})
    public void onViewClicked(View view) {
        // Each document case passes the stored path as "img" and the current status. The upload
        // screen can then show an existing image and know whether editing is allowed: 0 means
        // editable, 1 means locked.
        switch (view.getId()) {
            case R.id.ks_grzp_relat:
                intent.putExtra("title", "个人照片");
                intent.putExtra("img", grzp);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_cl_relat:
                intent.putExtra("title", "车辆照片");
                intent.putExtra("img", clzp);
                // The car photo row also carries carNumberStr, so the plate number travels with
                // the photo both ways.
                intent.putExtra("carNumberStr", carNumberStr);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_xcb_relat:
                intent.putExtra("title", "行车本");
                intent.putExtra("img", xcb);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_xsz_zy_relat:
                intent.putExtra("title", "驾驶证主页");
                intent.putExtra("img", xsz_zy);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_xsz_fy_relat:
                intent.putExtra("title", "驾驶证副页");
                intent.putExtra("img", xsz_fy);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_bxpz_relat:
                intent.putExtra("title", "保险凭证");
                intent.putExtra("img", bxpz);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_dlys_relat:
                intent.putExtra("title", "道路运输证");
                intent.putExtra("img", dlys);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_jsysfz_zm_relat:
                intent.putExtra("title", "驾驶员身份证正面");
                intent.putExtra("img", jsysfz_zm);
                intent.putExtra("status", status);
                // The driver ID front row also carries the name stored for it, matching what
                // result code 1007 returns.
                intent.putExtra("name", name);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_jsysfz_fm_relat:
                intent.putExtra("title", "驾驶员身份证反面");
                intent.putExtra("img", jsysfz_fm);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_jfpz_relat:
                intent.putExtra("title", "缴费凭证");
                intent.putExtra("img", jfpz);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_czsfz_zm_relat:
                intent.putExtra("title", "车主身份证正面");
                intent.putExtra("img", czsfz_zm);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.ks_czsfz_fm_relat:
                intent.putExtra("title", "车主身份证反面");
                intent.putExtra("img", czsfz_fm);
                intent.putExtra("status", status);
                startActivityForResult(intent, 1001);
                break;
            case R.id.agreement:
                // Does nothing until hpMainSuccess has stored the agreement. Type 2 treats the
                // content as a URL opened in HelpActivity; any other type shows the content
                // directly in a dialog.
                if (hpMainDialogModel != null) {
                    if (hpMainDialogModel.getType() == 2) {
                        Intent intent = new Intent(this, HelpActivity.class);
                        intent.putExtra("title", "快送员申请协议");
                        intent.putExtra("url", hpMainDialogModel.getContent());
                        startActivity(intent);
                    } else {
                        new ShowDialog().showDialog(hpMainDialogModel.getContent(), this);
                    }

                }
                break;
            case R.id.save_button:
                // Save only acts in the editable state (status 0); for status 1, which is set for
                // records under review or approved, the click is ignored.
                if (status == 0) {
                    new CircleDialog.Builder(this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("是否保存？")
                            .setWidth(0.7f)
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Runs after the user confirms. Fields are checked in this
                                    // order, and only the toast for the first missing one is
                                    // shown. For example, with a name entered but the personal
                                    // photo label still reading "请上传", only "请上传个人照片" appears.
                                    if (ksNameEditeText.getText().toString().isEmpty()) {
                                        ToastUtils.info("请填写称呼");
                                    } else if (ksGrzpTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传个人照片");
                                    } else if (carTextview.getText().toString().equals("请选择")) {
                                        ToastUtils.info("请选择车辆类型");
                                    } else if (ksClTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传车辆照片");
                                    } else if (ksXcbTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传行车本");
                                    } else if (ksXszZyTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传驾驶证主页");
                                    } else if (ksXszFyTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传驾驶证反页");
                                    } else if (ksBxpzTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传保险凭证");
                                    } else if (ksJsysfzZmTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传驾驶员身份证正面");
                                    } else if (ksJsysfzFmTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传驾驶员身份证反面");
                                    } else if (ksJfpzTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传缴费凭证");
                                    } else {

                                        // Builds the request from the name field, the mobile in
                                        // App.userDetails and carId; success arrives in
                                        // applyDeliverymanSuccess, which closes the screen.
                                        ApplyDeliverymanModel applyModel = new ApplyDeliverymanModel();
                                        applyModel.setName(ksNameEditeText.getText().toString());
                                        applyModel.setMobile(App.userDetails.getMobile());
                                        applyModel.setCarType(carId);
                                        mPresenter.applyDeliveryman(applyModel);
                                    }
                                }
                            })
                            .show();
                }
                break;
            case R.id.select_car:
                // Hides the keyboard first so it does not cover the bottom picker; this also
                // happens when carList is still null and no picker opens.
                BackInputCloseUtils.hideSoftInput(KsAddActivity.this);
                if (carList != null) {
                    // Cleared first so that reopening the picker does not append the names a
                    // second time.
                    carStringList.clear();
                    for (int i = 0; i < carList.size(); i++) {
                        carStringList.add(carList.get(i).getName());
                    }
                    OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(KsAddActivity.this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int option1, int option2, int options3, View v) {
                            // option1 indexes carStringList, which was built in carList order, so
                            // the same index gives the matching car. Picking the third name, for
                            // example, stores carList.get(2)'s id in carId and its name on the
                            // label.
                            String carName = carList.get(option1).getName();
                            carId = carList.get(option1).getId();
                            carTextview.setText(carName);

                        }
                    }).setCancelColor(ContextCompat.getColor(KsAddActivity.this, R.color.black)).setSubmitColor(ContextCompat.getColor(KsAddActivity.this, R.color.black)).build();
                    pvNoLinkOptions.setPicker(carStringList);
                    pvNoLinkOptions.show();
                }
                break;
        }
    }

    /**
     * The callbacks below this point do nothing, apart from hpMainSuccess and dataCodeSuccess.
     */
    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> list) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> list) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> list) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel list) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel list) {

    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> list) {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> mData) {

    }

    @Override
    public void hpMainSuccess(HpMainDialogModel data) {
        // Kept for the agreement link in onViewClicked; nothing is shown until the user taps it.
        this.hpMainDialogModel = data;
    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean mData) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> list) {

    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel list) {

    }


    @Override
    public void dataCodeSuccess(List<CarListModel> list) {
        // Kept so the car picker can list these entries and map a selection back to its id.
        this.carList = list;
        // For any status other than 0, shows the name of each entry whose id equals the record's
        // car type. If several entries share that id the last one wins, and if none matches the
        // label keeps its placeholder.
        if (mData.getStatus() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (mData.getCarType() == list.get(i).getId()) {
                    carTextview.setText(list.get(i).getName());
                }
            }
        }
        // Statuses 0 and 3 leave the form editable with the red button. Statuses 1 (title "正在审核中")
        // and 2 (title "审核已通过") disable the name field, set status to 1 and grey the button. Any
        // other value changes neither status nor the button.
        switch (mData.getStatus()) {
            case 0:
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_red));
                break;
            case 1:
                ksNameEditeText.setEnabled(false);
                initToolBar("正在审核中", true);
                status = 1;
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_gray));
                break;
            case 2:
                ksNameEditeText.setEnabled(false);
                initToolBar("审核已通过", true);
                status = 1;
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_gray));
                break;
            case 3:
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_red));
                // Status 3 reveals the reason row. Tapping it shows the audit comment from the
                // first entry of the record's audit history.
                myTextViewRelativelayout.setVisibility(View.VISIBLE);
                myTextView.setText("未通过原因：点击查看");
                status = 0;
                myTextViewRelativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShowDialog().showAddDialog(mData.getAuditHistories().get(0).getAuditIdea(), KsAddActivity.this);
                    }
                });
                break;
        }
        //回显资料
        if (mData.getCarType() != null) {
            // Carries the stored car type into carId, so saving without reopening the picker keeps
            // it; the null check skips records that have no car type.
            carId = mData.getCarType();
        }
        if (mData.getName() != null) {
            ksNameEditeText.setText(mData.getName());
        }
        // Every document below follows the same pattern. A non-empty stored path fills the path
        // field and sets the label to "已上传"; a null or empty path sets "请上传", which save
        // validation treats as missing.
        if (!TextUtils.isEmpty(mData.getPersonalPhoto())) {
            ksGrzpTextView.setText("已上传");
            grzp = mData.getPersonalPhoto();
        } else {
            ksGrzpTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getVehicleLicense())) {
            ksXcbTextView.setText("已上传");
            xcb = mData.getVehicleLicense();
        } else {
            ksXcbTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getCarImages())) {
            ksClTextView.setText("已上传");
            // The plate number is restored together with the car photo, as onActivityResult does
            // for result code 1001.
            clzp = mData.getCarImages();
            carNumberStr = mData.getCarNumber();
        } else {
            ksClTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getDrivingLicense())) {
            xsz_zy = mData.getDrivingLicense();
            ksXszZyTextView.setText("已上传");

        } else {
            ksXszZyTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getDrivingLicenseReverse())) {
            xsz_fy = mData.getDrivingLicenseReverse();
            ksXszFyTextView.setText("已上传");
        } else {
            ksXszFyTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getInsuranceCertificate())) {
            bxpz = mData.getInsuranceCertificate();
            ksBxpzTextView.setText("已上传");
        } else {
            ksBxpzTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getRoadCertificate())) {
            dlys = mData.getRoadCertificate();
            ksDlysTextView.setText("已上传");
        } else {
            ksDlysTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getIdentityCard())) {
            jsysfz_zm = mData.getIdentityCard();
            // The real name is restored with the driver ID front, so reopening that row passes it
            // back as "name", as after result code 1007.
            name = mData.getRealName();
            ksJsysfzZmTextView.setText("已上传");
        } else {
            ksJsysfzZmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getIdentityCardReverse())) {
            jsysfz_fm = mData.getIdentityCardReverse();
            ksJsysfzFmTextView.setText("已上传");
        } else {
            ksJsysfzFmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getCarOwnerIdentity())) {
            czsfz_zm = mData.getCarOwnerIdentity();
            ksCzsfzZmTextView.setText("已上传");
        } else {
            ksCzsfzZmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getCarOwnerIdentityReverse())) {
            czsfz_fm = mData.getCarOwnerIdentityReverse();
            ksCzsfzFmTextView.setText("已上传");
        } else {
            ksCzsfzFmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(mData.getPayCredentials())) {
            jfpz = mData.getPayCredentials();
            ksJfpzTextView.setText("已上传");
        } else {
            ksJfpzTextView.setText("请上传");
        }


    }
}
