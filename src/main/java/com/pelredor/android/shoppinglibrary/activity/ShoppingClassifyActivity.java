/*
 * Shows the category screen in the shared host layout, with a back button that finishes the
 * activity and a category fragment created once with the index from the "select" extra.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.ActivityUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.fragment.fragmentclassify.ShoppingDetailsServiceFragment;

/**
 * 商品分类：hosts the category page, opened at the category index given as the "select" extra
 * (the first one when absent).
 */
public class ShoppingClassifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_fragment_host);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ((TextView) findViewById(R.id.shop_title_text)).setText("分类");
        findViewById(R.id.shop_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // On re-creation savedInstanceState is set and the fragment manager has already restored
        // the fragment, so adding it again would put two pages in the container.
        if (savedInstanceState == null) {
            // Without the extra the index is 0, the first category.
            int select = getIntent().getIntExtra("select", 0);
            ActivityUtils.addFragment(this, ShoppingDetailsServiceFragment.newInstance(select), false, R.id.shop_fragment_container);
        }
    }
}
