package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.LoginPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J74-J75: the chat tab and a chat opened from a goods page. The NIM cloud is not reachable, so
 * the list holds no conversation and sent messages stay unsent; what the app itself does runs.
 */
@RunWith(RobolectricTestRunner.class)
public class J74ChatTest {
    static {
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    /** J74: the tab asks for a login first; logged in it shows the chat list; a goods page opens a chat with its card. */
    @Test
    public void chatTabAndAChatFromAGoodsPage() {
        MainActivity guest = AppRobot.launch();
        AppRobot.tab(guest, R.id.navigation_fourth);
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(LoginPhoneActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(R.id.navigation_first, ((BottomNavigationView) guest.findViewById(R.id.navigation)).getSelectedItemId());

        MainActivity main = AppRobot.logIn(guest, "13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_fourth);
        assertEquals(R.id.navigation_fourth, ((BottomNavigationView) main.findViewById(R.id.navigation)).getSelectedItemId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.message_empty).getVisibility());

        P2PMessageActivity chat = chatFromGoodsPage(main);
        assertEquals("20006_3", ((TextView) chat.findViewById(R.id.nim_p2p_title)).getText().toString());
        View card = chat.findViewById(R.id.today_recommend_commodity_relativeLayout);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals("折叠收纳箱", ((TextView) chat.findViewById(R.id.today_recommend_commodity_textView_content)).getText().toString());
    }

    /** J75: the goods card the user sent is on screen, and tapping it opens the goods. */
    @Test
    public void theGoodsCardInAChatOpensTheGoods() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        P2PMessageActivity chat = chatFromGoodsPage(main);
        View card = chat.findViewById(R.id.today_recommend_commodity_relativeLayout);
        assertTrue("the sent goods card is not on screen", card.isShown() && card.getWidth() > 0 && card.getHeight() > 0);
        card.performClick();
        Intent goods = shadowOf(chat).getNextStartedActivity();
        assertEquals("com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity", goods.getAction());
        assertEquals("306", goods.getStringExtra("commodityId"));
        ResolveInfo screen = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(goods, 0);
        Activity opened = AppRobot.open(goods.setClassName(screen.activityInfo.packageName, screen.activityInfo.name));
        AppRobot.idle(1500);
        assertTrue(opened instanceof ShoppingDetailsActivity);
        assertTrue(AppRobot.withText(opened.getWindow().getDecorView(), "折叠收纳箱") != null);
    }

    /** The goods page of the folding box, as the mall's lists open it, and its "contact the shop". */
    private static P2PMessageActivity chatFromGoodsPage(MainActivity main) {
        Activity goods = AppRobot.open(new Intent(main, ShoppingDetailsActivity.class).putExtra("commodityId", "306"));
        AppRobot.idle(1500);
        AppRobot.click(goods, com.pelredor.android.shoppinglibrary.R.id.merchantTextView);
        P2PMessageActivity chat = AppRobot.follow(main);
        AppRobot.idle(1000);
        RecyclerView messages = chat.findViewById(R.id.nim_p2p_message_list);
        assertEquals(1, messages.getAdapter().getItemCount());
        return chat;
    }
}
