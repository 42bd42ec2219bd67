/*
 * Shows one promotion's categories as swipeable tabs. The activityId and title extras drive a
 * dictionary request, and each returned platform condition becomes a tab title plus an
 * ActivityFragment built from that condition and the response color. The titles and fragments
 * lists are filled together, and the inner pager adapter reads both by position, so index i in
 * each belongs to the same tab. The pager and TabLayout are wired up only after the whole response
 * has been added, and the back icon closes the screen.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.fragment.ActivityFragment;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.ActivityTypeDictionaryCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.ActivityTypeDictionaryModel;
import com.pelredor.android.shoppingokhttplibrary.param.ActivityTypeDictionaryParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class ActivityActivity extends AppCompatActivity {
    private MinePagerAdapter minePagerAdapter;
    /**
     * Tab titles and their fragments, kept index-aligned; both stay empty until the dictionary
     * request succeeds.
     */
    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        initDatas();
        initViews();
    }

    private void initViews() {

        ImmersionBar.with(this).statusBarDarkFont(true).init();

        LinearLayout activityBg= (LinearLayout) findViewById(R.id.activityBg);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        // The extras are used without checks: activityId goes into the request param and title
        // goes straight to the header TextView.
        String activityId=getIntent().getStringExtra("activityId");
        String title=getIntent().getStringExtra("title");
        TextView title_textView = findViewById(R.id.title);
        title_textView.setText(title);

        ActivityTypeDictionaryParam param=new ActivityTypeDictionaryParam();
        param.setActivityId(activityId);

        // The header name and value come from the ShoppingUIApp static fields that initialize
        // sets.
        ShoppingClient.getService(ShoppingServcie.class).activityTypeDictionary(ShoppingUIApp.headerName, ShoppingUIApp.headerContent, param, new ActivityTypeDictionaryCallBack<ActivityTypeDictionaryModel>() {
            @Override
            public void onRequestBefore() {}

            @Override
            public void onSuccess(Response response, ActivityTypeDictionaryModel activityTypeDictionaryModel) {
                // The adapter is created on the last iteration, so it is made once, after every
                // tab has been added; with an empty list no adapter is ever set and the pager
                // stays blank.
                for (int j = 0; j < activityTypeDictionaryModel.getPlatformConditionVOList().size(); j++) {
                    titles.add(activityTypeDictionaryModel.getPlatformConditionVOList().get(j).getName());
                    fragments.add(ActivityFragment.newInstance(activityTypeDictionaryModel.getPlatformConditionVOList().get(j),activityTypeDictionaryModel.getColor()));
                    if (j == activityTypeDictionaryModel.getPlatformConditionVOList().size() - 1) {
                        minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());
                        viewpager.setAdapter(minePagerAdapter);
                        tabLayout.setupWithViewPager(viewpager);
                    }
                }

                // The background is tinted only when a color string is present, and the string is
                // parsed with Color.parseColor, for example "#FF0000".
                if(!TextUtils.isEmpty(activityTypeDictionaryModel.getColor())){
                    activityBg.setBackgroundColor(Color.parseColor(activityTypeDictionaryModel.getColor()));
                }
            }

            // Errors and failures are ignored, leaving the screen with its title but no tabs.
            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });

        IconFontTextview backIconText=findViewById(R.id.backIconText);
        backIconText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Serves the outer lists directly; getCount uses fragments, so titles must hold at least as
     * many entries.
     */
    public class MinePagerAdapter extends FragmentPagerAdapter {
        public MinePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void initDatas() {

    }


}
