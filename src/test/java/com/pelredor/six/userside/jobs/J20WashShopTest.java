/*
 * Runs the dry-cleaning shop under Robolectric. openWashShop walks from Home's wash entry through
 * the merchant list into the shop, checking the single merchant on the way, and every test starts
 * there after a login. The shop's LinkageRecyclerView pairs a side-bar of groups with a list of
 * group headers and garments. Adding a garment opens a spec pop-up that AppRobot.pickSpec and
 * confirm() close, and the basket total is read from marketPrice as "¥total   共n件商品". openWashShop
 * also keeps the merchant screen in the static merchants field, which
 * j20WashShopFillsTheBasketAndSettles needs to back out of the shop.
 */
package com.pelredor.six.userside.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.SeriveMerchantListActivity;
import com.pelredor.six.userside.activity.firstActivity.ServiceXiaDanActivity;
import com.pelredor.six.userside.activity.firstActivity.YwxhServiceGoodsDetailsActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeActivity;
import com.pelredor.six.userside.activity.merchant.personal.ElemeSampleFragment;
import com.pelredor.six.userside.activity.merchant.personal.LinkageRecyclerView;
import com.pelredor.six.userside.view.SixRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J20 and J22, the dry-cleaning shop: the wash merchants, one merchant's garments by category with
 * the basket, and one garment's details put into that basket.
 */
@RunWith(RobolectricTestRunner.class)
public class J20WashShopTest {
    static {
        // Runs once at class load, so AppRobot.backend() is called before any test; the
        // failing-load test later changes the backend through the same call.
        AppRobot.backend();
    }

    @Before
    public void setUp() {
        AppRobot.device();
    }

    /** J20: wash merchants → a merchant's garments; the side-bar jumps, the basket fills and settles. */
    @Test
    public void j20WashShopFillsTheBasketAndSettles() {
        MainActivity main = AppRobot.logIn(AppRobot.launch(), "13800000001", "123456");
        ElemeActivity shop = openWashShop(main);
        assertEquals("净衣洗护", ((TextView) shop.findViewById(R.id.shopNameTextView)).getText().toString());
        LinkageRecyclerView linkage = shop.findViewById(R.id.linkage);
        RecyclerView groups = linkage.getPrimaryRecyclerView();
        RecyclerView garments = linkage.getSecondaryRecyclerView();
        // The side-bar has one entry per group. The list holds each group's header followed by its
        // garments: 上衣 at 0 with its three garments at 1 to 3, 裤装 at 4 with its garment at 5, and
        // 鞋靴 at 6 with its garment at 7.
        assertEquals(3, groups.getAdapter().getItemCount());
        // headers and garments: 上衣 (3), 裤装 (1), 鞋靴 (1)
        assertEquals(8, garments.getAdapter().getItemCount());

        // the side-bar marks 鞋靴 and the list shows its garments
        AppRobot.clickItem(groups, 2, R.id.layout_group);
        TextView shoes = groups.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_group);
        // A selected side-bar entry is drawn black, so the color shows that 鞋靴 is marked.
        assertEquals(ContextCompat.getColor(shop, R.color.black), shoes.getCurrentTextColor());
        // Jumping to the last group scrolls the list to its end, so the last visible row is 7, the
        // shoe garment.
        assertEquals(7, ((LinearLayoutManager) garments.getLayoutManager()).findLastVisibleItemPosition());
        AppRobot.clickItem(garments, 7, R.id.addButton);
        AppRobot.pickSpec(0);
        confirm();
        AppRobot.clickItem(garments, 1, R.id.addButton);
        AppRobot.pickSpec(0);
        confirm();
        // Two garments, each with spec 0: the shirt at row 1 costs 15.0, as the later basket
        // shows, so the shoes add 25.0 for the total of 40.0.
        assertEquals("¥40.0   共2件商品", ((TextView) shop.findViewById(R.id.marketPrice)).getText().toString());

