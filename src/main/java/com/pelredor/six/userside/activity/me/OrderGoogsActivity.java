/*
 * Shows a tabbed list of the user's orders, with five tabs over a ViewPager, plus a help menu
 * entry. initDatas builds one ExchangeSaleFragment per tab, all for the userId passed in the
 * intent, and pairs them by index with the tab titles through OrderGoogsAdapter. It then reshapes
 * the tab indicator by reflection once the tabs exist. initViews starts a HelpPresenter request
 * whose result arrives in hpMainSuccess and is read when the help menu item is tapped. onDestroy
 * drops the presenter's view.
 */
package com.pelredor.six.userside.activity.me;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelredor.six.userside.Apis;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.HelpActivity;
import com.pelredor.six.userside.adapter.fifthAdapter.OrderGoogsAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.HelpContract;
import com.pelredor.six.userside.dialog.ShowDialog;
import com.pelredor.six.userside.fragment.me.ExchangeSaleFragment;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.HelpPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderGoogsActivity extends BaseActivity implements HelpContract.View {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.time_tab_layout)
    TabLayout timeTabLayout;
    @BindView(R.id.time_view_pager)
    ViewPager timeViewPager;
    /**
     * Filled in initDatas in the same order as the tab titles; index i of this list is shown under
     * title i.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until hpMainSuccess delivers a result; while null, tapping help does nothing.
     */
    HpMainDialogModel hpMainDialogModel;
    HelpPresenter helpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter so a late result is not delivered to a
        // destroyed screen.
        helpPresenter.dropView();
        fragments = null;
    }

    @Override
    protected void initDatas() {
        initToolBar("订单", true);
        String userId = getIntent().getStringExtra("userId");
        List<String> titles = new ArrayList<>();
        titles.add("待付款");
        titles.add("进行中");
        titles.add("待评价");
        titles.add("已完成");
        titles.add("全部");
        // The five fragments differ only in the second to fourth arguments; their order must match
        // the titles list above, or tabs would show the wrong lists.
        fragments.add(ExchangeSaleFragment.newInstance(userId, false, "", "0", "3"));
        fragments.add(ExchangeSaleFragment.newInstance(userId, false, "", "1", "3"));
        fragments.add(ExchangeSaleFragment.newInstance(userId, false, "3", "1", "3"));
        fragments.add(ExchangeSaleFragment.newInstance(userId, true, "4", "1", "3"));
        fragments.add(ExchangeSaleFragment.newInstance(userId, true, "", "", "3"));
        // The adapter receives titles and fragments as two parallel lists, so both must have the
        // same length, five here.
        timeViewPager.setAdapter(new OrderGoogsAdapter(getSupportFragmentManager(), titles, fragments));
        timeTabLayout.setupWithViewPager(timeViewPager);
        // Keeps up to three pages on each side alive. With five pages, when the middle tab at
        // index 2 is shown, all four others stay created.
        timeViewPager.setOffscreenPageLimit(3);
        // Posted rather than called directly so it runs after the current message, once
        // setupWithViewPager has created the tab views the indicator code walks.
        timeTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(timeTabLayout, 15, 15);// dp
            }
        });
    }

    @Override
    protected void initViews() {
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        // Fetches the help content; on success the presenter calls hpMainSuccess, which stores the
        // model for the menu handler.
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 4, "1004", "2", null);
    }

    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 反射的方法来设置TablayIndicator宽度
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private field named slidingTabIndicator to reach the LinearLayout
        // holding the tab views, then gives each tab equal width with side margins.
        Class<?> tabLayoutClass = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Needed because the field is private; without it get() throws IllegalAccessException.
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels using the system display density. For example, 15 dp at density
        // 2.0 gives 30.0, cast to 30 px; a fractional result is truncated.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes all tabs share the strip equally. The margins then inset
            // each tab, which narrows the part of the indicator under it.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_goods;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.help) {
            // Consumes the tap even when no help model has arrived yet; only the display is
            // skipped.
            if (hpMainDialogModel != null) {
                // Type 2 treats the content as a URL and opens it in HelpActivity; any other type
                // shows the content as text in a dialog.
                if (hpMainDialogModel.getType() == 2) {
                    Intent intent = new Intent(this, HelpActivity.class);
                    intent.putExtra("title", "帮助");
                    intent.putExtra("url", hpMainDialogModel.getContent());
                    startActivity(intent);
                } else {
                    new ShowDialog().showDialog(hpMainDialogModel.getContent(), this);
                }
            }
        }


        return true;
    }

    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean wfProcessModel) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> querNearModels) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> querNearModels) {

    }

    @Override
    public void hpMainSuccess(HpMainDialogModel dialogModel) {
        // Only this callback of HelpContract.View does work here; the others are empty because
        // this screen never requests their data.
        hpMainDialogModel = dialogModel;
    }
}
