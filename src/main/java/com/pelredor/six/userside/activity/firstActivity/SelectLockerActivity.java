/*
 * Shows storage cabinets near the user on a map above a draggable bottom-sheet list, and returns
 * the chosen cabinet to the caller as an activity result. onCreate sets up the map, starts
 * repeated location updates and wires up the sheet. The first successful location fix centres the
 * map and asks the presenter for the cabinet list. wfControlBroadSuccess works out each cabinet's
 * distance, sorts the list, fills the adapter and places one marker per cabinet. Picking a cabinet
 * from a list button or from a marker opens a confirm dialog; choosing yes stores a
 * comma-separated record under the "marker" extra and finishes. The sheet position, kept in mPosX,
 * sets both the map height and the level the sheet snaps to.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.SelectCabinetAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ClothingRinseContract;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.model.WfControlBroadModel;
import com.pelredor.six.userside.model.WfProcessWashOpenModel;
import com.pelredor.six.userside.presenter.ClothingRinsePresenter;
import com.pelredor.six.userside.utils.LoctionUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.pelredor.six.userside.view.MyBottomSheetBehavior;
import com.luck.picture.lib.rxbus2.RxBus;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the map's LocationSource, receiving the listener the map uses to show the user's
 * position. It gets fixes from the location client as AMapLocationListener and presenter results
 * as ClothingRinseContract.View; of the presenter success callbacks, only the cabinet-list
 * callback does any work here.
 */
