/*
 * Hosts a PlaftormActivityFragment built from the "id" intent extra, with a back icon that closes
 * the screen.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.shoppinglibrary.ActivityUtils;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.fragment.PlaftormActivityFragment;

public class PlaftormActivityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.plaftorm_activity);

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        String id = getIntent().getStringExtra("id");
        findViewById(R.id.backIconText).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation the FragmentManager restores the fragment it already holds, so adding
        // it only when savedInstanceState is null avoids a duplicate.
        if (savedInstanceState == null) {
            ActivityUtils.addFragment(this, PlaftormActivityFragment.newInstance(id), false, R.id.fragment);
        }

    }
}
