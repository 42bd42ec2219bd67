/*
 * Lets the user pick an AMap POI as an address, either from places near the map centre or from a
 * keyword search. On create the map is set up and a single location fix is requested; the fix, or
 * the city centre when there is none, moves the camera, and each time the camera settles a nearby
 * search runs around the new centre. Typing runs a keyword search, and clearing the text goes back
 * to the nearby list. Every answer arrives in onPoiSearched, which stores nearby results and shows
 * only the answer that matches the latest request. The map view gets every lifecycle call
 * forwarded to it, and the location client is released in onDestroy.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an address as an AMap POI: the places around the map centre (the current location at
 * first, then wherever the map is moved), or the places found by a keyword in the city of the
 * extra "city" ("全国" searches everywhere). The chosen PoiItem goes back as the extra "TipModel"
 * with RESULT_OK; leaving without a choice gives result code 101.
 */
public class SelectAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {

    /**
     * POI types, separated by "|", that the nearby search is limited to.
     */
    private static final String NEARBY_TYPES = "商务住宅|地名地址信息|公司企业|生活服务|科教文化服务|政府机构及社会团体";
    /**
     * Radius in metres of the area a nearby search covers around the centre.
     */
    private static final int SEARCH_RADIUS = 1000;
    private static final int RESULT_CANCELED_NO_CHANGE = 101;

    TextView cityText;
    EditText searchEditText;
    TextureMapView mapView;
    RecyclerView recyclerView;
    TextView emptyText;

