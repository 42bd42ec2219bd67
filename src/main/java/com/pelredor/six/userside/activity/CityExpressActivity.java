/*
 * Same-city express order form. Sender and recipient come back from AddressListActivity as
 * activity results, the package's length, width and height come from a dialog, and its weight
 * comes from an EditText watcher. Each of these changes calls calculateBulk, which clears the
 * previous vehicle match and, once all inputs are nonzero, asks PublishAddressPresenter for a
 * freight match. freightMatchSuccess then stores the vehicle id, amount and displayed price,
 * sometimes only after a confirmation dialog. Publish validates these shared fields and sends an
 * AddressPublishModel built from them. ClassfyPresenter is attached and detached, but its
 * callbacks here do nothing.
 */
package com.pelredor.six.userside.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.android.shoppinglibrary.activity.AddressListActivity;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.contract.PublishAddressContract;
import com.pelredor.six.userside.model.AddressPublishModel;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.FreightMatchModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;
import com.pelredor.six.userside.presenter.PublishAddressPresenter;
import com.pelredor.six.userside.utils.ScreenUtils;
import com.pelredor.six.userside.utils.TextViewUtils;
import com.pelredor.six.userside.utils.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

public class CityExpressActivity extends BaseActivity implements PublishAddressContract.View, ClassfyContract.View {

