/*
 * Shows a form for applying as a worker and submits it. onCreate attaches this screen to an
 * ApplyPresenter and a HelpPresenter, then asks for any saved application and for an agreement
 * item. applyWorkerDetailsSuccess fills the form, stores document paths and sets status, which
 * decides whether the address picker, the save button and the upload screens allow editing. Each
 * document row opens CyryUpLoadImageActivity with request code 1002, and onActivityResult uses the
 * result code to tell which slot came back. Save checks the row labels and sends the request
 * through ApplyPresenter, and applyWorkerSuccess closes the screen.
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
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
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
import com.pelredor.six.userside.model.SetApplyWorkerModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.ApplyPresenter;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.util.List;

/**
 * Implements both presenter view contracts, but only the worker-details, worker-submit and hpMain
 * callbacks do any work; the rest are empty so the class meets the interfaces.
 */
public class CyryAddActivity extends BaseActivity implements HelpContract.View, ApplyContract.View {
    @BindView(R.id.cyry_name_textView)
    TextView cyryNameTextView;
    @BindView(R.id.cyry_name_editText)
    EditText cyryNameEditText;
    @BindView(R.id.address_title)
    TextView addressTitle;
    @BindView(R.id.address_textView)
    TextView addressTextView;
    @BindView(R.id.address_relat)
    RelativeLayout addressRelat;
    @BindView(R.id.brzp_textView)
    TextView brzpTextView;
    @BindView(R.id.brzp_relat)
    RelativeLayout brzpRelat;
    @BindView(R.id.brzpsfz_zm_textView)
    TextView brzpsfzZmTextView;
    @BindView(R.id.brzpsfz_zm_relat)
    RelativeLayout brzpsfzZmRelat;
    @BindView(R.id.brzpsfz_fm_textView)
    TextView brzpsfzFmTextView;
    @BindView(R.id.brzpsfz_fm_relat)
    RelativeLayout brzpsfzFmRelat;
    @BindView(R.id.sfz_zm_textView)
    TextView sfzZmTextView;
    @BindView(R.id.sfz_zm_relat)
    RelativeLayout sfzZmRelat;
    @BindView(R.id.sfz_fm_textView)
    TextView sfzFmTextView;
    @BindView(R.id.sfz_fm_relat)
    RelativeLayout sfzFmRelat;
    @BindView(R.id.cyry_phone_editText)
    TextView cyryPhoneEditText;
    @BindView(R.id.zyzs_textView)
    TextView zyzsTextView;
    @BindView(R.id.zyzs_relat)
    RelativeLayout zyzsRelat;
    @BindView(R.id.relat)
    RelativeLayout relat;
    @BindView(R.id.jfpz_textView)
    TextView jfpzTextView;
    @BindView(R.id.jfpz_relat)
    RelativeLayout jfpzRelat;
    @BindView(R.id.describe_service_editText)
    EditText describeServiceEditText;
    @BindView(R.id.agreement)
    TextView agreement;
    @BindView(R.id.save_button)
    Button saveButton;
    @BindView(R.id.myTextView)
    TextView myTextView;
    @BindView(R.id.yyzz_textView)
    TextView yyzzTextView;
    @BindView(R.id.yyzz_relat)
    RelativeLayout yyzzRelat;
    @BindView(R.id.myTextViewRelativelayout)
    RelativeLayout myTextViewRelativelayout;
    @BindView(R.id.phone_textview)
    TextView phoneTextview;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;


    /**
     * Filled either from the address in the loaded details or from the PoiItem picked in
     * SelectAddressActivity; both stay 0.0 until one of those happens, and those values are what
     * gets submitted.
     */
    double longitude, latitude;
    /**
     * Only jfpz starts as an empty string; the other paths are null until the details load or an
     * upload result arrives, and each is passed as the "img" extra when its row is opened.
     */
    String brzp, brsfz_zm, brsfz_fm, yyzz, frsfz_zm, frsfz_fm, zyzgzs, jfpz = "";
    /**
     * 0 means the form can be edited; applyWorkerDetailsSuccess sets 1 for server statuses 1 and 2
     * and 0 for status 3, and onViewClicked reads it to block the address picker and save and to
     * tell the upload screen whether editing is allowed.
     */
    int status = 0;
    /**
     * The last place picked in SelectAddressActivity; its parts build the address text and its
     * LatLonPoint supplies the coordinates.
     */
    PoiItem tip;
    ApplyPresenter mPresenter;
    HelpPresenter helpPresenter;
    /**
     * Stays null until hpMainSuccess runs, and while it is null a tap on the agreement text does
     * nothing.
     */
    HpMainDialogModel hpMainDialogModel;
    /**
     * Set from the "name" extra of the ID-front upload result or from getRealName() in the loaded
     * details, and sent back to that same upload row when it is opened again.
     */
    String name;

