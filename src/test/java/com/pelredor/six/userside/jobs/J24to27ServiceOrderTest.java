package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.returnResult;
import static com.pelredor.six.userside.AppRobot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.FwOrderDetailsActivity;
import com.pelredor.six.userside.activity.WdfbOrderDetailsActivity;
import com.pelredor.six.userside.activity.me.PayCancelActivity;
import com.pelredor.six.userside.activity.firstActivity.PayMoneyActivity;
import com.pelredor.six.userside.activity.firstActivity.PayMoneyResultActivity;
import com.pelredor.six.userside.activity.firstActivity.SelectDiscountActivity;
import com.pelredor.six.userside.activity.firstActivity.SelectLockerActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceXiaDanActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.activity.merchant.personal.LinkageRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import server.Json;

/**
 * Booking and paying service orders: J24 confirm a service order (address, coupon) and go to
 * payment, J25 choose a locker for dry cleaning, J26 pay from the wallet with the transaction
 * password (and by WeChat/Alipay, which stay unpaid), J27 pay a pending order from PayCancelActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class J24to27ServiceOrderTest {
    static {
        AppRobot.backend();
    }

    /** The service page a test booked from. */
    private static ServiceGoodsDetailsActivity page;

    @Before
    public void setUp() {
        AppRobot.device();
    }

    /** The app ends with the test: its service page keeps its fragment in a static field until destroyed. */
    @After
    public void tearDown() {
        if (page != null) {
            AppRobot.close(page);
            page = null;
        }
    }

    /**
     * Books 日常保洁2小时 as the user does: Home → its page → 立即购买 → 2小时 in the spec pop-up →
     * 确定, then on the order screen adds the delivery address in the mall's address screens (J43)
     * and picks it. Returns the order screen.
     */
    private static ServiceXiaDanActivity book(MainActivity main) {
        page = AppRobot.service(main);
        AppRobot.click(page, R.id.purchaseTextView);
        AppRobot.pickSpec(0);
        assertEquals("已选2小时", text(AppRobot.popup(), R.id.guige));
        AppRobot.popup().findViewById(R.id.confirm).performClick();
        ServiceXiaDanActivity order = AppRobot.follow(page);
        AppRobot.idle(1000);
        AppRobot.newAddress(order, R.id.select_addr, "张三", "13800000001", "文一路1号", 30.286, 120.13, "3幢201");
        return order;
    }

    private static Map<String, Object> order(String id) {
        synchronized (AppRobot.backend().store()) {
            return AppRobot.backend().store().find("orders", id);
        }
    }

    /** The payments the backend made for an order, oldest first. */
    private static List<Map<String, Object>> payments(String orderId) {
        List<Map<String, Object>> l = new ArrayList<>();
        synchronized (AppRobot.backend().store()) {
            for (Map<String, Object> p : AppRobot.backend().store().table("payments")) {
                if (((List<?>) p.get("refs")).contains(orderId)) {
                    l.add(p);
                }
            }
        }
        return l;
    }

    @Test
    public void j24BookAServiceWithAddressAndCoupon() {
        ServiceXiaDanActivity order = book(AppRobot.loggedIn("13800000001", "123456"));
        assertEquals("张三", text(order, R.id.addr_name));
        // the region and the detail, shown without the separator the address screens joined them with
        assertEquals("浙江省杭州市西湖区文一路1号3幢201", text(order, R.id.addr_context));
        assertEquals("80.00", text(order, R.id.payment));

        AppRobot.click(order, R.id.select_discount);
        ShadowActivity.IntentForResult coupons = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(SelectDiscountActivity.class.getName(), coupons.intent.getComponent().getClassName());
        assertEquals(8000, coupons.intent.getIntExtra("payAmount", 0));
        Activity picker = AppRobot.open(coupons.intent);
        AppRobot.idle(1000);
        RecyclerView couponList = ((com.pelredor.six.userside.view.SixRefreshLayout) picker.findViewById(R.id.SixRefreshLayout)).getmRecyclerView();
        int platform = -1;
        for (int i = 0; i < couponList.getAdapter().getItemCount(); i++) {
            couponList.scrollToPosition(i);
            AppRobot.idle(100);
            View row = couponList.findViewHolderForAdapterPosition(i).itemView;
            if (((TextView) row.findViewById(R.id.discount_titile)).getText().toString().contains("平台通用券满50减5")) {
                platform = i;
            }
        }
        AppRobot.clickItem(couponList, platform, R.id.button_get);
        returnResult(order, coupons, picker);
        assertEquals("平台通用券满50减5", text(order, R.id.discount_name));
        assertEquals("75.00", text(order, R.id.payment));

        AppRobot.click(order, R.id.pay);
        Intent next = AppRobot.waitForNext(order);
        assertEquals(PayMoneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("75.00", next.getStringExtra("price"));
        @SuppressWarnings("unchecked")
        List<String> ids = (List<String>) next.getSerializableExtra("orderId");
        Map<String, Object> created = order(ids.get(0));
        assertEquals(7500L, Json.l(created, "currentAmount"));
        assertEquals(0, Json.i(created, "payStatus"));
        PayMoneyActivity pay = AppRobot.open(next);
        AppRobot.idle(1000);
        assertEquals("75.00", text(pay, R.id.servicePrice_text));
        // a night surcharge is added to orders placed between 22:00 and 06:00
        assertEquals(String.format("%.2f", (7500 + Json.l(created, "nightAmount")) / 100.0), text(pay, R.id.pay_all));
    }

    /**
     * J24's checks before an order is placed: a closed shop is listed and nothing is ordered; for a
     * service of type 1 an address beyond 10 km asks first, and only 继续下单 places the order.
     */
    @Test
    public void j24AClosedShopOrAFarAddressAskFirst() {
        AppRobot.backend().store().find("services", "101").put("isGoods", 1);
        ServiceXiaDanActivity order = book(AppRobot.loggedIn("13800000001", "123456"));
        AppRobot.backend().store().find("services", "101").put("isGoods", 0);
        Map<String, Object> shop = AppRobot.backend().store().find("merchants", "201");
        int orders = AppRobot.backend().store().table("orders").size();
        shop.put("open", false);
        AppRobot.click(order, R.id.pay);
        AppRobot.idle(1000);
        android.app.Dialog closed = ShadowDialog.getLatestDialog();
        assertEquals("洁家保洁", text(AppRobot.row(closed.findViewById(R.id.recyclerView), 0), R.id.shopName));
        AppRobot.tapShown(closed.getWindow().getDecorView(), R.id.confirm, "确定");
        assertFalse(closed.isShowing());
        shop.put("open", true);

        AppRobot.newAddress(order, R.id.select_addr, "张三", "13800000001", "留下街道", 30.40, 120.30, "1号");
        AppRobot.click(order, R.id.pay);
        AppRobot.idle(1000);
        View far = AppRobot.popup();
        assertEquals("超出服务范围会产生额外的费用是否继续下单？", text(far, R.id.textView));
        AppRobot.tapShown(far, R.id.cancel_button, "取消");
        assertFalse(far.isShown());
        assertEquals(orders, AppRobot.backend().store().table("orders").size());
        AppRobot.click(order, R.id.pay);
        AppRobot.idle(1000);
        AppRobot.tapShown(AppRobot.popup(), R.id.sure_button, "继续下单");
        assertEquals(PayMoneyActivity.class.getName(), AppRobot.waitForNext(order).getComponent().getClassName());
        assertEquals(orders + 1, AppRobot.backend().store().table("orders").size());
    }

    /** Books 日常保洁2小时 as in J24, without a coupon; returns the payment screen it opens. */
    private static PayMoneyActivity bookCleaning(MainActivity main) {
        ServiceXiaDanActivity order = book(main);
        AppRobot.click(order, R.id.pay);
        PayMoneyActivity pay = AppRobot.follow(order);
        AppRobot.idle(500);
        return pay;
    }

    /** The pay button, then the notice about the door fee for late cancels that it shows first. */
    private static void confirmPayment(Activity pay) {
        android.widget.PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRobot.click(pay, R.id.config_button);
        for (int i = 0; i < 50 && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == before; i++) {
            AppRobot.idle(100);
        }
        android.widget.PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice != before && notice.isShowing());
        assertEquals("接单10分钟后取消订单需要支付上门费", ((TextView) notice.getContentView().findViewById(R.id.textView)).getText().toString());
        AppRobot.tapShown(notice.getContentView(), R.id.sure_button1, "确定");
        AppRobot.idle(700);
    }

    /** Runs the main looper until the condition holds (30 s of real time at most: an SDK's own thread answers). */
    private static boolean until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            AppRobot.idle(100);
        }
        return condition.getAsBoolean();
    }

    /** Types the password on the pay dialog's number pad. */
    private static void typePassword(String password) {
        for (char c : password.toCharArray()) {
            AppRobot.clickInDialog(String.valueOf(c));
        }
        AppRobot.idle(1000);
    }

    @Test
    public void j26PayFromTheWalletWithTheTransactionPassword() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        PayMoneyActivity pay = bookCleaning(main);
        @SuppressWarnings("unchecked")
        String id = ((List<String>) pay.getIntent().getSerializableExtra("orderId")).get(0);
        long balance = AppRobot.backend().store().userById("10001").balance;

        // WeChat Pay (the default) and Alipay hand their parameters to the SDKs; no payment app is
        // installed, so the order stays unpaid
        confirmPayment(pay);
        AppRobot.click(pay, R.id.pay_zfb);
        confirmPayment(pay);
        // the Alipay SDK finds no Alipay app and reports the payment failed
        assertTrue(until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())));
        List<Map<String, Object>> tries = payments(id);
        assertEquals(2, tries.size());
        assertEquals(2, Json.i(tries.get(0), "payType"));
        assertEquals(1, Json.i(tries.get(1), "payType"));
        assertTrue(!Json.b(tries.get(0), "paid") && !Json.b(tries.get(1), "paid"));
        assertEquals(0, Json.i(order(id), "payStatus"));
        assertTrue(!pay.isFinishing());

        AppRobot.click(pay, R.id.pay_qb);
        confirmPayment(pay);
        typePassword("111111");
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Json.i(order(id), "payStatus"));

        confirmPayment(pay);
        typePassword("123456");
        Activity result = AppRobot.follow(pay);
        assertEquals(PayMoneyResultActivity.class, result.getClass());
        Map<String, Object> paid = order(id);
        assertEquals(1, Json.i(paid, "payStatus"));
        assertEquals(balance - Json.l(paid, "currentAmount") - Json.l(paid, "nightAmount"),
                AppRobot.backend().store().userById("10001").balance);

        AppRobot.click(result, R.id.orderButton);
        Activity details = AppRobot.follow(result);
        assertEquals(FwOrderDetailsActivity.class, details.getClass());
        AppRobot.idle(1000);
        assertEquals("等待服务商接单", text(details, R.id.shenchayuan));

        // cancelled before a provider takes it, the paid order is refunded and the screen says so
        assertEquals("取消订单", text(details, R.id.type_button));
        AppRobot.click(details, R.id.type_button);
        AppRobot.clickInDialog("是");
        AppRobot.idle(1000);
        assertEquals(5, Json.i(order(id), "orderStatus"));
        assertEquals("已退款", text(details, R.id.shenchayuan));
    }

    /**
     * A repair demand the user published (J31) and gave to 王师傅 of 洁家保洁, who accepted it 15
     * minutes ago and is on the way.
     */
    private static String demandWithProviderComing() {
        synchronized (AppRobot.backend().store()) {
            Map<String, Object> o = AppRobot.backend().store().insert("orders", Json.o("userId", "10001", "type", 1,
                    "typeName", "家电维修", "createTime", server.Store.now(), "orderStatus", 1, "processStatus", 2,
                    "payStatus", 0, "currentAmount", 0, "onDoorAmount", 0, "nightAmount", 0, "expressAmount", 0,
                    "updatePrice", false, "address", "浙江省杭州市西湖区文一路1号『3幢201", "latitude", 30.286, "longitude", 120.13,
                    "workerId", "30001", "merchantId", "201", "workAppId", 4, "budgetAmount", 15000.0,
                    "acceptedAt", System.currentTimeMillis() - 15 * 60000L,
                    "processExtension", Json.GSON.toJson(Json.o("auditStatus", 1, "auditorId", "30005", "content", "空调不制冷",
                            "images", "", "budgetAmount", 15000.0, "serviceName", "家电维修", "expireTime", 60))));
            return Json.s(o, "id");
        }
    }

    @Test
    public void j27CancelAfterTheProviderCameAndPayTheDoorFee() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        String id = demandWithProviderComing();
        long balance = AppRobot.backend().store().userById("10001").balance;
        // the running demand's bubble on the Help map opens its details
        Activity details = AppRobot.open(new Intent(main, WdfbOrderDetailsActivity.class).putExtra("id", id));
        AppRobot.idle(1000);
        assertEquals("取消订单", text(details, R.id.cancel));
        AppRobot.click(details, R.id.cancel);
        AppRobot.clickInDialog("是");
        Activity pay = AppRobot.follow(details);
        assertEquals(PayCancelActivity.class, pay.getClass());
        assertEquals("10.0", text(pay, R.id.pay_all));
        assertEquals(-1, Json.i(order(id), "payStatus"));

        AppRobot.click(pay, R.id.pay_qb);
        AppRobot.click(pay, R.id.config_button);
        AppRobot.idle(500);
        typePassword("123456");
        assertEquals(PayMoneyResultActivity.class.getName(), AppRobot.waitForNext(pay).getComponent().getClassName());
        assertEquals(1, Json.i(order(id), "payStatus"));
        assertEquals(balance - 1000, AppRobot.backend().store().userById("10001").balance);
    }

    @Test
    public void j25ChooseALockerForDryCleaning() {
        // the locker's address holds a comma
        AppRobot.backend().store().get("lockers", "601").put("address", "浙江省杭州市西湖区学院路52号,东门");
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        // two shirts into the dry-cleaning shop's basket, then settle
        ElemeActivity shop = J20WashShopTest.openWashShop(main);
        RecyclerView garments = ((LinkageRecyclerView) shop.findViewById(R.id.linkage)).getSecondaryRecyclerView();
        for (int i = 0; i < 2; i++) {
            AppRobot.clickItem(garments, 1, R.id.addButton);
            AppRobot.pickSpec(0);
            AppRobot.popup().findViewById(R.id.confirm).performClick();
            AppRobot.idle(300);
        }
        AppRobot.click(shop, R.id.windButton);
        ServiceXiaDanActivity order = AppRobot.follow(shop);
        AppRobot.idle(1000);
        assertEquals("请设置储物柜", text(order, R.id.addr_name));
        assertEquals("30.00", text(order, R.id.payment));

        AppRobot.click(order, R.id.select_addr);
        ShadowActivity.IntentForResult started = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(SelectLockerActivity.class.getName(), started.intent.getComponent().getClassName());
        SelectLockerActivity locker = AppRobot.open(started.intent);
        // the location SDK's fix, near 学院路
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.2756);
        fix.setLongitude(120.1356);
        locker.onLocationChanged(fix);
        AppRobot.idle(1000);
        RecyclerView list = locker.findViewById(R.id.myRecyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        AppRobot.clickItem(list, 0, R.id.place_button);
        AppRobot.clickInDialog("是");
        returnResult(order, started, locker);
        assertEquals("学院路智能柜", text(order, R.id.addr_name));
        assertEquals("浙江省杭州市西湖区学院路52号,东门", text(order, R.id.addr_context));

        AppRobot.click(order, R.id.pay);
        Intent next = AppRobot.waitForNext(order);
        assertEquals(PayMoneyActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<String> ids = (List<String>) next.getSerializableExtra("orderId");
        Map<String, Object> created = order(ids.get(0));
        assertNotNull(created);
        assertEquals("601", Json.s(created, "controlBroadId"));
        assertEquals(3000L, Json.l(created, "currentAmount"));
    }

    /**
     * J24: 日常保洁2小时 also comes for 3小时 and for 3小时含擦窗 (listed first); 3小时, chosen in the
     * service's spec pop-up, is booked as 3小时 at its own price.
     */
    @Test
    public void j24ASpecWhoseNameIsInAnotherBooksItsOwnSku() {
        page = AppRobot.service(AppRobot.loggedIn("13800000001", "123456"));
        AppRobot.click(page, R.id.purchaseTextView);
        AppRobot.pickSpec(2);
        assertEquals("已选3小时", text(AppRobot.popup(), R.id.guige));
        assertEquals("¥120.0", text(AppRobot.popup(), R.id.pop_shop_money));
        AppRobot.popup().findViewById(R.id.confirm).performClick();
        ServiceXiaDanActivity order = AppRobot.follow(page);
        AppRobot.idle(1000);
        AppRobot.newAddress(order, R.id.select_addr, "张三", "13800000001", "文一路1号", 30.286, 120.13, "3幢201");
        assertEquals("120.00", text(order, R.id.payment));

        AppRobot.click(order, R.id.pay);
        Intent next = AppRobot.waitForNext(order);
        assertEquals(PayMoneyActivity.class.getName(), next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<String> ids = (List<String>) next.getSerializableExtra("orderId");
        assertEquals(12000L, Json.l(order(ids.get(0)), "currentAmount"));
    }
}
