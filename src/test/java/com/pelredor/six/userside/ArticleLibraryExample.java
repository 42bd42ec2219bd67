package com.pelredor.six.userside;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelredor.android.informationlibrary.InformationView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The article library's caller: starts the backend stand-in and the app, logs in as the demo user
 * (the library takes its user and token from the app's login), then calls each entry of
 * InformationView from the main screen, printing each screen it opens and saving a screenshot
 * under target/screenshots/ as LaunchApp does. Not part of the normal suite; run with
 * mvn -q test -Dtest=ArticleLibraryExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArticleLibraryExample {
    static {
        AppRobot.backend();
    }

    @Test
    public void callEachEntry() throws Exception {
        AppRobot.device();
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        Map<String, Consumer<Context>> entries = new LinkedHashMap<>();
        entries.put("show", InformationView::show);
        entries.put("showArticleDetail", InformationView::showArticleDetail);
        entries.put("showTopicActivity", InformationView::showTopicActivity);
        entries.put("showSearchArticleActivity", InformationView::showSearchArticleActivity);
        entries.put("createNewArticleActivity", InformationView::createNewArticleActivity);
        entries.put("PublishArticleActivity", InformationView::PublishArticleActivity);
        entries.put("LinkGoodsActivity", InformationView::LinkGoodsActivity);
        entries.put("WholeHouseActivity", InformationView::WholeHouseActivity);
        entries.put("DraftArticleActivity", InformationView::DraftArticleActivity);
        int step = 0;
        for (Map.Entry<String, Consumer<Context>> entry : entries.entrySet()) {
            entry.getValue().accept(main);
            Intent started = AppRobot.waitForNext(main);
            assertNotNull("InformationView." + entry.getKey() + " started no screen", started);
            Activity screen = AppRobot.open(started);
            AppRobot.idle(2000);
            System.out.println("== InformationView." + entry.getKey() + " -> " + screen.getClass().getName());
            LaunchApp.show(screen, "library-" + step++ + "-" + entry.getKey());
            screen.finish();
        }
    }
}
