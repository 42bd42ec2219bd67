/*
 * Launch screen that records deep-link parameters, starts a single AMap location fix and routes
 * onward from the location callback. On first run that callback clears saved login, push and IM
 * state. It then sets App.city and App.cityCode from the fix, or from a nationwide placeholder,
 * and initializes ShoppingUIApp with that city and any logged-in user. Finally it finishes itself
 * and opens AdvertisingActivity when an ad is cached, MainActivity when the guide has been seen,
 * or GuideActivity otherwise. On API 23+ six permissions are requested, and a coarse-location
 * grant runs locationAddress again.
 */
package com.pelredor.six.userside;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.pelredor.android.informationlibrary.entity.UserModel;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.model.ShopCity;
import com.pelredor.six.userside.model.City;
import com.pelredor.six.userside.model.ItemModel;
import com.pelredor.six.userside.model.MessageEvent;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

public class SplashActivity extends Activity {
    /**
     * Deep-link target id from the "id" query parameter. It stays "" for launches without a link
     * and becomes null when a link omits the parameter.
     */
    private String id = "";
    /**
     * Deep-link target kind: 0 none, 1 "/item", 2 "/merchant", 3 "/service". It is forwarded as
     * goToType or inside the MessageEvent.
     */
    private int type = 0;
    /**
     * Sharing user from the "uid" query parameter. It is passed on only when non-empty.
     */
    private String shareUserId = "";
    /**
     * Request code of the six-permission request in showContacts, matched in
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    /**
     * Replaced by every locationAddress call. onDestroy releases only the client held here at that
     * moment.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The deep-link fields are filled before locating starts, so the routing in the location
        // callback already sees them.
        jsWakeApp();
        App.flag = 0;
        initViews();
    }

    //js打开app方法
    private void jsWakeApp() {
        // Only a VIEW intent carries a link; a normal launcher start leaves type 0 and id and
        // shareUserId empty. For example, path "/merchant" with query "id=5&uid=9" gives type 2,
        // id "5" and shareUserId "9". An unlisted path leaves all three unchanged.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri data = getIntent().getData(); //获取跳转url中的参数
            if (data != null) {
                String path = data.getPath();
                if (path.equals("/item")) {//跳转到商品详情页
                    type = 1;
                    id = data.getQueryParameter("id");
                    shareUserId = data.getQueryParameter("uid");
                } else if (path.equals("/merchant")) {//跳转到商户主页
                    type = 2;
                    id = data.getQueryParameter("id");
                    shareUserId = data.getQueryParameter("uid");
                } else if (path.equals("/service")) {//跳转到服务详情页
                    type = 3;
                    id = data.getQueryParameter("id");
                    shareUserId = data.getQueryParameter("uid");
                }
            }
        }
    }

    /**
     * Locating starts at once. On API 23+ permissions are also requested, and when coarse location
     * is granted locationAddress runs again and replaces mLocationClient.
     */
    protected void initViews() {
        locationAddress();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showContacts();
        }
    }

    private void openGPSSettings() {
        // Reached only through request code 10 in onRequestPermissionsResult. With GPS on, it
        // locates again. Otherwise a non-cancelable dialog either finishes the activity or opens
        // the system location settings under request code 10.
        if (checkGPSIsOpen()) {
            locationAddress();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage("权限申请")
                    .setNegativeButton("取消", (dialog, which) -> {
                        finish();
                    })
                    .setPositiveButton("确定", (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 10);
                    })
                    .setCancelable(false)
                    .show();
        }
    }


    private boolean checkGPSIsOpen() {
        // Checks only the GPS provider, so network-based location alone counts as off.
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Each call builds a new client and option for one high-accuracy fix, with
     * setOnceLocationLatest set, delivered to mLocationListener.
     */
    private void locationAddress() {
        //声明AMapLocationClient类对象初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        //单次定位
        mLocationOption.setOnceLocation(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocationLatest(true);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }


    //声明定位回调监听器
    public AMapLocationListener mLocationListener = location -> {
        // Runs for every delivered result, including one from a repeated locationAddress call. A
        // null result is ignored and leaves the splash screen in place.
        if (location != null) {
            //首次标记为真时清空保存的登录信息并退出登录
            SharedPreferences userModel = getSharedPreferences("userModel", MODE_PRIVATE);
            // The "userModel" boolean in the "userModel" file doubles as the first-run flag. It
            // reads true when absent and is written false below, so the reset runs only while that
            // key is absent or true.
            boolean firstRun = userModel.getBoolean("userModel", true);
            if (firstRun) {
                SharedPreferences sharedPreferences = getSharedPreferences("push", MODE_PRIVATE);
                SharedPreferences openfireuser = getSharedPreferences("openfireuser", MODE_PRIVATE);
                // userModel1 opens the same file as userModel. Its editor both clears the flag and
                // removes the saved "user".
                SharedPreferences userModel1 = getSharedPreferences("userModel", MODE_PRIVATE);
                SharedPreferences im = getSharedPreferences("im", MODE_PRIVATE);
                SharedPreferences.Editor openfireuserEditor = openfireuser.edit();
                SharedPreferences.Editor push = sharedPreferences.edit();
                SharedPreferences.Editor userModelEditor = userModel1.edit();
                SharedPreferences.Editor imEditor = im.edit();
                userModelEditor.putBoolean("userModel", false);
                userModelEditor.remove("user");
                push.remove("push");
                openfireuserEditor.remove("openfireuser");
                imEditor.remove("imLoginInfo");
                // commit writes synchronously, so the cleared entries are stored before routing
                // continues below.
                push.commit();
                openfireuserEditor.commit();
                userModelEditor.commit();
                imEditor.commit();
                // The in-memory copies and the NIM session are cleared to match, and App.pushType
                // turns on push handling in MyPushIntentService.
                App.imLoginInfo = null;
                App.userDetails = null;
                NIMClient.getService(AuthService.class).logout();
                App.pushType = true;
            }
            // AMap reports success with error code 0. Any other code takes the placeholder city
            // below.
            if (location.getErrorCode() == 0) {
                City city = new City();
                city.setName(location.getCity());
                // parentAdCode and adCode both take the location's adCode.
                city.setParentAdCode(location.getAdCode());
                city.setLongitude(location.getLongitude());
                city.setLatitude(location.getLatitude());
                city.setCityCode(location.getCityCode());
                city.setAdCode(location.getAdCode());
                city.setDetailedName(location.getPoiName());
                App.city = city;  //获取当前位置

                // With a logged-in user, the shopping library gets the user's token, the user's id
                // and a UserModel with age 0 and empty id and phone. App.user must then be
                // non-null, because its token is read. Without a user, the token and user id are
                // "" and the model is null.
                if (App.userDetails != null){
                    UserModel shopUserModel = new UserModel();
                    shopUserModel.setAge(0);
                    shopUserModel.setAvatar(App.userDetails.getAvatar());
                    shopUserModel.setId("");
                    shopUserModel.setName(App.userDetails.getNickname());
                    shopUserModel.setPhone("");
                    shopUserModel.setUserId(App.userDetails.getId());
                    ShopCity shopCity = new ShopCity();
                    shopCity.setAdCode(App.city.getAdCode());
                    shopCity.setCityCode(App.city.getCityCode());
                    shopCity.setDetailedName(App.city.getDetailedName());
                    // City objects built in this callback never set an id or pinyin, so those
                    // copied fields carry City's defaults.
                    shopCity.setId(App.city.getId());
                    shopCity.setLatitude(App.city.getLatitude());
                    shopCity.setLongitude(App.city.getLongitude());
                    shopCity.setName(App.city.getName());
                    shopCity.setParentAdCode(App.city.getParentAdCode());
                    shopCity.setPinyin(App.city.getPinyin());
                    ShoppingUIApp.initialize(getApplication(),shopCity, App.user.getToken(), App.interScor, App.userDetails.getId(), Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity","Z-APP","10010013",shopUserModel);
                }else {
                    ShopCity shopCity = new ShopCity();
                    shopCity.setAdCode(App.city.getAdCode());
                    shopCity.setCityCode(App.city.getCityCode());
                    shopCity.setDetailedName(App.city.getDetailedName());
                    shopCity.setId(App.city.getId());
                    shopCity.setLatitude(App.city.getLatitude());
                    shopCity.setLongitude(App.city.getLongitude());
                    shopCity.setName(App.city.getName());
                    shopCity.setParentAdCode(App.city.getParentAdCode());
                    shopCity.setPinyin(App.city.getPinyin());
                    ShoppingUIApp.initialize(getApplication(), shopCity, "", App.interScor, "", Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity","Z-APP","10010013",null);
                }
                // App.cityCode holds the located city code; the failure branch sets it to ""
                // instead.
                App.cityCode = location.getCityCode();  //获取地区编码
            } else {
                //定位失败
                Log.e("AmapError","location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                // Location failed, so a nationwide placeholder city with zero coordinates and
                // empty codes is stored, and the shopping library is still initialized with it.
                City city = new City();
                city.setName("全国");
                city.setParentAdCode("");
                city.setLongitude(0);
                city.setLatitude(0);
                city.setCityCode("");
                city.setAdCode("");
                city.setDetailedName("全国");
                App.city = city;  //获取当前位置



                // Same user and shopping setup as the success branch, now built from the
                // placeholder city.
                if (App.userDetails != null){
                    UserModel shopUserModel = new UserModel();
                    shopUserModel.setAge(0);
                    shopUserModel.setAvatar(App.userDetails.getAvatar());
                    shopUserModel.setId("");
                    shopUserModel.setName(App.userDetails.getNickname());
                    shopUserModel.setPhone("");
                    shopUserModel.setUserId(App.userDetails.getId());
                    ShopCity shopCity = new ShopCity();
                    shopCity.setAdCode(App.city.getAdCode());
                    shopCity.setCityCode(App.city.getCityCode());
                    shopCity.setDetailedName(App.city.getDetailedName());
                    shopCity.setId(App.city.getId());
                    shopCity.setLatitude(App.city.getLatitude());
                    shopCity.setLongitude(App.city.getLongitude());
                    shopCity.setName(App.city.getName());
                    shopCity.setParentAdCode(App.city.getParentAdCode());
                    shopCity.setPinyin(App.city.getPinyin());
                    ShoppingUIApp.initialize(getApplication(),shopCity, App.user.getToken(), App.interScor, App.userDetails.getId(), Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity","Z-APP","10010013",shopUserModel);
                }else {
                    ShopCity shopCity = new ShopCity();
                    shopCity.setAdCode(App.city.getAdCode());
                    shopCity.setCityCode(App.city.getCityCode());
                    shopCity.setDetailedName(App.city.getDetailedName());
                    shopCity.setId(App.city.getId());
                    shopCity.setLatitude(App.city.getLatitude());
                    shopCity.setLongitude(App.city.getLongitude());
                    shopCity.setName(App.city.getName());
                    shopCity.setParentAdCode(App.city.getParentAdCode());
                    shopCity.setPinyin(App.city.getPinyin());
                    ShoppingUIApp.initialize(getApplication(), shopCity, "", App.interScor, "", Apis.NETWORKURL, "com.pelredor.six.userside.activity.PayActivity","Z-APP","10010013",null);
                }

                App.cityCode = ""; //地区编码置空
            }

            // Only the first fix routes: a later one (locating again once the permissions are
            // granted) updates the city but does not start the next screen a second time.
            if (isFinishing()) {
                return;
            }
            //获取广告数据的缓存文件信息 如果有缓存 跳转到广告活动
            SharedPreferencesUtils itemUtils = new SharedPreferencesUtils(SplashActivity.this, "itemModel");
            // A cached ad in the "itemModel" file sends the user to AdvertisingActivity. It
            // receives the deep-link fields as goToType and goToId, plus shareUserId when that is
            // non-empty.
            if (itemUtils.getObject("itemModel", ItemModel.class) != null) {
                ItemModel itemModel = itemUtils.getObject("itemModel", ItemModel.class);
                Intent intent = new Intent(SplashActivity.this, AdvertisingActivity.class);
                intent.putExtra("admain", itemModel);
                intent.putExtra("goToType", type);
                intent.putExtra("goToId", id);
                if (!TextUtils.isEmpty(shareUserId)) {
                    intent.putExtra("shareUserId", shareUserId);
                }
                startActivity(intent);
                finish();
            } else {
                // Without an ad, "notFirstIn" in the "one" file decides: it must be present and
                // true to reach MainActivity. Otherwise GuideActivity opens with no deep-link
                // data. The null check avoids unboxing a missing value.
                SharedPreferencesUtils one = new SharedPreferencesUtils(SplashActivity.this, "one");
                if (one.getObject("notFirstIn", Boolean.class) != null && one.getObject("notFirstIn", Boolean.class)) {
                    // The same jsWakeApp event is posted on RxBus for running subscribers and is
                    // also passed to MainActivity as the "MessageEvent" extra. A missing share
                    // user becomes "", so no uid gives MessageEvent("jsWakeApp", id, type, "").
                    if (!TextUtils.isEmpty(shareUserId)) {//有分享的用户ID
                        RxBus.getDefault().post(new MessageEvent("jsWakeApp", id, type, shareUserId));
                    } else {//无分享的用户ID
                        RxBus.getDefault().post(new MessageEvent("jsWakeApp", id, type, ""));
                    }
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("MessageEvent", !TextUtils.isEmpty(shareUserId) ? new MessageEvent("jsWakeApp", id, type, shareUserId) : new MessageEvent("jsWakeApp", id, type, ""));
                    startActivity(intent);
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                    finish();
                }
            }
        }
    };

    public void showContacts() {
        // If any one of the six permissions is missing, a toast is shown and all six are requested
        // in one call. When all are held, nothing is requested and the first fix alone drives
        // routing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Keep ACCESS_COARSE_LOCATION at index 1 of the requested array below, because the
            // result handler reads its grant by position. The array order differs from the check
            // order above.
            Toast.makeText(getApplicationContext(), "没有权限,请手动开启定位权限", Toast.LENGTH_SHORT).show();
            // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义)
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}, BAIDU_READ_PHONE_STATE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 10 rechecks GPS through openGPSSettings, which may show the settings
            // dialog again.
            case 10:
                openGPSSettings();
                break;
            // grantResults follows the request array order, so index 1 is ACCESS_COARSE_LOCATION.
            // Locating restarts only when that one is granted.
            case BAIDU_READ_PHONE_STATE:
                //如果用户取消，结果可能为空
                if (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //开始定位
                    locationAddress();
                } else {
                    // On denial, the location request made by initViews is not repeated.
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * initViews always creates a client before this runs, so mLocationClient is set. Only the
     * latest client is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.onDestroy();
        mLocationOption.clone();
    }


}
