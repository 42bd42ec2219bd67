/*
 * Robolectric tests that follow orders on the user app's detail screens against the in-process
 * backend store. Each test logs in, then either publishes an order through the UI (the express
 * parcel) or inserts one straight into the store's "orders" table, opens the matching detail
 * screen and moves the order on with AppRobot.providerStep, a push message or the user's own
 * buttons. After each move they check both the status line on screen and the stored fields. The
 * store keeps money in cents, the screens show yuan, and every wallet payment here uses the
 * password 123456 and is checked as a drop in the user's balance.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.MyPushIntentService;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.CityExpressActivity;
import com.pelredor.six.userside.activity.FwOrderDetailsActivity;
import com.pelredor.six.userside.activity.KsCityOrderDetailsActivity;
import com.pelredor.six.userside.activity.firstActivity.PayMoneyActivity;
import com.pelredor.six.userside.activity.firstActivity.PayMoneyResultActivity;
import com.pelredor.six.userside.activity.me.EvaluateActivity;
import com.pelredor.six.userside.activity.me.OrderDetailsFinishActivity;
import com.pelredor.six.userside.activity.me.OrderTailAfterActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Json;

/**
 * Same-city express and following orders: J28 publish an express parcel, J29 follow it on its
 * detail screen while the courier (Backend.advanceOrder) moves it on, with payment, progress and
 * finished details, J30 confirm a store service and evaluate it.
 */
@RunWith(RobolectricTestRunner.class)
public class J28to30OrderFollowTest {
    static {
        // Called once when the class loads, so it has run before the first setUp.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        // Runs before every test, after the class-level backend call above.
        AppRobot.device();
    }

    /**
     * Reads an order under the store's lock, the same lock the insert helpers below hold, so a
     * read never overlaps one of those inserts.
     */
    private static Map<String, Object> order(String id) {
        synchronized (AppRobot.backend().store()) {
            return AppRobot.backend().store().find("orders", id);
        }
    }

    @Test
    public void j28SendASameCityParcel() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        // The home page's express icon opens CityExpressActivity; follow hands back the screen
        // that click started.
        AppRobot.click(main, R.id.ksImage);
        CityExpressActivity express = AppRobot.follow(main);

        // the sender's and the receiver's addresses, added in the mall's address screens (J43)
        AppRobot.newAddress(express, R.id.ji_relativeLayout, "张三", "13800000001", "文一路1号", 30.286, 120.13, "3幢201");
        AppRobot.newAddress(express, R.id.shou_relativeLayout, "李四", "13800000002", "学院路50号", 30.275, 120.135, "5幢502");
        // Name and phone are joined by four spaces on the receiver row.
        assertEquals("李四    13800000002", text(express, R.id.shou_title));
        // Region, street and detail are shown run together with no separator, as in J24's address
        // row.
        assertEquals("浙江省杭州市西湖区学院路50号5幢502", text(express, R.id.shou_xinxi));

        // The size dialog takes length, width and height; the screen shows their product, 40 × 30
        // × 20 = 24000.
        AppRobot.click(express, R.id.bulk);
        Dialog bulk = ShadowDialog.getLatestDialog();
        ((TextView) bulk.findViewById(R.id.lengths_EditText)).setText("40");
        ((TextView) bulk.findViewById(R.id.wides_EditText)).setText("30");
        ((TextView) bulk.findViewById(R.id.highs_EditText)).setText("20");
        bulk.findViewById(R.id.open_btn).performClick();
        assertEquals("24000", text(express, R.id.bulkTextView));
        // With that volume and 20 kg the screen picks 小面包车 and a minimum of 30 yuan; the idle
        // gives the matching time to finish before the checks.
        AppRobot.type(express, R.id.weight_TextView, "20");
        AppRobot.idle(1000);
        assertEquals("小面包车", text(express, R.id.car_textview));
        // The price text keeps its leading space and yen sign.
        assertEquals(" ¥ 30.00", text(express, R.id.minimum_text));

