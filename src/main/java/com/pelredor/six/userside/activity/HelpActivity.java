/*
 * Shows a help page in a WebView, with the toolbar title and the page's HTML taken from the
 * launching Intent. When the "ad" flag was set, backing out also opens MainActivity.
 */
package com.pelredor.six.userside.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.base.BaseActivity;

public class HelpActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    AppCompatTextView mTitle;
    @BindView(R.id.mToolBar)
    Toolbar mToolBar;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.wv_help1)
    WebView wvHelp1;
    /**
     * Read from the "ad" extra, which defaults to false when absent; onBackPressed checks it.
     */
    boolean ad;
    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        initToolBar(title, true);
        ad = getIntent().getBooleanExtra("ad",false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // wvHelp1 is used right after this call, so it must already be bound by the time
        // super.onCreate returns.
        super.onCreate(savedInstanceState);
        // the "url" extra carries HTML content, not an address
        String url = getIntent().getStringExtra("url");
        // Empty or missing content leaves the WebView blank. With a null base URL the page
        // resolves against about:blank, so relative links and resources in the HTML do not load.
        if (!TextUtils.isEmpty(url)) {
            wvHelp1.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }

    }

    @Override
    public void onBackPressed() {
        // super runs first, so MainActivity is started while this screen is already going away.
        super.onBackPressed();
        if(ad) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initDatas() {

    }
}
