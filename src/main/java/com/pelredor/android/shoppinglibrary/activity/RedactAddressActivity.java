/*
 * Lets the user enter or edit a contact name, phone, a map-picked region and a detail address,
 * then submits them to the shopping service as a new address or as an update. An AddressListModel
 * passed in the intent fills the form and switches saving to the update call; without it, saving
 * adds a new address. Tapping the region text starts SelectAddressActivity with request code 1001,
 * and onActivityResult copies the returned PoiItem's coordinates, names and codes into fields that
 * the save handler reads later. The intent's "type" extra only changes titles, hints and
 * validation messages.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.PoiItem;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.AddAddressCallBack;
import com.pelredor.android.shoppingokhttplibrary.callback.UpdataAddressCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.android.shoppingokhttplibrary.model.StringModel;
import com.pelredor.android.shoppingokhttplibrary.param.AddAddressParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import okhttp3.Request;
import okhttp3.Response;

public class RedactAddressActivity extends AppCompatActivity {
    EditText nameEditText;
    EditText phoneEditText;
    IconFontTextview addressIcon;
    /**
     * Default-address flag sent as the status: 2 shows the filled check icon in org_color, and any
     * other value shows the plain icon in black. It starts at 1 for a new address.
     */
    int state=1;
    AddressListModel addressListModel;
    EditText addressDetailsEditText;
    TextView addressTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redact_address);
        initViews();
        initDatas();
    }
    /**
     * Mode read from the intent's "type" extra, 0 when absent. 3 uses sender wording, 4 sets the
     * receiver title, and any other value keeps the layout's title with the receiver hints.
     */
    int type;
    private void initViews() {

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ((IconFontTextview)findViewById(R.id.backIconText)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        type=getIntent().getIntExtra("type",0);
        Button saveButton=findViewById(R.id.saveButton);
        TextView titleTextView=findViewById(R.id.titleTextView);
        this.addressIcon=findViewById(R.id.addressIcon);
        nameEditText=findViewById(R.id.nameEditText);
        phoneEditText=findViewById(R.id.phoneEditText);
        addressDetailsEditText=findViewById(R.id.addressDetailsEditText);
        addressTextView=findViewById(R.id.addressTextView);
        if (type==3){
            titleTextView.setText("寄件人");
            nameEditText.setHint("请输入寄件人姓名");
            phoneEditText.setHint("请输入寄件人联系电话");
        }else {
            if (type==4){
                titleTextView.setText("收货人");
            }
            nameEditText.setHint("请输入收货人姓名");
            phoneEditText.setHint("请输入收货人联系电话");
        }
        addressTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(RedactAddressActivity.this,SelectAddressActivity.class);
                // Passes the app's current city name so the picker can work within that city;
                // ShoppingUIApp.city must be non-null when this is tapped.
                intent.putExtra("city", ShoppingUIApp.city.getName());
                startActivityForResult(intent,1001);
            }
        });
        // Toggles state between 1 and 2. A loaded status other than 1 or 2 goes to 1 on the first
        // tap, for example 0 → 1 → 2.
        final IconFontTextview addressIcon = findViewById(R.id.addressIcon);
        addressIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state==1) {
                    state=2;
                    addressIcon.setText(R.string.round_check_fille656);
                    addressIcon.setTextColor(ContextCompat.getColor(RedactAddressActivity.this,R.color.org_color));
                }else {
                    state=1;
                    addressIcon.setTextColor(ContextCompat.getColor(RedactAddressActivity.this,R.color.black));
                    addressIcon.setText(R.string.rounde6d7);
                }
            }
        });
        // Present only when editing. Its id, status, coordinates, region names and region codes
        // are copied here, so saving without reopening the picker resends the same location.
        addressListModel= (AddressListModel) getIntent().getSerializableExtra("addressListModel");
        if (addressListModel!=null){
            nameEditText.setText(addressListModel.getReceiver());
            phoneEditText.setText(addressListModel.getLinkPhone());
            // Splits the stored address back into region and detail on 『. For example,
            // "RegionText『Room 5" gives "RegionText" and "Room 5". A string with no separator
            // yields one piece and leaves both views unchanged, and any text after a second
            // separator is not shown.
            String str[]=addressListModel.getAddress().split("『");
            if (str.length>=2){
                addressDetailsEditText.setText(str[1]);
                addressTextView.setText(str[0]);
            }
            state=addressListModel.getStatus();
            if (state==2) {
                addressIcon.setText(R.string.round_check_fille656);
                addressIcon.setTextColor(ContextCompat.getColor(RedactAddressActivity.this,R.color.org_color));
            }else {
                addressIcon.setTextColor(ContextCompat.getColor(RedactAddressActivity.this,R.color.black));
                addressIcon.setText(R.string.rounde6d7);
            }
            longitude=addressListModel.getLongitude();
            latitude=addressListModel.getLatitude();

            province=addressListModel.getProvince();
            district=addressListModel.getDistrict();

            provinceCode=addressListModel.getProvinceCode();

            city=addressListModel.getCity();
            cityCode=addressListModel.getCityCode();

            districtCode=addressListModel.getDistrictCode();
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and only the first failure shows a toast: name, phone,
                // a region still showing the placeholder "请选择地址", detail text, then the two
                // coordinates.
                if(nameEditText.getText().toString().isEmpty()) {
                    if (type==3){
                        Toast.makeText(RedactAddressActivity.this, "请输入寄件人名称", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(RedactAddressActivity.this, "请输入收货人名称", Toast.LENGTH_SHORT).show();
                    }
                }else if(phoneEditText.getText().toString().isEmpty()){
                    if (type==3){
                        Toast.makeText(RedactAddressActivity.this, "请输入寄件人电话", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(RedactAddressActivity.this, "请输入收货人电话", Toast.LENGTH_SHORT).show();
                    }
                }else if(addressTextView.getText().toString().equals("请选择地址")){
                    Toast.makeText(RedactAddressActivity.this, "请选择所在地区", Toast.LENGTH_SHORT).show();
                }else if(addressDetailsEditText.getText().toString().isEmpty()){
                    Toast.makeText(RedactAddressActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                } else if(addressDetailsEditText.getText().toString().length()<1){
                    Toast.makeText(RedactAddressActivity.this, "详细地址不能小于1个字", Toast.LENGTH_SHORT).show();
                }
                else if(latitude==null){
                    Toast.makeText(RedactAddressActivity.this, "选择的地址有误，请重新选择", Toast.LENGTH_SHORT).show();
                } else if(longitude==null){
                    Toast.makeText(RedactAddressActivity.this, "选择的地址有误，请重新选择", Toast.LENGTH_SHORT).show();
                }
                else {
                    final AddAddressParam addAddressParam=new AddAddressParam();
                    // Rebuilds the combined address with the same 『 separator that the edit path
                    // splits on, so region and detail survive as one server field.
                    addAddressParam.setAddress(addressTextView.getText().toString()+"『"+addressDetailsEditText.getText().toString());
                    addAddressParam.setLatitude(latitude);
                    addAddressParam.setLongitude(longitude);
                    addAddressParam.setLinkPhone(phoneEditText.getText().toString());
                    addAddressParam.setReceiver(nameEditText.getText().toString());
                    addAddressParam.setStatus(state);
                    //地区
                    addAddressParam.setCity(city);
                    addAddressParam.setCityCode(cityCode);
                    addAddressParam.setDistrict(district);
                    addAddressParam.setDistrictCode(districtCode);
                    addAddressParam.setProvince(province);
                    addAddressParam.setProvinceCode(provinceCode);
                    // An existing address is updated by its id; otherwise a new one is added. Both
                    // callbacks handle results the same way except for the success text, and each
                    // finishes the activity on success.
                    if (addressListModel!=null){
                        addAddressParam.setId(String.valueOf(addressListModel.getId()));
                       ShoppingClient.getService(ShoppingServcie.class).reiceveAddressUpdate(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, addAddressParam,new UpdataAddressCallBack<StringModel>() {
                           @Override
                           public void onRequestBefore() {

                           }

                           @Override
                           public void onSuccess(Response response, StringModel stringModel) {
                               Toast.makeText(RedactAddressActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                               finish();
                           }

                           @Override
                           public void onError(Response response, int errorCode, Exception e) {
                               // Error code 400 is treated as an expired login: after the toast,
                               // this activity is handed to ShoppingUIApp.loginCallBack. Every
                               // other error code shows the phone-length message.
                               if (errorCode == 400) {
                                   Toast.makeText(RedactAddressActivity.this, "登录已过期，请重新登陆", Toast.LENGTH_SHORT).show();
                                   ShoppingUIApp.loginCallBack.loginCallBack(RedactAddressActivity.this);
                               } else {
                                   Toast.makeText(RedactAddressActivity.this, "手机号码长度不合法", Toast.LENGTH_SHORT).show();
                               }
                           }

                           @Override
                           public void onFailure(Request request, Exception e) {

                           }
                       }) ;
                    }else {
                        ShoppingClient.getService(ShoppingServcie.class).reiceveAddressAdd(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, addAddressParam, new AddAddressCallBack<StringModel>() {
                            @Override
                            public void onRequestBefore() {

                            }

                            @Override
                            public void onSuccess(Response response, StringModel stringModel) {
                                Toast.makeText(RedactAddressActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }

                            @Override
                            public void onError(Response response, int errorCode, Exception e) {
                                if (errorCode == 400) {
                                    Toast.makeText(RedactAddressActivity.this, "登录已过期，请重新登陆", Toast.LENGTH_SHORT).show();
                                    ShoppingUIApp.loginCallBack.loginCallBack(RedactAddressActivity.this);
                                } else {
                                    Toast.makeText(RedactAddressActivity.this, "手机号码长度不合法", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {

                            }
                        });
                    }


                }
            }
        });
    }
    PoiItem tip;
    private Double longitude;
    private Double latitude;
    private String province;
    private String city;
    private String district;
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1001&&resultCode==RESULT_OK){
            tip=data.getParcelableExtra("TipModel");
            addressTextView.setText(tip.getProvinceName()+tip.getCityName()+tip.getAdName()+tip.getTitle());
            longitude=tip.getLatLonPoint().getLongitude();
            latitude=tip.getLatLonPoint().getLatitude();

            province=tip.getProvinceName();
            district=tip.getAdName();

            provinceCode=tip.getProvinceCode();

            city=tip.getCityName();
            cityCode=tip.getCityCode();

            districtCode=tip.getAdCode();
        }
    }

    private void initDatas() {

    }

}
