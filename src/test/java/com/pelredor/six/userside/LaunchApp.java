package com.pelredor.six.userside;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start the app": starts the backend stand-in, resolves the LAUNCHER activity from the manifest,
 * starts it under Robolectric and follows each activity that is started, printing its view tree
 * and saving a screenshot of each screen (and of each tab of the main screen, logging in as the
 * demo user where a tab asks for it) under target/screenshots/. Not part of the normal suite; run with mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    static {
        AppRobot.backend();
    }

    private static final int[] TABS = {R.id.navigation_first, R.id.navigation_second, R.id.navigation_third,
            R.id.navigation_fourth, R.id.navigation_fifth};
    /** The demo account of the backend stand-in; the login screen takes the mobile as the user name. */
    private static final String DEMO_MOBILE = "13800000001";
    private static final String DEMO_PASSWORD = "123456";

    @Test
    public void launch() throws Exception {
        AppRobot.device();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        assertNotNull("no launcher activity in manifest of " + pkg, intent);
        for (int step = 0; intent != null && step < 8; step++) {
            String className = intent.getComponent().getClassName();
            try {
                Class.forName(className);
            } catch (ClassNotFoundException e) {
                System.out.println("Next screen " + className + " is not in the build; stopping here.");
                return;
            }
            System.out.println("== " + className);
            Activity activity = AppRobot.open(intent);
            show(activity, step + "-" + activity.getClass().getSimpleName());
            if (activity instanceof MainActivity) {
                showTabs((MainActivity) activity, step);
                return;
            }
            intent = activity instanceof SplashActivity ? AppRobot.waitForRoute(activity) : AppRobot.waitForNext(activity);
            if (intent == null && activity instanceof GuideActivity) {
                activity.findViewById(R.id.guide_enter).performClick();
                intent = AppRobot.waitForNext(activity);
            }
        }
        fail("the start did not reach the main screen");
    }

    /**
     * Selects each tab of the bottom navigation. A tab that needs a login opens the login screen:
     * the first time, it is shown and used to log in as the demo user (phone login screen, its
     * password-login link, mobile and password, login), and the tabs that need a login are then
     * shown on the main screen the login opens.
     */
    private static void showTabs(MainActivity main, int step) throws Exception {
        for (int i = 0; i < TABS.length; i++) {
            Intent started = showTab(main, TABS[i], step);
            if (started != null) {
                Activity login = AppRobot.open(started);
                String tab = main.getResources().getResourceEntryName(TABS[i]);
                System.out.println("== " + login.getClass().getName() + " (from tab " + tab + ")");
                show(login, step + "-" + login.getClass().getSimpleName() + "-from-" + tab);
                if (App.user == null) {
                    main = logIn(login, step);
                    step++;
                    i--;
                } else {
                    login.finish();
                }
            }
        }
    }

    /** Selects one tab, prints and saves it; returns the screen that selecting it started, if any. */
    private static Intent showTab(MainActivity main, int tabId, int step) throws Exception {
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        navigation.setSelectedItemId(tabId);
        AppRobot.idle(2000);
        String tab = main.getResources().getResourceEntryName(tabId);
        System.out.println("== " + main.getClass().getName() + " tab " + tab);
        show(main, step + "-MainActivity-" + tab);
        View content = scrolledContent(main.findViewById(R.id.container));
        if (content != null && content.getHeight() > main.findViewById(R.id.container).getHeight()) {
            File png = Screenshots.save(content, step + "-MainActivity-" + tab + "-all");
            System.out.println("screenshot of the whole scrolled content: " + png.getAbsolutePath());
        }
        return org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
    }

    /** The content of the first shown vertical scroll view under the view, drawn whole below. */
    private static View scrolledContent(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((v instanceof android.widget.ScrollView || v instanceof android.support.v4.widget.NestedScrollView)
                && ((ViewGroup) v).getChildCount() > 0) {
            return ((ViewGroup) v).getChildAt(0);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = scrolledContent(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs in as the demo user from the phone login screen and opens the main screen it starts. */
    private static MainActivity logIn(Activity loginPhone, int step) throws Exception {
        AppRobot.click(loginPhone, R.id.start_password);
        Activity loginPassword = AppRobot.follow(loginPhone);
        AppRobot.type(loginPassword, R.id.phone_editText, DEMO_MOBILE);
        AppRobot.type(loginPassword, R.id.password_editText, DEMO_PASSWORD);
        System.out.println("== " + loginPassword.getClass().getName());
        show(loginPassword, step + "-" + loginPassword.getClass().getSimpleName());
        AppRobot.click(loginPassword, R.id.login_button);
        // the chat login that ends it may wait for the chat cloud until its time-out
        Intent started = null;
        for (int i = 0; started == null && i < 6; i++) {
            started = AppRobot.waitForNext(loginPassword);
        }
        assertNotNull("the login screen started no screen", started);
        Activity next = AppRobot.open(started);
        assertNotNull("login failed", App.user);
        assertTrue("login did not return to the main screen: " + next, next instanceof MainActivity);
        loginPhone.finish();
        System.out.println("== " + next.getClass().getName() + " (logged in as " + DEMO_MOBILE + ")");
        show(next, (step + 1) + "-MainActivity");
        return (MainActivity) next;
    }

    static void show(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        dump(decor, "");
        File png = Screenshots.save(decor, name);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() > 0 && v.getId() >>> 24 == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /** Plain main(): java -cp <test class path> com.pelredor.six.userside.LaunchApp */
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
