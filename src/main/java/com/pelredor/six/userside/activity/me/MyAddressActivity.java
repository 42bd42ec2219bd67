/*
 * Lists saved addresses and lets the person delete one, edit it, mark it default or add a new one.
 * Depending on the "type" extra it was opened with, it can also pick an address and return it to
 * the caller. An AddressPresenter takes this activity as its view, loads the list and answers
 * through reiceveAddressSuccess, which fills the adapter or shows the empty-state text. Edits and
 * adds go to SettingAddressActivity under request code 1000, and its return triggers a reload. The
 * presenter is attached in initDatas and dropped in onDestroy.
 */
package com.pelredor.six.userside.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.AddressListAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.AddressContract;
import com.pelredor.six.userside.model.AddAddressModel;
import com.pelredor.six.userside.model.ConfirmEndWorkModel;
import com.pelredor.six.userside.model.StringModel;
import com.pelredor.six.userside.presenter.AddressPresenter;
import com.pelredor.six.userside.utils.ToastUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.io.Serializable;
import java.util.List;

public class MyAddressActivity extends BaseActivity implements AddressContract.View{

    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.not_available)
    TextView notAvailable;

    AddressPresenter mPresenter;
    AddressListAdapter mAdapter;
    /**
     * Stays "" unless the "type" extra is present; it decides whether tapping a row returns the
     * address, and which extra key carries it.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        initToolBar("地址管理", true);
        // Forwarded unchanged to SettingAddressActivity for both editing and adding. Without the
        // extra it keeps its default "".
        if (getIntent().getStringExtra("type") != null) {
            type = getIntent().getStringExtra("type");
        }
        mPresenter = new AddressPresenter();
        // takeView runs before the first reiceveAddress call, so the list request is issued with
        // this activity already attached as the presenter's view.
        mPresenter.takeView(this);
        mPresenter.reiceveAddress();

        mAdapter = new AddressListAdapter();

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter);


        // One listener handles taps on child views inside every row, dispatched by view id;
        // position is the row's adapter index at tap time.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.deleteAddress:
                         //  删除地址
                        new CircleDialog.Builder(MyAddressActivity.this)
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setText("是否该删除？")
                                .setWidth(0.70f)
                                .setNegative("否", null)
                                .setPositive("是", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ConfirmEndWorkModel model = new ConfirmEndWorkModel();
                                        // The id is sent as a string, e.g. id 42 becomes "42".
                                        model.setId(mAdapter.getData().get(position).getId() + "");
                                        mPresenter.reiceveAddressDelete(model);
                                        // The row is removed and the list redrawn right after the
                                        // request is sent; reiceveAddressDeleteSuccess only shows
                                        // a toast and switches to the empty state when no rows
                                        // remain.
                                        mAdapter.getData().remove(position);
                                        mAdapter.notifyDataSetChanged();
                                    }
                                })
                                .show();
                        break;
                    case R.id.updateAddress:
                        // 修改地址
                        Intent addAddress = new Intent(MyAddressActivity.this,SettingAddressActivity.class);
                        addAddress.putExtra("type", type);
                        // The whole row model goes out as "data", unlike the add path from the
                        // menu; the result for code 1000 reloads the list.
                        addAddress.putExtra("data", mAdapter.getData().get(position));
                        startActivityForResult(addAddress, 1000);
                        break;
                    case R.id.adapter_line:
                        //  地址列表的点击
                        if("xiadan".equals(MyAddressActivity.this.type) ){
                            Intent backData = new Intent();
                            backData.putExtra("finish",(Serializable) mAdapter.getData().get(position));
                            setResult(Activity.RESULT_OK, backData);
                            finish();
                        }else if ("1".equals(MyAddressActivity.this.type) || "2".equals(MyAddressActivity.this.type)){
                            Intent backData = new Intent();
                            backData.putExtra("addrData",(Serializable) mAdapter.getData().get(position));
                            setResult(Activity.RESULT_OK, backData);
                            finish();
                        }
                        break;
                    case R.id.setDefault:
                            // 设为默认地址
                            for (int i = 0; i < mAdapter.getData().size(); i++) {
                                mAdapter.getData().get(i).setStatus(1);
                            }
                            mAdapter.getData().get(position).setStatus(2);
                            mAdapter.notifyDataSetChanged();
                            // The update copies the tapped row's receiver, phone, coordinates and
                            // address along with its id and status 2, so the full record is sent
                            // rather than the status alone.
                            AddAddressModel addAddressModel = new AddAddressModel();
                            addAddressModel.setId(String.valueOf(mAdapter.getData().get(position).getId()));
                            addAddressModel.setStatus(2);
                            addAddressModel.setReceiver(mAdapter.getData().get(position).getReceiver());
                            addAddressModel.setLinkPhone(mAdapter.getData().get(position).getLinkPhone());
                            addAddressModel.setLongitude(mAdapter.getData().get(position).getLongitude());
                            addAddressModel.setLatitude(mAdapter.getData().get(position).getLatitude());
                            addAddressModel.setAddress(mAdapter.getData().get(position).getAddress());
                            mPresenter.reiceveAddressUpdate(addAddressModel);
                        break;
                }

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void reiceveAddressSuccess(List<AddressListModel> models) {
        // An empty result hides the RecyclerView and shows not_available; setNewData is not called
        // in that case, so the adapter keeps whatever rows it held before.
        if (models.size() < 1) {
            notAvailable.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            notAvailable.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setNewData(models);
        }

    }

    @Override
    public void reiceveAddressAddSuccess(StringModel model) {

    }

    @Override
    public void reiceveAddressDeleteSuccess(StringModel model) {
        ToastUtils.success("地址删除成功");
        // The adapter has already lost the row when the person confirmed, so deleting the last
        // address switches to the empty state here.
        if (mAdapter.getData().size() < 1){
            notAvailable.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void reiceveAddressUpdateSuccess(StringModel model) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result for request 1000, including a cancel, because resultCode is not
        // checked.
        if (requestCode == 1000) {
            mPresenter.reiceveAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter as the screen is destroyed.
        mPresenter.dropView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_address, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Whatever type holds, the save item opens SettingAddressActivity with type forwarded and
        // no "data" extra; code 1000 makes the list reload on return.
        if (item.getItemId() == R.id.save) {
            // 新增地址按钮的点击
            Intent addAddress;
            if (type.equals("1")){
                addAddress = new Intent(this, SettingAddressActivity.class);
                addAddress.putExtra("type", type);
                startActivityForResult(addAddress, 1000);
            }else {
                addAddress = new Intent(this, SettingAddressActivity.class);
                addAddress.putExtra("type", type);
                startActivityForResult(addAddress, 1000);
            }
        }
        // Returns true for every item, so items other than save are reported as handled without
        // any action here.
        return true;
    }
}
