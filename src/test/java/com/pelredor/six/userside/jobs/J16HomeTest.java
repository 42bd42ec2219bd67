/*
 * Drives the Home tab under Robolectric. Each test launches MainActivity through AppRobot, lets
 * queued work run with AppRobot.idle, clicks views, then checks what the views show or which
 * Intent the current screen started next. AppRobot.backend() is called once when the class loads,
 * and AppRobot.device() runs before every test. j16 also writes an order into the backend's store
 * before logging in, and j17 reads an ad from the same store's settings. The private helpers read
 * a bound row of a RecyclerView, demand a started Intent, reopen the search screen, pick a banner
 * page and find a classify page's service list.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.pages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppingokhttplibrary.model.AdvertisingModel;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.DetailsActivity;
import com.pelredor.six.userside.activity.KsCityOrderDetailsActivity;
import com.pelredor.six.userside.activity.SecondActivity;
import com.pelredor.six.userside.activity.firstActivity.HomeClassifyActivity;
import com.pelredor.six.userside.activity.firstActivity.SearchActivity;
import com.pelredor.six.userside.activity.firstActivity.SearchListActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.info.EmployeeInfoActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.view.SixRefreshLayout;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * J16-J19, the Home tab and what it leads to: the Home page itself (banner, categories, nice
 * merchants and people, the order-in-progress bubble), the advertised content page, the search,
 * and the services of one category.
 */
