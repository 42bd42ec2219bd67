/*
 * Shows a city picker and returns the chosen city to the caller. onCreate finds the views, then
 * initData parses the bundled city_data.json into CitysListAdapter and initView attaches the
 * adapters and the side letter bar. Only after that does initLocation start a one-shot AMap fix,
 * whose result drives the adapter's locate state. Tapping a city in either list puts it under
 * KEY_PICKED_CITY with RESULT_OK and finishes. Cancel finishes with code 1000 and Back with 1001,
 * neither carrying data.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.pelredor.android.shoppinglibrary.JsonFileReader;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShopSideLetterBar;
import com.pelredor.android.shoppinglibrary.adapter.CitysListAdapter;
import com.pelredor.android.shoppinglibrary.adapter.ResultListAdapter;
import com.pelredor.android.shoppinglibrary.model.ShopCity;
import com.zaaach.citypicker.CheckPermissionsActivity;
import com.zaaach.citypicker.CheckPermissionsListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CityPickerActivity extends CheckPermissionsActivity implements View.OnClickListener, CheckPermissionsListener {

    /**
     * Intent extra key that backWithData uses to put the chosen ShopCity into the result Intent.
     */
    public static final String KEY_PICKED_CITY = "picked_city";
    ListView listviewAllCity;
    TextView tvLetterOverlay;
    private ShopSideLetterBar shopSideLetterBar;
    ListView listviewSearchResult;
    private List<ShopCity> mAllCities;
    private CitysListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;
    private ViewGroup emptyView;
    private ListView mListView;
    private ListView mResultListView;
    /**
     * Starts empty; the clear branch of onClick sets it to null.
     */
    private List<ShopCity> mResultCities = new ArrayList<>();
    /**
     * Created in initLocation, started again by onGranted and released in onDestroy.
     */
    private AMapLocationClient mLocationClient;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_cp_activity_city_list);
        listviewAllCity = findViewById(R.id.listview_all_city);
        tvLetterOverlay = findViewById(R.id.tv_letter_overlay);
        shopSideLetterBar = findViewById(R.id.shop_side_letter_bar);
        listviewSearchResult = findViewById(R.id.listview_search_result);
        // The order matters: initData must create mCityAdapter before initView sets it on the
        // list, and before the location listener can call updateLocateState on it.
        initData();
        initView();
        initLocation();
    }

    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);

        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        // One-shot mode gives a single fix per start, so each later onGranted calls startLocation
        // again to get a fresh fix.
        locationOption.setOnceLocation(true);

        mLocationClient.setLocationOption(locationOption);

        mLocationClient.startLocation();

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // A null result is ignored, so the adapter keeps whatever state it had, for
                // example LOCATING.
                if (aMapLocation != null) {
                    // Only error code 0 counts as success. Any other code marks the locate state
                    // as FAILED with no city.
                    if (aMapLocation.getErrorCode() == 0) {
                        ShopCity shopCity = new ShopCity();
                        shopCity.setLongitude(aMapLocation.getLongitude());
                        shopCity.setLatitude(aMapLocation.getLatitude());
                        shopCity.setName(aMapLocation.getCity());
                        // The province name itself, not a code, is stored in the parentAdCode
                        // field.
                        shopCity.setParentAdCode(aMapLocation.getProvince());
                        shopCity.setAdCode(aMapLocation.getAdCode());
                        shopCity.setCityCode(aMapLocation.getCityCode());
                        mCityAdapter.updateLocateState(CitysListAdapter.SUCCESS, shopCity);
                    } else {
                        mCityAdapter.updateLocateState(CitysListAdapter.FAILED, null);
                    }
                }
            }
        });
    }

    private void initData() {
        // If the file content is malformed, parseData returns whatever it parsed before the error,
        // so the adapter may get an empty list.
        mAllCities = parseData(JsonFileReader.getJson(this, "city_data.json"));
        mCityAdapter = new CitysListAdapter(this, mAllCities);

        mCityAdapter.setOnCitysClickListener(new CitysListAdapter.OnCitysClickListener() {
            @Override
            public void onCityClick(ShopCity city) {
                backWithData(city);
            }

            @Override
            public void onLocateClick() {
                mCityAdapter.updateLocateState(CitysListAdapter.LOCATING, null);
                // The state is set to LOCATING first. onGranted restarts location, and
                // onDenied sets it back to FAILED.
                requestPermissions(CityPickerActivity.this, neededPermissions, CityPickerActivity.this);
            }
        });
        // The search result adapter starts with a null list.
        mResultAdapter = new ResultListAdapter(this, null);
    }

    /**
     * Wraps the text in a JSONArray and passes each element's string form through Gson into a
     * ShopCity. Any exception, such as invalid JSON or a non-object element for which
     * optJSONObject returns null, stops the loop and is only printed. The cities parsed so far are
     * still returned. For example, if the third element fails, the result holds two cities; if the
     * whole text is invalid, the result is empty.
     */
    public ArrayList<ShopCity> parseData(String data) {
        ArrayList<ShopCity> cities = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            Gson gson = new Gson();
            for (int i = 0; i < array.length(); i++) {
                cities.add(gson.fromJson(array.optJSONObject(i).toString(), ShopCity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cities;
    }

    private void initView() {
        // The ids come from the citypicker library's R class but share their names with this
        // layout's own ids.
        mListView = (ListView) findViewById(com.zaaach.citypicker.R.id.listview_all_city);
        mListView.setAdapter(mCityAdapter);
        findViewById(R.id.tv_search_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel gives result code 1000 with no Intent data.
                setResult(1000);
                finish();
            }
        });
        TextView tvLetterOverlay = (TextView) findViewById(com.zaaach.citypicker.R.id.tv_letter_overlay);
        shopSideLetterBar.setOverlay(tvLetterOverlay);
        shopSideLetterBar.setOnLetterChangedListener(new ShopSideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter maps the letter to its list position, and setSelection scrolls the
                // list there.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        emptyView = (ViewGroup) findViewById(com.zaaach.citypicker.R.id.empty_view);
        mResultListView = (ListView) findViewById(com.zaaach.citypicker.R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the result adapter's item at the tapped position, the same way as a tap
                // in the main list.
                backWithData(mResultAdapter.getItem(position));
            }
        });
    }

    /**
     * Ends the picker with RESULT_OK and the city under KEY_PICKED_CITY.
     */
    private void backWithData(ShopCity city) {
        Intent intent = new Intent();
        intent.putExtra(KEY_PICKED_CITY, city);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Clear hides both the empty view and the result list and drops the result list; cancel
        // ends with 1000, the same as the listener set in initView.
        int i = view.getId();
        if (i == R.id.iv_search_clear) {
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
            mResultCities = null;

        } else if (i == R.id.tv_search_cancel) {
            // 点击取消按钮后，把结果返回给调用页面
            setResult(1000);
            finish();

        }
    }

    @Override
    public void onBackPressed() {
        // 点击回退按钮，把结果返回给调用页面
        setResult(1001);
        super.onBackPressed();
    }

    @Override
    public void onGranted() {
        // After the permission is granted, a new one-shot fix starts; the listener then replaces
        // the LOCATING state with SUCCESS or FAILED.
        mLocationClient.startLocation();
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        Toast.makeText(CityPickerActivity.this, "权限被禁用，请到设置里打开", Toast.LENGTH_SHORT).show();
        // Sets the state back from LOCATING to FAILED so the locate entry no longer shows
        // progress.
        mCityAdapter.updateLocateState(CitysListAdapter.FAILED, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the AMap client that initLocation created.
        mLocationClient.onDestroy();
    }

}
