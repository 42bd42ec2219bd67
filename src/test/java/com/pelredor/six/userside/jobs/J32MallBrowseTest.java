/*
 * Runs two Robolectric tests on the mall tab without logging in, and checks the Intent each tap
 * records rather than running the screen it names. The first test taps each section: seckill,
 * classes, platform and other activities, search box, a goods row and the top banner. It then
 * compares the class name and extras of the Intent each tap starts. The second test searches by
 * typed words and a hot word, reads the goods and shop tabs of the results, then reopens the
 * search screen to read its history order. The static started flag makes the first call to
 * mainScreen go through launch, and later calls open MainActivity directly with App.flag set to 0.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.find;
import static com.pelredor.six.userside.AppRobot.mall;
import static com.pelredor.six.userside.AppRobot.next;
import static com.pelredor.six.userside.AppRobot.rowOfWholeList;
import static com.pelredor.six.userside.AppRobot.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.activity.ActivityActivity;
import com.pelredor.android.shoppinglibrary.activity.PlaftormActivityActivity;
import com.pelredor.android.shoppinglibrary.activity.SearchActivity;
import com.pelredor.android.shoppinglibrary.activity.SearchListActivity;
import com.pelredor.android.shoppinglibrary.activity.SeckillListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingClassifyActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J32-J33, the mall tab without a login: what its sections open, and the mall search with its
 * hot words, result tabs and history.
 */
@RunWith(RobolectricTestRunner.class)
public class J32MallBrowseTest {
    static {
        // Runs once, when the class is loaded.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        // Runs before each test method.
        AppRobot.device();
    }

    /** J32: each part of the mall tab opens its screen with what it was tapped on. */
    @Test
    public void j32MallSectionsOpenTheirScreens() {
        MainActivity main = mainScreen();
        AppRobot.tab(main, R.id.navigation_second);
        // The mall tab's content view; each section is found inside it.
        View mall = mall(main);

        click(mall, R.id.upSeckillList);
        assertEquals(SeckillListActivity.class.getName(), next(main).getComponent().getClassName());

        click(mall, R.id.classimg2);
        Intent classify = next(main);
        assertEquals(ShoppingClassifyActivity.class.getName(), classify.getComponent().getClassName());
        // The second class image passes "select" = 1; the default -1 would show that the extra is
        // missing.
        assertEquals(1, classify.getIntExtra("select", -1));
        click(mall, R.id.more_class);
        assertEquals(ShoppingClassifyActivity.class.getName(), next(main).getComponent().getClassName());

        // two platform activities: each its own image in the reception list
        rowOfWholeList(mall.findViewById(R.id.plaftormActivityRecyclerView), 1).findViewById(R.id.seckillImageView2).performClick();
        Intent platform = next(main);
        assertEquals(PlaftormActivityActivity.class.getName(), platform.getComponent().getClassName());
        assertEquals("962", platform.getStringExtra("id"));

        rowOfWholeList(mall.findViewById(R.id.activityRecyclerView), 0).findViewById(R.id.bgImageView).performClick();
        Intent activity = next(main);
        assertEquals(ActivityActivity.class.getName(), activity.getComponent().getClassName());
        // Both ids are passed as strings, under different keys: "id" and "activityId".
        assertEquals("961", activity.getStringExtra("activityId"));

        click(mall, R.id.editText);
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());

