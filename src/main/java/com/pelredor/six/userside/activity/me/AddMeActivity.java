package com.pelredor.six.userside.activity.me;

import android.content.Intent;

import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;

/**
 * "加入我们": the three applications a user can make, as a merchant (FwsAddActivity), a service
 * worker (CyryAddActivity) or a courier (KsAddActivity).
 */
public class AddMeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_me;
    }

    @Override
    protected void initDatas() {
    }

    @Override
    protected void initViews() {
        initToolBar("加入我们", true);
        findViewById(R.id.add_me_fws).setOnClickListener(v -> startActivity(new Intent(mContext, FwsAddActivity.class)));
        findViewById(R.id.add_me_cyry).setOnClickListener(v -> startActivity(new Intent(mContext, CyryAddActivity.class)));
        findViewById(R.id.add_me_ks).setOnClickListener(v -> startActivity(new Intent(mContext, KsAddActivity.class)));
    }
}