    @Override
    protected int getLayoutId() {
        return R.layout.cyry_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the default toolbar title; applyWorkerDetailsSuccess replaces it for statuses 1 and
        // 2.
        initToolBar("认证资料", true);
        mPresenter = new ApplyPresenter();
        // takeView has to come before applyWorkerDetails so the details result can reach
        // applyWorkerDetailsSuccess on this view.
        mPresenter.takeView(this);
        mPresenter.applyWorkerDetails();
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        // The phone row only displays the account mobile. Submission reads App.userDetails again
        // and ignores this view.
        cyryPhoneEditText.setText(App.userDetails.getMobile());
        // The result arrives in hpMainSuccess, which stores it for the agreement click; nothing
        // else on this screen uses it.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 18, "3002", "2", null);

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 is the address picker, and result code 101 from it is ignored on purpose,
        // so the current address and coordinates stay as they are.
        if (requestCode == 1001 && resultCode == 101) {

        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A RESULT_OK without data leaves the address unchanged.
            if (data != null) {
                tip = data.getParcelableExtra("TipModel");
                addressTextView.setText(tip.getProvinceName() + tip.getCityName() + tip.getAdName() + tip.getTitle());
                latitude = tip.getLatLonPoint().getLatitude();
                longitude = tip.getLatLonPoint().getLongitude();
            }
        } else if (requestCode == 1002 && resultCode == 1001) {
            brzp = data.getStringExtra("brzp");
            brzpTextView.setText("已上传");
        } else if (requestCode == 1002 && resultCode == 1002) {
            brsfz_zm = data.getStringExtra("brsfz_zm");
            name = data.getStringExtra("name");
            brzpsfzZmTextView.setText("已上传");
        } else if (requestCode == 1002 && resultCode == 1003) {
            brsfz_fm = data.getStringExtra("brsfz_fm");
            brzpsfzFmTextView.setText("已上传");
        } else if (requestCode == 1002 && resultCode == 1004) {
            frsfz_zm = data.getStringExtra("frsfz_zm");
            sfzZmTextView.setText("已上传");
        } else if (requestCode == 1002 && resultCode == 1005) {
            frsfz_fm = data.getStringExtra("frsfz_fm");
            sfzFmTextView.setText("已上传");
        } else if (requestCode == 1002 && resultCode == 1006) {
            zyzgzs = data.getStringExtra("zyzgzs");
            zyzsTextView.setText("已上传");
        } else if (requestCode == 1002 && resultCode == 1007) {
            yyzz = data.getStringExtra("yyzz");
            yyzzTextView.setText("已上传");
        } else if (requestCode == 1002 && resultCode == 1008) {
            jfpz = data.getStringExtra("jfpz");
            jfpzTextView.setText("已上传");
        }
    }


    @Override
    public void applyWorkerSuccess(StringModel data) {
        ToastUtils.success("申请已提交");
        finish();
    }

