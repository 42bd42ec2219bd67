/*
 * Shows the general settings screen: an upgrade check, a push toggle, the app version and an about
 * entry. initDatas sets the switch from App.pushType, attaches a HelpPresenter and requests help
 * content from Apis.BASE_URL_HELP. The reply comes back in hpMainSuccess and is kept for the about
 * entry. onViewClicked dispatches clicks by view id. The toggle keeps App.pushType and the stored
 * "push" preference in step with each other.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.HelpPresenter;
import com.pelredor.six.userside.utils.AppUtils;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;
import com.tencent.bugly.beta.Beta;

import java.util.List;

/**
 * Only hpMainSuccess acts; the other HelpContract callbacks are empty.
 */
public class SettingActivity extends BaseActivity implements HelpContract.View {
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bbgx_relat)
    RelativeLayout bbgxRelat;
    @BindView(R.id.tysz_relat)
    RelativeLayout tyszRelat;
    @BindView(R.id.switch_id)
    Switch switchId;
    @BindView(R.id.about)
    RelativeLayout about;
    @BindView(R.id.versions_code)
    TextView versionsCode;
    HelpPresenter helpPresenter;
    /**
     * Null until hpMainSuccess runs; each later reply replaces it.
     */
    HpMainDialogModel hpMainDialogModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_layout;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initDatas() {
        initToolBar("通用设置",true);
        // The switch starts from the in-memory flag App.pushType, not from the stored preference.
        switchId.setChecked(App.pushType);
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        // The request arguments are passed as is; the reply arrives later through hpMainSuccess.
        helpPresenter.hpMain(Apis.BASE_URL_HELP+"api/v1/hpMain",1,"1001","99",null);
        versionsCode.setText("版本号："+AppUtils.getVersionName(mContext));
    }

    @OnClick({R.id.bbgx_relat, R.id.switch_id,R.id.about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bbgx_relat:
                // Hands the upgrade check to Bugly's Beta module; no result is handled here.
                Beta.checkUpgrade();
                break;
            case R.id.switch_id:
                // The new value is the inverse of App.pushType, not the switch's state. For
                // example, pushType true writes false to the "push" preference and then to the
                // flag.
                if (App.pushType){
                    new SharedPreferencesUtils(this,"push").setObject("push",false);
                    App.pushType = false;
                }else {
                    new SharedPreferencesUtils(this,"push").setObject("push",true);
                    App.pushType = true;
                }
                break;
            case R.id.about:
                // the "about" content arrives asynchronously via hpMainSuccess
                if (hpMainDialogModel == null) {
                    break;
                }
                // Type 2 passes the content as the "url" extra to HelpActivity under the about-us
                // title; any other type shows the content in a ShowDialog.
                if (hpMainDialogModel.getType()==2){
                    Intent intent = new Intent(this,HelpActivity.class);
                    intent.putExtra("title","关于我们");
                    intent.putExtra("url",hpMainDialogModel.getContent());
                    startActivity(intent);
                }else {
                    new ShowDialog().showDialog(hpMainDialogModel.getContent(),this);
                }
                break;
        }
    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> userworkingQueryNearModelList) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> userWfControlBroadQueryNearModelList) {

    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean publishIngModelRecords) {

    }

    @Override
    public void hpMainSuccess(HpMainDialogModel hpMainModel) {
        hpMainDialogModel = hpMainModel;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the link made by takeView in initDatas.
        helpPresenter.dropView();
    }
}
