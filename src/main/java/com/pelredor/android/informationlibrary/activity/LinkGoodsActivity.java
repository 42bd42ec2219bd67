/*
 * Lets the user pick a goods item, either by browsing tabbed pages or by typing a search, and
 * returns it to the calling screen. The tabs come from SectionsPagerAdapter on a ViewPager, and a
 * PlaceholderFragment placed in searchLayout shows search results. Each text edit or search key
 * press runs changeState, which swaps between the tab view and the search view and reloads the
 * fragment with the query. When a fragment reports a chosen item through onFragmentInteraction,
 * the item is set as an OK result and the screen closes. setIndicator uses reflection on
 * TabLayout's internal tab strip to give each tab equal width and side margins.
 */
package com.pelredor.android.informationlibrary.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelredor.adnroid.infomationhttplibrary.model.GoodsInfo;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.informationlibrary.R;
import com.pelredor.android.informationlibrary.activity.ui.main.PlaceholderFragment;
import com.pelredor.android.informationlibrary.activity.ui.main.SectionsPagerAdapter;

import java.lang.reflect.Field;

public class LinkGoodsActivity extends BaseActivity implements PlaceholderFragment.OnFragmentInteractionListener {
    private TabLayout tablayout;
    private EditText et_earch;
    private IconFontTextview delete_word;
    private ViewPager viewpager;
    private FrameLayout searchLayout;
    /**
     * Search-results fragment, created once in onCreate and reused for every query through reload.
     */
    private PlaceholderFragment fragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_goods);

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());
        // The local viewPager and the viewpager field refer to the same view from R.id.view_pager.
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        viewpager = findViewById(R.id.view_pager);
        et_earch = findViewById(R.id.et_earch);
        tablayout = findViewById(R.id.tabs);
        delete_word = findViewById(R.id.delete_word);
        searchLayout = findViewById(R.id.searchLayout);

        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tablayout.setupWithViewPager(viewPager);
        // Posted so the margin change runs on a later pass of the main thread, after onCreate has
        // returned.
        tablayout.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tablayout, 34, 34);
            }
        });
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(0);
        et_earch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key triggers a refresh; returning false leaves the key's default
                // handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    changeState();
                }
                return false;
            }
        });
        delete_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires afterTextChanged, which runs changeState and hides
                // the delete button; the visibility calls here repeat the tab-view state.
                et_earch.setText("");
                tablayout.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.VISIBLE);
                searchLayout.setVisibility(View.GONE);
            }
        });
        et_earch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("输入过程中执行该方法", "文字变化");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入前确认执行该方法", "开始输入");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("输入结束执行该方法", "输入结束"+et_earch.getText().toString());
                // Runs on every edit, so each keystroke with non-empty text reloads the search
                // fragment.
                changeState();
            }
        });
        // Created before any user input can reach changeState, which dereferences this field on
        // non-empty text.
        fragment = PlaceholderFragment.newInstance(0, null);
        replaceFragment(fragment);

        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Empty text shows the tabs and hides the search results and the delete button; any other text
     * does the reverse and reloads the fragment with the current query.
     */
    private void changeState() {
        if (et_earch.getText().toString()==null||"".equals(et_earch.getText().toString())) {
            delete_word.setVisibility(View.GONE);
            tablayout.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        } else {
            delete_word.setVisibility(View.VISIBLE);
            tablayout.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            fragment.reload(et_earch.getText().toString());
        }
    }

    /**
     * Reads TabLayout's private field named "slidingTabIndicator" by reflection to reach the strip
     * that holds the tab views; this depends on that internal field name.
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip values are converted with the system display metrics and truncated to int; at
        // density 3.0, 34dp becomes 102px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip's width, with the
            // margins taken from that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Puts the fragment into the searchLayout container; commit schedules the transaction rather
     * than running it at once.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.searchLayout, fragment);
        transaction.commit();
    }

    /**
     * Sends the chosen goods back in the "goods" extra with RESULT_OK and closes, so a caller that
     * started this screen for a result receives the item.
     */
    @Override
    public void onFragmentInteraction(GoodsInfo goods) {
        Intent intent = new Intent();
        intent.putExtra("goods",goods);
        setResult(RESULT_OK,intent);
        finish();
    }
}
