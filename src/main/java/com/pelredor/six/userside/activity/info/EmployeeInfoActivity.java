/*
 * Loads one worker's profile and fills the screen with it. initDatas reads the extras and attaches
 * the presenter. initViews binds the views and sets the title and type label from appId, then asks
 * the presenter for the details when an id is present. The presenter answers through
 * workDetailsSuccess, which writes each field, using textOf and vehicleOf to turn the loosely
 * typed remark and vehicle values into display text. onDestroy detaches the presenter.
 */
package com.pelredor.six.userside.activity.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.EmployeeInfoContract;
import com.pelredor.six.userside.glide.ImageLoader;
import com.pelredor.six.userside.model.EmployeeTypeInfo;
import com.pelredor.six.userside.presenter.EmployeePresenter;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Profile of a service worker (appId "4") or courier (appId "6"): avatar, name, level, score,
 * orders taken, days since joining, remark, vehicle and the services offered. Extras "id" (the
 * worker) and "appId".
 */
public class EmployeeInfoActivity extends BaseActivity implements EmployeeInfoContract.View {

    ImageView avatarImage;
    TextView nameText;
    TextView typeText;
    TextView levelText;
    TextView scoreText;
    TextView ordersText;
    TextView daysText;
    TextView vehicleText;
    TextView remarkText;
    LinearLayout servicesLayout;

    EmployeePresenter mPresenter;
    private String id;
    private String appId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_employee_info;
    }

    @Override
    protected void initDatas() {
        // appId and mPresenter set here are read by initViews, so this must run before it; a
        // missing extras bundle leaves both ids null.
        Bundle extras = getIntent().getExtras();
        // Callers put the ids as numbers or as text.
        id = extras == null || extras.get("id") == null ? null : String.valueOf(extras.get("id"));
        appId = extras == null || extras.get("appId") == null ? null : String.valueOf(extras.get("appId"));
        mPresenter = new EmployeePresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        // Only the exact text "6" gives the courier title; any other appId, including null, gives
        // the service-worker title.
        initToolBar("6".equals(appId) ? "快送员信息" : "服务人员信息", true);
        avatarImage = findViewById(R.id.employee_avatar);
        nameText = findViewById(R.id.employee_name);
        typeText = findViewById(R.id.employee_type);
        levelText = findViewById(R.id.employee_level);
        scoreText = findViewById(R.id.employee_score);
        ordersText = findViewById(R.id.employee_orders);
        daysText = findViewById(R.id.employee_days);
        vehicleText = findViewById(R.id.employee_vehicle);
        remarkText = findViewById(R.id.employee_remark);
        servicesLayout = findViewById(R.id.employee_services);
        typeText.setText("6".equals(appId) ? "快送员" : "服务人员");
        // With no id no request is made, and the views keep their layout defaults apart from the
        // title and type label.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.workerDetail(id, appId);
        }
    }

    @Override
    public void workDetailsSuccess(EmployeeTypeInfo model) {
        // The reply can arrive after the user has left the screen, so a finishing activity or a
        // null model leaves the views untouched.
        if (model == null || isFinishing()) {
            return;
        }
        ImageLoader.loadImage(this, model.getAvatar(), avatarImage, R.mipmap.ic_launcher);
        nameText.setText(model.getWorkName() == null ? "" : model.getWorkName());
        // An appId of 0 in the model keeps the label chosen from the extras in initViews.
        if (model.getAppId() != 0) {
            typeText.setText(model.getAppId() == 6 ? "快送员" : "服务人员");
        }
        levelText.setText("等级\nLv." + model.getLevel());
        // One decimal place is always shown: 4 becomes "4.0" and 4.86 becomes "4.9".
        scoreText.setText("评分\n" + new DecimalFormat("0.0").format(model.getScore()));
        ordersText.setText("接单\n" + model.getOrderTotal());
        daysText.setText("入驻\n" + model.getDays() + "天");
        String remark = textOf(model.getRemark());
        remarkText.setText(TextUtils.isEmpty(remark) ? "个人简介：暂无" : "个人简介：" + remark);
        String vehicle = vehicleOf(model.getVehicle());
        if (TextUtils.isEmpty(vehicle)) {
            vehicleText.setVisibility(View.GONE);
        } else {
            vehicleText.setVisibility(View.VISIBLE);
            vehicleText.setText("车辆：" + vehicle);
        }
        // Clearing first keeps a second reply from appending its services below the first one's.
        servicesLayout.removeAllViews();
        if (model.getServices() == null || model.getServices().isEmpty()) {
            servicesLayout.addView(serviceRow("暂无"));
        } else {
            for (EmployeeTypeInfo.Services service : model.getServices()) {
                servicesLayout.addView(serviceRow(service.getName()));
            }
        }
    }

    private TextView serviceRow(String text) {
        TextView row = new TextView(this);
        row.setText(text == null ? "" : text);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setTextColor(0xff666666);
        // The 8 dp top gap is converted to pixels, so at density 2 the padding is 16 px.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        row.setPadding(0, pad, 0, 0);
        return row;
    }

    /**
     * Whole-valued Doubles lose their fraction, so 3.0 shows as "3" while 3.5 stays "3.5"; other
     * types use String.valueOf and null becomes empty.
     */
    private static String textOf(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    /**
     * The vehicle comes as free JSON: plain text, or an object whose model name and plate are
     * shown.
     */
    private static String vehicleOf(Object vehicle) {
        if (vehicle == null) {
            return "";
        }
        if (vehicle instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) vehicle;
            StringBuilder sb = new StringBuilder();
            // Keys are read in this fixed order and non-empty values are joined with single
            // spaces, so {"carNum":"B2","modelName":"A1"} gives "A1 B2"; absent keys are skipped,
            // and a map with none of them yields an empty string, which hides the vehicle row.
            for (String key : new String[]{"modelName", "name", "carType", "carNum", "plateNumber"}) {
                String value = textOf(map.get(key));
                if (!TextUtils.isEmpty(value)) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(value);
                }
            }
            return sb.toString();
        }
        // Any non-map value, such as plain text or a number, goes through textOf.
        return textOf(vehicle);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before initDatas has created the presenter.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }
}
