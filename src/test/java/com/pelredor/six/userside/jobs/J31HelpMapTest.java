/*
 * Drives the logged-in user's app through Robolectric and checks both the screens and the backend
 * store after each step. The first test reads the map's markers and its marker click listener by
 * reflection. It then publishes a demand, hands it to one bidder and sets the price in the pop-up,
 * checking the order row in the store at each stage. The second test publishes the same demand and
 * copies five keys of each stored bid into a push message. It hands that message to the push
 * service and reads the score each pop-up row shows. The reflection helpers chain from the map to
 * its delegate, then to the delegate's field values, then to their fields.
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

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.MyPushIntentService;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.WdfbOrderDetailsActivity;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;
import com.pelredor.six.userside.activity.firstActivity.SelectAddressActivity;
import com.pelredor.six.userside.activity.me.SelectFWSActivity;
import com.pelredor.six.userside.activity.thirdActivity.PublishDemandActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Json;

/**
 * J31: the Help map shows the workers, couriers, shops and lockers near by; the user publishes a
 * demand with a photo, opens it from the map's bubble and gives it to one of the providers who
 * bid; when the provider has arrived the user sets the price in the pop-up.
 */
@RunWith(RobolectricTestRunner.class)
public class J31HelpMapTest {
    static {
        // A static initializer runs once, when the class is loaded, before the @Before method of
        // any test in it.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        // Runs before each test method.
        AppRobot.device();
    }

    /** The markers the map holds (drawn or not: the map draws nothing here). */
    private static List<Marker> markers(com.amap.api.maps.AMap map) {
        // Searches two levels deep: each field value of the delegate, then each field of those
        // values. Only elements of List fields that implement IMarker are wrapped, so a marker
        // held deeper or outside a List is not found. A marker found in two lists is added twice.
        // The order follows getDeclaredFields, which Java does not fix.
        List<Marker> found = new java.util.ArrayList<>();
        for (Object part : fieldValues(mapDelegate(map))) {
            for (Object value : fieldValues(part)) {
                if (value instanceof List) {
                    for (Object o : (List<?>) value) {
                        if (o instanceof com.autonavi.amap.mapcore.interfaces.IMarker) {
                            found.add(new Marker((com.autonavi.amap.mapcore.interfaces.IMarker) o));
                        }
                    }
                }
            }
        }
        return found;
    }

    /** What the map calls when the user taps a marker. */
    private static com.amap.api.maps.AMap.OnMarkerClickListener markerClickListener(com.amap.api.maps.AMap map) {
        // Looks only at the delegate's own field values and returns the first that is a listener.
        // The AssertionError fails the test when none is set.
        for (Object value : fieldValues(mapDelegate(map))) {
            if (value instanceof com.amap.api.maps.AMap.OnMarkerClickListener) {
                return (com.amap.api.maps.AMap.OnMarkerClickListener) value;
            }
        }
        throw new AssertionError("the map has no marker click listener");
    }

    /**
     * The first field value of the AMap that implements IAMap is taken as the delegate.
     */
    private static Object mapDelegate(com.amap.api.maps.AMap map) {
        for (Object value : fieldValues(map)) {
            if (value instanceof com.autonavi.amap.mapcore.interfaces.IAMap) {
                return value;
            }
        }
        throw new AssertionError("no map delegate");
    }

