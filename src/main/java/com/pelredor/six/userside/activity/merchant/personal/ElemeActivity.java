package com.pelredor.six.userside.activity.merchant.personal;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;

public class ElemeActivity extends BaseActivity {
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    ElemeSampleFragment rightFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eleme;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initDatas() {
        // Both extras are null if the launching intent omits them. They go to the fragment
        // unchecked.
        String type = getIntent().getStringExtra("shopId");
        String tabId = getIntent().getStringExtra("goodsId");
        fragmentManager = getSupportFragmentManager();
        // A screen built again by the system (after a turn) keeps the fragment it restored,
        // instead of getting a second one over it.
        if (fragmentManager.findFragmentById(R.id.fragment) != null) {
            return;
        }
        //获取FragmentTransaction
        fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is built here with these values, so it only sees the intent as it stood at
        // this call.
        rightFragment = new ElemeSampleFragment(4,type,tabId);
        //着重介绍关于add()方法 第一个参数是要添加到容器的 Container（传个ViewGroup），
        // 第二个参数是要添加的 Fragment ，第三个是给 Fragment 设置 Tag 即一个String 参数（可有）
        fragmentTransaction.add(R.id.fragment, rightFragment);
        //调用commit()方法提交修改
        fragmentTransaction.commit();
    }


}
