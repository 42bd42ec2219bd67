/*
 * Shows the cart screen in a shared host layout, with a title bar whose back button finishes the
 * activity and a container that receives the cart fragment on first creation.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.ActivityUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.fragment.fragmentcart.ShoppingOrderCartFragment;

/**
 * 购物车：hosts the full cart list, where items are chosen, counted, deleted and sent to checkout.
 */
public class ShoppingCartListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_activity_fragment_host);
        // ImmersionBar switches the status bar to dark icons for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        ((TextView) findViewById(R.id.shop_title_text)).setText("购物车");
        findViewById(R.id.shop_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // The fragment is not put on the back stack, so the back key finishes the activity at
            // once instead of first removing the fragment.
            ActivityUtils.addFragment(this, ShoppingOrderCartFragment.newInstance(), false, R.id.shop_fragment_container);
        }
    }
}