    @BindView(R.id.back_l)
    ImageView backL;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.g)
    TextView g;
    @BindView(R.id.bulkTextView)
    TextView bulkTextView;
    @BindView(R.id.bulk)
    RelativeLayout bulk;
    @BindView(R.id.weight_l)
    ImageView weightL;
    @BindView(R.id.weight_TextView)
    EditText weightTextView;
    @BindView(R.id.weight)
    RelativeLayout weight;
    @BindView(R.id.ji_icon)
    ImageView jiIcon;
    @BindView(R.id.ji_title)
    TextView jiTitle;
    @BindView(R.id.ji_xinxi)
    TextView jiXinxi;
    @BindView(R.id.ji_relativeLayout)
    RelativeLayout jiRelativeLayout;
    @BindView(R.id.shou_icon)
    ImageView shouIcon;
    @BindView(R.id.shou_title)
    TextView shouTitle;
    @BindView(R.id.shou_xinxi)
    TextView shouXinxi;
    @BindView(R.id.shou_relativeLayout)
    RelativeLayout shouRelativeLayout;
    @BindView(R.id.car_textview)
    TextView carTextview;
    @BindView(R.id.select_car)
    RelativeLayout selectCar;
    @BindView(R.id.minimum_text)
    TextView minimumText;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.textview_text)
    TextView textviewText;
    @BindView(R.id.publish)
    TextView publish;

    PublishAddressPresenter mPresenter;
    ClassfyPresenter  classfyPresenter;
    AddressListModel addressListModel;
    String ji_name;
    String ji_phone;
    String shou_name;
    String shou_phone;
    /**
     * Zero means "not picked yet": a latitude of exactly 0 counts as no address, both in
     * calculateBulk and in the publish checks.
     */
    private double ji_Latitude, ji_Longitude, shou_Longitude, shou_Latitude = 0;
    /**
     * Whole-number values typed by the user, where 0 means missing. The volume sent to the match
     * is length × width × height.
     */
    private long highsNum, widesNum, lengthsNum, weightNum;

    /**
     * -101 marks "no matched vehicle". calculateBulk resets to it on every input change, and
     * publish refuses to proceed while it holds.
     */
    int carId = -101;
    private List<CarListModel> carList;
    private List<String> carStringList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.city_express;
    }

    @Override
    protected void initViews() {
        // Both presenters are attached before any input can trigger a request and are released in
        // onDestroy.
        classfyPresenter=new ClassfyPresenter();
        classfyPresenter.takeView(this);
        mPresenter = new PublishAddressPresenter();
        mPresenter.takeView(this);
        initToolBar("同城快送", true);
        address.setText(getIntent().getStringExtra("address"));


        weightTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("beforeTextChanged", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("onTextChanged", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("afterTextChanged", "afterTextChanged");
                // Clearing the field sets the weight to 0, which makes calculateBulk skip the
                // freight query.
                if (TextUtils.isEmpty(s.toString())) {
                    weightNum = 0;
                } else {
                    // parseLong accepts only an optionally signed decimal integer that fits in a
                    // long.
                    weightNum = Long.parseLong(s.toString());
                }
                // Runs after every edit, so each keystroke clears the current vehicle and price
                // and may start a new match.
                calculateBulk();
            }
        });

    }

    /**
     * Clears the previous vehicle and price first, so a stale match never survives a change of
     * inputs. A request goes out only when both latitudes and all four numbers are nonzero. For
     * example, 10 × 20 × 30 with weight 5 sends volume 6000 and weight 5. Longitudes are not
     * checked. amount is not reset here; only the next match overwrites it.
     */
    private void calculateBulk() {
        carId = -101;
        carTextview.setText("--");
        minimumText.setText(" ¥ --");

        if (ji_Latitude == 0 || shou_Latitude == 0 || highsNum == 0 || widesNum == 0 || lengthsNum == 0 || weightNum == 0) {
            return;
        }
        mPresenter.freightMatch(ji_Latitude, ji_Longitude, shou_Latitude, shou_Longitude, lengthsNum * widesNum * highsNum,weightNum);
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The raw value returned by the match, sent unchanged on publish. The price label instead
     * shows this value divided by 100, so 1500 is shown as 15.
     */
    int amount;

    @OnClick({R.id.bulk, R.id.ji_relativeLayout, R.id.shou_relativeLayout, R.id.select_car, R.id.publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bulk:
                showDialog(this);
                break;
            case R.id.ji_relativeLayout:
                // Request code 1001 marks a sender pick and 1002 a recipient pick;
                // onActivityResult uses it to decide which side to fill.
                Intent intent = new Intent(CityExpressActivity.this, AddressListActivity.class);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 1001);
                break;
            case R.id.shou_relativeLayout:
                Intent stemp_intent = new Intent(CityExpressActivity.this, AddressListActivity.class);
                stemp_intent.putExtra("type", 4);
                startActivityForResult(stemp_intent, 1002);
                break;
            case R.id.select_car:
                break;
            case R.id.publish:
                // Checks run in order: sender, recipient, weight, then vehicle. The dimensions are
                // not checked directly, but carId differs from -101 only after a match was
                // requested with every input nonzero.
                if (ji_Latitude == 0) {
                    ToastUtils.error("请填写寄件人信息");
                    return;
                }
                if (shou_Latitude == 0) {
                    ToastUtils.error("请填写收件人信息");
                    return;
                }
                if (TextUtils.isEmpty(weightTextView.getText().toString())) {
                    ToastUtils.error("请输入物品重量");
                    return;
                }
                if (TextUtils.isEmpty(weightTextView.getText().toString())) {
                    ToastUtils.error("请输入物品重量");
                    return;
                }
                if (carId == -101) {
                    ToastUtils.error("没有匹配的车型");
                    return;
                }
                // From and to addresses are read back from the displayed text views, so they carry
                // the shortened text set in onActivityResult.
                AddressPublishModel addressPublishModel = new AddressPublishModel();
                addressPublishModel.setFromAddress(jiXinxi.getText().toString());
                addressPublishModel.setFromLatitude(ji_Latitude);
                addressPublishModel.setFromLongitude(ji_Longitude);
                addressPublishModel.setFromMobile(ji_phone);
                addressPublishModel.setFromName(ji_name);
                addressPublishModel.setContent(content.getText().toString());
                addressPublishModel.setToAddress(shouXinxi.getText().toString());
                addressPublishModel.setToLatitude(shou_Latitude);
                addressPublishModel.setToLongitude(shou_Longitude);
                addressPublishModel.setToMobile(shou_phone);
                addressPublishModel.setToName(shou_name);
                addressPublishModel.setVehicleType(carId);
                // amount comes from the latest match response.
                addressPublishModel.setAmount(amount);
                mPresenter.flRunExpresspublish(addressPublishModel);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick leaves the earlier address and
        // coordinates in place.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            addressListModel = (AddressListModel) data.getSerializableExtra("addressListModel");
            ji_name = addressListModel.getReceiver();
            ji_phone = addressListModel.getLinkPhone();
            jiTitle.setText(ji_name + "    " + ji_phone);
            // Every occurrence of App.addr is removed from the shown address, and the published
            // fromAddress is read from this shortened text.
            jiXinxi.setText(addressListModel.getAddress().replace(App.addr, ""));
            ji_Latitude = addressListModel.getLatitude();
            ji_Longitude = addressListModel.getLongitude();
            // A new sender location starts a fresh match with the existing dimensions and weight.
            calculateBulk();

        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            addressListModel = (AddressListModel) data.getSerializableExtra("addressListModel");
            shou_name = addressListModel.getReceiver();
            shou_phone = addressListModel.getLinkPhone();
            shouTitle.setText(shou_name + "    " + shou_phone);
            shouXinxi.setText(addressListModel.getAddress().replace(App.addr, ""));
            shou_Latitude = addressListModel.getLatitude();
            shou_Longitude = addressListModel.getLongitude();
            // Same recalculation for a new recipient location.
            calculateBulk();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
        classfyPresenter.dropView();
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling closes the screen.
        hideSoftInput();
        super.onBackPressed();
    }

    private void hideSoftInput() {
        View view = getCurrentFocus();
        // Without a focused view attached to a window there is no token to hide the keyboard from,
        // so nothing is done.
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mInputMethodManager.isActive()) {
                mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Dimension dialog. It is pre-filled with the current values, or left blank where a value is 0
     * or less. Confirm parses length, then width, then height. At the first empty field it shows a
     * toast, sets that dimension to 0, reruns calculateBulk to clear the match, and keeps the
     * dialog open. Cancel closes without touching any values.
     */
    private void showDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.openLockDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.bulk_dialog, null);
        TextView title = view.findViewById(R.id.title);
        EditText lengths_EditText = view.findViewById(R.id.lengths_EditText);//长
        EditText wides_EditText = view.findViewById(R.id.wides_EditText);//宽
        EditText highs_EditText = view.findViewById(R.id.highs_EditText);//高

        if (lengthsNum <= 0) {
            lengths_EditText.setText("");
        } else {
            lengths_EditText.setText(lengthsNum + "");
        }

        if (widesNum <= 0) {
            wides_EditText.setText("");
        } else {
            wides_EditText.setText(widesNum + "");
        }

        if (highsNum <= 0) {
            highs_EditText.setText("");
        } else {
            highs_EditText.setText(highsNum + "");
        }

        view.findViewById(R.id.open_btn).setOnClickListener(v -> {
            if (TextUtils.isEmpty(lengths_EditText.getText().toString())) {
                Toast.makeText(activity, "请输入物品长度", Toast.LENGTH_SHORT).show();
                lengthsNum = 0;
                calculateBulk();
                return;
            }
            // Length is saved before width is checked, so a later empty field still leaves the new
            // length in place.
            lengthsNum = Long.parseLong(lengths_EditText.getText().toString());

            if (TextUtils.isEmpty(wides_EditText.getText().toString())) {
                Toast.makeText(activity, "请输入物品宽度", Toast.LENGTH_SHORT).show();
                widesNum = 0;
                calculateBulk();
                return;
            }
            widesNum = Long.parseLong(wides_EditText.getText().toString());
            if (TextUtils.isEmpty(highs_EditText.getText().toString())) {
                Toast.makeText(activity, "请输入物品高度", Toast.LENGTH_SHORT).show();
                highsNum = 0;
                calculateBulk();
                return;
            }
            highsNum = Long.parseLong(highs_EditText.getText().toString());
            // The volume label changes only when all three values are given. For example, 2, 3 and
            // 4 show "24", and the dialog then closes.
            bulkTextView.setText(lengthsNum * widesNum * highsNum + "");
            calculateBulk();
            dialog.dismiss();
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);// 点击外部不关闭对话框
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取dialog布局
        // Makes the dialog span the full screen width.
        lp.width = (int) (ScreenUtils.getScreenWidth(activity) * 1.0);   //宽度，设置dialog宽度为屏幕宽度
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    @Override
    public void merchantQuerySuccess(MerchantQueryModel data) {

    }

    @Override
    public void expressCancelSuccess(StringModel data) {

    }


    @Override
    public void expressCancelOrderSuccess(StringModel data) {

    }

    @Override
    public void confirmEndWorkSuccess(StringModel data) {
    }

    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> data) {

    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> data) {

    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> data) {

    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel data) {

    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel data) {

    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> data) {

    }


    @Override
    public void dataCodeSuccess(List<CarListModel> list) {

    }

    @Override
    public void flRunExpresspublishSuccess(StringModel data) {
        ToastUtils.success("发布成功，等待快递员接单");
        finish();
    }

    @Override
    public void freightMatchSuccess(FreightMatchModel data) {
        // A null response changes nothing, so carId stays -101 from the reset and publish stays
        // blocked.
        if (data != null) {
            // amount is stored before the low-supply branch, so it is updated even when the dialog
            // below is shown.
            amount = (int) data.getInitialMileageMoney();
            // With fewer than 3 vehicles of the matched type, the vehicle is applied only after
            // the user taps the positive button. The dialog cannot be dismissed by touching
            // outside it or by pressing back.
            if (data.getCarNum()<3){
                CircleDialog.Builder
                        builder = new CircleDialog.Builder(this);
                builder.setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setTextColor(ContextCompat.getColor(this,R.color.black))
                        .setText("当前拥有" + data.getName() + "车型的快送员较少，可能会使该车型的订单无人接单")
                        .setWidth(0.8f)
                        .setPositive("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String carName = data.getName();
                                carId = data.getId();
                                carTextview.setText(carName);
                                // Shown price is the raw amount divided by 100. The unscaled value
                                // stays in amount for publishing.
                                double price = (data.getInitialMileageMoney() / 100);
                                minimumText.setText(" ¥ " + TextViewUtils.textViewformatting(price));
                            }
                        }).show();
            }else {
                // Enough vehicles are available, so the match is applied at once without asking.
                String carName = data.getName();
                carId = data.getId();
                carTextview.setText(carName);
                double price = (data.getInitialMileageMoney() / 100);
                minimumText.setText(" ¥ " + TextViewUtils.textViewformatting(price));
            }

        }


    }

}