    @Override
    public void applyWorkerDetailsSuccess(final ApplyWorkerDetailsModel data) {
        // Server status drives the form state. Status 0 only turns the button red. Statuses 1 and
        // 2 lock the name and description fields and set status to 1, and differ only in title.
        // Status 3 shows the rejection row and sets status back to 0. Any other value keeps the
        // current status.
        switch (data.getStatus()) {
            case 0:
                // Status 0 leaves the form editable and only changes the button background.
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_red));
                break;
            case 1:
                initToolBar("正在审核中", true);
                cyryNameEditText.setEnabled(false);
                // Turning off both focusable flags stops the description from being edited, while
                // the name field is disabled outright.
                describeServiceEditText.setFocusable(false);
                describeServiceEditText.setFocusableInTouchMode(false);
                status = 1;
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_gray));
                break;
            case 2:
                initToolBar("审核已通过", true);
                cyryNameEditText.setEnabled(false);
                describeServiceEditText.setFocusable(false);
                describeServiceEditText.setFocusableInTouchMode(false);
                status = 1;
                saveButton.setBackground(ContextCompat.getDrawable(this, R.drawable.gradual_button_add_gray));
                break;
            case 3:
                // The rejection row is shown only for status 3, and the click listener is attached
                // here, so the row does nothing for other statuses.
                myTextViewRelativelayout.setVisibility(View.VISIBLE);
                myTextView.setText("未通过原因：点击查看");
                status = 0;
                myTextViewRelativelayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the audit idea from the first entry of getAuditHistories() in a
                        // dialog; data is final so this listener can read it later.
                        new ShowDialog().showAddDialog(data.getAuditHistories().get(0).getAuditIdea(), CyryAddActivity.this);
                    }
                });
                break;
        }
        // Name and address (with its coordinates) are overwritten only when the server sent
        // them, so a null keeps whatever the view already shows.
        if (data.getName() != null) {
            cyryNameEditText.setText(data.getName());
        }
        if (data.getAddress() != null) {
            addressTextView.setText(data.getAddress());
            latitude = data.getLatitude();
            longitude = data.getLongitude();
        }
        // Each document slot below follows the same rule: non-empty server text sets the label to
        // "已上传" and stores the path, and empty or null sets "请上传", which the save checks treat as
        // missing.
        if (!TextUtils.isEmpty(data.getPersonalPhoto())) {

            brzpTextView.setText("已上传");
            brzp = data.getPersonalPhoto();
        } else {
            brzpTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getIdentityCard())) {

            brzpsfzZmTextView.setText("已上传");
            brsfz_zm = data.getIdentityCard();
            // The real name travels with the ID front, so reopening that row can show it.
            name = data.getRealName();
        } else {
            brzpsfzZmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getIdentityCardReverse())) {
            brzpsfzFmTextView.setText("已上传");
            brsfz_fm = data.getIdentityCardReverse();
        } else {
            brzpsfzFmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getLegalIdentityCard())) {
            sfzZmTextView.setText("已上传");
            frsfz_zm = data.getLegalIdentityCard();
        } else {
            sfzZmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getLegalIdentityCardReverse())) {
            sfzFmTextView.setText("已上传");
            frsfz_fm = data.getLegalIdentityCardReverse();
        } else {
            sfzFmTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getQualificationCertificate())) {
            zyzsTextView.setText("已上传");
            zyzgzs = data.getQualificationCertificate();
        } else {
            zyzsTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getBusinessLicense())) {
            yyzzTextView.setText("已上传");
            yyzz = data.getBusinessLicense();
        } else {
            yyzzTextView.setText("请上传");
        }
        if (!TextUtils.isEmpty(data.getPayCredentials())) {
            jfpzTextView.setText("已上传");
            jfpz = data.getPayCredentials();
        } else {
            jfpzTextView.setText("请上传");
        }
        if (data.getRemark() != null) {
            // getRemark() is turned into text with toString(), so the form shows that object's
            // string form.
            describeServiceEditText.setText(data.getRemark().toString());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy stops both presenters from calling back into a destroyed
        // screen.
        mPresenter.dropView();
        helpPresenter.dropView();
    }

    @OnClick({R.id.address_relat, R.id.save_button, R.id.brzp_relat, R.id.brzpsfz_zm_relat, R.id.brzpsfz_fm_relat, R.id.sfz_zm_relat, R.id.sfz_fm_relat, R.id.zyzs_relat, R.id.jfpz_relat, R.id.yyzz_relat, R.id.agreement})
    public void onViewClicked(View view) {
        // Built once for every click, but only the document-row cases use it; the address, save
        // and agreement cases ignore it.
        Intent intent = new Intent(CyryAddActivity.this, CyryUpLoadImageActivity.class);
        switch (view.getId()) {
            case R.id.address_relat:
                // Once status is 1 the address is fixed and taps on the row are ignored.
                if (status == 0) {
                    Intent intent_chosenLocation = new Intent(CyryAddActivity.this, SelectAddressActivity.class);
                    // Passes the current city name from App.city so the picker can start there;
                    // the result comes back through request 1001.
                    intent_chosenLocation.putExtra("city", App.city.getName());
                    startActivityForResult(intent_chosenLocation, 1001);
                }
                break;
            case R.id.save_button:
                // With status 1 the save tap does nothing, so no confirmation dialog appears.
                if (status == 0) {
                    new CircleDialog.Builder(CyryAddActivity.this)
                            .setCanceledOnTouchOutside(false)
                            .setCancelable(false)
                            .setText("是否提交？")
                            .setWidth(0.7f)
                            .setNegative("否", null)
                            .setPositive("是", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Checks run after the user confirms and stop at the first
                                    // failure, showing one toast. For example, if the name is
                                    // filled but the address text is empty, only the address
                                    // prompt appears and nothing is sent.
                                    if (cyryNameEditText.getText().toString().isEmpty()) {
                                        ToastUtils.info("请填写称呼");
                                    } else if (addressTextView.getText().toString().isEmpty()) {
                                        ToastUtils.info("请选择地址");
                                    } else if (brzpTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上本人照片");
                                    } else if (brzpsfzZmTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上本人身份证正面");
                                    } else if (brzpsfzFmTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上本人身份证反面");
                                    } else if (sfzZmTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传法人身份证正面");
                                    } else if (sfzFmTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传法人身份证反面");
                                    } else if (jfpzTextView.getText().toString().equals("请上传")) {
                                        ToastUtils.info("请上传缴费凭证");
                                    } else if (describeServiceEditText.getText().toString().isEmpty()) {
                                        ToastUtils.info("请输入您擅长的描述");
                                    } else {
                                        // Only these fields are set on the request. Coordinates
                                        // are those of the loaded address or of the last pick on
                                        // this screen, and the mobile comes from App.userDetails.
                                        SetApplyWorkerModel setApplyWorkerModel = new SetApplyWorkerModel();
                                        setApplyWorkerModel.setName(cyryNameEditText.getText().toString());
                                        setApplyWorkerModel.setMobile(App.userDetails.getMobile());
                                        setApplyWorkerModel.setAddress(addressTextView.getText().toString());
                                        setApplyWorkerModel.setLatitude(latitude);
                                        setApplyWorkerModel.setLongitude(longitude);
                                        setApplyWorkerModel.setRemark(describeServiceEditText.getText().toString());
                                        mPresenter.applyWorker(setApplyWorkerModel);
                                    }
                                }
                            }).show();
                }
                break;
            // Each document row sends a title, the current status and the stored path to the
            // upload screen with request 1002, and the result code that comes back picks the
            // matching branch in onActivityResult.
            case R.id.brzp_relat:
                intent.putExtra("title", "本人照片");
                intent.putExtra("status", status);
                intent.putExtra("img", brzp);
                startActivityForResult(intent, 1002);
                break;
            case R.id.brzpsfz_zm_relat:
                intent.putExtra("title", "本人身份证正面");
                intent.putExtra("status", status);
                intent.putExtra("img", brsfz_zm);
                // Only the ID-front row also sends the stored name, which matches the name extra
                // read back for result code 1002.
                intent.putExtra("name", name);
                startActivityForResult(intent, 1002);
                break;
            case R.id.brzpsfz_fm_relat:
                intent.putExtra("title", "本人身份证反面");
                intent.putExtra("status", status);
                intent.putExtra("img", brsfz_fm);
                startActivityForResult(intent, 1002);
                break;
            case R.id.sfz_zm_relat:
                intent.putExtra("title", "法人身份证正面");
                intent.putExtra("status", status);
                intent.putExtra("img", frsfz_zm);
                startActivityForResult(intent, 1002);
                break;
            case R.id.sfz_fm_relat:
                intent.putExtra("title", "法人身份证反面");
                intent.putExtra("status", status);
                intent.putExtra("img", frsfz_fm);
                startActivityForResult(intent, 1002);
                break;
            case R.id.zyzs_relat:
                intent.putExtra("title", "职业资格证书");
                intent.putExtra("status", status);
                intent.putExtra("img", zyzgzs);
                startActivityForResult(intent, 1002);
                break;
            case R.id.yyzz_relat:
                intent.putExtra("title", "营业执照");
                intent.putExtra("status", status);
                intent.putExtra("img", yyzz);
                startActivityForResult(intent, 1002);
                break;
            case R.id.jfpz_relat:
                intent.putExtra("title", "缴费凭证");
                intent.putExtra("status", status);
                intent.putExtra("img", jfpz);
                startActivityForResult(intent, 1002);
                break;
            // Type 2 treats the content as a URL and opens it in HelpActivity; any other type
            // shows the content in a dialog.
            case R.id.agreement:
                if (hpMainDialogModel != null) {
                    if (hpMainDialogModel.getType() == 2) {
                        Intent intent1 = new Intent(CyryAddActivity.this, HelpActivity.class);
                        intent1.putExtra("title", "技术申请协议");
                        intent1.putExtra("url", hpMainDialogModel.getContent());
                        startActivity(intent1);
                    } else {
                        new ShowDialog().showDialog(hpMainDialogModel.getContent(), CyryAddActivity.this);
                    }
                }
                break;

        }
    }

    /**
     * Required by the presenter contracts and not used by this screen.
     */
    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean data) {

    }

    @Override
    public void applyDeliverymanSuccess(StringModel data) {

    }

    @Override
    public void applyDeliverymanUpdateSuccess(StringModel data) {

    }

    @Override
    public void applyDeliverymanDetailsSuccess(ApplyDeliverymanDetailsModel data) {

    }

    @Override
    public void applyMerchantSuccess(StringModel data) {

    }

    @Override
    public void applyMerchantUpdateSuccess(StringModel data) {

    }

    @Override
    public void applyMerchantDetailsSuccess(ApplyMerchantDetailsModel data) {

    }

    @Override
    public void applyWorkerUpdateSuccess(StringModel data) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> data) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> data) {

    }

    /**
     * Stores the agreement item that the agreement click uses later; it may arrive after the user
     * taps, and until then the tap has no effect.
     */
    @Override
    public void hpMainSuccess(HpMainDialogModel data) {
        this.hpMainDialogModel = data;
    }
}
