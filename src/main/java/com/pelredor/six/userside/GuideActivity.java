package com.pelredor.six.userside;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelredor.six.userside.utils.SharedPreferencesUtils;

/**
 * First-run guide. Entering the app records that the guide was seen (prefs "one", key
 * "notFirstIn"), so SplashActivity and AdvertisingActivity go straight to MainActivity next time.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.guide_enter).setOnClickListener(v -> {
            new SharedPreferencesUtils(this, "one").setObject("notFirstIn", true);
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
