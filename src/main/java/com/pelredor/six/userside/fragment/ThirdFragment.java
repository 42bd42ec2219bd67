/*
 * Shows a map centred on the user's position with nearby markers, and controls a floating button
 * for the user's active published demand. onCreateView binds the views, configures the map once
 * per view and starts continuous location updates. While a user is logged in, each fix in
 * onLocationChanged requests nearby cabinets through the presenter. That success callback rebuilds
 * the shared marker list and requests nearby people and stores, whose callback draws the whole
 * list. Tapping a marker opens a merchant, employee or cabinet screen chosen by its snippet, and
 * onStart and initBar call initPublish to refresh the button from the in-progress publish.
 */
package com.pelredor.six.userside.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.WdfbOrderDetailsActivity;
import com.pelredor.six.userside.activity.info.EmployeeInfoActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.activity.thirdActivity.PublishDemandActivity;
import com.pelredor.six.userside.base.BaseFragment;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.utils.LoctionUtils;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.params.ButtonParams;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ThirdFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ThirdFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ThirdFragment extends BaseFragment implements HelpContract.View, AMapLocationListener, LocationSource {
    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.search_infor)
    EditText searchInfor;

    @BindView(R.id.map)
    TextureMapView mMapView;
    @BindView(R.id.a)
    LinearLayout linearLayout;
    @BindView(R.id.publishDemand)
    TextView publishDemand;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.button_bule)
    Button buttonBule;
    @BindView(R.id.call_phone_button)
    RelativeLayout callPhoneButton;
    @BindView(R.id.linerarlayout_publish)
    LinearLayout linerarlayoutPublish;
    @BindView(R.id.help_btn)
    ImageView helpBtn;
    /**
     * Stays at the position stored during the first-fix phase of onLocationChanged. It feeds the
     * type-5 distance text and the second nearby query.
     */
    private Double myLatitude;//纬度
    private Double myLongitude;//经度
    /**
     * Shared state for one marker round. userWfControlBroadQueryNearSuccess clears it and adds
     * cabinet markers; userWorkingQueryNearSuccess appends people and store markers and draws the
     * whole list. The second must follow the first, or entries from an earlier round stay in the
     * list.
     */
    ArrayList<MarkerOptions> markerOptionlst=new ArrayList<MarkerOptions>();
    /**
     * Created lazily by initPublish. The location callback, the help button and the success
     * callbacks use it without a null check, so initPublish must have run first.
     */
    HelpPresenter helpPresenter;
    private AMap aMap;
    Unbinder unbinder;
    private static final int BAIDU_READ_PHONE_STATE = 100;

    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * Host activity callback, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener1;

    public ThirdFragment() {
        // Required empty public constructor
    }


    /**
     * Stores both strings in the arguments bundle, which the fragment keeps across re-creation and
     * onCreate reads back.
     */
    public static ThirdFragment newInstance(String param1, String param2) {
        ThirdFragment fragment = new ThirdFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_third, container, false);
        // Binding must come before the next line, because mMapView is one of the fields it fills.
        unbinder = ButterKnife.bind(this, view);
        // Forwards the saved state to the map view, which takes its lifecycle calls from the
        // fragment; onDestroyView sends the matching destroy.
        mMapView.onCreate(savedInstanceState);

        // onDestroyView sets aMap to null, so this configuration runs once for every newly created
        // view.
        if (aMap == null) {
            aMap = mMapView.getMap();
            aMap.setLocationSource(this);// 设置定位监听
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);//设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
            aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(false);//设置是否显示指南针
            aMap.getUiSettings().setGestureScaleByMapCenter(true);//设置是否以地图中心点为中心进行手势缩放
        }
        // A new location client is started on every view creation, and onDestroyView destroys it.
        location();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            @Override
            public boolean onMarkerClick(Marker marker) {
                // The snippet serves as the marker's category. The four labels set when markers
                // are built decide which screen opens, and the title carries the id passed to it.
                // Type-5 markers carry a distance text as snippet, so no branch matches and the
                // tap is consumed without navigation.
                String snippet = marker.getSnippet();
                if (snippet.equals("店铺")) {
                    marker.hideInfoWindow();
                    Intent intent = new Intent(mContext, MainMerchantActivity.class);
                    intent.putExtra("merchantId", marker.getTitle());
                    mContext.startActivity(intent);
                }else if (snippet.equals("技术员")){
                    marker.hideInfoWindow();
                    Intent intent=new Intent (mContext, EmployeeInfoActivity.class);
                    intent.putExtra("id",marker.getTitle());
                    // appId follows the marker type the entry came from: "4" for type-4 entries
                    // here, and "6" for type-6 entries in the next branch.
                    intent.putExtra("appId","4");
                    mContext.startActivity(intent);
                }else if (snippet.equals("快递员")){
                    marker.hideInfoWindow();
                    Intent intent=new Intent (mContext, EmployeeInfoActivity.class);
                    intent.putExtra("id",marker.getTitle());
                    intent.putExtra("appId","6");
                    mContext.startActivity(intent);
                }else  if (snippet.equals("柜子")){
                    // Unlike the branches above, this one leaves the info window as it is. It
                    // passes the merchant id stored in the cabinet marker's title as shopId.
                    Intent intent=new Intent (mContext, ElemeActivity.class);
                    intent.putExtra("shopId", marker.getTitle());
                    mContext.startActivity(intent);
                }
                return true;
            }
        });
        return view;
    }


    /**
     * Created in location() and destroyed in onDestroyView.
     */
    private AMapLocationClient mLocationClient = null;
    //声明定位回调监听
    private OnLocationChangedListener mListener=null;
    public AMapLocationClientOption mLocationOption = null;

   //定位方法
    private void location() {
        //初始化定位
        mLocationClient = new AMapLocationClient(mContext);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        // With battery-saving mode, continuous updates and a 20000 ms interval, the client
        // delivers a fix to onLocationChanged about every 20 s until it is destroyed. Each of
        // those fixes can trigger the nearby query.
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);


        //  第一次定位后不关闭定位
        mLocationOption.setNeedAddress(true);//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setOnceLocation(false);//设置是否只定位一次,默认为false
        mLocationOption.setWifiActiveScan(true);//设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setInterval(20000);//设置定位间隔,单位毫秒,默认为2000ms
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // The custom icon is drawn while the accuracy circle gets a transparent fill and stroke,
        // so only the icon marks the position.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.oval));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(mContext, android.R.color.transparent));
        aMap.setMyLocationStyle(myLocationStyle);
    }
    private  boolean isFirstLoc = true;

    //用户定位
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Null fixes are ignored entirely. While isFirstLoc is true, a fix with error code 0 zooms
        // to level 15, centres the camera, forwards the fix to the map's listener and clears the
        // flag. Coordinates are stored for every fix in that phase, so they end as the first
        // successful one. After that, every call takes the else branch, which only logs the fix's
        // error code and info.
        if (aMapLocation != null) {
            if (isFirstLoc) {
                if (aMapLocation.getErrorCode() == 0) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    //显示我的位置

                    if (mListener != null) {
                        mListener.onLocationChanged(aMapLocation);
                    }
                    StringBuffer sb = new StringBuffer();
                    sb.append(aMapLocation.getCountry() + "" + aMapLocation.getProvince() + "" + aMapLocation.getCity()
                            +aMapLocation.getProvince() + "" + aMapLocation.getDistrict()
                            + "" + aMapLocation.getStreet() + "" + aMapLocation.getStreetNum());
                    isFirstLoc = false;
                }
                myLatitude = aMapLocation.getLatitude();//获取纬度
                myLongitude = aMapLocation.getLongitude();//获取经度

            } else {
                Log.e("定位失败", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
            // Runs for every non-null fix, first or later, but only for a logged-in user. With the
            // 20000 ms interval, that means a cabinet query about every 20 s, and each query
            // rebuilds all markers through the two success callbacks.
            if (App.user!=null){
                helpPresenter.userWfControlBroadQueryNear(System.getProperty("app.base.url", "http://203.0.113.10:8089/") + "api/v1/wfControlBroad/queryNear", aMapLocation.getLatitude(), aMapLocation.getLongitude(), 20000, 200);
            }
        }

    }


    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map supplies this listener once my-location display is enabled. Keeping it lets the
        // first successful fix draw the location dot.
        mListener = listener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed(Uri uri) {
        if (mListener1 != null) {
            mListener1.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the interaction interface; any other host fails here with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener1 = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener1 = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        RxBus.getDefault().unregister(this);
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        aMap = null;
        // Detaches this fragment from the presenter. initPublish attaches it again on the next
        // onStart.
        helpPresenter.dropView();
        // Stops and releases the client started by location(). A new client is created with the
        // next view.
        mLocationClient.onDestroy();
        mLocationOption.clone();


    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        // TODO: Update argument type and name
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Called from onStart and initBar, possibly while no view is bound, which is why buttonBule is
     * null-checked. For a logged-in user it asks for the in-progress publish and lets
     * publishIngSuccess set the button state. Otherwise the button is hidden straight away.
     */
    public void initPublish() {
        if (helpPresenter == null) {
            helpPresenter = new HelpPresenter();
        }
        // Runs on every call, so the view is attached again after dropView in onDestroyView.
        helpPresenter.takeView(this);
        if (App.user != null) {
            helpPresenter.publishIng(1);
        } else {
            if (buttonBule != null) {
                buttonBule.clearAnimation();
                buttonBule.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initViews() {
    }

    @OnClick({R.id.help_btn, R.id.phone, R.id.publishDemand})
    public void onViewClicked(View view) {
        // All three bound clickable views arrive here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.help_btn:
                // The reply arrives in hpMainSuccess.
                helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 27,"4001", "2", null);
                break;
            case R.id.phone:
                // The dialog can't be dismissed by an outside touch or the back key, so the user
                // must choose one of its two buttons.
                new CircleDialog.Builder(mContext)
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setText("400-1234567")
                        .setWidth(0.6f)
                        .setNegative("取消", null)
                        .configNegative(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);  //字体颜色
                            }
                        })
                        .configPositive(new ConfigButton() {
                            @Override
                            public void onConfig(ButtonParams params) {
                                params.textColor = ContextCompat.getColor(mContext, R.color.gray);  //字体颜色
                            }
                        })
                        .setPositive("拨打", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in. The
                                // user still places the call, so no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + "400-1234567"));
                                startActivity(intent);
                            }
                        })
                        .show();
                break;
            case R.id.publishDemand:
                // Publishing requires a logged-in user; anyone else is sent to the phone login
                // screen instead.
                if (App.user != null) {
                    startActivity(new Intent(mContext, PublishDemandActivity.class));
                } else {
                    startActivity(new Intent(mContext, LoginPhoneActivity.class));
                }
                break;
        }
    }

    @Override
    public void hpMainSuccess(HpMainDialogModel listEntity) {
        if (listEntity != null) {
            // Type 2 treats the content as a URL for the help web screen. Any other type shows the
            // content as text in a dialog. A null reply does nothing.
            if (listEntity.getType() == 2) {
                Intent intent = new Intent(mContext, HelpActivity.class);
                intent.putExtra("title", "帮助");
                intent.putExtra("url", listEntity.getContent());
                startActivity(intent);

            } else {
                new ShowDialog().showDialog(listEntity.getContent(),mContext);
            }
        }
    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean data) {
        // The button is hidden for order status 0 or 4, whatever the process status. For any other
        // order status it is shown only while process status is below 5. For example, order status
        // 1 with process status 3 shows the pulsing button, whose click opens that order's details
        // by id; process status 5 hides it.
        if (data.getOrderStatus() == 0) {
            if (buttonBule != null) {
                buttonBule.clearAnimation();
                buttonBule.setVisibility(View.GONE);
            }
        } else if (data.getOrderStatus() == 4)
        {
            if (buttonBule != null) {
                buttonBule.clearAnimation();
                buttonBule.setVisibility(View.GONE);
            }
        } else if (data.getProcessStatus() < 5) {
            if (buttonBule != null) {
                buttonBule.setVisibility(View.VISIBLE);
                // The animation restarts on each refresh, and every hiding branch clears it before
                // hiding the button.
                buttonBule.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anim_start));
                buttonBule.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WdfbOrderDetailsActivity.class);
                        intent.putExtra("id", data.getId());
                        startActivity(intent);
                    }
                });
            }
        } else {
            if (buttonBule != null) {
                buttonBule.clearAnimation();
                buttonBule.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> data) {
        // Appends to the list that already holds this round's cabinet markers, giving type 4, 5, 6
        // and 8 entries their own icon and anchor. Entries of any other type get no marker.
        for (int i = 0; i < data.size(); i++) {
            // Distance from the stored position, with longitudes passed before latitudes. Only the
            // type-5 snippet uses it.
            Float aFloat = LoctionUtils.getDistance(myLongitude, myLatitude, data.get(i).getLongitude(), data.get(i).getLatitude());
            String name = "";
            if (data.get(i).getType() == 4) {
                MarkerOptions markerOption = new MarkerOptions().zIndex(1.0f)
                    .anchor(0.7f,0.7f)
                    .position(new LatLng(data.get(i).getLatitude(), data.get(i).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people3))
                    .title(data.get(i).getId()).snippet("技术员");

                markerOptionlst.add(markerOption);
            }  else if (data.get(i).getType() == 5) {//核查员
                    // The title becomes the first character of the name plus the type-5 suffix,
                    // and a null name leaves the title empty.
                    if (data.get(i).getName() != null)
                        name = data.get(i).getName().substring(0, 1) + "核查员";
                    MarkerOptions markerOption = new MarkerOptions().zIndex(1.0f)
                            .anchor(0.9f, 0.9f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people2))
                            .position(new LatLng(data.get(i).getLatitude(), data.get(i).getLongitude()))
                            .title(name).snippet("距离：" + TextViewUtils.textViewformatting(aFloat) + "m");

                    markerOptionlst.add(markerOption);
            } else if (data.get(i).getType() == 6) {//快递员
                MarkerOptions markerOption = new MarkerOptions().zIndex(1.0f)
                    .anchor(0.5f, 0.5f)
                    .position(new LatLng(data.get(i).getLatitude(), data.get(i).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people4))
                    .title(data.get(i).getId()).snippet("快递员");
                markerOptionlst.add(markerOption);
            } else if (data.get(i).getType() == 8) {//店铺
                MarkerOptions markerOption = new MarkerOptions().zIndex(1.0f)
                    .anchor(0.2f, 0.2f)
                    .position(new LatLng(data.get(i).getLatitude(), data.get(i).getLongitude()))
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.people5))
                    .title(data.get(i).getId()).snippet("店铺");
                markerOptionlst.add(markerOption);
            }

        }
        // Clearing the map removes the previous round's markers before the combined list is drawn
        // in one call. The list itself stays filled until the next cabinet reply clears it.
        aMap.clear();
        aMap.addMarkers(markerOptionlst,false);//一次性绘制多个
    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> data) {
        // Starting each round with an empty list keeps earlier rounds out of the next drawing.
        markerOptionlst.clear();
        for (int i=0;i<data.size();i++){
            LatLng latLng=new LatLng(data.get(i).getLatitude(),data.get(i).getLongitude());
            MarkerOptions markerOptions=new MarkerOptions();
            // The merchant id placed in the title is what a marker tap later passes on as shopId.
            markerOptions.position(latLng)
                    .title(data.get(i).getMerchantId())
                    .snippet("柜子")
                    .anchor(0.5f,0.5f)
                    .zIndex(1.0f)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.guizi));
            markerOptionlst.add(markerOptions);
        }
        // Chains the second query from the stored position, not from the fix that started this
        // round. It uses the same 20000 and 200 arguments as the cabinet query.
        helpPresenter.userWorkingQueryNear(myLatitude, myLongitude, 20000,200);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes the publish button each time the fragment starts. It also creates the
        // presenter that the location and click code rely on.
        initPublish();
    }

    public void initBar(Activity activity) {//true 表示黑色字体
        // Sets dark status-bar text for the given activity, then refreshes the publish button the
        // same way onStart does.
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        initPublish();
    }
}
