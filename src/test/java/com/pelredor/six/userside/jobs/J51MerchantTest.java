package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.SplashActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.merchant.SearchShopCommodityActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.fragment.merchant.index.GoodsListFragment;
import com.pelredor.six.userside.fragment.merchant.index.ServiceGridFragment;
import com.pelredor.six.userside.model.merchant.ShopInfoNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * A merchant's pages, reached from Home's nice merchants: J50 its goods by category and the search
 * inside the shop, J51 its home page, J52 a personal-care merchant's dry cleaning.
 */
@RunWith(RobolectricTestRunner.class)
public class J51MerchantTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    /** J50: the shop's goods by its own categories, and a search inside the shop. */
    @Test
    public void shopGoodsByCategoryAndSearch() {
        MainMerchantActivity shop = merchant(3, "205");
        // goods tab: 全部 first, then the shop's categories
        ListView categories = shop.findViewById(R.id.listView);
        assertEquals(3, categories.getAdapter().getCount());
        assertEquals(3, goods(shop).getAdapter().getItemCount());
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        AppRobot.idle(1500);
        RecyclerView fruit = goods(shop);
        assertEquals(2, fruit.getAdapter().getItemCount());
        View apple = AppRobot.row(fruit, 0);
        assertEquals("红富士苹果", ((TextView) apple.findViewById(R.id.discount_titile)).getText().toString());
        assertEquals("¥39.9起", ((TextView) apple.findViewById(R.id.price)).getText().toString());
        apple.findViewById(R.id.service_details).performClick();
        Intent details = AppRobot.waitForNext(shop);
        assertEquals(ShoppingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("301", details.getStringExtra("commodityId"));

        AppRobot.click(shop, R.id.search_shop_relativelayout);
        SearchShopCommodityActivity search = AppRobot.follow(shop);
        AppRobot.idle(1000);
        RecyclerView found = search.findViewById(R.id.recyclerview);
        assertEquals(3, found.getAdapter().getItemCount());
        EditText box = search.findViewById(R.id.search_infor);
        box.setText("大米");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppRobot.until(() -> found.getAdapter().getItemCount() == 1));
        View rice = AppRobot.row(found, 0);
        assertEquals("¥35.0", ((TextView) rice.findViewById(R.id.newPrice)).getText().toString());
        rice.findViewById(R.id.shopping_in_details).performClick();
        details = AppRobot.waitForNext(search);
        assertEquals("305", details.getStringExtra("commodityId"));
    }

    /** J51: the home page's header, tabs and info page; follow, share, chat. */
    @Test
    public void merchantHomePage() {
        MainMerchantActivity shop = merchant(3, "205");
        assertEquals("鲜果生活超市", ((TextView) shop.findViewById(R.id.shop_name)).getText().toString());
        TabLayout inner = shop.findViewById(R.id.tablayout);
        assertEquals(3, inner.getTabCount());
        assertEquals("评价", inner.getTabAt(2).getText().toString());
        inner.getTabAt(2).select();
        AppRobot.idle(1000);

        TextView follow = shop.findViewById(R.id.service_count);
        assertEquals("未关注", follow.getText().toString());
        follow.performClick();
        AppRobot.idle(1000);
        assertEquals("已关注", follow.getText().toString());

        // the info page
        ((TabLayout) shop.findViewById(R.id.tabs)).getTabAt(1).select();
        AppRobot.idle(1000);
        Fragment info = (Fragment) ((ViewPager) shop.findViewById(R.id.view_pager)).getAdapter()
                .instantiateItem((ViewPager) shop.findViewById(R.id.view_pager), 1);
        assertEquals("古翠路30号", ((TextView) info.getView().findViewById(R.id.shop_address)).getText().toString());

        // share to WeChat friends: the link names the shop and the sharer
        AppRobot.click(shop, R.id.share_btn);
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.share_friends_button).performClick();
        AppRobot.idle(1000);
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").stream()
                .anyMatch(l -> l.msg.contains("m/205?uid=10001")));

        // chat: the chat cloud (NIM) is not reached here, so the app offers to log in again
        AppRobot.click(shop, R.id.chat_btn);
        AppRobot.idle(500);
        Dialog chat = ShadowDialog.getLatestDialog();
        assertTrue(chat.isShowing());
        AppRobot.clickInDialog("否");
    }

    /**
     * J52: ClothingPersonalCareActivity is started by nothing; dry cleaning from a personal-care
     * merchant runs through its services tab, which opens the dry-cleaning shop (ElemeActivity, J20)
     * at the tapped garment.
     */
    @Test
    public void dryCleaningFromAPersonalCareMerchant() {
        MainMerchantActivity shop = merchant(2, "204");
        ((TabLayout) shop.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppRobot.idle(1500);
        RecyclerView services = null;
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (page instanceof ServiceGridFragment) {
                    services = page.getView().findViewById(R.id.recyclerview);
                }
            }
        }
        View shirt = null;
        for (int i = 0; i < services.getAdapter().getItemCount() && shirt == null; i++) {
            View row = AppRobot.row(services, i);
            if ("衬衫干洗".contentEquals(((TextView) row.findViewById(R.id.product_name)).getText())) {
                shirt = row;
            }
        }
        assertNotNull("no 衬衫干洗 among the services", shirt);
        shirt.findViewById(R.id.start_shop_details).performClick();
        Intent next = AppRobot.waitForNext(shop);
        assertEquals(ElemeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("204", next.getStringExtra("shopId"));
        assertEquals("111", next.getStringExtra("goodsId"));
        AppRobot.open(next);
    }

    /** Home → nice merchants → the merchant at that place of the list. */
    private static MainMerchantActivity merchant(int place, String id) {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        AppRobot.idle(1000);
        RecyclerView nice = main.findViewById(R.id.niceMerchantRecyclerView);
        AppRobot.row(nice, place).findViewById(R.id.seckillImageView).performClick();
        Intent next = AppRobot.waitForNext(main);
        assertEquals(id, next.getStringExtra("merchantId"));
        MainMerchantActivity shop = AppRobot.open(next);
        AppRobot.idle(2000);
        return shop;
    }

    /** The list of the goods page shown for the chosen category. */
    private static RecyclerView goods(MainMerchantActivity shop) {
        for (Fragment f : shop.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsListFragment && f.isResumed()) {
                return find(f.getView(), RecyclerView.class, 0);
            }
        }
        throw new AssertionError("no goods list shown");
    }

    /** The n-th view of a type under v, depth first. */
    private static <T extends View> T find(View v, Class<T> type, int n) {
        java.util.List<T> all = new java.util.ArrayList<>();
        collect(v, type, all);
        if (all.size() <= n) {
            throw new AssertionError("no " + type.getSimpleName() + " " + n);
        }
        return all.get(n);
    }

    private static <T extends View> void collect(View v, Class<T> type, java.util.List<T> all) {
        if (type.isInstance(v)) {
            all.add(type.cast(v));
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), type, all);
            }
        }
    }

    /**
     * J51: the merchant page, left in the background while the system ended the app, is restored
     * in a new process that has not passed the splash screen: it restarts the app from its launcher
     * screen and is destroyed before its pages get their views, without a crash.
     */
    @Test
    public void merchantPageRestoredAfterTheAppEndedRestartsTheApp() {
        MainMerchantActivity shop = merchant(3, "205");
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(shop, state);
        AppRobot.close(shop);
        App.flag = -1;
        ActivityController<MainMerchantActivity> restored = Robolectric.buildActivity(MainMerchantActivity.class, shop.getIntent()).create(state);
        assertTrue(restored.get().isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(restored.get()).getNextStartedActivity().getComponent().getClassName());
        restored.destroy();
    }

    /**
     * J50: the shop's page, built again by the system (after a turn) while another shop's page was
     * opened since, still lists its own categories and goods, not the other shop's.
     */
    @Test
    public void shopPageBuiltAgainAfterAnotherShopKeepsItsCategories() {
        MainMerchantActivity shop = merchant(3, "205");
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(shop, state);
        AppRobot.close(shop);
        merchant(4, "206");
        MainMerchantActivity restored = Robolectric.buildActivity(MainMerchantActivity.class, shop.getIntent()).setup(state).get();
        AppRobot.idle(2000);
        ListView categories = restored.findViewById(R.id.listView);
        assertEquals("水果", ((ShopInfoNew.ShopCategory) categories.getAdapter().getItem(1)).getName());
        assertEquals(3, goods(restored).getAdapter().getItemCount());
    }
}