        AppRobot.click(shop, R.id.windButton);
        Intent order = AppRobot.waitForNext(shop);
        assertEquals(ServiceXiaDanActivity.class.getName(), order.getComponent().getClassName());
        // Settling starts the order screen with type 2, the shop's merchant id and both basket
        // lines.
        assertEquals(2, order.getIntExtra("type", 0));
        assertEquals("204", order.getStringExtra("merchantId"));
        assertEquals(2, ((List<?>) order.getSerializableExtra("wfProcessGoodsBeanList")).size());

        // back to Home and into the shop again: a shirt fills the new basket
        AppRobot.back(shop, merchants);
        // Backing out needs the merchant screen that openWashShop stored: first the shop goes back
        // to the merchants, then the merchants go back to Home.
        AppRobot.back(merchants, main);
        shop = openWashShop(main);
        garments = ((LinkageRecyclerView) shop.findViewById(R.id.linkage)).getSecondaryRecyclerView();
        AppRobot.clickItem(garments, 1, R.id.addButton);
        AppRobot.pickSpec(0);
        confirm();
        // The reopened shop's basket holds only the new shirt at 15.0, so the earlier basket is
        // not carried over.
        assertEquals("¥15.0   共1件商品", ((TextView) shop.findViewById(R.id.marketPrice)).getText().toString());
    }

    /** J22: a garment's details, its spec chosen in the purchase pop-up, end in the shop's basket. */
    @Test
    public void j22GarmentDetailsAddToTheBasket() {
        ElemeActivity shop = openWashShop(AppRobot.logIn(AppRobot.launch(), "13800000001", "123456"));
        RecyclerView garments = ((LinkageRecyclerView) shop.findViewById(R.id.linkage)).getSecondaryRecyclerView();
        // Clicking the garment image of row 2 opens its details page instead of the spec pop-up.
        AppRobot.clickItem(garments, 2, R.id.iv_goods_item);
        YwxhServiceGoodsDetailsActivity details = AppRobot.follow(shop);
        AppRobot.idle(1000);
        assertEquals("¥ 45.00", ((TextView) details.findViewById(R.id.price)).getText().toString());
        assertEquals("羽绒服清洗", ((TextView) details.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("净衣洗护", ((TextView) details.findViewById(R.id.shopping_name)).getText().toString());

        AppRobot.click(details, R.id.purchaseTextView);
        // Spec 1 of the down jacket is 长款. The pop-up names it, and once it is confirmed the
        // details page finishes and the shop's basket shows its price of 60.0.
        AppRobot.pickSpec(1);
        assertEquals("已选长款", ((TextView) AppRobot.popup().findViewById(R.id.guige)).getText().toString());
        confirm();
        assertTrue(details.isFinishing());
        assertEquals("¥60.0   共1件商品", ((TextView) shop.findViewById(R.id.marketPrice)).getText().toString());
    }

    /**
     * J20: a garment whose details the server fails to send: the loading dialog of the add button
     * closes and the failure is told, instead of the dialog staying over the shop.
     */
    @Test
    public void j20GarmentThatFailsToLoadClosesItsLoadingDialog() {
        ElemeActivity shop = openWashShop(AppRobot.logIn(AppRobot.launch(), "13800000001", "123456"));
        RecyclerView garments = ((LinkageRecyclerView) shop.findViewById(R.id.linkage)).getSecondaryRecyclerView();
        // The backend answers that path with 500 until failing(null, 0) in the finally block
        // clears it, which runs even if the click throws.
        AppRobot.backend().failing("GET /system/api/v1/item/goods/loadGoodsById", 500);
        try {
            AppRobot.clickItem(garments, 1, R.id.addButton);
            AppRobot.idle(1000);
        } finally {
            AppRobot.backend().failing(null, 0);
        }
        // The latest dialog is the add button's loading dialog; it must be closed and the toast
        // must carry 服务器异常.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
    }

    /** J20: the shop, turned, is built again by the system and still shows its garments, once. */
    @Test
    public void j20WashShopStaysWhenTurned() {
        ElemeActivity opened = openWashShop(AppRobot.logIn(AppRobot.launch(), "13800000001", "123456"));
        // Recreation needs an ActivityController, so a second shop is built from the opened shop's
        // Intent and set up; the opened one is not recreated.
        ActivityController<ElemeActivity> controller = Robolectric.buildActivity(ElemeActivity.class, opened.getIntent()).setup();
        AppRobot.idle(1000);
        controller.recreate();
        AppRobot.idle(1000);
        ElemeActivity shop = controller.get();
        // Exactly one ElemeSampleFragment must remain after recreate; a restored fragment plus a
        // newly added one would count two.
        assertEquals(1, shop.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ElemeSampleFragment).count());
        assertEquals("净衣洗护", ((TextView) shop.findViewById(R.id.shopNameTextView)).getText().toString());
        // The rebuilt list still holds the eight header and garment rows.
        assertEquals(8, ((LinkageRecyclerView) shop.findViewById(R.id.linkage)).getSecondaryRecyclerView().getAdapter().getItemCount());
    }

    /** The wash merchants' screen the last openWashShop went through. */
    private static SeriveMerchantListActivity merchants;

    /**
     * Opens the shop through the UI. On the way it asserts that the wash merchant list has one
     * row, 净衣洗护 with 评分:5.0, and stores the merchant screen in merchants before clicking that row.
     */
    static ElemeActivity openWashShop(MainActivity main) {
        AppRobot.click(main, R.id.yiwuxihu);
        merchants = AppRobot.follow(main);
        AppRobot.idle(500);
        RecyclerView list = ((SixRefreshLayout) merchants.findViewById(R.id.refresh_layout)).getmRecyclerView();
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("净衣洗护", ((TextView) row.findViewById(R.id.merchantName)).getText().toString());
        assertEquals("评分:5.0", ((TextView) row.findViewById(R.id.score)).getText().toString());
        AppRobot.clickItem(list, 0, R.id.service_details);
        ElemeActivity shop = AppRobot.follow(merchants);
        AppRobot.idle(1000);
        return shop;
    }

    /**
     * Confirms the spec pop-up that AppRobot.popup() returns, then idles 300 so the basket updates
     * before it is read.
     */
    private static void confirm() {
        AppRobot.popup().findViewById(R.id.confirm).performClick();
        AppRobot.idle(300);
    }

    /**
     * J20 and J22: trousers are washed by the pair (条) or two pairs (两条, listed first); the pair,
     * chosen in the shop's pop-up and in the details' pop-up, goes into the basket at its own price.
     */
    @Test
    public void aSpecWhoseNameIsInAnotherPicksItsOwnSku() {
        ElemeActivity shop = openWashShop(AppRobot.logIn(AppRobot.launch(), "13800000001", "123456"));
        RecyclerView garments = ((LinkageRecyclerView) shop.findViewById(R.id.linkage)).getSecondaryRecyclerView();
        // Row 5 is the 裤装 garment; its spec 1 is 条, the single pair, because 两条 is listed first.
        AppRobot.clickItem(garments, 5, R.id.addButton);
        AppRobot.pickSpec(1);
        assertEquals("已选条", ((TextView) AppRobot.popup().findViewById(R.id.guige)).getText().toString());
        confirm();
        // 条 is contained in 两条, so the label 已选条 and the price 15.0 show the pick landed on the
        // single pair's own SKU.
        assertEquals("¥15.0   共1件商品", ((TextView) shop.findViewById(R.id.marketPrice)).getText().toString());

        AppRobot.clickItem(garments, 5, R.id.iv_goods_item);
        YwxhServiceGoodsDetailsActivity details = AppRobot.follow(shop);
        AppRobot.idle(1000);
        assertEquals("西裤干洗", ((TextView) details.findViewById(R.id.shop_name)).getText().toString());
        AppRobot.click(details, R.id.purchaseTextView);
        // The details pop-up lists the specs in the same order, so index 1 is 条 again.
        AppRobot.pickSpec(1);
        assertEquals("已选条", ((TextView) AppRobot.popup().findViewById(R.id.guige)).getText().toString());
        confirm();
        assertTrue(details.isFinishing());
        AppRobot.close(details);
        // Two single pairs at 15.0 each give 30.0 for two items.
        assertEquals("¥30.0   共2件商品", ((TextView) shop.findViewById(R.id.marketPrice)).getText().toString());
    }
}