    /**
     * Gives the values of the object's own declared fields only, not inherited ones. Static fields
     * and primitive-typed fields are skipped, so no boxed numbers enter the list. A null field
     * adds a null entry. A null object gives an empty list.
     */
    private static List<Object> fieldValues(Object o) {
        List<Object> values = new java.util.ArrayList<>();
        if (o == null) {
            return values;
        }
        for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) || f.getType().isPrimitive()) {
                continue;
            }
            try {
                // Needed to read private fields; if this or the read throws, the catch drops that
                // field and the list is shorter than the field count.
                f.setAccessible(true);
                values.add(f.get(o));
            } catch (Exception e) {
                // not readable
            }
        }
        return values;
    }

    @Test
    public void publishADemandAndGiveItToAProvider() {
        // Starts the app and logs in with a phone number and password.
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_third);
        AppRobot.idle(1000);
        // the location SDK reports no fix here, so the map asks for everything around 0,0
        AppRobot.idle(1000);
        com.amap.api.maps.AMap map = ((TextureMapView) main.findViewById(R.id.map)).getMap();
        // A TreeMap keeps the kinds in sorted key order, so a failing assertion prints them in a
        // stable order.
        Map<String, Integer> kinds = new java.util.TreeMap<>();
        Marker shop = null;
        for (Marker m : markers(map)) {
            // A snippet starting with "距离" counts under the one key "核查员"; any other snippet
            // counts under itself. For example, snippets "店铺", "店铺", "距离1km" give {店铺=2, 核查员=1}.
            kinds.merge(m.getSnippet().startsWith("距离") ? "核查员" : m.getSnippet(), 1, Integer::sum);
            // If no shop marker has title "204", shop stays null and onMarkerClick below gets
            // null.
            if ("店铺".equals(m.getSnippet()) && "204".equals(m.getTitle())) {
                shop = m;
            }
        }
        assertTrue(kinds.toString(), kinds.keySet().containsAll(java.util.Arrays.asList("店铺", "技术员", "快递员", "柜子", "核查员")));
        // Every locker row in the store must appear as one marker. A missing "柜子" key would give
        // null here, but containsAll above fails first.
        assertEquals(AppRobot.backend().store().table("lockers").size(), (int) kinds.get("柜子"));
        // a tap on the shop's marker opens the shop
        markerClickListener(map).onMarkerClick(shop);
        // Robolectric records started activities instead of running them; this takes the oldest
        // one not yet taken.
        Intent merchant = shadowOf(main).getNextStartedActivity();
        assertEquals(MainMerchantActivity.class.getName(), merchant.getComponent().getClassName());
        assertEquals("204", merchant.getStringExtra("merchantId"));

        AppRobot.click(main, R.id.publishDemand);
        PublishDemandActivity demand = AppRobot.follow(main);
        AppRobot.idle(500);
        AppRobot.type(demand, R.id.content_editText, "空调不制冷，请上门检修");
        AppRobot.click(demand, R.id.classification_relat);
        AppRobot.clickInDialog("确定");
        // The classification dialog is confirmed as it opens, and the service field must then show
        // this name.
        assertEquals("家政保洁", text(demand, R.id.service_text));

        AppRobot.click(demand, R.id.address_relat);
        // The for-result record is kept so that the picker's answer can be delivered below.
        ShadowActivity.IntentForResult place = shadowOf(demand).getNextStartedActivityForResult();
        shadowOf(demand).getNextStartedActivity(); // kept there too; follow() below must not meet it
        assertEquals(SelectAddressActivity.class.getName(), place.intent.getComponent().getClassName());
        PoiItem home = new PoiItem("B0FFF5BER7", new LatLonPoint(30.286, 120.13), "文一路1号", "文一路1号");
        home.setProvinceName("浙江省");
        home.setCityName("杭州市");
        home.setAdName("西湖区");
        // receiveResult calls the screen's onActivityResult as if the picker had returned the
        // PoiItem under "TipModel".
        shadowOf(demand).receiveResult(place.intent, Activity.RESULT_OK, new Intent().putExtra("TipModel", home));
        AppRobot.idle(300);
        // Province, city, district and title are joined with no separator: "浙江省" + "杭州市" + "西湖区" +
        // "文一路1号".
        assertEquals("浙江省杭州市西湖区文一路1号", text(demand, R.id.address_text));

        AppRobot.click(demand, R.id.time_relat);
        AppRobot.clickInDialog("确认");
        AppRobot.type(demand, R.id.budget_text, "19.99");
        AppRobot.click(demand, R.id.youxiaoqi_relat);
        AppRobot.clickInDialog("确定");
        assertEquals("6分钟", text(demand, R.id.validity_text));

        RecyclerView photos = demand.findViewById(R.id.recyclerview);
        // Taps the first cell of the photo grid; after a picture is chosen and forResult answers,
        // the grid must hold two cells.
        AppRobot.clickItem(photos, 0, 0);
        AppRobot.clickInDialog("从相册选择");
        AppRobot.forResult(demand);
        assertEquals(2, photos.getAdapter().getItemCount());

        AppRobot.click(demand, R.id.publish);
        // Polls up to 300 times at 200 ms, which is 60 s of idle time, until the screen finishes
        // after publishing; the toast check fails if it never does.
        for (int i = 0; i < 300 && !demand.isFinishing(); i++) {
            AppRobot.idle(200);
        }
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> mine = AppRobot.backend().store().where("orders", "userId", "10001");
        // The last order row of user 10001 is taken as the one just published.
        Map<String, Object> published = mine.get(mine.size() - 1);
        assertEquals(1, Json.i(published, "type"));
        // The typed budget "19.99" is stored multiplied by 100, so it reads 1999.0.
        assertEquals(1999.0, Json.d(published, "budgetAmount"), 0);

        AppRobot.back(demand, main);
        // Publishing makes this button visible on the main screen.
        assertEquals(View.VISIBLE, main.findViewById(R.id.button_bule).getVisibility());
        AppRobot.click(main, R.id.button_bule);
        WdfbOrderDetailsActivity details = AppRobot.follow(main);
        AppRobot.idle(1000);
        assertEquals("请选择服务商", text(details, R.id.shenchayuan));
        AppRobot.click(details, R.id.type_button);
        SelectFWSActivity select = AppRobot.follow(details);
        AppRobot.idle(1000);
        RecyclerView bidders = select.findViewById(R.id.recyclerView);
        assertEquals(3, bidders.getAdapter().getItemCount());
        int wang = -1;
        // Each position is scrolled to first, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out. If no row is "王师傅", wang stays -1 and clickItem
        // gets -1.
        for (int i = 0; i < bidders.getAdapter().getItemCount(); i++) {
            bidders.scrollToPosition(i);
            AppRobot.idle(100);
            View row = bidders.findViewHolderForAdapterPosition(i).itemView;
            if ("王师傅".equals(((TextView) row.findViewById(R.id.shop_name)).getText().toString())) {
                wang = i;
            }
        }
        AppRobot.clickItem(bidders, wang, R.id.select_shop);
        // Fires the options menu item as a tap on it would.
        shadowOf(select).clickMenuItem(R.id.save);
        AppRobot.idle(1000);
        assertTrue(select.isFinishing());
        // Re-reads the order after saving: status 2 and the chosen provider's id.
        Map<String, Object> order = AppRobot.backend().store().find("orders", published.get("id"));
        assertEquals(2, Json.i(order, "processStatus"));
        assertEquals("30001", Json.s(order, "workerId"));
        AppRobot.back(select, details);
        assertEquals("取消订单", text(details, R.id.cancel));

        // the provider arrives (its app moves the order on, the backend pushes) and the user sets the price
        AppRobot.providerStep(Json.s(order, "id"));
        assertEquals("服务商已到达，请修改价格", text(details, R.id.shenchayuan));
        AppRobot.click(details, R.id.type_button);
        // The price pop-up just opened by the button.
        Dialog price = ShadowDialog.getLatestDialog();
        ((TextView) price.findViewById(R.id.money_editText)).setText("19.98");
        AppRobot.tapShown(price.getWindow().getDecorView(), R.id.updataButton, "确定");
        // "19.98" is below the 19.99 order amount and is refused. These checks read the map
        // fetched after saving, so they pass only if the store changes that same map in place.
        assertEquals("输入金额不能小于订单金额", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Json.i(order, "processStatus"));
        assertEquals(0L, Json.l(order, "currentAmount"));
        // a lone dot is no amount: refused like an empty field, not a crash
        ((TextView) price.findViewById(R.id.money_editText)).setText(".");
        AppRobot.tapShown(price.getWindow().getDecorView(), R.id.updataButton, "确定");
        assertEquals("请输入修改金额", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Json.i(order, "processStatus"));
        // Closing hides this dialog; the button then opens a new one, which is read again below.
        AppRobot.tapShown(price.getWindow().getDecorView(), R.id.close, "取消");
        assertTrue(!price.isShowing());
        AppRobot.click(details, R.id.type_button);
        price = ShadowDialog.getLatestDialog();
        ((TextView) price.findViewById(R.id.money_editText)).setText("19.99");
        // "19.99" equals the order amount and is accepted: status goes to 4 and currentAmount to
        // 1999.
        AppRobot.tapShown(price.getWindow().getDecorView(), R.id.updataButton, "确定");
        AppRobot.idle(1000);
        assertEquals(4, Json.i(order, "processStatus"));
        assertEquals(1999L, Json.l(order, "currentAmount"));
        assertEquals("服务商已确认金额,请支付该订单", text(details, R.id.shenchayuan));
    }

    /**
     * The providers who bid on a fresh demand come by push as well: the pop-up lists them, and each
     * row shows the score of its own shop (王师傅's 201 is rated 4, the others have no rating yet).
     */
    @Test
    public void theBiddersPopUpShowsEachShopsScore() {
        // Repeats the first test's publishing steps without their checks.
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_third);
        AppRobot.idle(1000);
        AppRobot.click(main, R.id.publishDemand);
        PublishDemandActivity demand = AppRobot.follow(main);
        AppRobot.idle(500);
        AppRobot.type(demand, R.id.content_editText, "空调不制冷，请上门检修");
        AppRobot.click(demand, R.id.classification_relat);
        AppRobot.clickInDialog("确定");
        AppRobot.click(demand, R.id.address_relat);
        ShadowActivity.IntentForResult place = shadowOf(demand).getNextStartedActivityForResult();
        // Drops the plain record of the same start, as in the first test.
        shadowOf(demand).getNextStartedActivity();
        PoiItem home = new PoiItem("B0FFF5BER7", new LatLonPoint(30.286, 120.13), "文一路1号", "文一路1号");
        home.setProvinceName("浙江省");
        home.setCityName("杭州市");
        home.setAdName("西湖区");
        shadowOf(demand).receiveResult(place.intent, Activity.RESULT_OK, new Intent().putExtra("TipModel", home));
        AppRobot.idle(300);
        AppRobot.click(demand, R.id.time_relat);
        AppRobot.clickInDialog("确认");
        AppRobot.type(demand, R.id.budget_text, "19.99");
        AppRobot.click(demand, R.id.youxiaoqi_relat);
        AppRobot.clickInDialog("确定");
        AppRobot.click(demand, R.id.publish);
        for (int i = 0; i < 300 && !demand.isFinishing(); i++) {
            AppRobot.idle(200);
        }
        AppRobot.back(demand, main);
        List<Map<String, Object>> mine = AppRobot.backend().store().where("orders", "userId", "10001");
        List<Object> bidders = new java.util.ArrayList<>();
        // Only these five keys of each stored bid go into the list sent as the push's "workers".
        for (Map<String, Object> bid : Json.ls(mine.get(mine.size() - 1), "bids")) {
            bidders.add(Json.pick(bid, "processId", "userId", "extension", "averageScore", "selectType"));
        }
        assertEquals(3, bidders.size());

        // create() runs the service's onCreate; onMessage is then called directly with a JSON
        // body.
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class).create().get();
        // The "workers" extra is itself a JSON string inside the JSON body, so it is serialized
        // twice. "type" is the string "3".
        service.onMessage(service, new Intent().putExtra("body", Json.GSON.toJson(Json.o("msg_id", "workers", "display_type", "notification",
                "body", Json.o("ticker", "订单消息", "title", "服务商已接单", "text", "请选择服务商", "after_open", "go_app"),
                "extra", Json.o("type", "3", "workers", Json.GSON.toJson(bidders))))));
        AppRobot.idle(1500);
        // getView gives null, and this line fails, if no fragment with this tag has a view.
        View popUp = main.getSupportFragmentManager().findFragmentByTag("DialogPopWindow").getView();
        RecyclerView rows = popUp.findViewById(R.id.recycleView);
        assertEquals(3, rows.getAdapter().getItemCount());
        // Sorted by shop name, so the expected string does not depend on the row order.
        Map<String, String> scores = new java.util.TreeMap<>();
        for (int i = 0; i < 3; i++) {
            View row = AppRobot.row(rows, i);
            scores.put(((TextView) row.findViewById(R.id.shop_name)).getText().toString(), ((TextView) row.findViewById(R.id.grade)).getText().toString());
        }
        assertEquals("{孙师傅=评分：5.0分, 王师傅=评分：4.0分, 赵师傅=评分：5.0分}", scores.toString());
    }
}