        // a size left incomplete drops the vehicle matched to the old one, and nothing is published
        AppRobot.click(express, R.id.bulk);
        // Read again after the click, so the edits below go to the dialog this click shows.
        bulk = ShadowDialog.getLatestDialog();
        ((TextView) bulk.findViewById(R.id.lengths_EditText)).setText("50");
        ((TextView) bulk.findViewById(R.id.wides_EditText)).setText("");
        bulk.findViewById(R.id.open_btn).performClick();
        assertEquals("--", text(express, R.id.car_textview));
        AppRobot.type(express, R.id.content, "一箱书");
        // The count of this user's orders before publishing, so the next checks can show the
        // failed publish stored nothing.
        int before = AppRobot.backend().store().where("orders", "userId", "10001").size();
        AppRobot.click(express, R.id.publish);
        AppRobot.idle(1000);
        assertEquals("没有匹配的车型", ShadowToast.getTextOfLatestToast());
        assertEquals(before, AppRobot.backend().store().where("orders", "userId", "10001").size());
        ((TextView) bulk.findViewById(R.id.wides_EditText)).setText("30");
        ((TextView) bulk.findViewById(R.id.lengths_EditText)).setText("40");
        bulk.findViewById(R.id.open_btn).performClick();
        AppRobot.idle(1000);
        assertEquals("小面包车", text(express, R.id.car_textview));

        AppRobot.type(express, R.id.content, "一箱书");
        AppRobot.click(express, R.id.publish);
        AppRobot.idle(1000);
        assertEquals("发布成功，等待快递员接单", ShadowToast.getTextOfLatestToast());
        // A successful publish closes the express screen.
        assertTrue(express.isFinishing());
        List<Map<String, Object>> mine = AppRobot.backend().store().where("orders", "userId", "10001");
        // Takes the last of the user's orders as the new parcel, so this relies on where()
        // returning orders in insertion order.
        Map<String, Object> parcel = mine.get(mine.size() - 1);
        // Type 2 is the express kind, the same type parcelWaitingForACourier stores with typeName
        // 同城快送.
        assertEquals(2, Json.i(parcel, "type"));
        // 3000 cents is the 30.00 minimum shown before publishing.
        assertEquals(3000L, Json.l(parcel, "currentAmount"));
        // The receiver's address is stored inside processExtension, a JSON string that has to be
        // parsed back into a map before it can be read.
        assertEquals("浙江省杭州市西湖区学院路50号5幢502", Json.s((Map<String, Object>) Json.parse(Json.s(parcel, "processExtension")), "toAddress"));

