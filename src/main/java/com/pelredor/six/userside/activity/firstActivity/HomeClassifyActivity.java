/*
 * Shows the services of one category in a ViewPager of HomeClassifyFragment pages, with a
 * scrollable tab per sub-category. initDatas reads the category id and starting tab and attaches a
 * ClassfyPresenter, and initViews needs that id, so it relies on initDatas having run first.
 * initViews either builds the pages at once, when there is no id, or asks the presenter for the
 * sub-categories; the reply and both error callbacks all end in showPages. showPages builds a page
 * for each sub-category with a numeric id, or a single page for the category itself with the tabs
 * hidden, and acts only on its first call. The contract's other callbacks do nothing here.
 */
package com.pelredor.six.userside.activity.firstActivity;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.adapter.fifthAdapter.OrderGoogsAdapter;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.contract.ClassfyContract;
import com.pelredor.six.userside.fragment.firstFragment.HomeClassifyFragment;
import com.pelredor.six.userside.model.CarListModel;
import com.pelredor.six.userside.model.ClassfyModel;
import com.pelredor.six.userside.model.GetServiceClassifyListModel;
import com.pelredor.six.userside.model.HomeServiceListModel;
import com.pelredor.six.userside.model.LoadClassByPathModel;
import com.pelredor.six.userside.model.LoadGoodsByClassifyModel;
import com.pelredor.six.userside.model.LoadGoodsByIdModel;
import com.pelredor.six.userside.model.MerchantQueryModel;
import com.pelredor.six.userside.presenter.ClassfyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The services of one category (extra "id"), with a tab per sub-category when it has any. The
 * extra "position" selects the tab shown first.
 */
public class HomeClassifyActivity extends BaseActivity implements ClassfyContract.View {

    TabLayout tabLayout;
    ViewPager viewPager;
    ClassfyPresenter mPresenter;

    /**
     * The category id string from the intent; it also goes to every fragment as its parent id.
     */
    private String id;
    /**
     * Index of the tab to open on, 0 when the extra is absent.
     */
    private int position;
    /**
     * Set on the first showPages call so a later reply, or an error after a success, cannot
     * rebuild the pager.
     */
    private boolean pagesShown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_classify;
    }

    @Override
    protected void initDatas() {
        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position", 0);
        mPresenter = new ClassfyPresenter();
        mPresenter.takeView(this);
    }

    @Override
    protected void initViews() {
        initToolBar("服务分类", true);
        tabLayout = findViewById(R.id.home_classify_tabs);
        viewPager = findViewById(R.id.home_classify_pager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#f23030"));
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#f23030"));
        // With no id there is nothing to load, so the single fallback page is built straight away;
        // parseId gives -1 here and Math.max raises it to 0.
        if (TextUtils.isEmpty(id)) {
            showPages(null);
        } else {
            // The sub-categories become the tabs; without any the category is shown alone.
            mPresenter.loadClassByPath(id);
        }
    }

    private void showPages(List<LoadClassByPathModel> children) {
        // A reply that lands after the activity started finishing does not touch its views.
        if (pagesShown || isFinishing()) {
            return;
        }
        pagesShown = true;
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (children != null) {
            for (LoadClassByPathModel child : children) {
                // A child whose id is empty or not an integer gets -1 and no tab: "12" makes a
                // tab, "a1" is skipped, and so is "-3".
                int childId = parseId(child.getId());
                if (childId < 0) {
                    continue;
                }
                titles.add(child.getName());
                fragments.add(HomeClassifyFragment.getInstance(childId, id));
            }
        }
        // Empty both when no children came back and when none of their ids parsed.
        if (fragments.isEmpty()) {
            titles.add("");
            // The category itself becomes the only page: id "7" gives a page for 7, while an id
            // such as "x" gives a page for 0.
            fragments.add(HomeClassifyFragment.getInstance(Math.max(parseId(id), 0), id));
            // With a single page the tab bar is hidden.
            tabLayout.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
        }
        viewPager.setAdapter(new OrderGoogsAdapter(getSupportFragmentManager(), titles, fragments));
        // Keeps one page on each side of the visible one alive.
        viewPager.setOffscreenPageLimit(1);
        // setupWithViewPager builds the tabs from the pager's adapter, so it has to come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Page 0 is already showing, and an out-of-range position is ignored, for example 5 when
        // there are 3 pages.
        if (position > 0 && position < fragments.size()) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Trims before parsing, so " 12 " gives 12; an empty value or one that is not an integer gives
     * -1.
     */
    private static int parseId(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @Override
    public void loadClassByPathSuccess(List<LoadClassByPathModel> model) {
        showPages(model);
    }

    @Override
    public void onError(String msg) {
        super.onError(msg);
        // An error still ends in the single fallback page, so the screen is never left without a
        // pager.
        showPages(null);
    }

    @Override
    public void onErrorInfo(String msg, int code) {
        super.onErrorInfo(msg, code);
        showPages(null);
    }

    @Override
    protected void onDestroy() {
        // Detaches this view from the presenter taken in initDatas; the null check covers a
        // destroy that happens before initDatas ran.
        if (mPresenter != null) {
            mPresenter.dropView();
        }
        super.onDestroy();
    }

    /**
     * This screen only calls loadClassByPath, so the remaining contract callbacks are left empty.
     */
    @Override
    public void getServiceClassifyListSuccess(List<GetServiceClassifyListModel> model) {
    }

    @Override
    public void dataCodeSuccess(List<CarListModel> model) {
    }

    @Override
    public void getTagByClassifySuccess(List<ClassfyModel> model) {
    }

    @Override
    public void loadGoodsByClassifySuccess(LoadGoodsByClassifyModel model) {
    }

    @Override
    public void loadGoodsByIdSuccess(LoadGoodsByIdModel model) {
    }

    @Override
    public void homeServiceListSuccess(List<HomeServiceListModel> model) {
    }

    @Override
    public void merchantQuerySuccess(MerchantQueryModel model) {
    }
}
