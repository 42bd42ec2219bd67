/*
 * Drives two flows from the Me tab under Robolectric against a local backend. The address test
 * adds, marks as default, edits and deletes addresses, then picks one from the list in picker
 * mode. Throughout, it reads one RecyclerView instance, and reload fakes a return from the edit
 * screen so the list fetches again. The collection test collects a goods item and follows a shop
 * on their own pages, then checks both in the collection tabs. Small helpers find the right
 * fragment list, the default mark and the first shown view with a given id.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.goodsRow;
import static com.pelredor.six.userside.AppRobot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.android.shoppinglibrary.activity.AddressListActivity;
import com.pelredor.android.shoppinglibrary.activity.CollectListActivity;
import com.pelredor.android.shoppinglibrary.activity.RedactAddressActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.fragment.fragmentcollect.CollectMerchantListFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentcollect.CollectShopListFragment;
import com.pelredor.android.shoppingokhttplibrary.model.AddressListModel;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.merchant.MainMerchantActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Me's shopping rows: J43 delivery addresses, J46 collected goods and shops. */
@RunWith(RobolectricTestRunner.class)
public class J43MeShoppingTest {
    static {
        // Runs once when the class loads, before setUp and either test.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        // Prepares the device for each test.
        AppRobot.device();
    }