public class SelectLockerActivity extends BaseActivity implements AMapLocationListener, LocationSource, ClothingRinseContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.map)
    TextureMapView mMapView;
    /**
     * Both location objects are created in location(), which onCreate calls; onDestroy
     * dereferences them, so it relies on location() having run.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private AMap aMap;
    /**
     * Set by the map through activate() and cleared by deactivate(); onLocationChanged forwards
     * the first fix to it so the map can draw the user's position.
     */
    private OnLocationChangedListener mListener = null;
    /**
     * Starts true and is cleared after the first successful fix, so the camera move and the
     * cabinet request happen once per activity instance even though updates keep arriving.
     */
    private boolean isFirstLoc = true;
    SelectCabinetAdapter mAdapter;
    /**
     * Boxed so that null means no fix yet; while myLatitude is null, wfControlBroadSuccess skips
     * the distance calculation and the sort.
     */
    private Double myLatitude;
    private Double myLongitude;
    String merchantId;
    ClothingRinsePresenter clothingRinsePresenter;
    /**
     * Last value reported by onSlide. onStateChanged compares it with fractions of mHeight to pick
     * a snap state, and it is also applied directly as the map view's height. It is reset to the
     * half-expanded threshold whenever the code forces that state.
     */
    private float mPosX;
    /**
     * Screen height in pixels from the default display, read once in onCreate.
     */
    private int mHeight;
    /**
     * Last list delivered by the presenter; the click handlers read from the adapter's data
     * instead.
     */
    List<WfControlBroadModel> mData;
    // 1 while the bottom sheet is fully expanded, 0 otherwise
    int state = 0;

    /**
     * Unregisters from RxBus, detaches this view from the presenter, then destroys the map view
     * and the location client, whose lifecycles must be ended by their owner.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        clothingRinsePresenter.dropView();
        mMapView.onDestroy();
        mLocationClient.onDestroy();
        mLocationOption.clone();
    }

    @Override
    protected void initViews() {
        initToolBar("储物柜", true);
    }

    /**
     * Order matters here: ButterKnife.bind must run before mMapView is touched, and aMap must be
     * obtained before location() applies a location style to it.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState1) {
        super.onCreate(savedInstanceState1);
        ButterKnife.bind(this);
        merchantId = getIntent().getStringExtra("merchantId");
        clothingRinsePresenter = new ClothingRinsePresenter();
        clothingRinsePresenter.takeView(this);
        // TextureMapView needs the activity lifecycle forwarded to it, starting with the saved
        // state here, before getMap() is used.
        mMapView.onCreate(savedInstanceState1);
        // Registers this activity as the location source and turns on the my-location layer and
        // button, so the map calls activate() and takes positions from the forwarded fixes; zoom,
        // scale and compass controls are hidden.
        if (aMap == null) {
            aMap = mMapView.getMap();
            UiSettings mUiSettings = aMap.getUiSettings();
            aMap.setLocationSource(this);
            mUiSettings.setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            aMap.getUiSettings().setScaleControlsEnabled(false);
            aMap.getUiSettings().setCompassEnabled(false);
        }
        // Paired with the unregister call in onDestroy.
        RxBus.getDefault().register(this);
        location();
        Display display = getWindowManager().getDefaultDisplay();
        Point pt = new Point();
        display.getSize(pt);
        mHeight = pt.y;
        mAdapter = new SelectCabinetAdapter();
        LinearLayout bottomSheetLayout = (LinearLayout) findViewById(R.id.bottom_sheet);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.myRecyclerview);
        LinearLayout relativeLayout = (LinearLayout) findViewById(R.id.botton_relativelayout);
        ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
        // Fixes the sheet content height at three quarters of the screen plus 100 px. The integer
        // division happens first, so a 2000 px screen gives 500 * 3 + 100 = 1600, and a 1921 px
        // screen gives 480 * 3 + 100 = 1540.
        layoutParams.height = mHeight / 4 * 3 + 100;
        relativeLayout.setLayoutParams(layoutParams);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Declared final so that the callback, the delayed thread and the item click handler can
        // all drive the same behavior instance.
        final MyBottomSheetBehavior behavior = MyBottomSheetBehavior.from(bottomSheetLayout);
        behavior.setBottomSheetCallback(new MyBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState, int refreshPositon) {
                // snap the sheet to the nearest level
                if (newState == MyBottomSheetBehavior.STATE_SETTLING) {
                    Log.e("finalTop", "===" + mPosX);
                    // With mHeight 2000 the bands work out as follows. Above 1200 the sheet
                    // collapses. From 1000 to 1200, and from 500 to 1000, it goes half expanded.
                    // At 500 or less it expands fully and state becomes 1. mHeight / 4 * 2.4 is
                    // the int 500 times 2.4, which gives a double. A value above mHeight falls in
                    // no band, so the sheet is left where it is.
                    if (mPosX > mHeight / 4 * 2.4 && mPosX <= mHeight) {
                        Log.e("最底层", "最底层");
                        state = 0;
                        behavior.setState(MyBottomSheetBehavior.STATE_COLLAPSED);
                    } else if (mPosX > mHeight / 2 && mPosX <= mHeight / 4 * 2.4) {
                        Log.e("2分之1层", "2分之1层");
                        state = 0;
                        behavior.setState(MyBottomSheetBehavior.STATE_HALF_EXPANDED);
                    } else if (mPosX > mHeight / 4 && mPosX <= mHeight / 2) {
                        Log.e("3分之2层", "3分之2层");
                        state = 0;
                        behavior.setState(MyBottomSheetBehavior.STATE_HALF_EXPANDED);
                    } else if (mPosX <= mHeight / 4) {
                        state = 1;
                        Log.e("最上层", "最上层");
                        behavior.setState(MyBottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                // Runs after the snapping above, so STATE_SETTLING only logs here; it keeps state
                // in step when the sheet reaches collapsed or expanded on its own.
                switch (newState) {
                    case MyBottomSheetBehavior.STATE_COLLAPSED:
                        Log.e("state", "====默认的折叠状态");
                        state = 0;
                        break;
                    case MyBottomSheetBehavior.STATE_EXPANDED:
                        Log.e("state", "====处于完全展开的状态");
                        state = 1;
                        break;
                    case MyBottomSheetBehavior.STATE_HIDDEN:
                        Log.e("state", "====下滑动完全隐藏");
                        break;
                    case MyBottomSheetBehavior.STATE_DRAGGING:
                        Log.e("state", "====用户正在向上或者向下拖动");
                        break;
                    case MyBottomSheetBehavior.STATE_SETTLING:
                        Log.e("state", "====视图从脱离手指自由滑动到最终停下的这一小段时间");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                Log.e("slideOffset", "===" + slideOffset);
                // The reported value is stored for the snap decision and also applied as the map's
                // pixel height, so the map resizes continuously while the sheet moves.
                mPosX = slideOffset;
                ViewGroup.LayoutParams layoutParams = mMapView.getLayoutParams();
                layoutParams.height = (int) mPosX;
                mMapView.setLayoutParams(layoutParams);
            }
        });
        // Seeds mPosX with the top of the half-expanded band (1200 when mHeight is 2000), so a
        // settle before any slide lands half expanded rather than collapsed.
        mPosX = (float) (mHeight / 4 * 2.4);
        // After a 1.5 s wait on a background thread, the sheet is raised to half expanded, so the
        // list opens part way a moment after the screen appears.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1500);
                    behavior.setState(MyBottomSheetBehavior.STATE_HALF_EXPANDED);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // Offers two paths. The place button on a row selects that cabinet; any other child click
        // centres the map on the cabinet and highlights its marker.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.place_button) {
                    // Free slots are lockCount minus useNum, e.g. 10 - 7 = 3; a result of zero or
                    // below only shows an error toast.
                    int freeCount = mAdapter.getData().get(position).getLockCount() - mAdapter.getData().get(position).getUseNum();
                    if (freeCount <= 0) {
                        ToastUtils.error("该柜子没有格子了");
                    } else {
                        new CircleDialog.Builder(SelectLockerActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("\r\n" + "当前柜子为" + mAdapter.getData().get(position).getName() + "\r\n" + "剩余可用柜子" + freeCount + "\r\n" + "是否选择该储物柜？" + "\r\n")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        // Builds the same record as the marker snippet in
                                        // addMarkersToMap: encoded address, lock control id,
                                        // encoded name, use count and lock count, joined by
                                        // commas. Uri.encode keeps any comma inside the address or
                                        // name from splitting into extra fields.
                                        intent.putExtra("marker", Uri.encode(mAdapter.getData().get(position).getAddress()) + "," + mAdapter.getData().get(position).getLockControlId() + "," + Uri.encode(mAdapter.getData().get(position).getName()) + "," + mAdapter.getData().get(position).getUseNum() + "," + mAdapter.getData().get(position).getLockCount());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                })
                                .show();
                    }
                } else {
                    // When the sheet is fully expanded, the list jumps back to its first row
                    // before the sheet is lowered below.
                    if (state == 1) {
                        recyclerView.scrollToPosition(0);
                    }
                    // Centres on the cabinet's coordinates and keeps the current zoom.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(mAdapter.getData().get(position).getLatitude(), mAdapter.getData().get(position).getLongitude())));
                    // After 500 ms, a sheet that was fully expanded drops to half expanded with
                    // mPosX reset to match, and the markers are recoloured.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(500);
                                // the sheet and the markers are changed on the main thread
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (state == 1) {
                                            mPosX = (float) (mHeight / 4 * 2.4);
                                            behavior.setState(MyBottomSheetBehavior.STATE_HALF_EXPANDED);
                                        }
                                        // Only markers currently on screen are recoloured. The one
                                        // whose snippet's second field equals this row's lock
                                        // control id is brought to the top with the highlighted
                                        // icon, and the others get the plain icon. Markers with an
                                        // empty snippet are left unchanged.
                                        List<Marker> list = aMap.getMapScreenMarkers();
                                        for (int i = 0; i < list.size(); i++) {
                                            Marker marker = list.get(i);
                                            if (!TextUtils.isEmpty(marker.getSnippet())) {
                                                if (marker.getSnippet().split(",")[1].equals(mAdapter.getData().get(position).getLockControlId())) {
                                                    marker.setToTop();
                                                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.guizid));
                                                } else {
                                                    marker.setIcon(BitmapDescriptorFactory.fromResource(R.mipmap.guizi));
                                                }
                                            }
                                        }
                                    }
                                });
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }.start();
                }
            }
        });
    }

    /**
     * Starts continuous high-accuracy positioning with address lookup and wifi scanning, refuses
     * mock locations, and delivers fixes to onLocationChanged. It then gives the map a custom
     * position icon with a transparent fill and stroke, so no accuracy circle shows.
     */
    private void location() {
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        // At 20000 ms a new fix arrives about every 20 seconds.
        mLocationOption.setInterval(20000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.oval));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(this, android.R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        aMap.setMyLocationStyle(myLocationStyle);

    }

    /**
     * Ignores null locations and only logs a nonzero error code. On the first success it zooms to
     * level 17, centres on the fix, forwards the fix to the map's listener, stores the coordinates
     * for distance calculation and requests the cabinet list.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                if (isFirstLoc) {
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude())));
                    mListener.onLocationChanged(amapLocation);
                    StringBuilder strBuilder = new StringBuilder();
                    strBuilder.append(amapLocation.getCountry()).append(amapLocation.getProvince()).append(amapLocation.getCity()).append(amapLocation.getProvince()).append(amapLocation.getDistrict()).append(amapLocation.getStreet()).append(amapLocation.getStreetNum());
                    isFirstLoc = false;

                    myLatitude = amapLocation.getLatitude();
                    myLongitude = amapLocation.getLongitude();
                    // The base URL comes from the app.base.url system property, with a built-in
                    // default, and the merchant id comes from the launching intent;
                    // App.userDetails must already be set, or getId() throws.
                    clothingRinsePresenter.wfControlBroad(System.getProperty("app.base.url", "http://203.0.113.1:8089/") + "api/v1/wfControlBroad", null, null, merchantId, App.userDetails.getId(), "2");
                }
            } else {
                Log.e("定位失败", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Called by the map once it has this activity as its source with the location layer on; the
     * listener it passes receives the positions for that layer.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    /**
     * These remaining contract success callbacks do nothing on this screen.
     */
    @Override
    public void wfProcessWashOpenSuccess(WfProcessWashOpenModel data, int weightServiceStyle) {

    }

    /**
     * When a fix exists, each cabinet gets its distance from the user and its pitch flag cleared,
     * and the list is sorted by the model's natural order; with no fix, the server's order is
     * kept. The same list instance then feeds both the adapter and the markers.
     */
    @Override
    public void wfControlBroadSuccess(List<WfControlBroadModel> retData) {
        if (myLatitude != null) {
            for (int i = 0; i < retData.size(); i++) {
                // LoctionUtils.getDistance takes longitude before latitude for both points.
                float distance = LoctionUtils.getDistance(myLongitude, myLatitude, retData.get(i).getLongitude(), retData.get(i).getLatitude());
                retData.get(i).setDistance(distance);
                retData.get(i).setPitch(false);
            }
            Collections.sort(retData);
        }
        mData = retData;
        mAdapter.setNewData(retData);
        addMarkersToMap(retData);
    }

    @Override
    public void wfProcessWashIssueSuccess(StringModel data) {

    }

    @Override
    public void takeAwayWashSuccess(StringModel data) {

    }

    @Override
    public void wfProcessWashGetAddAmountSuccess(StringModel data) {

    }

    @Override
    public void wfProcessWashConfirmOrderSuccess(StringModel data) {

    }

    @Override
    public void wfProcessWashCancelOrderSuccess(StringModel data) {

    }

    /**
     * Both error callbacks defer to BaseActivity.
     */
    @Override
    public void onErrorInfo(String errorMsg, int type) {
        super.onErrorInfo(errorMsg, type);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
    }

    /**
     * Builds one MarkerOptions per cabinet with the plain icon and adds them all to the map in one
     * call.
     */
    private void addMarkersToMap(List<WfControlBroadModel> datas) {
        ArrayList<MarkerOptions> options = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            LatLng latLng = new LatLng(datas.get(i).getLatitude(), datas.get(i).getLongitude());
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("格子数量");
            // Anchor fractions are random in [0, 1.5) on each axis, so the offset at which a
            // marker is drawn from its coordinate changes from one load to the next.
            markerOptions.anchor((float) (Math.random() * 1.5), (float) (Math.random() * 1.5));
            // The snippet carries the whole selection record; the list highlighter reads field 1,
            // and the marker click handler reads fields 2 to 4.
            markerOptions.snippet(Uri.encode(datas.get(i).getAddress()) + "," + datas.get(i).getLockControlId() + "," + Uri.encode(datas.get(i).getName()) + "," + datas.get(i).getUseNum() + "," + datas.get(i).getLockCount());
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.guizi));
            options.add(markerOptions);
            // The map keeps a single marker click listener, so each pass replaces the last one;
            // each instance behaves the same, because it reads only from the clicked marker.
            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    String[] infos = marker.getSnippet().split(",");
                    String name = Uri.decode(infos[2]);
                    int useNum = Integer.parseInt(infos[3]);
                    int countNum = Integer.parseInt(infos[4]);
                    int freeCount = countNum - useNum;
                    // A cabinet counts as full when useNum reaches countNum, e.g. 5 of 5;
                    // otherwise the dialog shows countNum - useNum free slots.
                    if (useNum >= countNum) {
                        ToastUtils.error("该柜子没有格子了");
                    } else {
                        new CircleDialog.Builder(SelectLockerActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("\r\n" + "当前柜子为" + name + "\r\n" + "剩余可用柜子" + freeCount + "\r\n" + "是否选择该储物柜？" + "\r\n")
                                .setWidth(0.7f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent();
                                        // Returns the snippet unchanged, in the same format the
                                        // list path builds.
                                        intent.putExtra("marker", marker.getSnippet());
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }
                                })
                                .show();
                    }
                    // Returning true consumes the click, so the map skips its default marker
                    // handling.
                    return true;
                }
            });
        }
        // false leaves the camera where it is instead of fitting it to the new markers.
        aMap.addMarkers(options, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_locker;
    }

    /**
     * Nothing to load here; the cabinet list is requested after the first location fix.
     */
    @Override
    protected void initDatas() {

    }
}
