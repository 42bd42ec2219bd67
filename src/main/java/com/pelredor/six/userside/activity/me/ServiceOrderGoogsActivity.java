/*
 * A five-tab order screen in which each tab is a ServiceExchangeSaleFragment built with its own
 * arguments and paired by index with a tab title. The "type" intent extra chooses the tab shown
 * first. Changing pages refreshes all five fragments. Tab margins are reset by reflection after
 * the tabs are laid out. initViews asks HelpPresenter for help content, and hpMainSuccess stores
 * it for the help menu item, which opens either a web page or a dialog.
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
import android.view.ViewGroup;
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
import com.pelredor.six.userside.fragment.me.ServiceExchangeSaleFragment;
import com.pelredor.six.userside.model.HpMainDialogModel;
import com.pelredor.six.userside.model.QuerNearModel;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.presenter.HelpPresenter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ServiceOrderGoogsActivity extends BaseActivity implements HelpContract.View {

    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.time_tab_layout)
    TabLayout timeTabLayout;
    @BindView(R.id.time_view_pager)
    ViewPager timeViewPager;
    /**
     * Fragment order matches mTitles order, because the adapter pairs them by index.
     */
    List<Fragment> fragments = new ArrayList<>();
    /**
     * Kept as separate fields so onPageSelected can refresh each one directly.
     */
    ServiceExchangeSaleFragment serviceExchangeSaleFragment1;
    ServiceExchangeSaleFragment serviceExchangeSaleFragment2;
    ServiceExchangeSaleFragment serviceExchangeSaleFragment3;
    ServiceExchangeSaleFragment serviceExchangeSaleFragment4;
    ServiceExchangeSaleFragment serviceExchangeSaleFragment5;
    HelpPresenter helpPresenter;
    HpMainDialogModel hpMainDialogModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initDatas() {
        initToolBar("订单", true);
        // A missing extra gives 0, which falls to the default case and opens the first tab.
        int type = getIntent().getIntExtra("type", 0);
        List<String> mTitles = new ArrayList<>();
        mTitles.add("进行中");
        mTitles.add("待付款");
        mTitles.add("已完成");
        mTitles.add("待评价");
        mTitles.add("全部");
        // Each fragment gets its own three arguments, which are passed on unchanged; index 0 here
        // goes with title 0, and so on.
        serviceExchangeSaleFragment1 = ServiceExchangeSaleFragment.newInstance("", false, "");   //进行中
        serviceExchangeSaleFragment2 = ServiceExchangeSaleFragment.newInstance("", false, "0");   //待付款
        serviceExchangeSaleFragment3 = ServiceExchangeSaleFragment.newInstance("4", true, "1");   //已完成
        serviceExchangeSaleFragment4 = ServiceExchangeSaleFragment.newInstance("3", false, "1");  //待评价
        serviceExchangeSaleFragment5 = ServiceExchangeSaleFragment.newInstance("", true, "");   //全部
        fragments.add(serviceExchangeSaleFragment1);
        fragments.add(serviceExchangeSaleFragment2);
        fragments.add(serviceExchangeSaleFragment3);
        fragments.add(serviceExchangeSaleFragment4);
        fragments.add(serviceExchangeSaleFragment5);

        OrderGoogsAdapter timeViewPagerAdapter = new OrderGoogsAdapter(
                getSupportFragmentManager(), mTitles, fragments);
        timeViewPager.setAdapter(timeViewPagerAdapter);
        timeTabLayout.setupWithViewPager(timeViewPager);
        // A limit of 5 is more than the 4 other pages, so none of the five pages is destroyed
        // while it is off screen.
        timeViewPager.setOffscreenPageLimit(5);
        timeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {      //切换页面时刷新所有页面数据
                // Every fragment is refreshed on each page change, not only the one that is now
                // showing.
                serviceExchangeSaleFragment1.onRefresh();
                serviceExchangeSaleFragment2.onRefresh();
                serviceExchangeSaleFragment3.onRefresh();
                serviceExchangeSaleFragment4.onRefresh();
                serviceExchangeSaleFragment5.onRefresh();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Maps type to tab index: 2→1, 3→2, 4→3, 5→4, anything else→0. Example: type 4 opens index
        // 3, the fourth tab.
        switch (type) {
            case 2:
                timeViewPager.setCurrentItem(1);
                break;
            case 3:
                timeViewPager.setCurrentItem(2);
                break;
            case 4:
                timeViewPager.setCurrentItem(3);
                break;
            case 5:
                timeViewPager.setCurrentItem(4);
                break;
            default:
                timeViewPager.setCurrentItem(0);

        }
        // Posted so that setIndicator runs on a later pass of the UI thread, after the tabs
        // created by setupWithViewPager are in place.
        timeTabLayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(timeTabLayout, 15, 15);
            }
        });
    }

    @Override
    protected void initViews() {
        // The presenter is created here. Its reply goes to hpMainSuccess, and until that reply
        // arrives the help menu item does nothing.
        helpPresenter = new HelpPresenter();
        helpPresenter.takeView(this);
        helpPresenter.hpMain(Apis.BASE_URL_HELP + "api/v1/hpMain", 4, "1004", "2", null);
    }


    @OnClick(R.id.image_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.image_back) {
            onBackPressed();
        }

    }

    /**
     * 通过反射去除系统 tablayout 间距
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // Looks up the "slidingTabIndicator" field on the TabLayout's runtime class and reads from
        // it the LinearLayout that holds the tab views.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dp to pixels with the system display metrics, and the cast truncates. Example:
        // 15 dp at density 2.0 gives 30 px.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics()));
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Padding is removed, and width 0 with weight 1 makes every tab take an equal share of
            // the row after the left and right margins.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.help) {
            // Type 2 means the content is used as the url for HelpActivity; any other type shows
            // the content in a dialog.
            if (hpMainDialogModel != null) {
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

        // Every menu item, help or not, is reported as handled.
        return true;
    }


    /**
     * This and the next two callbacks are required by HelpContract.View and are unused here.
     */
    @Override
    public void publishIngSuccess(WfProcessListModel.RecordsBean t) {

    }

    @Override
    public void userWfControlBroadQueryNearSuccess(List<QuerNearModel> t) {

    }

    @Override
    public void userWorkingQueryNearSuccess(List<QuerNearModel> t) {

    }

    @Override
    public void hpMainSuccess(HpMainDialogModel t) {
        // Kept for onOptionsItemSelected; a later reply replaces an earlier one.
        hpMainDialogModel = t;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches from the presenter so a late reply does not reach a destroyed activity.
        helpPresenter.dropView();
        fragments = null;
    }
}