    private AMap aMap;
    private AMapLocationClient locationClient;
    private PoiAdapter mAdapter;
    /**
     * The query whose answer may be shown; null means only nearby answers are shown.
     */
    private PoiSearch.Query currentQuery;
    /**
     * Centre of the last nearby search, used to skip a new search that would cover nearly the same
     * spot.
     */
    private LatLng lastNearbyCenter;
    /**
     * The latest nearby results, filled in place and kept so they can come back when the keyword
     * is cleared.
     */
    private final List<PoiItem> nearbyPois = new ArrayList<>();
    /**
     * "" when the search is not limited to one city.
     */
    private String queryCity = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address;
    }

    @Override
    protected void initDatas() {
        // The city comes from the extra, then from App.city, then "全国": no extra with App.city
        // "杭州" gives "杭州", and neither gives "全国", which becomes a queryCity of "".
        String city = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(city) && App.city != null) {
            city = App.city.getName();
        }
        if (TextUtils.isEmpty(city)) {
            city = "全国";
        }
        queryCity = "全国".equals(city) ? "" : city;
    }

    @Override
    protected void initViews() {
        initToolBar("选择地址", true);
        cityText = findViewById(R.id.select_address_city);
        searchEditText = findViewById(R.id.select_address_search);
        mapView = findViewById(R.id.select_address_map);
        recyclerView = findViewById(R.id.select_address_list);
        emptyText = findViewById(R.id.select_address_empty);
        // Shows "全国" when the search is not limited to one city.
        cityText.setText(TextUtils.isEmpty(queryCity) ? "全国" : queryCity);

        mAdapter = new PoiAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the adapter's current list, which holds whichever results were
            // shown last.
            PoiItem poiItem = mAdapter.getData().get(position);
            Intent intent = new Intent();
            intent.putExtra("TipModel", poiItem);
            setResult(RESULT_OK, intent);
            finish();
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // The text is trimmed, so input made only of spaces counts as empty.
                if (keyword.isEmpty()) {
                    // Back to the places around the map centre.
                    currentQuery = null;
                    showPois(nearbyPois, "附近没有找到地点");
                } else {
                    // Each edit sends a new search and replaces currentQuery, so the answers to
                    // earlier keystrokes are ignored.
                    searchKeyword(keyword);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mapView is assigned in initViews, so this code relies on super.onCreate having run it;
        // otherwise the next line would hit a null.
        super.onCreate(savedInstanceState);
        // The map view has to get onCreate before getMap is called, and every later lifecycle call
        // is forwarded as well.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        if (aMap != null) {
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    if (cameraPosition != null && cameraPosition.target != null) {
                        searchNearby(cameraPosition.target);
                    }
                }
            });
        }
        // Started after the map is set up so that the first fix can move the camera.
        startLocation();
    }

    private void startLocation() {
        try {
            // If the client cannot be created, the search starts from the city centre instead.
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            useCityCenter();
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for one fix only, so the listener is normally called once.
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // A fix that arrives after the activity started finishing is ignored.
                if (isFinishing()) {
                    return;
                }
                // An error code of 0 means the fix succeeded; any other code, or no location at
                // all, falls back to the city centre.
                if (location != null && location.getErrorCode() == 0) {
                    moveTo(new LatLng(location.getLatitude(), location.getLongitude()));
                } else {
                    useCityCenter();
                }
            }
        });
        locationClient.startLocation();
    }

    /**
     * Without a location fix the search starts from the current city's centre, when it is known.
     */
    private void useCityCenter() {
        // Coordinates where both latitude and longitude are 0 count as unknown, so that city leads
        // to the message instead of a move.
        if (App.city != null && (App.city.getLatitude() != 0 || App.city.getLongitude() != 0)) {
            moveTo(new LatLng(App.city.getLatitude(), App.city.getLongitude()));
        } else {
            ToastUtils.error("定位失败，请输入关键字搜索地址");
            // Shows an empty list with a prompt, and the keyword search still works.
            showPois(nearbyPois, "请输入关键字搜索地址");
        }
    }

    private void moveTo(LatLng center) {
        if (aMap != null) {
            // The camera moves to the centre at zoom level 16.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
        }
        // The search is started here directly instead of waiting for the camera listener, which
        // works even when aMap is null.
        searchNearby(center);
    }

    private void searchNearby(LatLng center) {
        // Centres less than 10 m apart are treated as the same place: a camera that settles 6 m
        // from the last centre sends no request, while one 15 m away does.
        if (lastNearbyCenter != null && AMapUtils.calculateLineDistance(lastNearbyCenter, center) < 10) {
            return;
        }
        lastNearbyCenter = center;
        // An empty keyword with the type filter returns places of those types inside the bound set
        // below.
        PoiSearch.Query query = new PoiSearch.Query("", NEARBY_TYPES, queryCity);
        query.setPageSize(20);
        query.setPageNum(0);
        // A nearby search claims currentQuery only while the search box is empty, so panning the
        // map does not replace keyword results on screen, though its answer still refreshes
        // nearbyPois.
        if (TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
            currentQuery = query;
        }
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The bound is how onPoiSearched tells a nearby answer apart, since only these answers
        // carry one.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(center.latitude, center.longitude), SEARCH_RADIUS));
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    private void searchKeyword(String keyword) {
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", queryCity);
        query.setPageSize(20);
        query.setPageNum(0);
        // Results are kept inside the city only when a city is set; with queryCity "" the whole
        // country is searched.
        query.setCityLimit(!TextUtils.isEmpty(queryCity));
        currentQuery = query;
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        if (isFinishing()) {
            return;
        }
        // An answer counts as nearby when its result carries a search bound.
        boolean nearby = result != null && result.getBound() != null;
        // Code 1000 is success; any other code, or a missing result or POI list, becomes an empty
        // list.
        List<PoiItem> pois = rCode == 1000 && result != null && result.getPois() != null
                ? result.getPois() : new ArrayList<>();
        // Nearby results are stored even when they are not going to be shown, so clearing the
        // keyword shows the latest ones.
        if (nearby) {
            nearbyPois.clear();
            nearbyPois.addAll(pois);
        }
        // Only the answer to the latest request is shown.
        if (currentQuery == null ? !nearby
                : result != null && result.getQuery() != null && !currentQuery.queryEquals(result.getQuery())) {
            return;
        }
        if (rCode != 1000) {
            // After a failure the code is shown in a toast and the empty list still replaces the
            // old one.
            ToastUtils.error("搜索地址失败(" + rCode + ")");
        }
        showPois(pois, nearby ? "附近没有找到地点" : "没有找到相关地点");
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
    }

    private void showPois(List<PoiItem> pois, String emptyMessage) {
        // The adapter gets a copy, because nearbyPois is cleared and refilled in place each time a
        // nearby answer arrives.
        mAdapter.setNewData(new ArrayList<>(pois));
        emptyText.setText(emptyMessage);
        // The message shows only when the list is empty.
        emptyText.setVisibility(pois.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Leaving without a choice answers 101, which the callers take as "keep the old address".
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED_NO_CHANGE);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The location client is stopped and destroyed before the map, and the field is set to
        // null so it cannot be released twice.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        mapView.onDestroy();
        super.onDestroy();
    }

    /**
     * Each row shows the POI title and an address built from its parts.
     */
    private static class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {
        PoiAdapter() {
            super(R.layout.item_select_address_poi);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setText(R.id.poi_title, item.getTitle());
            // The address joins province, city, district and snippet without separators, leaving
            // out any part that is null.
            StringBuilder address = new StringBuilder();
            if (item.getProvinceName() != null) {
                address.append(item.getProvinceName());
            }
            // The city is left out when it equals the province, so a province and city both named
            // "上海市" appear only once.
            if (item.getCityName() != null && !item.getCityName().equals(item.getProvinceName())) {
                address.append(item.getCityName());
            }
            if (item.getAdName() != null) {
                address.append(item.getAdName());
            }
            if (item.getSnippet() != null) {
                address.append(item.getSnippet());
            }
            helper.setText(R.id.poi_address, address.toString());
        }
    }
}