        // back on the home page the running express order shows
        AppRobot.back(express, main);
        // adddImage is the home page's entry to a running express order; J29 taps it to reach the
        // parcel.
        assertEquals(View.VISIBLE, main.findViewById(R.id.adddImage).getVisibility());
    }

    /** A parcel the user published (J28), waiting for a courier. */
    private static String parcelWaitingForACourier() {
        synchronized (AppRobot.backend().store()) {
            // Stores the fields J28 would publish: waiting (processStatus 1), unpaid, 3000 cents,
            // with the receiver inside processExtension as a JSON string. tasks starts with the
            // single 用户下单 step in an ArrayList, a list that can grow; the progress screen later
            // shows one row per entry.
            Map<String, Object> o = AppRobot.backend().store().insert("orders", Json.o("userId", "10001", "type", 2,
                    "typeName", "同城快送", "createTime", server.Store.now(), "orderStatus", 1, "processStatus", 1,
                    "payStatus", 0, "currentAmount", 3000, "onDoorAmount", 0, "nightAmount", 0, "expressAmount", 0,
                    "updatePrice", false, "workAppId", 0, "address", "浙江省杭州市西湖区文一路1号3幢201", "latitude", 30.286,
                    "longitude", 120.13, "processExtension", Json.GSON.toJson(Json.o("toAddress", "浙江省杭州市西湖区学院路50号5幢502",
                            "toLatitude", 30.275, "toLongitude", 120.135, "content", "一箱书", "vehicleType", 1,
                            "fromName", "张三", "fromMobile", "13800000001", "toName", "李四", "toMobile", "13800000002")),
                    "tasks", new java.util.ArrayList<>(Json.list(Json.o("type", 1, "typeName", "用户下单",
                            "createTime", server.Store.now(), "processType", true)))));
            return Json.s(o, "id");
        }
    }

    @Test
    public void j29FollowTheParcelFromTheCourierToTheReceipt() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        String id = parcelWaitingForACourier();
        AppRobot.back(main, main);
        AppRobot.click(main, R.id.adddImage);
        KsCityOrderDetailsActivity parcel = AppRobot.follow(main);
        AppRobot.idle(500);
        // With no courier yet, the screen says the order is being dispatched.
        assertEquals("派单中，请等待", text(parcel, R.id.shenchayuan));

        // Each providerStep moves the parcel one stage; the status line is checked after each, and
        // the first one also names the courier.
        AppRobot.providerStep(id);
        assertEquals("等待快送员取货", text(parcel, R.id.shenchayuan));
        assertEquals("钱师傅", text(parcel, R.id.ks_service_username));
        AppRobot.providerStep(id);
        assertEquals("快递员已到达，请等待快递员确认金额", text(parcel, R.id.shenchayuan));
        AppRobot.providerStep(id);
        assertEquals("快递员已确认金额，请您确认金额", text(parcel, R.id.shenchayuan));
        // The same button first confirms the courier's amount, which turns the status to 待支付, and
        // a second tap opens the payment screen.
        AppRobot.click(parcel, R.id.type_button);
        AppRobot.idle(500);
        assertEquals("待支付....", text(parcel, R.id.shenchayuan));

        AppRobot.click(parcel, R.id.type_button);
        PayMoneyActivity pay = AppRobot.follow(parcel);
        AppRobot.idle(500);
        AppRobot.click(pay, R.id.pay_qb);
        AppRobot.click(pay, R.id.config_button);
        AppRobot.idle(500);
        // One tap per digit on the pay dialog's number pad.
        for (char c : "123456".toCharArray()) {
            AppRobot.clickInDialog(String.valueOf(c));
        }
        AppRobot.idle(1000);
        Activity result = AppRobot.follow(pay);
        assertEquals(PayMoneyResultActivity.class, result.getClass());
        // The payment screen is finished first so that going back from the result lands on the
        // parcel screen.
        pay.finish();
        AppRobot.back(result, parcel);
        assertEquals("订单正在配送中请等待", text(parcel, R.id.shenchayuan));

        AppRobot.providerStep(id);
        assertEquals("订单已送达", text(parcel, R.id.shenchayuan));
        AppRobot.click(parcel, R.id.type_button);
        AppRobot.idle(500);
        assertEquals("订单已完成", text(parcel, R.id.shenchayuan));
        assertEquals("去评价", text(parcel, R.id.type_button));
        // orderStatus 3 is the finished state the user's confirmation sets.
        assertEquals(3, Json.i(order(id), "orderStatus"));

        // the progress of the order, newest step last
        AppRobot.click(parcel, R.id.shenchayuan);
        Activity progress = AppRobot.follow(parcel);
        assertEquals(OrderTailAfterActivity.class, progress.getClass());
        AppRobot.idle(500);
        RecyclerView steps = progress.findViewById(R.id.recycler_view);
        int n = steps.getAdapter().getItemCount();
        // One progress row per stored task, so the row count must equal the size of tasks.
        assertEquals(((List<?>) order(id).get("tasks")).size(), n);
        // Scrolls to the last row before reading it: findViewHolderForAdapterPosition returns null
        // for a position that has no bound view.
        steps.scrollToPosition(n - 1);
        AppRobot.idle(300);
        assertEquals("用户确认完成", ((TextView) steps.findViewHolderForAdapterPosition(n - 1).itemView
                .findViewById(R.id.tails_name)).getText().toString());
        AppRobot.back(progress, parcel);

        // the finished order's details
        AppRobot.click(parcel, R.id.order_details);
        Activity finished = AppRobot.follow(parcel);
        assertEquals(OrderDetailsFinishActivity.class, finished.getClass());
        AppRobot.idle(500);
        assertEquals("浙江省杭州市西湖区文一路1号3幢201", text(finished, R.id.start_address));
        assertEquals("浙江省杭州市西湖区学院路50号5幢502", text(finished, R.id.end_address));
        assertEquals("钱师傅", text(finished, R.id.name_textView));
        // The parcel's 3000 cents, shown in yuan.
        assertEquals("30.00", text(finished, R.id.order_price));
    }

    /** Two shirts booked into 学院路智能柜 and paid (J25, J26): the locker waits for them. */
    private static String paidWashOrder() {
        synchronized (AppRobot.backend().store()) {
            // A paid wash order: two 衬衫干洗 at 1500 cents each give currentAmount and paidAmount
            // 3000. controlBroadId 601 and doorNum 6 are the locker and door that openTheDoor's
            // dialog names.
            Map<String, Object> o = AppRobot.backend().store().insert("orders", Json.o("userId", "10001", "type", 5,
                    "typeName", "衣物洗护", "createTime", server.Store.now(), "orderStatus", 1, "processStatus", 2,
                    "payStatus", 1, "currentAmount", 3000, "paidAmount", 3000, "onDoorAmount", 0, "nightAmount", 0,
                    "expressAmount", 0, "updatePrice", false, "workAppId", 0, "merchantId", "204",
                    "address", "浙江省杭州市西湖区学院路52号", "latitude", 30.2755, "longitude", 120.1355,
                    "controlBroadId", "601", "doorNum", "6",
                    "processExtension", Json.GSON.toJson(Json.o("shopName", "净衣洗护", "customBak", "", "broadId", "601",
                            "itemGoods", Json.list(Json.o("goodsId", "111", "goodsName", "衬衫干洗", "goodsSpec", "件",
                                    "goodsNumber", 2, "price", 1500)))),
                    "tasks", new java.util.ArrayList<>(Json.list(Json.o("type", 1, "typeName", "用户下单",
                            "createTime", server.Store.now(), "processType", true)))));
            return Json.s(o, "id");
        }
    }

    /** The open-the-door question the locker screen asks, answered with "open". */
    private static void openTheDoor(Activity screen) {
        // The locker screen's button asks which door to open; its title is built from the order's
        // locker 601 and door 6.
        AppRobot.click(screen, R.id.type_button);
        AppRobot.idle(500);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否打开601柜子的6号门", ((TextView) ask.findViewById(R.id.title)).getText().toString());
        // Answering with open_btn opens the door; the toast that follows depends on whether
        // clothes are being dropped off or collected.
        ask.findViewById(R.id.open_btn).performClick();
        AppRobot.idle(1000);
    }

    @Test
    public void j29FollowADryCleaningOrderAndPayTheAddedFee() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        String id = paidWashOrder();
        // The balance before any payment, so the added fee can be checked as a drop of exactly
        // 1500 cents.
        long balance = AppRobot.backend().store().userById("10001").balance;
        // the payment result's "see the order" opens the wash order's details
        Activity wash = AppRobot.open(new Intent(main, com.pelredor.six.userside.activity.YwxhOrderDetailsActivity.class)
                .putExtra("processId", id));
        AppRobot.idle(1000);
        assertEquals("请把衣物放在柜子中", text(wash, R.id.shenchayuan));
        openTheDoor(wash);
        assertEquals("开锁成功，请把衣物放在柜子关好箱门", ShadowToast.getTextOfLatestToast());
        // Confirming the drop-off moves processStatus from 2 to 3.
        AppRobot.clickInDialog("确认");
        assertEquals(3, Json.i(order(id), "processStatus"));

        AppRobot.providerStep(id);
        assertEquals("等待服务商拿走衣物", text(wash, R.id.shenchayuan));
        // fetching the shirts, the shop finds one needs special care and adds 15 yuan
        assertTrue(AppRobot.backend().addFee(id, 1500, "衬衫有油渍需特殊处理"));
        // A push of type 306 makes the open wash screen reload and show that the price changed;
        // the payload is a JSON string inside the intent's "body" extra.
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        service.onMessage(service, new Intent().putExtra("body", "{\"msg_id\":\"fee\",\"display_type\":\"notification\","
                + "\"body\":{\"ticker\":\"订单消息\",\"title\":\"价格已修改\",\"text\":\"商家修改了订单价格\",\"after_open\":\"go_app\"},"
                + "\"extra\":{\"type\":\"306\"}}"));
        AppRobot.idle(1000);
        assertEquals("价格已被修改,请查看", text(wash, R.id.shenchayuan));
        AppRobot.click(wash, R.id.type_button);
        AppRobot.idle(1000);
        Dialog fee = ShadowDialog.getLatestDialog();
        assertEquals("衬衫有油渍需特殊处理", ((TextView) fee.findViewById(R.id.name)).getText().toString());
        // The added 1500 cents shown in yuan, 15.00.
        assertEquals("您需要继续支付15.00", ((TextView) fee.findViewById(R.id.content)).getText().toString());
        fee.findViewById(R.id.pay).performClick();
        Activity pay = AppRobot.follow(wash);
        // An added fee is paid through PayCancelActivity, not PayMoneyActivity.
        assertEquals(com.pelredor.six.userside.activity.me.PayCancelActivity.class, pay.getClass());
        AppRobot.click(pay, R.id.pay_qb);
        AppRobot.click(pay, R.id.config_button);
        AppRobot.idle(500);
        for (char c : "123456".toCharArray()) {
            AppRobot.clickInDialog(String.valueOf(c));
        }
        AppRobot.idle(1000);
        assertEquals(PayMoneyResultActivity.class.getName(), AppRobot.waitForNext(pay).getComponent().getClassName());
        // Only the added fee leaves the wallet; the first 3000 cents were already paid.
        assertEquals(balance - 1500, AppRobot.backend().store().userById("10001").balance);
        AppRobot.back(pay, wash);
        // After paying, the screen is back at the step it showed before the fee.
        assertEquals("等待服务商拿走衣物", text(wash, R.id.shenchayuan));

        AppRobot.providerStep(id);
        assertEquals("衣物已被拿走，正在清洗", text(wash, R.id.shenchayuan));
        AppRobot.providerStep(id);
        assertEquals("服务商已把衣物放回，请尽快取走衣物", text(wash, R.id.shenchayuan));
        // The second door opening is for collecting the clothes, so its toast says to take them.
        openTheDoor(wash);
        assertEquals("开锁成功，请把衣物拿走关好箱门", ShadowToast.getTextOfLatestToast());
        AppRobot.clickInDialog("确认");
        assertEquals("请确认订单完成", text(wash, R.id.shenchayuan));
        AppRobot.click(wash, R.id.type_button);
        AppRobot.idle(1000);
        // Confirming completion sets orderStatus 3, as for the parcel.
        assertEquals(3, Json.i(order(id), "orderStatus"));
    }

    @Test
    public void j30ConfirmAServiceAndEvaluateIt() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        // the store service 洁家保洁 has finished (order 1201): its details, as the order list opens them
        FwOrderDetailsActivity service = AppRobot.open(new Intent(main, FwOrderDetailsActivity.class).putExtra("processId", "1201"));
        AppRobot.idle(1000);
        assertEquals("服务已完成", text(service, R.id.shenchayuan));
        assertEquals("请确认完成订单", text(service, R.id.type_button));
        AppRobot.click(service, R.id.type_button);
        AppRobot.idle(1000);
        assertEquals("订单已完成", text(service, R.id.shenchayuan));
        assertEquals("去评价", text(service, R.id.type_button));

        AppRobot.click(service, R.id.type_button);
        EvaluateActivity evaluate = AppRobot.follow(service);
        AppRobot.idle(500);
        RecyclerView items = evaluate.findViewById(R.id.RecyclerView);
        // the service itself, the shop and the worker
        assertEquals(3, items.getAdapter().getItemCount());
        // The toolbar's save item submits the ratings, here left at whatever the rows hold.
        shadowOf(evaluate).clickMenuItem(R.id.save);
        AppRobot.idle(1500);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());
        // Evaluating moves the order from 3 (finished) to 4.
        assertEquals(4, Json.i(order("1201"), "orderStatus"));
        AppRobot.back(evaluate, service);
        // After going back the screen shows the evaluated state on its button.
        assertEquals("已完成", text(service, R.id.type_button));
    }

    @Test
    public void j29PayTheDoorFeeOfACancelledDryCleaningOrderFromItsDetails() {
        MainActivity main = AppRobot.meTab("13800000001", "123456");
        // a dry cleaning order cancelled after its pick-up owes the 5 yuan door fee
        String id;
        synchronized (AppRobot.backend().store()) {
            // A cancelled order (orderStatus 0, processStatus 4) with payStatus -1 and a door fee
            // of 500 cents; the goods name is what the to-pay list row is found by.
            Map<String, Object> o = AppRobot.backend().store().insert("orders", Json.o("userId", "10001", "type", 5,
                    "typeName", "衣物洗护", "createTime", server.Store.now(), "orderStatus", 0, "processStatus", 4,
                    "payStatus", -1, "currentAmount", 4500, "onDoorAmount", 500, "nightAmount", 0,
                    "expressAmount", 0, "updatePrice", false, "workAppId", 0, "merchantId", "204",
                    "address", "浙江省杭州市西湖区学院路52号", "latitude", 30.2755, "longitude", 120.1355,
                    "controlBroadId", "601", "doorNum", "6",
                    "processExtension", Json.GSON.toJson(Json.o("shopName", "净衣洗护", "customBak", "", "broadId", "601",
                            "itemGoods", Json.list(Json.o("goodsId", "112", "goodsName", "羽绒服清洗", "goodsSpec", "件",
                                    "goodsNumber", 1, "price", 4500)))),
                    "tasks", new java.util.ArrayList<>(Json.list(Json.o("type", 1, "typeName", "用户下单",
                            "createTime", server.Store.now(), "processType", true)))));
            id = Json.s(o, "id");
        }
        // 500 cents appear as "5.0", one decimal, on the payment screen.
        payDoorFeeFromDetails(main, id, "羽绒服清洗", com.pelredor.six.userside.activity.YwxhOrderDetailsActivity.class, "5.0", 500);
    }

    @Test
    public void j29PayTheDoorFeeOfACancelledStoreServiceOrderFromItsDetails() {
        MainActivity main = AppRobot.meTab("13800000001", "123456");
        // a store service cancelled after the worker accepted it long ago owes the 10 yuan door fee
        String id;
        synchronized (AppRobot.backend().store()) {
            // The same setup for a store service owing a door fee of 1000 cents, shown as "10.0".
            Map<String, Object> o = AppRobot.backend().store().insert("orders", Json.o("userId", "10001", "type", 4,
                    "typeName", "到店服务", "createTime", server.Store.now(), "orderStatus", 0, "processStatus", 4,
                    "payStatus", -1, "currentAmount", 9000, "onDoorAmount", 1000, "nightAmount", 0,
                    "expressAmount", 0, "updatePrice", false, "merchantId", "202", "workerId", "30002", "workAppId", 4,
                    "address", "浙江省杭州市西湖区文一路1号", "latitude", 30.286, "longitude", 120.13,
                    "processExtension", Json.GSON.toJson(Json.o("shopName", "快修家电", "customBak", "",
                            "itemGoods", Json.list(Json.o("goodsId", "104", "goodsName", "洗衣机维修", "goodsSpec", "滚筒",
                                    "goodsNumber", 1, "price", 9000)))),
                    "tasks", new java.util.ArrayList<>(Json.list(Json.o("type", 1, "typeName", "用户下单",
                            "createTime", server.Store.now(), "processType", true)))));
            id = Json.s(o, "id");
        }
        payDoorFeeFromDetails(main, id, "洗衣机维修", FwOrderDetailsActivity.class, "10.0", 1000);
    }

    /**
     * J29: from Me, the to-pay list's 查看详情 of the order holding goods opens its details screen,
     * whose 支付订单 row pays the door fee (shown as yuan) from the wallet; the order stays cancelled.
     */
    private void payDoorFeeFromDetails(MainActivity main, String id, String goods, Class<? extends Activity> details, String shown, long fee) {
        // The balance before paying, so the fee can be checked as an exact drop.
        long balance = AppRobot.backend().store().userById("10001").balance;
        AppRobot.click(main, R.id.order_await);
        com.pelredor.six.userside.activity.me.ServiceOrderGoogsActivity orders = AppRobot.follow(main);
        AppRobot.idle(1000);
        android.support.v4.view.ViewPager pager = orders.findViewById(R.id.time_view_pager);
        // Takes the fragment the pager's adapter gives for the current tab and reads the to-pay
        // list from that fragment's view.
        android.support.v4.app.Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        RecyclerView due = ((com.pelredor.six.userside.view.SixRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).getmRecyclerView();
        // Finds the row holding the goods name and taps its type3 button, which opens the order's
        // details.
        AppRobot.rowWith(due, goods).findViewById(R.id.type3).performClick();
        Activity screen = AppRobot.follow(orders);
        assertEquals(details, screen.getClass());
        AppRobot.idle(1000);
        // For a cancelled order that still owes its door fee, the details screen's cancel button
        // reads 支付订单.
        assertEquals("支付订单", text(screen, R.id.cancel));

        AppRobot.click(screen, R.id.cancel);
        Activity pay = AppRobot.follow(screen);
        assertEquals(com.pelredor.six.userside.activity.me.PayCancelActivity.class, pay.getClass());
        AppRobot.idle(500);
        // Read through the window's decor view rather than through the activity.
        assertEquals(shown, text(pay.getWindow().getDecorView(), R.id.pay_all));
        AppRobot.click(pay, R.id.pay_qb);
        AppRobot.click(pay, R.id.config_button);
        AppRobot.idle(500);
        for (char c : "123456".toCharArray()) {
            AppRobot.clickInDialog(String.valueOf(c));
        }
        AppRobot.idle(1000);
        assertEquals(PayMoneyResultActivity.class.getName(), AppRobot.waitForNext(pay).getComponent().getClassName());
        // The wallet loses exactly the fee in cents.
        assertEquals(balance - fee, AppRobot.backend().store().userById("10001").balance);
        // Paying the fee sets payStatus to 1, but orderStatus stays 0, so the order remains
        // cancelled.
        assertEquals(1, Json.i(order(id), "payStatus"));
        assertEquals(0, Json.i(order(id), "orderStatus"));
    }
}