@RunWith(RobolectricTestRunner.class)
public class J16HomeTest {
    static {
        // Runs once when the class is loaded, so AppRobot.backend() has been called before setUp
        // or any test; j16 and j17 call it again to reach its store.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    /** J16: the Home page shows its sections and leads on; a running express order shows the bubble. */
    @Test
    public void j16HomeShowsItsSectionsAndTheOrderInProgress() {
        MainActivity main = AppRobot.launch();
        // Gives Home's pending work a second to run before the banner pages and list counts are
        // read.
        AppRobot.idle(1000);
        assertEquals(3, pages(main.findViewById(R.id.banner)));
        RecyclerView categories = main.findViewById(R.id.recyclerViewrecyclerView);
        // nine categories and "more" in the tenth cell
        assertEquals(10, categories.getAdapter().getItemCount());
        // The tenth row is index 9; text() scrolls to it if the grid has not bound it yet.
        assertEquals("更多", text(categories, 9, R.id.item_home_name));
        assertEquals(5, ((RecyclerView) main.findViewById(R.id.niceMerchantRecyclerView)).getAdapter().getItemCount());
        RecyclerView people = main.findViewById(R.id.nicePeopleRecyclerView);
        assertEquals(5, people.getAdapter().getItemCount());
        // With a guest and no order inserted yet, the order bubble starts hidden.
        assertEquals(View.GONE, main.findViewById(R.id.adddImage).getVisibility());

        // Index 9 is the "more" cell and leads to SecondActivity, while index 0 is a real category
        // and leads to HomeClassifyActivity with that category's id, "2", as an extra.
        AppRobot.clickItem(categories, 9, R.id.detals_service);
        assertEquals(SecondActivity.class.getName(), next(main).getComponent().getClassName());
        AppRobot.clickItem(categories, 0, R.id.detals_service);
        Intent classify = next(main);
        assertEquals(HomeClassifyActivity.class.getName(), classify.getComponent().getClassName());
        assertEquals("2", classify.getStringExtra("id"));
        AppRobot.clickItem(main.findViewById(R.id.niceMerchantRecyclerView), 0, R.id.seckillImageView);
        assertEquals("201", next(main).getStringExtra("merchantId"));

        AppRobot.clickItem(people, 0, R.id.niceRelative);
        // AppRobot.follow yields the activity main just started, typed by the variable it is
        // assigned to, so the worker page's views can be read directly.
        EmployeeInfoActivity worker = AppRobot.follow(main);
        AppRobot.idle(500);
        assertEquals("王师傅", ((TextView) worker.findViewById(R.id.employee_name)).getText().toString());
        LinearLayout services = worker.findViewById(R.id.employee_services);
        // The worker's services are plain TextView children of a LinearLayout, so child 0 is the
        // first service.
        assertEquals("日常保洁", ((TextView) services.getChildAt(0)).getText().toString());

        // a same-city express the user sent earlier is still on its way
        Map<String, Object> order = new HashMap<>();
        // The order is written straight into the backend's orders table before logging in, so the
        // Home page built after the login can find it; userId 10001 ties it to that user.
        order.put("id", "1301");
        order.put("userId", "10001");
        order.put("type", 2);
        order.put("typeName", "同城快送");
        order.put("createTime", "2024-05-12 10:00:00");
        order.put("orderStatus", 1);
        order.put("processStatus", 2);
        order.put("payStatus", 0);
        AppRobot.backend().store().insert("orders", order);
        // logIn hands back the activity to use from then on, so main is replaced and the bubble is
        // looked up on the new one.
        main = AppRobot.logIn(main, "13800000001", "123456");
        AppRobot.idle(1000);
        View bubble = main.findViewById(R.id.adddImage);
        assertEquals(View.VISIBLE, bubble.getVisibility());
        bubble.performClick();
        Intent details = next(main);
        assertEquals(KsCityOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The bubble passes the order's id, 1301, as processId.
        assertEquals("1301", details.getStringExtra("processId"));
    }

    /** J17: the banner's content page shows the text and cards, dials the number; a mall ad page shares. */
    @Test
    public void j17AdvertisedPageShowsItsLinksAndShares() {
        MainActivity main = AppRobot.launch();
        AppRobot.idle(1000);
        // bannerPage moves the banner to ad index 2 of the three and returns that page's view,
        // whose click opens DetailsActivity.
        bannerPage(main.findViewById(R.id.banner), 2).performClick();
        DetailsActivity page = AppRobot.follow(main);
        assertEquals("平台公告", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals("洁家保洁", ((TextView) page.findViewById(R.id.shopName)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.relat3).getVisibility());

        AppRobot.click(page, R.id.mobile_btn);
        // The number button asks first; only the dialog's 拨打 choice starts the dial Intent.
        AppRobot.clickInDialog("拨打");
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL only prefills the number, carried as a tel: URI in the Intent's data.
        assertEquals("tel:4008001234", dial.getDataString());
        AppRobot.click(page, R.id.serviceInButton);
        Intent service = next(page);
        assertEquals(ServiceGoodsDetailsActivity.class.getName(), service.getComponent().getClassName());
        assertEquals("101", service.getStringExtra("id"));
        AppRobot.click(page, R.id.shopInButton);
        Intent shop = next(page);
        assertEquals(MainMerchantActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("201", shop.getStringExtra("merchantId"));

        // The mall's category banner hands its ad to the app, which opens the same page with it.
        Object ad = ((List<?>) ((Map<?, ?>) AppRobot.backend().store().settings.get("ads")).get("FLLB")).get(0);
        // The ad comes out of the backend's settings as plain maps, so it is written to JSON and
        // read back to get the AdvertisingModel the mall's callback takes.
        AdvertisingModel model = new Gson().fromJson(new Gson().toJson(ad), AdvertisingModel.class);
        // The callback the mall library holds on ShoppingUIApp is called directly with main, as
        // the mall banner would, and it starts the same DetailsActivity.
        ShoppingUIApp.advertisingTopCallBack.advertisingTopCallBack(main, model);
        DetailsActivity adPage = AppRobot.follow(main);
        AppRobot.click(adPage, R.id.share_btn);
        AppRobot.clickInDialog("微信好友");
        AppRobot.idle(300);
        boolean shared = false;
        // Share attempts are checked through the log under the ShareSDK tag; |= keeps shared true
        // once any message starts with "Wechat share" and contains "a/541".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            shared |= item.msg.startsWith("Wechat share") && item.msg.contains("a/541");
        }
        assertTrue("the ad was not shared to WeChat", shared);
    }

    /** J18: a search lists services, goods and shops, keeps its history, and leads to each. */
    @Test
    public void j18SearchFindsServicesGoodsAndShops() {
        MainActivity main = AppRobot.launch();
        SearchActivity search = openSearch(main);
        AppRobot.type(search, R.id.search_infor, "保洁");
        ((TextView) search.findViewById(R.id.search_infor)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The IME search action on the input submits the query and starts SearchListActivity,
        // which follow returns.
        SearchListActivity results = AppRobot.follow(search);
        AppRobot.idle(500);
        // The results list sits inside the SixRefreshLayout and is reached through
        // getmRecyclerView.
        RecyclerView list = ((SixRefreshLayout) results.findViewById(R.id.refresh_layout)).getmRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("厨房深度保洁", text(list, 0, R.id.discount_titile));
        AppRobot.clickItem(list, 0, R.id.service_details);
        // The first result for 保洁 is service 102, sent as the id extra.
        assertEquals("102", next(results).getStringExtra("id"));

        // a garment of the wash shop opens the shop at that garment
        search = openSearch(main);
        // A fresh SearchActivity lists the earlier query 保洁 first in its history.
        RecyclerView history = search.findViewById(R.id.recyclerView);
        assertEquals("保洁", text(history, 0, R.id.search_history_text));
        AppRobot.type(search, R.id.search_infor, "衬衫");
        ((TextView) search.findViewById(R.id.search_infor)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results = AppRobot.follow(search);
        AppRobot.idle(500);
        list = ((SixRefreshLayout) results.findViewById(R.id.refresh_layout)).getmRecyclerView();
        AppRobot.clickItem(list, 0, R.id.service_details);
        // A garment result opens the wash shop itself, ElemeActivity, with shopId 204 and the
        // garment's goodsId 111, rather than a service page.
        ElemeActivity shop = AppRobot.follow(results);
        assertEquals("204", shop.getIntent().getStringExtra("shopId"));
        assertEquals("111", shop.getIntent().getStringExtra("goodsId"));

        // shops
        search = openSearch(main);
        AppRobot.click(search, R.id.search_type);
        // The type selector shows a PopupWindow; the shadow of the application returns the latest
        // one, and its menu2 entry switches the search to shops.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.menu2).performClick();
        assertEquals("店铺", ((TextView) search.findViewById(R.id.search_type)).getText().toString());
        AppRobot.type(search, R.id.search_infor, "洗护");
        ((TextView) search.findViewById(R.id.search_infor)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results = AppRobot.follow(search);
        AppRobot.idle(500);
        list = ((SixRefreshLayout) results.findViewById(R.id.refresh_layout)).getmRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("净衣洗护", text(list, 0, R.id.discount_titile));
        // Shop rows reuse the service row's views: the title holds the shop name and the price
        // field the score, formatted as 评分：5.0分.
        assertEquals("评分：5.0分", text(list, 0, R.id.price));
        AppRobot.clickItem(list, 0, R.id.service_details);
        assertEquals("204", next(results).getStringExtra("merchantId"));
    }

    /** J19: "more" lists the categories; one opens its services by sub-category, sorted as asked. */
    @Test
    public void j19CategoryServicesSortAndOpen() {
        MainActivity main = AppRobot.launch();
        AppRobot.idle(1000);
        AppRobot.clickItem(main.findViewById(R.id.recyclerViewrecyclerView), 9, R.id.detals_service);
        SecondActivity all = AppRobot.follow(main);
        AppRobot.idle(1000);
        ListView blocks = all.findViewById(R.id.lv_home);
        // SecondActivity lists one block per category, nine in all.
        assertEquals(9, blocks.getAdapter().getCount());
        // the wash block's first sub-category, "上衣"
        GridView grid = blocks.getChildAt(2 - blocks.getFirstVisiblePosition()).findViewById(R.id.gridView);
        // ListView.getChildAt counts only the rows on screen, so the block at adapter position 2
        // is child 2 minus the first visible position; with position 0 first, it is child 2.
        assertEquals("上衣", ((TextView) grid.getChildAt(0).findViewById(R.id.item_home_name)).getText().toString());
        grid.getChildAt(0).findViewById(R.id.detals_service).performClick();
        HomeClassifyActivity classify = AppRobot.follow(all);
        AppRobot.idle(1000);
        TabLayout tabs = classify.findViewById(R.id.home_classify_tabs);
        // The classify page gets one tab per sub-category of the wash block, three here, starting
        // with the 上衣 cell that was clicked.
        assertEquals(3, tabs.getTabCount());
        assertEquals("上衣", tabs.getTabAt(0).getText().toString());

        RecyclerView list = services(classify);
        assertEquals("衬衫干洗", text(list, 0, R.id.discount_titile));
        // Before sorting the first service is 衬衫干洗; the price sort puts T恤水洗 first and 羽绒服清洗
        // third, and the list is fetched again before its rows are read.
        AppRobot.click(classify, R.id.price_text);
        AppRobot.idle(500);
        list = services(classify);
        assertEquals("T恤水洗", text(list, 0, R.id.discount_titile));
        assertEquals("羽绒服清洗", text(list, 2, R.id.discount_titile));
        AppRobot.clickItem(list, 0, R.id.service_details);
        Intent shop = next(classify);
        assertEquals(ElemeActivity.class.getName(), shop.getComponent().getClassName());
        // A service of a wash category opens the shop at that garment, goodsId 115, instead of a
        // service page.
        assertEquals("115", shop.getStringExtra("goodsId"));
    }

    /**
     * Each call clicks Home's search bar again and returns a new SearchActivity, so every query
     * starts from a fresh screen.
     */
    private static SearchActivity openSearch(MainActivity main) {
        AppRobot.click(main, R.id.search_relativelayout);
        return AppRobot.follow(main);
    }

    /**
     * Takes the ViewPager's first child view as the page; the tests read it only while the first
     * tab is shown.
     */
    private static RecyclerView services(HomeClassifyActivity classify) {
        ViewPager pager = classify.findViewById(R.id.home_classify_pager);
        View page = pager.getChildAt(0);
        return ((SixRefreshLayout) page.findViewById(R.id.refresh_layout)).getmRecyclerView();
    }

    /**
     * AppRobot.waitForNext may yield null; turning that into an AssertionError that names the
     * activity gives a clear failure instead of a NullPointerException at getComponent.
     */
    private static Intent next(Activity activity) {
        Intent next = AppRobot.waitForNext(activity);
        if (next == null) {
            throw new AssertionError(activity.getClass().getSimpleName() + " started no activity");
        }
        return next;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the list is
     * scrolled to it and idled 200 before a second lookup; if that is null too, the return line
     * throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            list.scrollToPosition(position);
            AppRobot.idle(200);
            row = list.findViewHolderForAdapterPosition(position);
        }
        return ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The page of the banner showing ad number i. */
    private static View bannerPage(Banner banner, int i) {
        // The banner's first child is its ViewPager, and setCurrentItem without animation moves it
        // at once. After a short idle, the page on show is the child whose left edge equals the
        // pager's scroll offset, for example the child at left 2160 when the pager is scrolled to
        // 2160.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(i, false);
        AppRobot.idle(100);
        for (int c = 0; c < pager.getChildCount(); c++) {
            if (pager.getChildAt(c).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(c);
            }
        }
        throw new AssertionError("the banner shows no page " + i);
    }
}
