/*
 * Edits or creates one sender or receiver address. initDatas reads an optional AddressListModel
 * and a type extra from the intent, fills the form, and the publish click validates the fields and
 * hands an AddAddressModel to AddressPresenter to add or update it. The region comes from
 * SelectAddressActivity, started with request code 1001. onActivityResult overwrites the region
 * name, code and coordinate fields that publish later reads. The presenter is attached in
 * initDatas and detached in onDestroy, and either success callback shows a toast and closes the
 * screen.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.SelectAddressActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.AddressContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.AddAddressModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.AddressPresenter;
import com.pelredor.six.userside.utils.PhoneJudgeUtils;
import com.pelredor.six.userside.utils.ToastUtils;

import java.util.List;

public class SettingAddressActivity extends BaseActivity implements AddressContract.View{
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.phone_title)
    TextView phoneTitle;
    @BindView(R.id.phone_editText)
    EditText phoneEditText;
    @BindView(R.id.cityTextView)
    TextView cityTextView;
    @BindView(R.id.xxdz_title)
    TextView xxdzTitle;
    @BindView(R.id.xxdz_editText)
    EditText xxdzEditText;
    @BindView(R.id.shr_title)
    TextView shrTitle;
    @BindView(R.id.shr_editText)
    EditText shrEditText;
    @BindView(R.id.choiceTextView)
    TextView choiceTextView;
    @BindView(R.id.choice_ImageView)
    ImageView choiceImageView;
    @BindView(R.id.select_city)
    RelativeLayout selectCity;
    @BindView(R.id.setting)
    RelativeLayout setting;
    @BindView(R.id.publish)
    TextView publish;
    /**
     * Default-address flag sent as the model status: 2 shows the checked icon with the
     * cancel-default text, and any other value shows the unchecked icon. It starts at 1 for a new
     * address.
     */
    int state = 1;
    /**
     * Last place returned by SelectAddressActivity; only its fields are copied into the region
     * fields below.
     */
    PoiItem tip;
    /**
     * "1" switches every label, hint and error message to the sender wording, and any other value
     * uses the receiver wording.
     */
    String type;
    AddressPresenter mPresenter;
    /**
     * Address being edited; null means publish adds a new address instead of updating.
     */
    AddressListModel data;
    private String cityCode;
    private String city;
    private String provinceCode;
    private String province;
    private String districtCode;
    private String district;
    /**
     * Boxed so that null can mean no location chosen yet, which publish rejects; they are set only
     * from the edited address or from a picked place.
     */
    private Double longitude;
    private Double latitude;

    @Override
    protected int getLayoutId() {
        return R.layout.send_good_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews() {


    }

    @Override
    protected void initDatas() {
        initToolBar("地址设置", true);
        mPresenter = new AddressPresenter();
        // Attach this view before any click can reach the presenter; onDestroy drops it again.
        mPresenter.takeView(this);
        data = (AddressListModel) getIntent().getSerializableExtra("data");
        type = getIntent().getStringExtra("type");
        if (type.equals("1")) {
            shrTitle.setText("寄件人");
            shrEditText.setHint("请输入寄件人姓名");
            phoneEditText.setHint("请输入寄件人联系电话");
        } else {
            shrTitle.setText("收货人");
            shrEditText.setHint("请输入收货人姓名");
            phoneEditText.setHint("请输入收货人联系电话");
        }
        if (data != null) {
            shrEditText.setText(data.getReceiver());
            phoneEditText.setText(data.getLinkPhone());
            // The stored address is the region text and the detail text joined by App.addr, as
            // publish builds it; split treats App.addr as a regular expression.
            String[] split = data.getAddress().split(App.addr);
            // With fewer than two parts the region and detail fields keep their layout defaults,
            // so the user must pick the region again.
            if (split.length >= 2) {
                cityTextView.setText(split[0]);
                xxdzEditText.setText(split[1]);
            }
            state = data.getStatus();
            if (state == 2) {
                choiceTextView.setText("取消默认地址");
                ImageLoader.loadImage(mContext, R.mipmap.choice, choiceImageView);

            } else {
                choiceTextView.setText("设为默认地址");
                ImageLoader.loadImage(mContext, R.mipmap.choice_no, choiceImageView);
            }
            // Copy the coordinates and region codes so that an edit saved without re-picking keeps
            // the old location.
            longitude = data.getLongitude();
            latitude = data.getLatitude();
            province = data.getProvince();
            district = data.getDistrict();
            provinceCode = data.getProvinceCode();
            city = data.getCity();
            cityCode = data.getCityCode();
            districtCode = data.getDistrictCode();
        }
    }

    @Override
    public void reiceveAddressSuccess(List<AddressListModel> data) {

    }

    @Override
    public void reiceveAddressDeleteSuccess(StringModel data) {

    }

    @OnClick({R.id.setting, R.id.publish, R.id.select_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.publish:
                // Checks run in order and only the first failure is shown, e.g. an empty name
                // hides a bad phone number.
                if (shrEditText.getText().toString().isEmpty()) {
                    if (type.equals("1")) {
                        ToastUtils.error("请输入寄件人名称");
                    } else {
                        ToastUtils.error("请输入收货人名称");
                    }
                } else if (phoneEditText.getText().toString().isEmpty()) {
                    if (type.equals("1")) {
                        ToastUtils.error("请输入寄件人电话");
                    } else {
                        ToastUtils.error("请输入收货人电话");
                    }
                } else if (!PhoneJudgeUtils.judgePhoneNums(phoneEditText.getText().toString())) {
                    ToastUtils.error("手机号不合法");
                } else if (cityTextView.getText().toString().equals("请选择")) {
                    ToastUtils.error("请选择所在地区");
                } else if (xxdzEditText.getText().toString().isEmpty()) {
                    ToastUtils.error("请输入详细地址");
                } else if (xxdzEditText.getText().toString().length() < 4) {
                    ToastUtils.error("详细地址不能小于4个字");
                } else if (latitude == null) {
                    ToastUtils.error("选择的地址有误，请重新选择");
                } else if (longitude == null) {
                    ToastUtils.error("选择的地址有误，请重新选择");
                } else {
                    AddAddressModel model = new AddAddressModel();
                    // Rebuilds the joined form that initDatas splits, e.g. region "A" and detail
                    // "B" give "A" + App.addr + "B".
                    model.setAddress(cityTextView.getText().toString() + App.addr + xxdzEditText.getText().toString());
                    model.setLatitude(latitude);
                    model.setLongitude(longitude);
                    model.setLinkPhone(phoneEditText.getText().toString());
                    model.setReceiver(shrEditText.getText().toString());
                    model.setStatus(state);
                    model.setCity(city);
                    model.setCityCode(cityCode);
                    model.setDistrict(district);
                    model.setDistrictCode(districtCode);
                    model.setProvince(province);
                    model.setProvinceCode(provinceCode);
                    // Editing sends the existing id as a string to the update call; otherwise the
                    // same model is added.
                    if (data != null) {
                        model.setId(data.getId() + "");
                        mPresenter.reiceveAddressUpdate(model);
                    } else {
                        mPresenter.reiceveAddressAdd(model);
                    }
                }
                break;
            case R.id.setting:
                // Toggles between 1 and 2 only; a loaded status other than 1 or 2 becomes 1 on the
                // first click.
                if (state == 1) {
                    state = 2;
                    choiceTextView.setText("取消默认地址");
                    ImageLoader.loadImage(mContext, R.mipmap.choice, choiceImageView);
                } else {
                    state = 1;
                    choiceTextView.setText("设为默认地址");
                    ImageLoader.loadImage(mContext, R.mipmap.choice_no, choiceImageView);
                }
                break;
            case R.id.select_city:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // Passes the current city name from App.city so the picker can search in it; 1001
                // is matched in onActivityResult.
                intent.putExtra("city", App.city.getName());
                startActivityForResult(intent, 1001);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (any result other than RESULT_OK) leaves the earlier region and
        // coordinates unchanged.
        if (requestCode == 1001&& resultCode == RESULT_OK) {
            tip = data.getParcelableExtra("TipModel");
            // Shown text is province, city, district and place title run together; publish stores
            // this text verbatim as the region part.
            cityTextView.setText(tip.getProvinceName() + tip.getCityName() + tip.getAdName() + tip.getTitle());
            longitude = tip.getLatLonPoint().getLongitude();
            latitude = tip.getLatLonPoint().getLatitude();
            province = tip.getProvinceName();
            district = tip.getAdName();
            provinceCode = tip.getProvinceCode();
            city = tip.getCityName();
            cityCode = tip.getCityCode();
            districtCode = tip.getAdCode();
        }
    }

    @Override
    public void reiceveAddressUpdateSuccess(StringModel data) {
        // Both success callbacks close the screen, so there is no further state to reset.
        ToastUtils.success("地址修改成功");
        finish();
    }

    @Override
    public void reiceveAddressAddSuccess(StringModel data) {
        ToastUtils.success("地址添加成功");
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detach so later presenter callbacks do not reach the destroyed activity.
        mPresenter.dropView();
    }
}