    /** J43: Me → 我的地址: add two, make the second the default, edit one, delete one, pick one for an order. */
    @Test
    public void manageAndPickDeliveryAddresses() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_wddz);
        AddressListActivity list = AppRobot.follow(main);
        assertEquals("我的地址", text(list, R.id.title_textView));
        RecyclerView rows = list.findViewById(R.id.addressRecyclerView);
        // The list must start empty, so the account needs no saved addresses.
        assertEquals(0, rows.getAdapter().getItemCount());

        AppRobot.addAddress(list, "张三", "13800000001", "文一路1号", 30.2860, 120.1300, "3幢201");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        AppRobot.addAddress(list, "李四", "13800000002", "古翠路30号", 30.2880, 120.1250, "门卫室");
        assertEquals(2, rows.getAdapter().getItemCount());
        // The row joins the region text, the street and the door detail with no spaces between
        // them.
        assertEquals("浙江省杭州市西湖区文一路1号3幢201", text(AppRobot.row(rows, 0), R.id.address));
        // the first address became the default
        assertTrue(isDefault(AppRobot.row(rows, 0)));

        // Tapping the round icon asks the backend to make this row the default, but the list only
        // shows it after reload.
        AppRobot.row(rows, 1).findViewById(R.id.roundIcon).performClick();
        AppRobot.idle(1000);
        reload(list);
        assertTrue(isDefault(AppRobot.row(rows, 1)));
        assertTrue(!isDefault(AppRobot.row(rows, 0)));

        AppRobot.row(rows, 0).findViewById(R.id.redactAddrssIcon).performClick();
        // The edit screen is started for a result, so the test opens that started intent itself.
        RedactAddressActivity edit = (RedactAddressActivity) AppRobot.open(shadowOf(list).getNextStartedActivityForResult().intent);
        assertEquals("张三", text(edit, R.id.nameEditText));
        assertEquals("3幢201", text(edit, R.id.addressDetailsEditText));
        AppRobot.type(edit, R.id.nameEditText, "张三丰");
        AppRobot.click(edit, R.id.saveButton);
        AppRobot.idle(1000);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        reload(list);
        assertEquals("张三丰", text(AppRobot.row(rows, 0), R.id.name));

        // Deleting updates the list without a reload: the count drops straight to one.
        AppRobot.row(rows, 0).findViewById(R.id.delete).performClick();
        AppRobot.idle(1000);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("李四", text(AppRobot.row(rows, 0), R.id.name));

        // the order screen (J38) picks an address from the same list
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), AddressListActivity.class);
        AddressListActivity picker = AppRobot.open(pick);
        AppRobot.idle(1000);
        AppRobot.row(picker.findViewById(R.id.addressRecyclerView), 0).findViewById(R.id.selectAddressButton).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AddressListModel chosen = (AddressListModel) shadowOf(picker).getResultIntent().getSerializableExtra("addressListModel");
        assertEquals("13800000002", chosen.getLinkPhone());
    }

    /** J46: collect a goods item and follow a shop on their pages, see both in 我的收藏, drop the goods item there. */
    @Test
    public void collectGoodsAndShopAndSeeThemInMyCollection() {
        MainActivity main = AppRobot.loggedIn("13800000001", "123456");
        // a goods page (J35), opened as the mall lists open it
        ShoppingDetailsActivity goods = AppRobot.open(new Intent(RuntimeEnvironment.getApplication(), ShoppingDetailsActivity.class)
                .putExtra("commodityId", "303").putExtra("shopId", "206").putExtra("skuId", "3031"));
        AppRobot.idle(2000);
        // the name row holds the collect mark
        TextView follow = goodsRow(goods, 2).findViewById(R.id.followIcon);
        follow.performClick();
        AppRobot.idle(1000);
        // Once the collect call succeeds, the mark's text switches to the like_fille668 string.
        assertEquals(goods.getString(com.pelredor.android.shoppinglibrary.R.string.like_fille668), follow.getText().toString());

        // a shop's home page (J51)
        MainMerchantActivity shop = AppRobot.open(new Intent(RuntimeEnvironment.getApplication(), MainMerchantActivity.class)
                .putExtra("merchantId", "205"));
        AppRobot.idle(2000);
        // The shop page may hold several views with this id, so the first one shown is taken.
        TextView followShop = findFirst(shop.getWindow().getDecorView(), R.id.service_count);
        assertEquals("未关注", followShop.getText().toString());
        followShop.performClick();
        AppRobot.idle(1000);
        assertEquals("已关注", followShop.getText().toString());

        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_wdsc);
        CollectListActivity collection = AppRobot.follow(main);
        AppRobot.idle(1000);
        TabLayout tabs = collection.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        AppRobot.idle(1000);
        // Tab 1 lists collected goods, which come from CollectShopListFragment.
        RecyclerView goodsRows = listOf(collection, CollectShopListFragment.class);
        assertEquals(1, goodsRows.getAdapter().getItemCount());
        assertEquals("纯棉毛巾 三条装", text(AppRobot.row(goodsRows, 0), R.id.discount_titile));
        tabs.getTabAt(2).select();
        AppRobot.idle(1000);
        RecyclerView shopRows = listOf(collection, CollectMerchantListFragment.class);
        assertEquals(1, shopRows.getAdapter().getItemCount());
        AppRobot.row(shopRows, 0).performClick();
        // The shop row starts the shop home page with the followed shop's id.
        Intent next = AppRobot.waitForNext(collection);
        assertEquals(MainMerchantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("205", next.getStringExtra("merchantId"));

        // goodsRows is the same list as before, so its count drops to zero after the removal with
        // no new lookup.
        tabs.getTabAt(1).select();
        AppRobot.idle(500);
        AppRobot.row(goodsRows, 0).findViewById(R.id.collect).performClick();
        AppRobot.idle(1000);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(0, goodsRows.getAdapter().getItemCount());
    }

    /** What the list does when a screen it started returns. */
    private static void reload(AddressListActivity list) {
        // A cancelled result with no data is still enough to make the list fetch its addresses
        // again.
        shadowOf(list).receiveResult(new Intent(list, RedactAddressActivity.class), Activity.RESULT_CANCELED, null);
        AppRobot.idle(1000);
    }

    /**
     * A row is the default when its round icon shows the round_check_fille656 string.
     */
    private static boolean isDefault(View row) {
        return row.getContext().getString(com.pelredor.android.shoppinglibrary.R.string.round_check_fille656)
                .contentEquals(((TextView) row.findViewById(R.id.roundIcon)).getText());
    }

    /**
     * Returns that page's shop_collect_recyclerView and throws if the fragment is not attached, so
     * select its tab and wait first.
     */
    private static RecyclerView listOf(CollectListActivity collection, Class<? extends Fragment> page) {
        for (Fragment f : collection.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (RecyclerView) f.getView().findViewById(R.id.shop_collect_recyclerView);
            }
        }
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * Searches depth first, checking a parent before its children and skipping views that are not
     * shown. It returns null when nothing matches, so a caller that goes on to use the view fails
     * with a NullPointerException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findFirst(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return (T) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = findFirst(g.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