        RecyclerView goods = mall.findViewById(R.id.recyclerView);
        View first = rowOfWholeList(goods, 0);
        assertEquals("纯棉毛巾 三条装", text(first, R.id.shoppingName));
        first.findViewById(R.id.shopping_in_details).performClick();
        Intent details = next(main);
        assertEquals(ShoppingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("303", details.getStringExtra("commodityId"));
        // A goods row passes both its commodity id and its sku id.
        assertEquals("3031", details.getStringExtra("skuId"));

        // the first top banner advertises goods 301: the app's banner callback opens it
        Banner banner = mall.findViewById(R.id.youthbanner);
        ((ViewPager) banner.getChildAt(0)).getChildAt(0).performClick();
        Intent ad = next(main);
        assertEquals(ShoppingDetailsActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("301", ad.getStringExtra("commodityId"));
    }

    /**
     * J33: a hot word and typed words search goods, shops and articles; the history shows the
     * latest search first, whichever way it was started.
     */
    @Test
    public void j33SearchShowsResultsAndKeepsTheLatestFirst() {
        MainActivity main = mainScreen();
        AppRobot.tab(main, R.id.navigation_second);
        View mall = mall(main);

        SearchActivity search = openSearch(main, mall);
        RecyclerView hot = search.findViewById(R.id.labelRecyclerView);
        assertEquals(5, hot.getAdapter().getItemCount());
        assertEquals("苹果", text(rowOfWholeList(hot, 0), R.id.label));
        // The history title is hidden while no search has been made.
        assertEquals(View.GONE, search.findViewById(R.id.historyTile).getVisibility());

        // open starts the results screen from the Intent that typed returned.
        SearchListActivity results = AppRobot.open(typed(search, "毛巾"));
        AppRobot.idle(1500);
        assertEquals("毛巾", results.getIntent().getStringExtra("str"));
        TabLayout tabs = results.findViewById(R.id.tabLayout);
        assertEquals(Arrays.asList("商品", "店铺", "文章"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        // Fragment 0 of the results screen is the goods tab; fragment 1, read below, is the shop
        // tab.
        Fragment goodsTab = results.getSupportFragmentManager().getFragments().get(0);
        RecyclerView goods = find(goodsTab.getView(), RecyclerView.class);
        assertEquals(1, goods.getAdapter().getItemCount());
        View towel = rowOfWholeList(goods, 0);
        assertEquals("纯棉毛巾 三条装", text(towel, R.id.shoppingName));
        towel.findViewById(R.id.shopping_in_details).performClick();
        assertEquals("303", next(results).getStringExtra("commodityId"));
        ((ViewPager) results.findViewById(R.id.viewPager)).setCurrentItem(1);
        AppRobot.idle(1000);
        // the shop that sells towels
        Fragment shopsTab = results.getSupportFragmentManager().getFragments().get(1);
        RecyclerView shops = find(shopsTab.getView(), RecyclerView.class);
        assertEquals(1, shops.getAdapter().getItemCount());
        assertEquals("家居好物馆", text(rowOfWholeList(shops, 0), R.id.shopName));

        // Only the Intent is recorded here and no results screen is opened, yet the search still
        // enters the history.
        typed(openSearch(main, mall), "苹果");
        search = openSearch(main, mall);
        assertEquals(Arrays.asList("苹果", "毛巾"), history(search));
        // a hot word, a typed word and a word of the history: each goes to the top
        AppRobot.clickItem(search.findViewById(R.id.labelRecyclerView), 2, R.id.labelRelativeLayout);
        assertEquals("大米", next(search).getStringExtra("str"));
        typed(openSearch(main, mall), "炒锅");
        search = openSearch(main, mall);
        // Each new word goes to the top: 大米 then 炒锅 on top of [苹果, 毛巾] gives [炒锅, 大米, 苹果, 毛巾].
        assertEquals(Arrays.asList("炒锅", "大米", "苹果", "毛巾"), history(search));
        // History row 2 is "苹果". Tapping it moves it to the top without a duplicate: [苹果, 炒锅, 大米,
        // 毛巾].
        AppRobot.clickItem(search.findViewById(R.id.historyRecyclerView), 2, R.id.historyTextView);
        assertEquals("苹果", next(search).getStringExtra("str"));
        assertEquals(Arrays.asList("苹果", "炒锅", "大米", "毛巾"), history(openSearch(main, mall)));
    }

    /**
     * Static: set by the first mainScreen call and read by every later call in the same loaded
     * class.
     */
    private static boolean started;

    /**
     * The main screen: the first test starts the app through its splash; a later one opens the
     * main screen as the splash does, the splash having been passed in this process already.
     */
    private static MainActivity mainScreen() {
        if (!started) {
            started = true;
            return AppRobot.launch();
        }
        // Later tests set App.flag to 0, then open MainActivity directly.
        App.flag = 0;
        return AppRobot.open(MainActivity.class);
    }

    private static SearchActivity openSearch(MainActivity main, View mall) {
        click(mall, R.id.editText);
        // Opens the search screen from the Intent the search box's tap started.
        SearchActivity search = AppRobot.open(next(main));
        AppRobot.idle(500);
        return search;
    }

    /** Types the words and presses the keyboard's search key; returns the results screen it starts. */
    private static Intent typed(SearchActivity search, String words) {
        TextView box = search.findViewById(R.id.search_infor);
        box.setText(words);
        // Acts as a press of the keyboard's search key on the box.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRobot.idle(300);
        Intent started = next(search);
        // The results Intent must carry the exact words under "str".
        assertEquals(words, started.getStringExtra("str"));
        return started;
    }

    private static List<String> history(SearchActivity search) {
        // Fails unless the history title is shown, so it must be called only after a search.
        assertEquals(View.VISIBLE, search.findViewById(R.id.historyTile).getVisibility());
        RecyclerView list = search.findViewById(R.id.historyRecyclerView);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            words.add(text(rowOfWholeList(list, i), R.id.historyTextView));
        }
        return words;
    }

    private static void click(View root, int id) {
        // Idles after each click so that work the tap posted runs before the next check.
        root.findViewById(id).performClick();
        AppRobot.idle(300);
    }

}
