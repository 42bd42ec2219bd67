/*
 * Shows the order_detail layout under a toolbar titled "收费明细". It binds no views and loads no data
 * of its own.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;

public class ChargeScheduleActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_detail;
    }

    @Override
    protected void initViews() {

        initToolBar("收费明细",true);

    }

    @Override
    protected void initDatas() {

    }

}
