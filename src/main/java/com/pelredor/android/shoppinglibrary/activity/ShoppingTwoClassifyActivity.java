/*
 * Shows one subcategory screen. It builds one ShoppingFragment tab for each child category in the
 * "children" intent extra and shows the "classify" extra as the heading. It also loads advertising
 * items for the current city into an auto-scrolling banner. initViews fills titles and fragments
 * in parallel before it creates MinePagerAdapter, and the adapter reads those two outer fields
 * directly. Banner clicks pass the matching advertising model to the shared ShoppingUIApp
 * callback.
 */
package com.pelredor.android.shoppinglibrary.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.pelredor.android.iconlibrary.IconFontTextview;
import com.pelredor.android.shoppinglibrary.GlideRoundImageLoader;
import com.pelredor.android.shoppinglibrary.R;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.adapter.PopWinAdapter;
import com.pelredor.android.shoppinglibrary.fragment.ShoppingFragment;
import com.pelredor.android.shoppinglibrary.model.ShopAdvertisingModel;
import com.pelredor.android.shoppingokhttplibrary.ShoppingClient;
import com.pelredor.android.shoppingokhttplibrary.callback.AdvertisingCallBack;
import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;
import com.pelredor.android.shoppingokhttplibrary.model.ForegroundCategoriesTreeDetailsModel;
import com.pelredor.android.shoppingokhttplibrary.param.AdvertisingParam;
import com.pelredor.android.shoppingokhttplibrary.service.ShoppingServcie;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class ShoppingTwoClassifyActivity extends AppCompatActivity {


    LinearLayout allRecommendLinear;
    TextView allRecommendTextView;

    private RecyclerView mPopRecyView;
    private PopWinAdapter popWinAdapter;
    ShoppingFragment shoppingFragment;

    private ArrayList<Map<String, String>> mMenuData;
    private PopupWindow mPopupMenu;
    /**
     * Banner image URLs. They are filled only while the list is empty, so a second successful
     * response does not add duplicates.
     */
    private List<String> imageUrlsStr = new ArrayList<>();
    private int menuIndex = 0;

    List<ForegroundCategoriesTreeDetailsModel> children;
    List<String> titles = new ArrayList<>();
    List<android.support.v4.app.Fragment> fragments = new ArrayList<Fragment>();

    private MinePagerAdapter minePagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_two_classify);
        initDatas();
        initViews();


    }

    private void initViews() {
        // An unchecked cast of the serialized extra. When the extra is null or empty, no tabs or
        // pages are created.
        children = (List<ForegroundCategoriesTreeDetailsModel>) getIntent().getSerializableExtra("children");

        if (children != null && children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                titles.add(children.get(i).getName());
                fragments.add(ShoppingFragment.newInstance(null, children.get(i).getId(), "true"));
            }
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        Banner banner = (Banner) findViewById(R.id.banner);
        allRecommendLinear = (LinearLayout) findViewById(R.id.allRecommendLinear);
        allRecommendTextView = (TextView) findViewById(R.id.allRecommendTextView);
        TextView classifyName = (TextView) findViewById(R.id.classifyName);


        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);


        // Created only after titles and fragments are filled, because getCount reads
        // fragments.size().
        minePagerAdapter = new MinePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(minePagerAdapter);

        tabLayout.setupWithViewPager(viewPager);


        classifyName.setText(getIntent().getStringExtra("classify"));
        IconFontTextview backIconText = (IconFontTextview) findViewById(R.id.backIconText);
        backIconText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        AdvertisingParam advertisingParam = new AdvertisingParam();
        if (!TextUtils.isEmpty(ShoppingUIApp.city.getAdCode())) {
            // 地区编码
            advertisingParam.setAreaCode(ShoppingUIApp.city.getAdCode());
            // Derives the city and province codes from the area code using integer division. For
            // example, "110105" / 100 = 1101 gives "110100", and / 10000 = 11 gives "110000".
            // Integer.valueOf throws if the code is not all digits.
            advertisingParam.setCityCode(Integer.valueOf(ShoppingUIApp.city.getAdCode()) / 100 + "00");
            advertisingParam.setProvinceCode(Integer.valueOf(ShoppingUIApp.city.getAdCode()) / 10000 + "0000");
        } else {
            // With an empty area code, the area code is passed unchanged and the city and province
            // codes are sent as empty strings.
            advertisingParam.setAreaCode(ShoppingUIApp.city.getAdCode());
            advertisingParam.setCityCode("");
            advertisingParam.setProvinceCode("");
        }
        // The URL is the "app.base.url" system property, or the default when it is unset, plus the
        // path and the ShopAdvertisingModel.ZFLLB slot. The before, error and failure callbacks do
        // nothing, so on failure the banner gets no images.
        ShoppingClient.getService(ShoppingServcie.class).advertising(null, null,
                System.getProperty("app.base.url", "http://api.shop-service.example/") + "advertising/v1/item/" + ShopAdvertisingModel.ZFLLB
                , advertisingParam, new AdvertisingCallBack<List<AdvertisingModel>>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, List<AdvertisingModel> advertisingModels) {
                        if (imageUrlsStr.size() == 0) {
                            for (int i = 0; i < advertisingModels.size(); i++) {
                                // Items with display type 1 get an image-processing query
                                // appended, asking for a JPEG snapshot frame to show in place of
                                // the video. Other types use their URL unchanged.
                                if (advertisingModels.get(i).getDisplayType() == 1) {
                                    String uril = advertisingModels.get(i).getDisplayUrl() + "?x-oss-process=video/snapshot,t_0000,f_jpg,w_0,h_0,m_fast";
                                    imageUrlsStr.add(uril);

                                } else {
                                    imageUrlsStr.add(advertisingModels.get(i).getDisplayUrl());
                                }

                            }
                        }
                        if (banner != null) {
                            // The banner has no indicator and advances every 5000 ms.
                            banner.setImages(imageUrlsStr)
                                    .setBannerStyle(BannerConfig.NOT_INDICATOR)
                                    .setDelayTime(5000)
                                    .setImageLoader(new GlideRoundImageLoader())
                                    .start();
                            banner.setOnBannerClickListener(new OnBannerClickListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    // Subtracts 1 from the click position to get the list index;
                                    // for example, position 1 selects advertisingModels.get(0).
                                    ShoppingUIApp.advertisingTopCallBack.advertisingTopCallBack(ShoppingTwoClassifyActivity.this, advertisingModels.get(position - 1));

                                }
                            });

                        }

                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception exception) {

                    }
                });

    }

    private void initDatas() {

    }


    /**
     * Stores no lists of its own; it reads the activity's titles and fragments fields at the same
     * position.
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

}
