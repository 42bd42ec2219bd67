/*
 * Drives a form where the signed-in user applies to become a merchant, collecting a name, a picked
 * address, a merchant level and a set of document photos, then submitting them through
 * ApplyPresenter. On start it asks the presenter for any earlier application, and
 * applyMerchantDetailsSuccess refills the fields and sets status, which decides whether the form
 * can still be edited. Each document row opens UpLoadImageActivity under request 1002, and
 * onActivityResult tells the documents apart by the result code it gets back. The address row
 * opens SelectAddressActivity under request 1001, and that result fills the coordinates and region
 * fields. A separate HelpPresenter fetches the content shown when the agreement link is tapped.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.activity.firstActivity.SelectAddressActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ApplyContract;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.ApplyDeliverymanDetailsModel;
import com.pelredor.six.userside.model.ApplyMerchantDetailsModel;
import com.pelredor.six.userside.model.ApplyWorkerDetailsModel;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.SetApplyMerchantModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.ApplyPresenter;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.utils.BackInputCloseUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters at once: ApplyPresenter for the application itself and
 * HelpPresenter for the agreement content. Most ApplyContract and HelpContract callbacks are left
 * empty here.
 */
public class FwsAddActivity extends BaseActivity implements HelpContract.View, ApplyContract.View {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.details_title)
    TextView detailsTitle;
    @BindView(R.id.fws_name_editText)
    EditText fwsNameEditText;
    @BindView(R.id.fws_phone_editText)
    TextView fwsPhoneEditText;
    @BindView(R.id.fws_address_textView)
    TextView fwsAddressTextView;
    @BindView(R.id.fws_address_relat)
    RelativeLayout fwsAddressRelat;
    @BindView(R.id.fws_detailsaddress_textView)
    EditText fwsDetailsaddressTextView;
    @BindView(R.id.fws_detailsaddress_relat)
    RelativeLayout fwsDetailsaddressRelat;
    @BindView(R.id.fws_yyzz_textView)
    TextView fwsYyzzTextView;
    @BindView(R.id.fws_yyzz_relat)
    RelativeLayout fwsYyzzRelat;
    @BindView(R.id.fws_sfz_zm_textView)
    TextView fwsSfzZmTextView;
    @BindView(R.id.fws_sfz_zm_relat)
    RelativeLayout fwsSfzZmRelat;
    @BindView(R.id.fws_sfz_fm_textView)
    TextView fwsSfzFmTextView;
    @BindView(R.id.fws_sfz_fm_relat)
    RelativeLayout fwsSfzFmRelat;
    @BindView(R.id.fws_dj_textView)
    TextView fwsDjTextView;
    @BindView(R.id.fws_dj_relat)
    RelativeLayout fwsDjRelat;
    @BindView(R.id.fws_zyzs_textView)
    TextView fwsZyzsTextView;
    @BindView(R.id.fws_zyzs_relat)
    RelativeLayout fwsZyzsRelat;
    @BindView(R.id.fws_jfpz_textView)
    TextView fwsJfpzTextView;
    @BindView(R.id.fws_jfpz_relat)
    RelativeLayout fwsJfpzRelat;
    @BindView(R.id.fws_mtz_textView)
    TextView fwsMtzTextView;
    @BindView(R.id.fws_mtz_relat)
    RelativeLayout fwsMtzRelat;
    @BindView(R.id.fws_dpz_textView)
    TextView fwsDpzTextView;
    @BindView(R.id.fws_dpz_relat)
    RelativeLayout fwsDpzRelat;
    @BindView(R.id.fws_ckz_textView)
    TextView fwsCkzTextView;
    @BindView(R.id.fws_ckz_relat)
    RelativeLayout fwsCkzRelat;
    @BindView(R.id.fws_ztz_textView)
    TextView fwsZtzTextView;
    @BindView(R.id.fws_ztz_relat)
    RelativeLayout fwsZtzRelat;
    @BindView(R.id.myTextView)
    TextView myTextView;
    @BindView(R.id.myTextViewRelativelayout)
    RelativeLayout myTextViewRelativelayout;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.save_button)
    Button saveButton;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.name_textview)
    TextView nameTextview;
    ApplyPresenter mPresenter;
    /**
     * 0 means the form is editable and 1 means it is locked; only applyMerchantDetailsSuccess
     * changes it. It gates the level picker, the address picker and submit, and it is passed to
     * the upload screen with each photo.
     */
    int status = 0;
    HelpPresenter helpPresenter;
    /**
     * Stays null until hpMainSuccess runs, and the agreement link does nothing while it is null.
     */
    HpMainDialogModel hpMainDialogModel;
    /**
     * The last place returned by the address picker; its coordinates and region fields are copied
     * into the fields below.
     */
    PoiItem tip;
    /**
     * Each of these holds the image value for one document, either returned by UpLoadImageActivity
     * or loaded from an earlier application, and is sent back as the "img" extra when that row is
     * tapped again.
     */
    String yyzzImage;
    String frsfz_zm;
    /**
     * Name returned with the ID front photo, or loaded as realName from the earlier application;
     * it is only passed back to the upload screen, not submitted.
     */
    String name;
    String frsfz_fm;
    String zyzgzs;
    String jfpz;
    String mtz;
    String dpz;
    String ckz;
    String ztz = "";
    /**
     * Coordinates and region fields are written both by the address picker and by the details
     * callback, so whichever ran last supplies the submitted values.
     */
    Double latitude;
    Double longitude;
    /**
     * Stays 1 to 4 when set by the picker; it is null until either the picker or the details
     * callback sets it.
     */
    Integer merchantLevel;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private String province;
    private String city;
    private String district;

    @Override
    protected int getLayoutId() {
        return R.layout.fws_add;
    }

    @Override
    protected void initViews() {
        initToolBar("认证资料", true);
        mPresenter = new ApplyPresenter();
        // The view is attached before applyMerchantDetails is requested, so the details result can
        // reach applyMerchantDetailsSuccess.
        mPresenter.takeView(this);
        mPresenter.applyMerchantDetails();
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        // The phone row only displays the account mobile and falls back to an empty string when no
        // user details are loaded; submit reads the mobile from App.userDetails again rather than
        // from this view.
        if (App.userDetails != null) {
            fwsPhoneEditText.setText(App.userDetails.getMobile());
        } else {
            fwsPhoneEditText.setText("");
        }
        // The reply arrives in hpMainSuccess and becomes the content behind the agreement link.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 17, "3001", "2", null);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The list order matters: the picker returns an index, and index i here is the label for
        // merchantLevel i + 1.
        shopRankList = new ArrayList<>();
        shopRankList.add("一级商家");
        shopRankList.add("二级商家");
        shopRankList.add("三级商家");
        shopRankList.add("四级商家");
    }

    List<String> shopRankList;


    @Override
    protected void initDatas() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1001 is the address picker; a result of 101 is accepted but changes nothing.
        if (requestCode == 1001 && resultCode == 101) {

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {//地址
            if (data != null) {
                // The region names and codes of the picked place are kept separately so submit can
                // send them without parsing the label.
                tip = data.getParcelableExtra("TipModel");
                latitude = tip.getLatLonPoint().getLatitude();
                longitude = tip.getLatLonPoint().getLongitude();
                city = tip.getCityName();
                cityCode = tip.getCityCode();
                district = tip.getAdName();
                districtCode = tip.getAdCode();
                province = tip.getProvinceName();
                provinceCode = tip.getProvinceCode();
                // The label joins province, city, district and place title with no separator, so
                // it no longer equals "请选择" and passes the address check on submit.
                fwsAddressTextView.setText(tip.getProvinceName() + tip.getCityName() + tip.getAdName() + tip.getTitle());
            }
        } else if (requestCode == 1002 && resultCode == 1001) {//营业执照上传
            fwsYyzzTextView.setText("已上传");
            yyzzImage = data.getStringExtra("yyzz");
        } else if (requestCode == 1002 && resultCode == 1002) {//法人身份证正面
            fwsSfzZmTextView.setText("已上传");
            frsfz_zm = data.getStringExtra("frsfz_zm");
            // The ID front result also returns a name, which replaces any name loaded earlier.
            name = data.getStringExtra("name");
        } else if (requestCode == 1002 && resultCode == 1003) {//法人身份证反面
            fwsSfzFmTextView.setText("已上传");
            frsfz_fm = data.getStringExtra("frsfz_fm");
        } else if (requestCode == 1002 && resultCode == 1004) {//职业资格证书
            fwsZyzsTextView.setText("已上传");
            zyzgzs = data.getStringExtra("zyzgzs");
        } else if (requestCode == 1002 && resultCode == 1005) {//缴费凭证
            fwsJfpzTextView.setText("已上传");
            jfpz = data.getStringExtra("jfpz");
        } else if (requestCode == 1002 && resultCode == 1006) {//门头照
            fwsMtzTextView.setText("已上传");
            mtz = data.getStringExtra("mtz");
        } else if (requestCode == 1002 && resultCode == 1007) {//店铺照
            fwsDpzTextView.setText("已上传");
            dpz = data.getStringExtra("dpz");
        } else if (requestCode == 1002 && resultCode == 1008) {//仓库照
            fwsCkzTextView.setText("已上传");
            ckz = data.getStringExtra("ckz");
        } else if (requestCode == 1002 && resultCode == 1009) {//展厅照
            fwsZtzTextView.setText("已上传");
            ztz = data.getStringExtra("ztz");
        }
    }


    @Override
    public void applyMerchantSuccess(StringModel data) {
        // Called after applyMerchant succeeds; the screen closes once the toast is shown.
        ToastUtils.success("申请成功，请等待审核");
        finish();
    }

    /**
     * Required by ApplyContract.View; this merchant form has no response for the update,
     * deliveryman or worker results.
     */
    @Override
    public void applyMerchantUpdateSuccess(StringModel data) {

    }

    @Override
    public void applyDeliverymanSuccess(StringModel data) {

    }

    @Override
    public void applyWorkerSuccess(StringModel data) {

    }

    @Override
    public void applyDeliverymanUpdateSuccess(StringModel data) {

    }

    @Override
    public void applyWorkerUpdateSuccess(StringModel data) {

    }


    @Override
    public void applyMerchantDetailsSuccess(ApplyMerchantDetailsModel data) {
        // Status 0 keeps the form editable with the red button; 1 and 2 lock the form by setting
        // status to 1, disabling the name field and greying the button; 3 reopens it and shows the
        // rejection row. Any other value leaves status as it was, which starts at 0.
        switch (data.getStatus()) {
            case 0:
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_red));
                break;
            case 1:
                // Only the name field is disabled here; the picker, address and submit rows are
                // locked by the status check in onViewClicked instead.
                fwsNameEditText.setEnabled(false);
                initToolBar("正在审核中", true);
                status = 1;
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_gray));
                break;
            case 2:
                fwsNameEditText.setEnabled(false);
                initToolBar("审核已通过", true);
                status = 1;
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_gray));
                break;
            case 3:
                myTextViewRelativelayout.setVisibility(View.VISIBLE);
                myTextView.setText(("未通过原因：点击查看"));
                status = 0;
                // Shows the audit idea of the first entry in the audit history when the rejection
                // row is tapped.
                myTextViewRelativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ShowDialog().showAddDialog(data.getAuditHistories().get(0).getAuditIdea(), FwsAddActivity.this);
                    }
                });
                break;
            default:
        }
        // Stored coordinates and region codes are copied even when the address text is missing, so
        // a later submit without a new pick resends them.
        latitude = data.getLatitude();
        longitude = data.getLongitude();
        city = data.getCity();
        cityCode = data.getCityCode();
        district = data.getDistrict();
        districtCode = data.getDistrictCode();
        province = data.getProvince();
        provinceCode = data.getProvinceCode();
        if (data.getName() != null) {
            fwsNameEditText.setText(data.getName());
        }
        if (data.getAddress() != null) {
            // The stored address is the region label and the detail text joined by App.addr2, the
            // same way submit builds it, so splitting restores both fields. String.split takes a
            // regex and drops trailing empty parts, so an address saved with an empty detail
            // yields one part and leaves the detail field as it was.
            String[] parts = data.getAddress().split(App.addr2);
            if (parts.length > 0) {
                fwsAddressTextView.setText(parts[0]);
            }
            if (parts.length > 1) {
                fwsDetailsaddressTextView.setText(parts[1]);
            }
        }
        // merchantLevel is stored for any value, but the label only changes for 1 to 4; another
        // value keeps the label as it was.
        if (data.getMerchantLevel() != null) {
            merchantLevel = data.getMerchantLevel();
            if (data.getMerchantLevel() == 1) {
                fwsDjTextView.setText("一级商家");
            } else if (data.getMerchantLevel() == 2) {
                fwsDjTextView.setText("二级商家");
            } else if (data.getMerchantLevel() == 3) {
                fwsDjTextView.setText("三级商家");
            } else if (data.getMerchantLevel() == 4) {
                fwsDjTextView.setText("四级商家");
            }
        }

        // Every document follows the same rule: a non-empty stored value marks the row "已上传" and
        // becomes its image field, while an empty or null one resets the row to "请上传", the label
        // that submit treats as missing.
        if (!TextUtils.isEmpty(data.getBusinessLicense())) {
            fwsYyzzTextView.setText("已上传");
            yyzzImage = data.getBusinessLicense();
        } else {
            fwsYyzzTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getCorporateIdentityCard())) {
            fwsSfzZmTextView.setText("已上传");
            frsfz_zm = data.getCorporateIdentityCard();
            // The real name is only taken when the ID front is present, so a name without that
            // photo is ignored.
            if (!TextUtils.isEmpty(data.getRealName())) {
                name = data.getRealName();
            }
        } else {
            fwsSfzZmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getCorporateIdentityCardReverse())) {
            fwsSfzFmTextView.setText("已上传");
            frsfz_fm = data.getCorporateIdentityCardReverse();
        } else {
            fwsSfzFmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getProfessionalCertificate())) {
            fwsZyzsTextView.setText("已上传");
            zyzgzs = data.getProfessionalCertificate();
        } else {
            fwsZyzsTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getPayCredentials())) {
            fwsJfpzTextView.setText("已上传");
            jfpz = data.getPayCredentials();
        } else {
            fwsJfpzTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getDoorHead())) {
            fwsMtzTextView.setText("已上传");
            mtz = data.getDoorHead();
        } else {
            fwsMtzTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getMerchantImage())) {
            fwsDpzTextView.setText("已上传");
            dpz = data.getMerchantImage();
        } else {
            fwsDpzTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getRepositoryImage())) {
            fwsCkzTextView.setText("已上传");
            ckz = data.getRepositoryImage();
        } else {
            fwsCkzTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getExhibitionImage())) {
            fwsZtzTextView.setText("已上传");
            ztz = data.getExhibitionImage();
        } else {
            fwsZtzTextView.setText("请上传");
        }
    }

    /**
     * Required by ApplyContract.View; worker and deliveryman details do not apply to this form.
     */
    @Override
    public void applyWorkerDetailsSuccess(ApplyWorkerDetailsModel data) {

    }

    @Override
    public void applyDeliverymanDetailsSuccess(ApplyDeliverymanDetailsModel data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from both presenters that initViews attached.
        mPresenter.dropView();
        helpPresenter.dropView();
    }

    @OnClick({R.id.fws_dj_relat, R.id.agreement, R.id.fws_dpz_relat, R.id.fws_yyzz_relat, R.id.fws_ztz_relat, R.id.fws_ckz_relat, R.id.fws_mtz_relat, R.id.fws_jfpz_relat, R.id.fws_sfz_fm_relat, R.id.fws_sfz_zm_relat, R.id.fws_address_relat, R.id.save_button, R.id.fws_zyzs_relat})
    public void onViewClicked(View view) {
        // One intent is built for every click, but only the document branches use it; the other
        // branches start their own or none.
        Intent intent = new Intent(this, UpLoadImageActivity.class);
        switch (view.getId()) {
            case R.id.fws_yyzz_relat:
                // The upload screen gets the current value, which is null if nothing was uploaded
                // or loaded, plus status and a title; its answer comes back through
                // onActivityResult under request 1002.
                intent.putExtra("img", yyzzImage);
                intent.putExtra("status", status);
                intent.putExtra("title", "营业执照");
                startActivityForResult(intent, 1002);
                break;
            case R.id.fws_sfz_zm_relat:
                intent.putExtra("img", frsfz_zm);
                intent.putExtra("status", status);
                // The ID front row is the only one that also passes the name, and onActivityResult
                // reads a name back from this row alone.
                intent.putExtra("name", name);
                intent.putExtra("title", "法人身份证正面");
                startActivityForResult(intent, 1002);
                break;
            case R.id.fws_sfz_fm_relat:
                intent.putExtra("img", frsfz_fm);
                intent.putExtra("status", status);
                intent.putExtra("title", "法人身份证反面");
                startActivityForResult(intent, 1002);
                break;
            case R.id.fws_zyzs_relat:
                intent.putExtra("img", zyzgzs);
                intent.putExtra("status", status);
                intent.putExtra("title", "职业资格证书");
                startActivityForResult(intent, 1002);
                break;
            case R.id.fws_jfpz_relat:
                intent.putExtra("img", jfpz);
                intent.putExtra("status", status);
                intent.putExtra("title", "缴费凭证");
                startActivityForResult(intent, 1002);
                break;
            case R.id.fws_mtz_relat:
                intent.putExtra("img", mtz);
                intent.putExtra("status", status);
                intent.putExtra("title", "门头照");
                startActivityForResult(intent, 1002);
                break;
            case R.id.fws_ckz_relat:
                intent.putExtra("img", ckz);
                intent.putExtra("status", status);
                intent.putExtra("title", "仓库照");
                startActivityForResult(intent, 1002);
                break;
            case R.id.fws_ztz_relat:
                intent.putExtra("img", ztz);
                intent.putExtra("status", status);
                intent.putExtra("title", "展厅照");
                startActivityForResult(intent, 1002);
                break;
            case R.id.fws_dpz_relat:
                intent.putExtra("img", dpz);
                intent.putExtra("status", status);
                intent.putExtra("title", "店铺照");
                startActivityForResult(intent, 1002);
                break;
            case R.id.save_button:
                // Submit does nothing while status is 1. Checks run in a fixed order and only the
                // first failure is reported, for example an empty name is reported even when the
                // address is also missing. They compare row labels, not the stored fields, so a
                // label changed elsewhere changes what counts as done. Only the licence, both ID
                // sides, the level and the payment row are required; the other photo rows are
                // optional.
                if (status == 0) {
                    if (fwsNameEditText.getText().toString().isEmpty()) {
                        ToastUtils.info("请填写称呼");
                    } else if (fwsAddressTextView.getText().toString().equals(("请选择"))) {
                        ToastUtils.info("请选择地址");
                    } else if (fwsYyzzTextView.getText().toString().equals("请上传")) {
                        ToastUtils.info("请上传营业执照");
                    } else if (fwsSfzZmTextView.getText().toString().equals("请上传")) {
                        ToastUtils.info("请上传法人身份证正面");
                    } else if (fwsSfzFmTextView.getText().toString().equals(("请上传"))) {
                        ToastUtils.info("请上传法人身份证反面");
                    } else if (fwsDjTextView.getText().toString().equals("请选择")) {
                        ToastUtils.info("请选择商家等级");
                    } else if (fwsJfpzTextView.getText().toString().equals("请上传")) {
                        ToastUtils.info("请上传缴费凭证");
                    } else {
                        // A confirmation dialog that cannot be dismissed by tapping outside or
                        // pressing back stands between validation and the request; "否" just closes
                        // it.
                        new CircleDialog.Builder(this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("是否提交？")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The model is built when "是" is tapped, so it uses the
                                        // form as it is at that moment.
                                        SetApplyMerchantModel model = new SetApplyMerchantModel();
                                        model.setName(fwsNameEditText.getText().toString());
                                        model.setMobile(App.userDetails != null ? App.userDetails.getMobile() : null);
                                        // Joined with App.addr2 so applyMerchantDetailsSuccess can
                                        // split it back into the two fields later.
                                        model.setAddress(fwsAddressTextView.getText().toString() + App.addr2 + fwsDetailsaddressTextView.getText().toString());
                                        model.setLatitude(latitude);
                                        model.setLongitude(longitude);
                                        model.setMerchantLevel(merchantLevel);
                                        model.setProvince(province);
                                        model.setProvinceCode(provinceCode);
                                        // The city code sent is derived from the district code
                                        // rather than taken from cityCode: the district code is
                                        // parsed as a number, its last two digits are dropped and
                                        // "00" is appended, so "110105" becomes 1101 and then
                                        // "110100".
                                        model.setCityCode(Integer.valueOf(districtCode) / 100 + "00");
                                        model.setCity(city);
                                        model.setDistrict(district);
                                        model.setDistrictCode(districtCode);
                                        // A successful reply goes to applyMerchantSuccess, which
                                        // closes the screen.
                                        mPresenter.applyMerchant(model);
                                    }
                                }).show();
                    }
                }
                break;
            case R.id.fws_dj_relat:
                if (status == 0) {
                    // The keyboard is hidden first so it does not cover the picker.
                    BackInputCloseUtils.hideSoftInput(FwsAddActivity.this);
                    OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // options1 is the selected row; for example row 2 is "三级商家", which
                            // sets merchantLevel to 3. Only the first wheel is used because the
                            // picker gets one list.
                            String rankLabel = shopRankList.get(options1);
                            if (rankLabel.equals("一级商家")) {
                                merchantLevel = 1;
                            } else if (rankLabel.equals("二级商家")) {
                                merchantLevel = 2;
                            } else if (rankLabel.equals("三级商家")) {
                                merchantLevel = 3;
                            } else if (rankLabel.equals("四级商家")) {
                                merchantLevel = 4;
                            }
                            // Setting the label also clears the "请选择" check on submit.
                            fwsDjTextView.setText(rankLabel);
                        }
                    };
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, listener)
                            .setCancelColor(ContextCompat.getColor(this, R.color.black))
                            .setSubmitColor(ContextCompat.getColor(this, R.color.black))
                            .build();
                    pvOptions.setPicker(shopRankList);
                    pvOptions.show();
                }
                break;
            case R.id.fws_address_relat:
                if (status == 0) {
                    Intent intent1 = new Intent(mContext, SelectAddressActivity.class);
                    // The result is handled in onActivityResult under request 1001.
                    startActivityForResult(intent1, 1001);
                }
                break;
            case R.id.agreement:
                if (hpMainDialogModel != null) {
                    // Type 2 means the content is opened in HelpActivity as a url; any other type
                    // shows the content in a dialog instead.
                    if (hpMainDialogModel.getType() == 2) {
                        Intent intent1 = new Intent(this, HelpActivity.class);
                        intent1.putExtra("title", "商家申请协议");
                        intent1.putExtra("url", hpMainDialogModel.getContent());
                        startActivity(intent1);
                    } else {
                        new ShowDialog().showDialog(hpMainDialogModel.getContent(), this);
                    }
                }
                break;
            default:
        }
    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean model) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> model) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> model) {

    }

    @Override
    public void hpMainSuccess(HpMainDialogModel model) {
        // Kept for the agreement click; there is no other effect.
        hpMainDialogModel = model;
    }
}
