/*
 * Address form that lets the user pick a province, city and district from a three-level picker and
 * shows the result in the address TextView. onCreate loads an assets JSON file once into three
 * parallel lists indexed by province, then by city, then by district. showPickerView hands those
 * lists to an OptionsPickerView and writes the chosen path as text. An AddressPresenter is
 * attached and detached with the activity, but every presenter callback here is empty, and the
 * save menu item consumes clicks without acting.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.AddressContract;
import com.pelredor.six.userside.model.JsonBean;
import com.pelredor.six.userside.model.JsonFileReader;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.AddressPresenter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SettingAddressActivity2 extends BaseActivity implements AddressContract.View {
    AddressPresenter mPresenter;
    /**
     * Parallel lists kept in step by initJsonData: for each province index i, options2Items.get(i)
     * holds its city names and options3Items.get(i).get(c) holds the districts of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.receive_person_label)
    TextView receivePersonLabel;
    @BindView(R.id.contact_mobile_label)
    TextView contactMobileLabel;
    @BindView(R.id.location_address_label)
    TextView locationAddressLabel;
    @BindView(R.id.choose_address)
    RelativeLayout chooseAddress;
    @BindView(R.id.address_details_label)
    TextView addressDetailsLabel;
    @BindView(R.id.address)
    TextView address;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed once per activity instance, before the picker can be opened.
        initJsonData();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        initToolBar("地址设置", true);
        mPresenter = new AddressPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_address;
    }

    @Override
    public void reiceveAddressSuccess(List<AddressListModel> data) {

    }

    @Override
    public void reiceveAddressAddSuccess(StringModel data) {

    }

    @Override
    public void reiceveAddressDeleteSuccess(StringModel data) {

    }

    @Override
    public void reiceveAddressUpdateSuccess(StringModel data) {
    }

    /**
     * Shows the save menu; its selection is handled by onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @OnClick(R.id.choose_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_address:
                hideSoftInput();
                showPickerView();
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The item id is read but not compared, and true marks any menu item as handled.
        item.getItemId();
        return true;
    }

    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            // If the province and city names are equal, the province is left out to avoid
            // repeating it: province "X", city "X", district "Y" gives "XY", while province "P",
            // city "X" gives "PXY".
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String regionText = options1Items.get(options1).getPickerViewText().equals(options2Items.get(options1).get(options2)) ?
                        options2Items.get(options1).get(options2) +
                                options3Items.get(options1).get(options2).get(options3) :
                        options1Items.get(options1).getPickerViewText() +
                                options2Items.get(options1).get(options2) +
                                options3Items.get(options1).get(options2).get(options3);

                address.setText(regionText);
            }
        })

                .setTitleText("")
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.GRAY) //设置选中项文字颜色
                .setContentTextSize(13)
                .setOutSideCancelable(false)
                .build();

        // The three lists must have matching nesting at every index, or the picker can index past
        // the end of a list.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据

        // Parse failures do not throw out of here; parseData then yields only the entries read
        // before the error, possibly none.
        String JsonData = JsonFileReader.getJson(this, "province_data.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // Each pass appends exactly one entry to both options2Items and options3Items, so their
        // indices stay aligned with options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市

                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串，防止三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {

                    // Districts keep the order of the JSON array, which is the order the picker
                    // shows them.
                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getArea().get(d);

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Reads the text as a JSON array and maps each element with Gson; any exception stops the loop
     * and the list built so far is returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // resulting exception is caught below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    /**
     * Called before the picker opens so the keyboard does not cover it; with no focused view or no
     * window token nothing is done.
     */
    private void hideSoftInput() {
        // 拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService
                (Context.INPUT_METHOD_SERVICE);
        // 如果window上view获取焦点 && view不为空 && view的token不为空
        if (getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            // 表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示或者点击了editText才显示
            if (imm.isActive()) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
