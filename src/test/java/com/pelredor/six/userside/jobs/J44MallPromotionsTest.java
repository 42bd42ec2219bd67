package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.find;
import static com.pelredor.six.userside.AppRobot.goodsRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.activity.ActivityActivity;
import com.pelredor.android.shoppinglibrary.activity.DiscountDialogActivity;
import com.pelredor.android.shoppinglibrary.activity.MeSeckillListActivity;
import com.pelredor.android.shoppinglibrary.activity.PlaftormActivityActivity;
import com.pelredor.android.shoppinglibrary.activity.SeckillListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.me.ScoreShopActivity;

import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mall's promotions: J44 flash sale, J45 platform activities, J47 score mall, J48 coupons. */
@RunWith(RobolectricTestRunner.class)
public class J44MallPromotionsTest {
    static {
        AppRobot.backend();
    }

    /** The time zone the JVM started with; flashSaleReminder moves the device and the stand-in out of it. */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(ZONE);
    }

    /** J44: Mall → flash sale: a round not running yet takes a reminder, which 我的提醒 then lists. */
    @Test
    public void flashSaleReminder() {
        // the app and the stand-in read today's rounds in the default time zone: in one where it is
        // 5 in the morning now, the all-day round runs and 10:00 and 20:00 are still to come (after
        // 20:00 no round is to come)
        long hour = System.currentTimeMillis() / 3600000 % 24;
        TimeZone.setDefault(new SimpleTimeZone((int) ((5 - hour + 36) % 24 - 12) * 3600000, "GMT"));
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_second);
        AppRobot.idle(1500);
        // the mall tab counts the running round down to its end, two hours after its start
        String left = ((TextView) main.findViewById(R.id.time_remaining)).getText().toString();
        assertTrue(left, left.matches("0[01]:\\d\\d:\\d\\d") && !left.equals("00:00:00"));
        AppRobot.click(main, R.id.upSeckillList);
        SeckillListActivity seckill = AppRobot.follow(main);
        AppRobot.idle(1000);
        ViewPager rounds = seckill.findViewById(R.id.viewpager);
        RecyclerView strip = seckill.findViewById(R.id.recyclerView);
        assertEquals(3, rounds.getAdapter().getCount());
        assertEquals(3, strip.getAdapter().getItemCount());
        // the first round is the one running now (the all-day round at the latest)
        assertEquals("去抢购", buttonOf(seckill, rounds, 0).getText().toString());

        // a round that has not started
        int coming = -1;
        for (int i = 1; i < 3 && coming < 0; i++) {
            AppRobot.row(strip, i).findViewById(R.id.mLinearLayout).performClick();
            AppRobot.idle(500);
            assertEquals(i, rounds.getCurrentItem());
            if ("提醒我".contentEquals(buttonOf(seckill, rounds, i).getText())) {
                coming = i;
            }
        }
        assertTrue("no round to come", coming > 0);
        View round = rowOf(rounds, coming);
        String goodsName = ((TextView) round.findViewById(R.id.seckillNameTextView)).getText().toString();
        round.findViewById(R.id.seckillButton).performClick();
        AppRobot.idle(1000);
        assertEquals("取消提醒", buttonOf(seckill, rounds, coming).getText().toString());

        AppRobot.back(seckill, main);
        AppRobot.click(main, R.id.clock);
        MeSeckillListActivity mine = AppRobot.follow(main);
        AppRobot.idle(1000);
        RecyclerView reminded = mine.findViewById(R.id.mSeckillRecyclerView);
        assertEquals(1, reminded.getAdapter().getItemCount());
        View row = AppRobot.row(reminded, 0);
        assertEquals(goodsName, ((TextView) row.findViewById(R.id.seckillNameTextView)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.emojiRelat).getVisibility());
    }

    /** J45: Mall → a platform activity's goods, and an activity block's pages of goods by category. */
    @Test
    public void platformActivityAndItsGoods() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_second);
        RecyclerView platforms = main.findViewById(R.id.plaftormActivityRecyclerView);
        assertEquals(2, platforms.getAdapter().getItemCount());
        AppRobot.row(platforms, 0).findViewById(R.id.seckillImageView2).performClick();
        PlaftormActivityActivity platform = AppRobot.follow(main);
        AppRobot.idle(1000);
        RecyclerView goods = platform.findViewById(R.id.recyclerView);
        assertEquals(3, goods.getAdapter().getItemCount());
        AppRobot.row(goods, 2).findViewById(R.id.re).performClick();
        Intent details = AppRobot.waitForNext(platform);
        assertEquals(ShoppingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("304", details.getStringExtra("commodityId"));
        assertEquals("3041", details.getStringExtra("skuId"));
        AppRobot.back(platform, main);

        RecyclerView blocks = main.findViewById(R.id.activityRecyclerView);
        AppRobot.row(blocks, 0).findViewById(R.id.bgImageView).performClick();
        ActivityActivity activity = AppRobot.follow(main);
        AppRobot.idle(1500);
        assertEquals("家居焕新季", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("家纺收纳", tabs.getTabAt(0).getText().toString());
        tabs.getTabAt(1).select();
        AppRobot.idle(1000);
        View page = ((Fragment) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter()
                .instantiateItem((ViewPager) activity.findViewById(R.id.viewPager), 1)).getView();
        RecyclerView top = page.findViewById(R.id.recyclerView_title);
        RecyclerView all = page.findViewById(R.id.recyclerView);
        // the strip always has four places, the pan fills one
        assertEquals(4, top.getAdapter().getItemCount());
        assertEquals(1, all.getAdapter().getItemCount());
        AppRobot.row(all, 0).findViewById(R.id.re).performClick();
        details = AppRobot.waitForNext(activity);
        assertEquals("304", details.getStringExtra("commodityId"));
    }

    /** J47: the score mall lists what points buy, finds by name, opens the goods. */
    @Test
    public void scoreMallFindsAndOpensGoods() {
        AppRobot.loggedIn("13800000001", "123456");
        // opened as the score page (J53) and the check-in page (J55) open it
        App.flag = 0;
        ScoreShopActivity shop = AppRobot.open(new Intent(RuntimeEnvironment.getApplication(), ScoreShopActivity.class));
        AppRobot.idle(1000);
        RecyclerView grid = find(shop.findViewById(R.id.score_shop_fragment), RecyclerView.class);
        assertEquals(2, grid.getAdapter().getItemCount());
        EditText search = shop.findViewById(R.id.search_infor);
        search.setText("大米");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppRobot.idle(1000);
        assertEquals(1, grid.getAdapter().getItemCount());
        View row = AppRobot.row(grid, 0);
        assertEquals("东北大米 5公斤", ((TextView) row.findViewById(R.id.shoppingName)).getText().toString());
        assertEquals("300积分", ((TextView) row.findViewById(R.id.newPrice)).getText().toString());
        row.findViewById(R.id.shopping_in_details).performClick();
        Intent details = AppRobot.waitForNext(shop);
        assertEquals(ShoppingDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("305", details.getStringExtra("commodityId"));
        assertEquals("3051", details.getStringExtra("skuId"));
    }

    /** J48: a goods page's coupons: claimed once, refused the second time. */
    @Test
    public void claimACouponOnAGoodsPage() {
        AppRobot.loggedIn("13800000001", "123456");
        ShoppingDetailsActivity goods = AppRobot.open(new Intent(RuntimeEnvironment.getApplication(), ShoppingDetailsActivity.class)
                .putExtra("commodityId", "301").putExtra("shopId", "205").putExtra("skuId", "3011"));
        AppRobot.idle(2000);
        // the coupon row
        View more = goodsRow(goods, 3).findViewById(R.id.moreIconTextView);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        DiscountDialogActivity coupons = AppRobot.follow(goods);
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        AppRobot.row(list, 1).findViewById(R.id.getDiscount).performClick();
        AppRobot.idle(1000);
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        AppRobot.row(list, 1).findViewById(R.id.getDiscount).performClick();
        AppRobot.idle(1000);
        assertEquals("您已领取过当前优惠券了", ShadowToast.getTextOfLatestToast());
    }

    private static TextView buttonOf(Activity seckill, ViewPager rounds, int page) {
        return rowOf(rounds, page).findViewById(R.id.seckillButton);
    }

    /** The first goods row of a round's page. */
    private static View rowOf(ViewPager rounds, int page) {
        Fragment f = (Fragment) rounds.getAdapter().instantiateItem(rounds, page);
        return AppRobot.row(find(f.getView(), RecyclerView.class), 0);
    }

}
