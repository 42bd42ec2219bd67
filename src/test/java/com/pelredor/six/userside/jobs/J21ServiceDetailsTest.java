/*
 * Covers a service item's page under Robolectric. openService reaches service 101 from Home
 * through AppRobot.service, and the tests check its details, the review and description tabs,
 * collecting, sharing and opening a chat with the merchant. Collecting and chat both depend on
 * login state: a guest, or a user whose chat login failed, is sent to LoginPhoneActivity, and the
 * tests log in through AppRobot.logIn, whose returned MainActivity replaces the old one.
 * Server-side effects such as share events are read back from the backend's store. The helpers
 * find a fragment's view by class, the collect icon's resource id, and a TextView by the start of
 * its text.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.pelredor.android.shoppinglibrary.ShoppingUIApp;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.fragment.firstFragment.CommentFragment;
import com.pelredor.six.userside.fragment.firstFragment.ContentDetailFragment;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J21 and J23, a service item's page: its details, reviews and description, collecting and sharing
 * it, and contacting its merchant by chat.
 */
@RunWith(RobolectricTestRunner.class)
public class J21ServiceDetailsTest {
    static {
        // Runs once at class load, so AppRobot.backend() is called before any test; j21 later
        // reads its events table through the same call.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    /** J21: details, reviews, description; collecting needs a login and is kept; sharing is credited. */
    @Test
    public void j21ServicePageShowsReviewsCollectsAndShares() {
        MainActivity main = AppRobot.launch();
        ServiceGoodsDetailsActivity page = openService(main);
        assertEquals("¥ 80.00", ((TextView) page.findViewById(R.id.price)).getText().toString());
        assertEquals("日常保洁2小时", ((TextView) page.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("洁家保洁", ((TextView) page.findViewById(R.id.shopping_name)).getText().toString());

        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 holds the reviews; the idle lets them load before CommentFragment's view is
        // searched.
        AppRobot.idle(1000);
        View reviews = fragmentView(page, CommentFragment.class);
        RecyclerView list = ((SixRefreshLayout) reviews.findViewById(R.id.RefreshLayout)).getmRecyclerView();
        // The first review carries both the user's text and the shop's reply.
        View review = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("阿姨很仔细，打扫得很干净。", ((TextView) review.findViewById(R.id.content)).getText().toString());
        assertEquals("掌柜回复：感谢您的好评！", ((TextView) review.findViewById(R.id.reply_content)).getText().toString());
        reviews.findViewById(R.id.bad_reputation).performClick();
        AppRobot.idle(500);
        // getData() counts only data rows, whereas this adapter's item count can also include
        // header, footer or empty views, so the check for zero bad reviews runs on the data.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        ((TabLayout) page.findViewById(R.id.tabs)).getTabAt(2).select();
        AppRobot.idle(500);
        // The WebView shadow keeps the last loadDataWithBaseURL call, so the description HTML can
        // be searched for its text.
        WebView description = fragmentView(page, ContentDetailFragment.class).findViewById(R.id.wv_help);
        assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.contains("服务前请整理贵重物品"));

        // a guest is sent to log in
        AppRobot.click(page, R.id.collect_textview);
        // A guest's collect click starts the login screen instead of collecting.
        assertEquals(LoginPhoneActivity.class.getName(), AppRobot.waitForNext(page).getComponent().getClassName());
        AppRobot.back(page, main);
        main = AppRobot.logIn(main, "13800000001", "123456");
        page = openService(main);
        // collectIcon returns the mipmap the top drawable was made from: collection_g before the
        // click, collection_r after it.
        assertEquals(R.mipmap.collection_g, collectIcon(page));
        AppRobot.click(page, R.id.collect_textview);
        AppRobot.idle(500);
        assertEquals(R.mipmap.collection_r, collectIcon(page));
        // the page opened again shows the item collected
        AppRobot.back(page, main);
        page = openService(main);
        // Reopened, the page shows collection_r again, so the collected state comes back with the
        // page and not from the old view.
        assertEquals(R.mipmap.collection_r, collectIcon(page));

        AppRobot.click(page, R.id.share_btn);
        AppRobot.clickInDialog("朋友圈");
        AppRobot.idle(500);
        // Counts share-service events for item 101. String.valueOf lets the body id match whether
        // it was stored as text or as a number, and exactly one such event must exist, credited to
        // user 10001.
        int shares = 0;
        for (Map<String, Object> e : AppRobot.backend().store().table("events")) {
            if ("share-service".equals(e.get("kind")) && "101".equals(String.valueOf(((Map<?, ?>) e.get("body")).get("id")))) {
                assertEquals("10001", e.get("userId"));
                shares++;
            }
        }
        assertEquals(1, shares);
        AppRobot.back(page, main);
    }

    /** J23: contacting the merchant needs the chat login; with it the chat with the merchant opens. */
    @Test
    public void j23ContactMerchantByChat() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        // the chat cloud is not reached here, so the chat login failed
        ServiceGoodsDetailsActivity page = openService(main);
        AppRobot.click(page, R.id.lianxishangjia_textview);
        // Without a chat login, the contact button shows a dialog instead of starting a chat.
        AppRobot.idle(500);
        // withText finds the dialog's message by its opening words 初始化聊天失败, anywhere in the
        // dialog's view tree.
        TextView message = (TextView) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "初始化聊天失败");
        assertNotNull("no re-login dialog", message);
        AppRobot.clickInDialog("是");
        // Answering 是 starts the login screen and finishes the service page.
        assertEquals(LoginPhoneActivity.class.getName(), AppRobot.waitForNext(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
        AppRobot.back(page, main);

        // with the chat login done, the chat with the merchant's owner opens
        App.uikitLoginSuccess = true;
        // App.uikitLoginSuccess was set just before, so this page takes the chat path.
        page = openService(main);
        AppRobot.click(page, R.id.lianxishangjia_textview);
        Intent chat = AppRobot.waitForNext(page);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is with account 20001_3, and a chat opened from a service page carries no
        // message extra.
        assertEquals("20001_3", chat.getStringExtra("account"));
        assertNull(chat.getSerializableExtra("message"));
        AppRobot.back(page, main);

        // from a mall goods page the chat opens with the goods card
        Intent goodsIntent = new Intent(main, ShoppingDetailsActivity.class).putExtra("commodityId", "301");
        // The mall goods page for commodity 301 is opened directly from its Intent; its merchant
        // button reaches the app through the mall library.
        Activity goods = AppRobot.open(goodsIntent);
        AppRobot.idle(1000);
        AppRobot.click(goods, R.id.merchantTextView);
        chat = AppRobot.waitForNext(main);
        // The chat Intent is observed as started from main, with account 20005_3 and a message
        // extra holding the goods card.
        assertEquals("20005_3", chat.getStringExtra("account"));
        assertNotNull(chat.getSerializableExtra("message"));
        // then from a shop order of another shop: no goods card
        ShoppingUIApp.chatCallBack.chatshopOrderCallBack(goods, "206");
        chat = AppRobot.waitForNext(main);
        assertEquals("20006_3", chat.getStringExtra("account"));
        assertNull(chat.getSerializableExtra("message"));
    }

    /** Home → the first service of the first category list. */
    private static ServiceGoodsDetailsActivity openService(MainActivity main) {
        // AppRobot.service opens a service from Home; the id check makes every caller fail early
        // if the page is not item 101.
        ServiceGoodsDetailsActivity page = AppRobot.service(main);
        assertEquals("101", page.getIntent().getStringExtra("id"));
        return page;
    }

    /**
     * Returns the view of the first fragment of the given class in the page's support fragment
     * manager, and fails with the class name if there is none.
     */
    private static View fragmentView(ServiceGoodsDetailsActivity page, Class<? extends Fragment> kind) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("the page shows no " + kind.getSimpleName());
    }

    private static int collectIcon(ServiceGoodsDetailsActivity page) {
        TextView collect = page.findViewById(R.id.collect_textview);
        // getCompoundDrawables orders its drawables left, top, right, bottom, so index 1 is the
        // top icon, and its shadow reports the resource id it was created from.
        return shadowOf(collect.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    /**
     * Searches depth-first, the view itself before each child in order; the first TextView whose
     * text starts with start is returned, and null means no match.
     */
    private static View withText(View v, String start) {
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
