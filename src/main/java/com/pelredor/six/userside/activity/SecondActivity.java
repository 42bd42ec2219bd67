/*
 * Screen with a toolbar titled "分类" (category) that hosts SecondFragment inside the frameLayout
 * container.
 */
package com.pelredor.six.userside.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;
import com.pelredor.six.userside.fragment.SecondFragment;
import com.pelredor.six.userside.utils.ActivityUtils;

public class SecondActivity extends BaseActivity {
    /**
     * These fields are filled by SecondActivity_ViewBinding from ids in second_activity.
     */
    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @Override
    protected void initViews()  {
        initToolBar("分类", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the system restores existing fragments itself, so the fragment is
        // added only on first creation to avoid a second copy.
        if (savedInstanceState == null) {
            ActivityUtils.addFragment(this, new SecondFragment(), false, R.id.frameLayout);
        }
    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the four ids bound above, or the binding's required lookups
        // throw.
        return R.layout.second_activity;
    }

}
