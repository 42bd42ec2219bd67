/*
 * Drives the user's own lists on the Me side of the app under Robolectric, against a backend that
 * the static block sets up before any test runs. Each test gets a main screen from meTab with the
 * same account, clicks an entry on it, and takes the activity that the click started through
 * AppRobot.follow. AppRobot.idle between steps gives the screens time to finish their requests
 * before the checks. The checks cover rows found by their text, toasts, started intents and the
 * backend's stored balance. Name order runs j61, which opens order 1303 from the done page, before
 * j63, which refunds that same order and expects it gone.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.meTab;
import static com.pelredor.six.userside.AppRobot.rowWith;
import static com.pelredor.six.userside.AppRobot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.FwOrderDetailsActivity;
import com.pelredor.six.userside.activity.firstActivity.PayMoneyResultActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.me.ApplyReturnActivity;
import com.pelredor.six.userside.activity.me.DiscountCouponListActivity;
import com.pelredor.six.userside.activity.me.EvaluateListActivity;
import com.pelredor.six.userside.activity.me.PayCancelActivity;
import com.pelredor.six.userside.activity.me.SelectFWSActivity;
import com.pelredor.six.userside.activity.me.ServiceOrderGoogsActivity;
import com.pelredor.six.userside.activity.me.UserPublishActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.thirdActivity.PicViewerDetailsActivity;
import com.pelredor.six.userside.model.WfProcessListModel;
import com.pelredor.six.userside.view.SixRefreshLayout;
import com.willy.ratingbar.BaseRatingBar;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J59-J63, the user's own lists reached from the Me tab (coupons, evaluations, service orders,
 * published demands) and the refund request, as the user wangwu (13800000003). The methods run
 * in name order in one JVM: the first logs in through the login screens, the later ones open the
 * main screen with that login. The screen is tall enough to show the lists whole.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@Config(qualifiers = "w360dp-h1400dp")
public class J59to63MyListsTest {
    static {
        // Runs once when the class loads, ahead of every test's setUp; the same backend() is later
        // read for its store and balances.
        AppRobot.backend();
    }

    /**
     * Every test logs in with this number and the same password.
     */
    private static final String MOBILE = "13800000003";

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void j59_couponClaimedOnAServicePageIsListedUnderMyCoupons() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.user_yhq);
        DiscountCouponListActivity coupons = AppRobot.follow(main);
        AppRobot.idle(1000);
        // Before the claim, the list must not hold the coupon yet: rowWith gives null when no row
        // carries the text.
        assertNull(rowWith(listOf(coupons, R.id.SixRefreshLayout), "15.00元保洁满100减15"));

        // a service of merchant 201, opened as the search list opens it
        Intent service = new Intent(main, ServiceGoodsDetailsActivity.class).putExtra("id", "101");
        // Opened directly with the service id as its only extra, so the search screens are not
        // needed to reach it.
        ServiceGoodsDetailsActivity page = AppRobot.open(service);
        AppRobot.idle(1000);
        AppRobot.click(page, R.id.get_discount);
        AppRobot.idle(1000);
        // The first claim must succeed; the second claim of the same coupon must be refused with
        // the already-claimed toast, so the server keeps one claim per user.
        AppRobot.clickInDialog("立即领取");
        AppRobot.idle(1000);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        AppRobot.clickInDialog("立即领取");
        AppRobot.idle(1000);
        assertEquals("您已经领取过该优惠券", ShadowToast.getTextOfLatestToast());

        // The main screen is still alive, so its coupon entry can be clicked again to get a fresh
        // list that now holds the claimed coupon.
        AppRobot.click(main, R.id.user_yhq);
        coupons = AppRobot.follow(main);
        AppRobot.idle(1000);
        View coupon = rowWith(listOf(coupons, R.id.SixRefreshLayout), "15.00元保洁满100减15");
        assertEquals("2024-01-01 - 2030-12-31", text(coupon, R.id.time));
        // The coupon's use button leads to the page of the merchant that owns service 101.
        coupon.findViewById(R.id.button_get).performClick();
        // getNextStartedActivity only returns the recorded intent; the merchant screen itself is
        // never created.
        Intent merchant = shadowOf(coupons).getNextStartedActivity();
        assertEquals(MainMerchantActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("201", merchant.getStringExtra("merchantId"));
    }

    @Test
    public void j60_myEvaluationsShowWhatIGaveAndTheReply() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.user_wdpj);
        EvaluateListActivity evaluations = AppRobot.follow(main);
        AppRobot.idle(1000);
        View row = rowWith(listOf(evaluations, R.id.SixRefreshLayout), "赵师傅");
        assertEquals("评论内容：修得很快，态度也好。", text(row, R.id.context));
        assertEquals("掌柜回复：谢谢支持！", text(row, R.id.reply_content));
        // The rating bar holds a float, checked with a tolerance of 0.01.
        assertEquals(4f, ((BaseRatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0.01);
    }

    @Test
    public void j61_serviceOrdersAreCancelledPaidAndOpened() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.order_underway);
        ServiceOrderGoogsActivity orders = AppRobot.follow(main);
        AppRobot.idle(1000);
        ViewPager pager = orders.findViewById(R.id.time_view_pager);
        // The in-progress entry opens the order screen on its first page.
        assertEquals(0, pager.getCurrentItem());

        // in progress: the paid cleaning order waiting for the merchant is cancelled and refunded
        View running = rowWith(tab(orders, 0), "厨房深度保洁");
        assertEquals("¥60.00", text(running, R.id.money_pay));
        assertEquals("取消订单", text(running, R.id.cancel));
        // The same view id reads "cancel" on this page and "pay" on the to-pay page, so its text
        // tells the two apart.
        running.findViewById(R.id.cancel).performClick();
        AppRobot.idle(300);
        AppRobot.clickInDialog("是");
        AppRobot.idle(1500);
        // After the confirmation and a refresh, the cancelled order no longer shows on the
        // in-progress page.
        assertNull(rowWith(tab(orders, 0), "厨房深度保洁"));

        // to pay: the door fee of a late cancelled order is paid from the wallet
        pager.setCurrentItem(1);
        AppRobot.idle(1000);
        View due = rowWith(tab(orders, 1), "洗衣机维修");
        assertEquals("支付订单", text(due, R.id.cancel));
        due.findViewById(R.id.cancel).performClick();
        PayCancelActivity pay = AppRobot.follow(orders);
        AppRobot.idle(500);
        // The helper is given the window's decor view, so the amount is looked up anywhere in the
        // payment screen.
        assertEquals("10.0", text(pay.getWindow().getDecorView(), R.id.pay_all));
        // The wallet is chosen as the payment method before confirming; the password dialog
        // follows.
        AppRobot.click(pay, R.id.pay_qb);
        AppRobot.click(pay, R.id.config_button);
        AppRobot.idle(500);
        // Since Java 8, split("") gives no leading empty string, so "123456" yields the six digits
        // 1 to 6 and each is clicked once on the dialog keypad.
        for (String digit : "123456".split("")) {
            AppRobot.clickInDialog(digit);
        }
        AppRobot.idle(1000);
        assertEquals(PayMoneyResultActivity.class.getName(), AppRobot.waitForNext(pay).getComponent().getClassName());
        AppRobot.back(pay, orders);
        // Back on the order screen, the paid door-fee order has left the to-pay page.
        assertNull(rowWith(tab(orders, 1), "洗衣机维修"));

        // the done order opens its details
        pager.setCurrentItem(3);
        AppRobot.idle(1000);
        View done = rowWith(tab(orders, 3), "日常保洁2小时");
        // The type3 button of a done row starts the details screen, and the intent carries the
        // order's id as processId.
        done.findViewById(R.id.type3).performClick();
        Intent details = shadowOf(orders).getNextStartedActivity();
        assertEquals(FwOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1303", details.getStringExtra("processId"));
    }

    @Test
    public void j62_publishedDemandsShowPhotosChooseAProviderAndCancel() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.user_wdfb);
        UserPublishActivity published = AppRobot.follow(main);
        AppRobot.idle(1000);
        // This screen's list sits under a different layout id from the other lists, though it is
        // the same refresh layout type.
        RecyclerView list = listOf(published, R.id.refreshLayout);
        View fridge = rowWith(list, "冰箱不制冷，请上门看看");
        assertEquals("预算：150.00元", text(fridge, R.id.ys_money));
        assertEquals("选择服务商", text(fridge, R.id.select_service));

        RecyclerView photos = fridge.findViewById(R.id.recyclerView);
        assertEquals(2, photos.getAdapter().getItemCount());
        photos.getChildAt(1).findViewById(R.id.image).performClick();
        Intent viewer = shadowOf(published).getNextStartedActivity();
        assertEquals(PicViewerDetailsActivity.class.getName(), viewer.getComponent().getClassName());
        // getIntExtra falls back to 0, so reading 1 proves the second photo was tapped; the viewer
        // gets both photo URLs.
        assertEquals(1, viewer.getIntExtra("position", 0));
        assertEquals(2, ((java.util.List<?>) viewer.getSerializableExtra("urlsData")).size());

        fridge.findViewById(R.id.select_service).performClick();
        SelectFWSActivity select = AppRobot.follow(published);
        AppRobot.idle(1000);
        RecyclerView bidders = select.findViewById(R.id.recyclerView);
        View wang = rowWith(bidders, "王师傅");
        assertEquals("300m", text(wang, R.id.loction));
        wang.findViewById(R.id.select_shop).performClick();
        // The save item is fired through the shadow's menu click; the chosen provider is only sent
        // then, and the screen must then finish.
        shadowOf(select).clickMenuItem(R.id.save);
        AppRobot.idle(1000);
        assertTrue(select.isFinishing());
        AppRobot.back(select, published);
        // The row is found again by its text rather than reusing the old view, since the list may
        // have rebound its rows when it came back.
        fridge = rowWith(listOf(published, R.id.refreshLayout), "冰箱不制冷，请上门看看");
        assertEquals("已选服务商", text(fridge, R.id.select_service));

        View lock = rowWith(listOf(published, R.id.refreshLayout), "门锁打不开");
        assertEquals("取消", text(lock, R.id.cancel));
        lock.findViewById(R.id.cancel).performClick();
        AppRobot.idle(300);
        AppRobot.clickInDialog("是");
        AppRobot.idle(1500);
        lock = rowWith(listOf(published, R.id.refreshLayout), "门锁打不开");
        // A cancelled demand stays in the list, with its status changed to cancelled.
        assertEquals("已取消", text(lock, R.id.type));
    }

    @Test
    public void j63_refundOfADoneOrderIsCheckedAndSent() {
        // ApplyReturnActivity is started only by ExchangeSaleFragment inside OrderGoogsActivity,
        // which nothing starts: the order record is the one the service order list holds, handed
        // over as that fragment hands it.
        MainActivity main = meTab(MOBILE, "123456");
        // The evaluate entry opens the same order screen; its done page holds order 1303.
        AppRobot.click(main, R.id.order_evaluate);
        ServiceOrderGoogsActivity orders = AppRobot.follow(main);
        AppRobot.idle(1000);
        WfProcessListModel.RecordsBean done = null;
        // The adapter's data is searched for order 1303; if it is missing, done stays null and the
        // assert below fails.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) tab(orders, 3).getAdapter()).getData()) {
            if ("1303".equals(((WfProcessListModel.RecordsBean) o).getId())) {
                done = (WfProcessListModel.RecordsBean) o;
            }
        }
        assertNotNull(done);
        App.flag = 0;
        // The order record goes in as the "data" extra.
        ApplyReturnActivity refund = AppRobot.open(new Intent(orders, ApplyReturnActivity.class).putExtra("data", done));

        RecyclerView photos = refund.findViewById(R.id.recyclerView);
        // The first tile of the photo list opens the picture source dialog; the album choice then
        // returns a picture through forResult.
        photos.getChildAt(0).performClick();
        AppRobot.idle(300);
        AppRobot.clickInDialog("从相册选择");
        AppRobot.forResult(refund);
        // the picture and the add tile
        assertEquals(2, photos.getAdapter().getItemCount());

        AppRobot.type(refund, R.id.return_title_edit, "没有打扫阳台");
        AppRobot.type(refund, R.id.return_price_edit, "90");
        AppRobot.click(refund, R.id.submit_button);
        // 90 is more than the order's paid amount, so the submit is turned down with this toast.
        assertEquals("退款金额不能大于付款金额", ShadowToast.getTextOfLatestToast());
        // The balance is read before the valid request, so the difference below is the refund
        // alone; it is kept in fen, so 33.30 yuan adds 3330.
        long balance = AppRobot.backend().store().userById("10003").balance;
        AppRobot.type(refund, R.id.return_price_edit, "33.30");
        AppRobot.click(refund, R.id.submit_button);
        AppRobot.idle(1000);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // the 33.30 yuan asked, of the 80 paid, are back in the wallet
        assertEquals(balance + 3330, AppRobot.backend().store().userById("10003").balance);
        // A refund accepted by the server finishes the screen.
        assertTrue(refund.isFinishing());
        // the order is now refunded, so it is no longer waiting for an evaluation
        AppRobot.back(refund, orders);
        assertNull(rowWith(tab(orders, 3), "日常保洁2小时"));
    }

    /** The list of one page of the service order screen. */
    private static RecyclerView tab(ServiceOrderGoogsActivity orders, int page) {
        ViewPager pager = orders.findViewById(R.id.time_view_pager);
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // getView() is null until the page's fragment has created its view, so the page should
        // have been shown before its list is read.
        return ((SixRefreshLayout) f.getView().findViewById(R.id.refreshLayout)).getmRecyclerView();
    }

    private static RecyclerView listOf(Activity a, int id) {
        // The view with this id must be a SixRefreshLayout, or the cast throws; its inner list is
        // returned.
        return ((SixRefreshLayout) a.findViewById(id)).getmRecyclerView();
    }

}
