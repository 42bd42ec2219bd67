package com.pelredor.six.userside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.Backend;

/**
 * What the tests and LaunchApp do as a user and a device would: start the backend stand-in before
 * the app's classes read their base URL, run the main looper, follow started activities, type and
 * click.
 */
public final class AppRobot {
    private static Backend backend;
    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new WeakHashMap<>();

    private AppRobot() {
    }

    /** Starts the backend stand-in once per JVM and points the app's settings at it. */
    public static synchronized Backend backend() {
        if (backend == null) {
            backend = Backend.start(0);
            String url = backend.baseUrl();
            System.setProperty("app.base.url", url);
            System.setProperty("oss.endpoint", backend.ossUrl());
        }
        return backend;
    }

    /**
     * What a device does for the app before any screen: NIM's service unbinding as on Android, and
     * a tap reaches only what a user sees (Robolectric drops the check after each test).
     */
    public static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        org.robolectric.shadows.ShadowView.addGlobalPerformClickListener(AppRobot::tappable);
    }

    /** Fails unless v shows with a size and, when it is a text control (a check box or switch aside), with a word. */
    private static void tappable(View v) {
        if (!(v.isShown() && v.getWidth() > 0 && v.getHeight() > 0)) {
            throw new AssertionError("tapped a control not shown with a size: " + v);
        }
        if (v instanceof TextView && !(v instanceof android.widget.CompoundButton)
                && android.text.TextUtils.isEmpty(((TextView) v).getText()) && android.text.TextUtils.isEmpty(((TextView) v).getHint())) {
            throw new AssertionError("tapped a text control that shows no word: " + v);
        }
    }

    /** Runs the main looper for the given time of the clock, letting background answers arrive. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main looper (10 s of clock at most) until the activity starts another one. */
    public static Intent waitForNext(Activity activity) {
        for (int i = 0; i < 100; i++) {
            idle(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
        }
        return null;
    }

    /** Creates, starts and resumes the activity an intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            @SuppressWarnings("unchecked")
            T activity = (T) controller.get();
            idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> cls) {
        return open(new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Opens the activity the given one started next; fails when it started none. */
    public static <T extends Activity> T follow(Activity from) {
        Intent next = waitForNext(from);
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(next);
    }

    /**
     * The screen the splash routes to. The splash waits for the location fix, which the location
     * SDK delivers from its own thread in real time, so this waits up to 30 s for it.
     */
    public static Intent waitForRoute(Activity splash) {
        for (int i = 0; i < 15; i++) {
            Intent next = waitForNext(splash);
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError(splash.getClass().getSimpleName() + " started no activity");
    }

    /** Opens the screen the splash routes to (see waitForRoute). */
    public static <T extends Activity> T followSplash(Activity splash) {
        return open(waitForRoute(splash));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(300);
    }

    /**
     * Starts the app from its launcher screen as a user does (through the guide on a first run)
     * and returns the main screen.
     */
    public static MainActivity launch() {
        Activity screen = followSplash(open(SplashActivity.class));
        if (screen instanceof GuideActivity) {
            click(screen, R.id.guide_enter);
            screen = follow(screen);
        }
        return (MainActivity) screen;
    }

    /** Selects a tab of the main screen's bottom navigation. */
    public static void tab(MainActivity main, int itemId) {
        ((android.support.design.widget.BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(itemId);
        idle(1000);
    }

    /**
     * Logs in from the main screen the way a user does: the Me tab opens the phone login, the
     * password login there takes the mobile number and password. Returns the main screen that the
     * login opens.
     */
    public static MainActivity logIn(MainActivity main, String mobile, String password) {
        tab(main, R.id.navigation_fifth);
        Activity phoneLogin = follow(main);
        click(phoneLogin, R.id.start_password);
        Activity passwordLogin = follow(phoneLogin);
        type(passwordLogin, R.id.phone_editText, mobile);
        type(passwordLogin, R.id.password_editText, password);
        click(passwordLogin, R.id.login_button);
        // the main screen opens once the chat login has answered, at the latest on its timeout
        Intent next = null;
        for (int i = 0; i < 3 && next == null; i++) {
            next = waitForNext(passwordLogin);
        }
        if (next == null) {
            throw new AssertionError("the login did not open the main screen");
        }
        return open(next);
    }

    /** Clicks the view childId (0: the row itself) of a list's row, scrolling the row into view first. */
    public static void clickItem(android.support.v7.widget.RecyclerView list, int position, int childId) {
        android.support.v7.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            list.scrollToPosition(position);
            idle(200);
            row = list.findViewHolderForAdapterPosition(position);
        }
        if (row == null) {
            throw new AssertionError("the list shows no row " + position + " of " + list.getAdapter().getItemCount());
        }
        View view = childId == 0 ? row.itemView : row.itemView.findViewById(childId);
        if (view == null) {
            throw new AssertionError("row " + position + " has no view " + list.getResources().getResourceEntryName(childId));
        }
        view.performClick();
        idle(300);
    }

    /** Clicks the entry or button showing the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        idle(100);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no dialog is showing");
        }
        View view = withText(dialog.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("the dialog shows no \"" + text + "\"");
        }
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        idle(300);
    }

    /** The first view below v (v itself included) that is a TextView showing exactly text. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the activity the given one started for a result, lets it run until it finishes and
     * hands its result back, as the system does.
     */
    public static void forResult(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle(100);
            started = shadowOf(from).getNextStartedActivityForResult();
        }
        if (started == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity for a result");
        }
        Activity child = open(started.intent);
        for (int i = 0; i < 100 && !child.isFinishing(); i++) {
            idle(100);
        }
        handedBack(started.intent);
        shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(300);
    }

    /**
     * The user leaves the screen with Back and is again on the one below it, which stops while
     * covered and starts again (onStart) when it shows.
     */
    public static void back(Activity screen, Activity below) {
        screen.onBackPressed();
        idle(300);
        ActivityController<? extends Activity> top = CONTROLLERS.get(screen);
        if (top != null && screen.isFinishing()) {
            top.pause().stop().destroy();
        }
        ActivityController<? extends Activity> controller = CONTROLLERS.get(below);
        if (controller == null) {
            throw new AssertionError(below.getClass().getSimpleName() + " was not opened by AppRobot");
        }
        controller.pause().stop().restart().resume();
        idle(1000);
    }

    /** The screen, opened by open, is destroyed, as the system does when the app ends. */
    public static void close(Activity screen) {
        ActivityController<? extends Activity> controller = CONTROLLERS.remove(screen);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs the main looper until the condition holds, for 20 s of real time at most (answers from
     * the backend and uploads take real time); false if it never did.
     */
    public static boolean until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) {
                return true;
            }
            idle(100);
        }
        return condition.getAsBoolean();
    }

    private static Object[] session;

    /**
     * The main screen with the user logged in. The first call in a JVM starts the app and logs in
     * through its screens (logIn); a later call (the next test of the class, whose fresh
     * application found no saved login) puts that login back where the app keeps it and opens the
     * main screen as the splash does.
     */
    public static MainActivity loggedIn(String mobile, String password) {
        if (session != null && mobile.equals(session[0])) {
            App.user = (com.pelredor.six.userside.model.UserModel) session[1];
            App.userDetails = (com.pelredor.six.userside.model.UserDetailsModel) session[2];
            App.imLoginInfo = (com.netease.nimlib.sdk.auth.LoginInfo) session[3];
            App.uikitLoginSuccess = (Boolean) session[4];
            App.flag = 0;
            return open(MainActivity.class);
        }
        MainActivity main = logIn(launch(), mobile, password);
        session = new Object[]{mobile, App.user, App.userDetails, App.imLoginInfo, App.uikitLoginSuccess};
        return main;
    }

    /**
     * The view of a list's row at an adapter position, as the user sees it when scrolled there
     * (the list is laid out tall enough to hold the row).
     */
    public static View row(android.support.v7.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            int width = list.getWidth() > 0 ? list.getWidth() : 1080;
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("the list shows no row " + position + " of " + (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()));
        }
        return holder.itemView;
    }

    /**
     * The view of a list's row at an adapter position, with the whole list laid out 20000 pixels
     * tall so that every row, footer included, is bound at once.
     */
    public static View rowOfWholeList(android.support.v7.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** The text a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text a TextView below root shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view below v (v itself included) of the given class, or null. */
    public static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown row of a list that holds a TextView showing exactly text, or null. */
    public static View rowWith(android.support.v7.widget.RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The activity that from started last; fails when it started none. */
    public static Intent next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        return started;
    }

    /**
     * Waits until child, started for a result, finishes and hands its result back to from, as the
     * system does.
     */
    public static void returnResult(Activity from, org.robolectric.shadows.ShadowActivity.IntentForResult request, Activity child) {
        until(child::isFinishing);
        if (!child.isFinishing()) {
            throw new AssertionError(child.getClass().getSimpleName() + " did not finish");
        }
        handedBack(request.intent);
        shadowOf(from).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(500);
    }

    /**
     * Takes a screen started for a result, and what was started after it, off the list of started
     * activities, which keeps them too: a later waitForNext() then sees only what starts next.
     */
    private static void handedBack(Intent request) {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (started != null && !started.filterEquals(request));
    }

    /** The provider's next step on an order, and the push the backend sends the user about it. */
    public static void providerStep(String orderId) {
        if (!backend().advanceOrder(orderId)) {
            throw new AssertionError("order " + orderId + " did not move on");
        }
        com.pelredor.six.userside.MyPushIntentService service = Robolectric.buildService(com.pelredor.six.userside.MyPushIntentService.class).create().get();
        service.onMessage(service, new Intent().putExtra("body", "{\"msg_id\":\"uu" + System.nanoTime()
                + "\",\"display_type\":\"notification\",\"body\":{\"ticker\":\"订单消息\",\"title\":\"订单消息\","
                + "\"text\":\"您的订单有新进展\",\"after_open\":\"go_app\"},\"extra\":{\"type\":\"204\"}}"));
        idle(1000);
    }

    /** Taps a control as a user can: only when it shows its word (and, by device()'s check, with a size). */
    public static void tapShown(View root, int id, String word) {
        View control = root.findViewById(id);
        if (!(control instanceof TextView && word.contentEquals(((TextView) control).getText()))) {
            throw new AssertionError("no word " + word + ": " + control);
        }
        control.performClick();
        idle(300);
    }

    /** The number of pages a Banner shows. */
    public static int pages(com.youth.banner.Banner banner) {
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) banner.getChildAt(0);
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** The main screen, logged in (see loggedIn), on its Me tab. */
    public static MainActivity meTab(String mobile, String password) {
        MainActivity main = loggedIn(mobile, password);
        tab(main, R.id.navigation_fifth);
        return main;
    }

    /** The view of the mall tab's fragment. */
    public static View mall(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.pelredor.android.shoppinglibrary.fragment.ShopFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("the mall tab is not shown");
    }

    /** The first row of the given view type in a goods page's list. */
    public static View goodsRow(com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity goods, int type) {
        java.util.List<android.support.v7.widget.RecyclerView> lists = new java.util.ArrayList<>();
        collectLists(goods.getWindow().getDecorView(), lists);
        for (android.support.v7.widget.RecyclerView list : lists) {
            if (list.getAdapter() instanceof com.pelredor.android.shoppinglibrary.adapter.GoodsDetailAdapter) {
                for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                    if (list.getAdapter().getItemViewType(i) == type) {
                        return row(list, i);
                    }
                }
            }
        }
        throw new AssertionError("the goods page shows no row of type " + type);
    }

    /** A QR code as a camera frame or picture: black modules on white with a quiet zone. */
    public static android.graphics.Bitmap qr(String text) throws com.google.zxing.WriterException {
        com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                pixels[y * m.getWidth() + x] = m.get(x, y) ? android.graphics.Color.BLACK : android.graphics.Color.WHITE;
            }
        }
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(m.getWidth(), m.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        b.setPixels(pixels, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
        return b;
    }

    /** The screen of the class the activity started for a result (uploads before it may take a while). */
    public static org.robolectric.shadows.ShadowActivity.IntentForResult request(Activity from, Class<? extends Activity> screen) {
        for (int i = 0; i < 50; i++) {
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
            if (started == null) {
                idle(100);
            } else if (started.intent.getComponent() != null && screen.getName().equals(started.intent.getComponent().getClassName())) {
                return started;
            }
        }
        throw new AssertionError(from.getClass().getSimpleName() + " started no " + screen.getSimpleName());
    }

    /** Picks the picture the picker offers in the picker the activity opened, which hands it back. */
    public static void pickPicture(Activity from) {
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = request(from, com.zhihu.matisse.ui.MatisseActivity.class);
        Activity picker = open(pick.intent);
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        returnResult(from, pick, picker);
    }

    private static void collectLists(View v, java.util.List<android.support.v7.widget.RecyclerView> lists) {
        if (v instanceof android.support.v7.widget.RecyclerView) {
            lists.add((android.support.v7.widget.RecyclerView) v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectLists(g.getChildAt(i), lists);
            }
        }
    }

    /** Home → the first service of the first category list (日常保洁2小时), its page loaded. */
    public static com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity service(MainActivity main) {
        idle(500);
        android.support.v7.widget.RecyclerView sections = main.findViewById(R.id.recycler_view);
        android.support.v7.widget.RecyclerView goods = sections.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        idle(600);
        clickItem(goods, 0, R.id.start_shop_details);
        com.pelredor.six.userside.activity.firstActivity.ServiceGoodsDetailsActivity page = follow(main);
        idle(1000);
        return page;
    }

    /** The content of the pop-up window shown last; fails when none is showing. */
    public static View popup() {
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null || !window.isShowing()) {
            throw new AssertionError("no pop-up is showing");
        }
        return window.getContentView();
    }

    /** In a service's spec pop-up, picks the index-th value of the first spec group. */
    public static void pickSpec(int index) {
        idle(500);
        android.support.v7.widget.RecyclerView specGroups = popup().findViewById(R.id.recyclerview);
        android.support.v7.widget.RecyclerView values = specGroups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview);
        values.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.shop_linear).performClick();
        idle(200);
    }

    /**
     * Adds an address on the mall's address list (AddressListActivity) through its form, as the user
     * does: name, phone, a place in 杭州市西湖区 picked on the map (AMap's POI search has no network
     * here, so the place comes back as the picker returns a chosen POI) and the detail.
     */
    public static void addAddress(Activity list, String name, String phone, String place, double lat, double lng, String detail) {
        click(list, R.id.addAddress);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = startedForResult(list);
        Activity form = open(started.intent);
        type(form, R.id.nameEditText, name);
        type(form, R.id.phoneEditText, phone);
        click(form, R.id.addressTextView);
        org.robolectric.shadows.ShadowActivity.IntentForResult map = startedForResult(form);
        open(map.intent).finish();
        com.amap.api.services.core.PoiItem poi = new com.amap.api.services.core.PoiItem("P" + place.hashCode(),
                new com.amap.api.services.core.LatLonPoint(lat, lng), place, place);
        poi.setProvinceName("浙江省");
        poi.setCityName("杭州市");
        poi.setAdName("西湖区");
        poi.setCityCode("0571");
        poi.setAdCode("330106");
        shadowOf(form).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("TipModel", poi));
        type(form, R.id.addressDetailsEditText, detail);
        click(form, R.id.saveButton);
        idle(1000);
        if (!form.isFinishing()) {
            throw new AssertionError("the address form did not save");
        }
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        idle(1000);
    }

    /**
     * The activity the screen just started for a result, taken off the list of started activities
     * too, so that a later next() or waitForNext() does not meet it.
     */
    private static org.robolectric.shadows.ShadowActivity.IntentForResult startedForResult(Activity screen) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        return started;
    }

    /**
     * From a screen that asks for a delivery address: its address list, a new address added there
     * (addAddress) and picked, handed back to the screen.
     */
    public static void newAddress(Activity screen, int selectId, String name, String phone, String place, double lat, double lng, String detail) {
        click(screen, selectId);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = startedForResult(screen);
        Activity list = open(started.intent);
        idle(500);
        addAddress(list, name, phone, place, lat, lng, detail);
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.addressRecyclerView);
        row(rows, rows.getAdapter().getItemCount() - 1).findViewById(R.id.selectAddressButton).performClick();
        returnResult(screen, started, list);
    }
}
