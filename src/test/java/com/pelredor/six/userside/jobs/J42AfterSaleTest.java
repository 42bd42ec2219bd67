/*
 * Drives a whole refund flow through the app under Robolectric against a local backend. A helper
 * first creates and pays an order over HTTP with the logged-in user's token. The test then walks
 * from shop order details to the application screen, the refund list, refund details, the edit
 * screen, the negotiation history and finally the withdrawal. Each screen is taken from the one
 * before it through AppRobot.follow or back, so the steps must run in this order. The refund's
 * state lives on the backend between screens, and the screens are checked after each change.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.find;
import static com.pelredor.six.userside.AppRobot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.activity.ConsultHistoryActivity;
import com.pelredor.android.shoppinglibrary.activity.RefundShopOrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.activity.ShopOrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingOrderListActivity;
import com.pelredor.android.shoppinglibrary.activity.UpdataRefundShopOrderActivity;
import com.pelredor.android.shoppinglibrary.fragment.fragmentorder.RefundShopOrderListFragment;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import server.Json;
import server.Store;

/**
 * J42: after-sale on a paid goods order that the shop has not shipped: apply for a refund of the
 * whole shop order with a photo, see it under "退款", edit it, read the negotiation history and
 * cancel it.
 */
@RunWith(RobolectricTestRunner.class)
public class J42AfterSaleTest {
    static {
        // Runs once when the class loads, before setUp and any test; paidOrder later calls
        // backend() again only to read its base URL and store.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        // Prepares the device for each test.
        AppRobot.device();
    }

    @Test
    public void applyEditSeeHistoryAndCancelARefund() throws Exception {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        // The paid order has to exist before the details screen opens, because the refund button
        // on its first shop block is asserted visible.
        String shopOrderId = paidOrder();

        // the order list opens a shop order's details with its id (J40)
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShopOrderDetailsActivity.class).putExtra("id", shopOrderId);
        ShopOrderDetailsActivity details = AppRobot.open(open);
        // Gives the screen time to fetch the order before its rows are read.
        AppRobot.idle(1000);
        // Row 0 is the first, and here the only, shop block of the order.
        View block = AppRobot.row(details.findViewById(R.id.shopOrderRecyclerView), 0);
        assertEquals(View.VISIBLE, block.findViewById(R.id.refundOrder).getVisibility());
        block.findViewById(R.id.refundOrder).performClick();
        UpdataRefundShopOrderActivity apply = AppRobot.follow(details);
        assertEquals("申请售后", ((TextView) apply.findViewById(R.id.title)).getText().toString());
        // the whole shop order: two apples of 39.90 and the 5.00 freight
        assertEquals("84.8", ((TextView) apply.findViewById(R.id.refundPriceTextviewContent)).getText().toString());

