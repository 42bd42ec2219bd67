package com.pelredor.six.userside;

import static org.junit.Assert.assertNotNull;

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
 * and saving a screenshot of each screen (and of each tab of the main screen) under
 * target/screenshots/. Not part of the normal suite; run with mvn -q test -Dtest=LaunchApp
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
            intent = AppRobot.waitForNext(activity);
            if (intent == null && activity instanceof GuideActivity) {
                activity.findViewById(R.id.guide_enter).performClick();
                intent = AppRobot.waitForNext(activity);
            }
        }
    }

    /** Selects each tab of the bottom navigation; a tab that needs a login opens the login screen. */
    private static void showTabs(MainActivity main, int step) throws Exception {
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        for (int i = 0; i < TABS.length; i++) {
            navigation.setSelectedItemId(TABS[i]);
            AppRobot.idle(2000);
            String tab = main.getResources().getResourceEntryName(TABS[i]);
            System.out.println("== " + main.getClass().getName() + " tab " + tab);
            show(main, step + "-MainActivity-" + tab);
            Intent started = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
            if (started != null) {
                Activity next = AppRobot.open(started);
                System.out.println("== " + next.getClass().getName() + " (from tab " + tab + ")");
                show(next, step + "-" + next.getClass().getSimpleName() + "-from-" + tab);
                next.finish();
            }
        }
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
