/*
 * Shows a screen built from activity_mine_message and sets its toolbar title through initToolBar;
 * initViews does nothing and no data is loaded.
 */
package com.pelredor.six.userside.activity.me;

import android.os.Bundle;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;

public class MineMessageActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        initToolBar("消息列表", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_message;
    }
}