        RecyclerView photos = apply.findViewById(R.id.recyclerview);
        AppRobot.row(photos, 0).performClick();
        AppRobot.idle(300);
        AppRobot.clickInDialog("从相册选择");
        AppRobot.forResult(apply);
        // One photo was picked, yet the list holds two items while the details page later shows
        // one image, so only the picked photo is sent.
        assertEquals(2, photos.getAdapter().getItemCount());
        AppRobot.click(apply, R.id.refundCause);
        // Confirming the reason dialog without choosing anything leaves the first reason selected.
        AppRobot.clickInDialog("确定");
        assertEquals("原因1", ((TextView) apply.findViewById(R.id.refundCauseTextView)).getText().toString());
        AppRobot.type(apply, R.id.refundCauseEditText, "苹果有磕碰");
        AppRobot.click(apply, R.id.returnTextView);
        // the photo is uploaded first, then the application is sent
        assertTrue(AppRobot.until(apply::isFinishing));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());

        // Me → shopping orders → 退款
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_scdd);
        ShoppingOrderListActivity orders = AppRobot.follow(main);
        ((TabLayout) orders.findViewById(R.id.order_tab_layout)).getTabAt(5).select();
        // The refund fragment loads its rows from the backend, so page() and refundList() are only
        // called after this wait.
        AppRobot.idle(2000);
        RecyclerView refunds = refundList(orders);
        View refundRow = AppRobot.row(refunds, 0);
        assertEquals("审核中", ((TextView) refundRow.findViewById(R.id.refundType)).getText().toString());
        refundRow.findViewById(R.id.detailsButton).performClick();
        RefundShopOrderDetailsActivity refund = AppRobot.follow(orders);
        AppRobot.idle(1000);
        assertEquals("您的申请等待审核", text(refund, R.id.titleSatus));
        assertEquals("苹果有磕碰", text(refund, R.id.refundCauseTextView));
        // Same amount as on the application, now shown with a currency sign.
        assertEquals("¥84.8", text(refund, R.id.refundPriceTextview));
        assertEquals(1, ((RecyclerView) refund.findViewById(R.id.imageRecyclerView)).getAdapter().getItemCount());

        AppRobot.click(refund, R.id.updataButton);
        UpdataRefundShopOrderActivity edit = AppRobot.follow(refund);
        AppRobot.idle(1000);
        // The application screen is reused for editing and only its title differs.
        assertEquals("修改申请", text(edit, R.id.title));
        assertEquals("苹果有磕碰", text(edit, R.id.refundCauseEditText));
        AppRobot.type(edit, R.id.refundCauseEditText, "苹果有磕碰，两个都坏了");
        AppRobot.click(edit, R.id.returnTextView);
        assertTrue(AppRobot.until(edit::isFinishing));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // Returning to the details screen reloads it, which is why the new reason shows without
        // reopening it.
        AppRobot.back(edit, refund);
        assertEquals("苹果有磕碰，两个都坏了", text(refund, R.id.refundCauseTextView));
        // the photo given with the application stays
        assertEquals(1, ((RecyclerView) refund.findViewById(R.id.imageRecyclerView)).getAdapter().getItemCount());

        AppRobot.click(refund, R.id.consult);
        ConsultHistoryActivity history = AppRobot.follow(refund);
        AppRobot.idle(1000);
        RecyclerView log = history.findViewById(R.id.consultHistoryRecyclerView);
        // After one application and one edit the history holds two entries, and the second is by
        // the user.
        assertEquals(2, log.getAdapter().getItemCount());
        assertEquals("用户", ((TextView) AppRobot.row(log, 1).findViewById(R.id.name)).getText().toString());
        AppRobot.back(history, refund);

        AppRobot.click(refund, R.id.repealButton);
        // Withdrawing closes the details screen once the backend answers.
        assertTrue(AppRobot.until(refund::isFinishing));
        assertEquals("撤销申请", ShadowToast.getTextOfLatestToast());
        // the refund list shows it withdrawn
        AppRobot.back(refund, orders);
        // The refund list does not update itself on return here, so a refresh is started by hand
        // before row 0 is read.
        find(page(orders).getView(), SmartRefreshLayout.class).autoRefresh();
        AppRobot.idle(1500);
        assertEquals("已撤回", ((TextView) AppRobot.row(refundList(orders), 0).findViewById(R.id.refundType)).getText().toString());
    }

    /** The list of the 退款 page (the last page of the order list). */
    private static RecyclerView refundList(ShoppingOrderListActivity orders) {
        // Takes the first RecyclerView found in the refund page's view.
        return find(page(orders).getView(), RecyclerView.class);
    }

    /**
     * Scans the attached fragments for the refund page and throws if it is not there yet, so call
     * it only after its tab has been selected and loaded.
     */
    private static Fragment page(ShoppingOrderListActivity orders) {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof RefundShopOrderListFragment) {
                return f;
            }
        }
        throw new AssertionError("no 退款 page");
    }

    /**
     * What J38/J39 leave behind: an order of two apples (5斤装) from 鲜果生活超市, delivered,
     * paid from the wallet. Returns the shop order id.
     */
    private static String paidOrder() throws Exception {
        // Needs App.user, so it must run after a login. It posts a one-shop order of two items of
        // one SKU, pays it from the wallet, then maps the order to its shop order through the
        // backend store.
        OkHttpClient http = new OkHttpClient();
        String base = AppRobot.backend().baseUrl();
        String body = "{\"shipmentsType\":1,\"shipmentsAddress\":{\"name\":\"张三\",\"mobile\":\"13800000001\","
                + "\"regionAddress\":\"浙江省杭州市西湖区文一路1号\"},\"shopCommodityGroups\":[{\"shopId\":\"205\","
                + "\"commodities\":[{\"commodityId\":\"301\",\"skuId\":\"3011\",\"count\":2}]}]}";
        String answer = http.newCall(new Request.Builder().url(base + "order/v1/orders")
                .header("Authorization", App.user.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().body().string();
        // The reply's obj value is the order sequence, used both in the payment path and for the
        // store lookup.
        String seq = String.valueOf(((java.util.Map<?, ?>) Json.parse(answer)).get("obj"));
        // The wallet password is sent as the MD5 of the plain password; the reply is closed
        // unread.
        http.newCall(new Request.Builder().url(base + "order/v1/orders/payment/" + seq + "?channelType=3&password=" + Store.md5("123456"))
                .header("Authorization", App.user.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), "{}")).build()).execute().close();
        Store store = AppRobot.backend().store();
        // Finds the mallOrders row with this sequence, then the shopOrders row whose orderId is
        // that row's id, and returns its id.
        return String.valueOf(store.where("shopOrders", "orderId", store.where("mallOrders", "orderSequence", seq).get(0).get("id")).get(0).get("id"));
    }
}
