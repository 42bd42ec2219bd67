/*
 * Logs in by password, edits the profile from the Me tab and, after saving, checks three places:
 * the toast, the name on the Me tab, and the backend store, where the avatar address must point at
 * an uploaded object.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.me.UserMessageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/** J09: Me → my profile: a new avatar (picked, uploaded) and nickname are saved and shown in Me. */
@RunWith(RobolectricTestRunner.class)
public class J09EditProfileTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    @Test
    public void newAvatarAndNicknameAreSavedAndShownInMe() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_fifth);
        // The name is read before the edit, so the later "张三丰" proves that it changed.
        assertEquals("张三", ((TextView) main.findViewById(R.id.userName)).getText().toString());

        AppRobot.click(main, R.id.user_wdxx);
        UserMessageActivity profile = AppRobot.follow(main);
        assertEquals("张三", ((TextView) profile.findViewById(R.id.name_edittext)).getText().toString());

        AppRobot.click(profile, R.id.headerImageView);
        // Chooses the album option in the dialog; AppRobot.forResult then completes that pick for
        // the profile screen.
        AppRobot.clickInDialog("从相册选择");
        AppRobot.forResult(profile);
        AppRobot.type(profile, R.id.name_edittext, "张三丰");
        // Save is an options-menu item, so it is clicked through the shadow activity.
        shadowOf(profile).clickMenuItem(R.id.save);
        AppRobot.clickInDialog("是");
        // Waits 3000 ms, longer than the other waits, for the save that follows the confirmation.
        AppRobot.idle(3000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        AppRobot.back(profile, main);
        assertEquals("张三丰", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        // The avatar the backend now gives is the picture the upload stored there.
        Store store = AppRobot.backend().store();
        String avatar = store.userByMobile("13800000001").avatar;
        // Drops the backend base URL from the avatar address and puts "/" in front: with a base of
        // n characters, the key is "/" followed by everything after position n.
        String key = "/" + avatar.substring(AppRobot.backend().baseUrl().length());
        // Passes if any stored object key ends with that path.
        assertTrue("no upload stored for " + avatar, store.objects.keySet().stream().anyMatch(k -> k.endsWith(key)));
    }
}
