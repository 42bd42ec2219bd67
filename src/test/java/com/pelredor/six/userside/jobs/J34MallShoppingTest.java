package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.find;
import static com.pelredor.six.userside.AppRobot.mall;
import static com.pelredor.six.userside.AppRobot.next;
import static com.pelredor.six.userside.AppRobot.rowOfWholeList;
import static com.pelredor.six.userside.AppRobot.text;
import static com.pelredor.six.userside.AppRobot.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelredor.android.shoppinglibrary.activity.ClaimCodeActivity;
import com.pelredor.android.shoppinglibrary.activity.CreateComplimentaryDialogActivity;
import com.pelredor.android.shoppinglibrary.activity.CreateDiscountDialogActivity;
import com.pelredor.android.shoppinglibrary.activity.CreateOrderActivity;
import com.pelredor.android.shoppinglibrary.activity.DiscountDialogActivity;
import com.pelredor.android.shoppinglibrary.activity.EvaluateActivity;
import com.pelredor.android.shoppinglibrary.activity.PayResultErrorActivity;
import com.pelredor.android.shoppinglibrary.activity.PayResultOkActivity;
import com.pelredor.android.shoppinglibrary.activity.ShopOrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingCartListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingClassifyActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingDetailsActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingOrderListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingTwoClassifyActivity;
import com.pelredor.android.shoppinglibrary.activity.SpecDialogActivity;
import com.pelredor.android.shoppinglibrary.fragment.fragmentdetails.CommentFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentdetails.ContentDetailFragment;
import com.pelredor.android.shoppinglibrary.fragment.fragmentdetails.GoodsDetailFragment;
import com.pelredor.android.shoppinglibrary.view.AmountView;
import com.pelredor.android.shoppinglibrary.view.FlowLayout;
import com.pelredor.android.shoppingokhttplibrary.model.ShoppingCartsListModel;
import com.pelredor.six.userside.App;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.PayActivity;
import com.willy.ratingbar.BaseRatingBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Store;

/**
 * J34-J41, the mall as the logged-in demo user: a category page with its coupons, goods details,
 * spec and quantity, the cart, placing, paying, following and evaluating goods orders.
 */
@RunWith(RobolectricTestRunner.class)
public class J34MallShoppingTest {
    static {
        AppRobot.backend();
    }

    private static final String MOBILE = "13800000001";
    private static final String USER = "10001";

    @Before
    public void setUp() {
        AppRobot.device();
    }

    /** J34: a category page lists the categories, gives out a coupon once, opens a second level. */
    @Test
    public void j34CategoryPageGivesCouponsAndOpensSecondLevel() {
        MainActivity main = mainScreen();
        AppRobot.tab(main, R.id.navigation_second);
        mall(main).findViewById(R.id.classimg1).performClick();
        Intent started = next(main);
        assertEquals(0, started.getIntExtra("select", -1));
        ShoppingClassifyActivity classify = AppRobot.open(started);
        AppRobot.idle(1000);
        RecyclerView left = classify.findViewById(R.id.classify_left_recyclerview);
        assertEquals(Arrays.asList("生鲜水果", "家居日用", "粮油副食"), texts(left, R.id.textView));
        RecyclerView right = classify.findViewById(R.id.classify_right_recyclerview);
        assertEquals(Arrays.asList("水果", "蔬菜"), texts(right, R.id.textView));

        // the recommended coupons, one page each; the first is the platform's
        assertEquals(3, ((ViewPager) classify.findViewById(R.id.viewpage)).getAdapter().getCount());
        View coupon = page(classify, "满100减10");
        coupon.findViewById(R.id.getDiscount).performClick();
        AppRobot.idle(500);
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        coupon.findViewById(R.id.getDiscount).performClick();
        AppRobot.idle(500);
        assertEquals("您已领取过当前优惠券了", ShadowToast.getTextOfLatestToast());

        AppRobot.clickItem(left, 1, R.id.leftBg);
        assertEquals(Arrays.asList("家纺收纳", "厨具"), texts(right, R.id.textView));
        AppRobot.clickItem(right, 0, R.id.rightBg);
        ShoppingTwoClassifyActivity second = AppRobot.open(next(classify));
        AppRobot.idle(1000);
        TabLayout tabs = second.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("毛巾", tabs.getTabAt(0).getText().toString());
        assertEquals("收纳", tabs.getTabAt(1).getText().toString());
        RecyclerView towels = find(second.getSupportFragmentManager().getFragments().get(0).getView(), RecyclerView.class);
        assertEquals(Arrays.asList("纯棉毛巾 三条装"), texts(towels, R.id.shoppingName));
    }

    /**
     * J35: the details of goods now in the all-day flash sale, their coupons (one claimed),
     * comments, parameters, and a share.
     */
    @Test
    public void j35GoodsDetailsShowAndShare() {
        ShoppingDetailsActivity details = goods(mainScreen(), "红富士苹果");
        View page = details.findViewById(R.id.viewpager);
        for (String shown : new String[]{"[果园鲜]红富士苹果", "¥29.9", "39.9起", "抢购中", "5斤装", "鲜果生活超市",
                "满100.0元 减 10.0元", "满30.0元 减 5.0元", "苹果很甜，个头均匀。"}) {
            assertNotNull("the details show " + shown, withText(page, shown));
        }
        // flash-sale goods are bought at once, not put in the cart
        assertEquals(View.VISIBLE, details.findViewById(R.id.buy_button1).getVisibility());
        ((ViewPager) page).setCurrentItem(1);
        AppRobot.idle(1000);
        assertNotNull(withText(fragment(details, 1).getView(), "苹果很甜，个头均匀。"));
        ((ViewPager) page).setCurrentItem(2);
        AppRobot.idle(500);
        assertNotNull(withText(fragment(details, 2).getView(), "山东烟台"));
        ((ViewPager) page).setCurrentItem(0);

        withText(page, "更多 >").performClick();
        DiscountDialogActivity coupons = AppRobot.open(next(details));
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("满100减10", "鲜果店5元券"), texts(list, R.id.discountName));
        AppRobot.clickItem(list, 1, R.id.getDiscount);
        AppRobot.idle(500);
        assertEquals("已领取", ShadowToast.getTextOfLatestToast());
        coupons.finish();

        AppRobot.click(details, R.id.shareIcon);
        AppRobot.clickInDialog("微信好友");
        AppRobot.idle(500);
        boolean shared = false;
        synchronized (store()) {
            for (Map<String, Object> e : store().where("events", "userId", USER)) {
                shared |= "share-goods".equals(e.get("kind")) && String.valueOf(e.get("body")).contains("301");
            }
        }
        assertTrue("the share of goods 301 reached the server", shared);
    }

    /**
     * J36: another spec and a quantity go to the cart, as does a quantity of goods without a spec to
     * choose; buying now goes to the order screen.
     */
    @Test
    public void j36SpecAndQuantityToCartOrBuyNow() {
        MainActivity main = mainScreen();
        ShoppingDetailsActivity details = goods(main, "纯棉毛巾 三条装");
        SpecDialogActivity spec = spec(details);
        assertEquals("库存200", text(spec, R.id.inventoryCount));
        FlowLayout colours = spec.findViewById(R.id.spec_flow_layout);
        colours.getChildAt(1).performClick();
        AppRobot.idle(500);
        assertEquals("库存150", text(spec, R.id.inventoryCount));
        AmountView amount = spec.findViewById(R.id.amount_view);
        withText(amount, "+").performClick();
        AppRobot.click(spec, R.id.addCartButton);
        AppRobot.idle(500);
        assertEquals("已添加至购物车", ShadowToast.getTextOfLatestToast());
        assertTrue(spec.isFinishing());

        spec = spec(details);
        AppRobot.click(spec, R.id.buy_button);
        Intent buy = next(spec);
        assertEquals(CreateOrderActivity.class.getName(), buy.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ShoppingCartsListModel> lines = (List<ShoppingCartsListModel>) buy.getSerializableExtra("listModels");
        assertEquals(1, lines.size());
        assertEquals("白色", lines.get(0).getCommoditySkuName());
        assertEquals(1, lines.get(0).getCommodityCount());

        // goods without a spec to choose take an amount too
        spec = spec(goods(main, "不粘炒锅 32厘米"));
        withText(spec.findViewById(R.id.amount_view), "+").performClick();
        AppRobot.click(spec, R.id.addCartButton);
        AppRobot.idle(500);
        assertEquals("已添加至购物车", ShadowToast.getTextOfLatestToast());

        // the cart now holds two grey towels and two pans
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_gwc);
        ShoppingCartListActivity cart = AppRobot.open(next(main));
        AppRobot.idle(1000);
        assertEquals("2", text(lineShowing(cart, "灰色"), R.id.etAmount));
        assertEquals("2", text(lineShowing(cart, "不粘炒锅 32厘米"), R.id.etAmount));
    }

    /** The cart's line that shows this text. */
    private static View lineShowing(ShoppingCartListActivity cart, String shown) {
        View v = withText(cart.getWindow().getDecorView(), shown);
        assertNotNull("the cart shows no " + shown, v);
        while (v.findViewById(R.id.etAmount) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** J37: the cart lists lines by shop; a count changes, a line goes, the chosen one is checked out. */
    @Test
    public void j37CartChangeDeleteChooseCheckout() {
        synchronized (store()) {
            store().table("carts").removeIf(c -> USER.equals(c.get("userId")));
            store().insert("carts", server.Json.o("userId", USER, "shopId", "206", "commodityId", "303", "commoditySkuId", "3031",
                    "commodityCount", 1, "commodityLastPrice", 2990, "createTime", 1L));
            store().insert("carts", server.Json.o("userId", USER, "shopId", "205", "commodityId", "301", "commoditySkuId", "3011",
                    "commodityCount", 1, "commodityLastPrice", 3990, "createTime", 2L));
        }
        MainActivity main = mainScreen();
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_gwc);
        ShoppingCartListActivity cart = AppRobot.open(next(main));
        AppRobot.idle(1000);
        RecyclerView shops = find(cart.findViewById(R.id.pelredorRefreshLayout), RecyclerView.class);
        assertEquals(Arrays.asList("鲜果生活超市", "家居好物馆"), texts(shops, R.id.name));

        RecyclerView towels = rowOfWholeList(shops, 1).findViewById(R.id.cartRecyclerView);
        rowOfWholeList(towels, 0).findViewById(R.id.btnIncrease).performClick();
        AppRobot.idle(500);
        assertEquals("2", text(rowOfWholeList(towels, 0), R.id.etAmount));
        synchronized (store()) {
            assertEquals(2, server.Json.i(cartLine("3031"), "commodityCount"));
        }

        RecyclerView apples = rowOfWholeList(shops, 0).findViewById(R.id.cartRecyclerView);
        rowOfWholeList(apples, 0).findViewById(R.id.delete).performClick();
        AppRobot.idle(1000);
        assertEquals(Arrays.asList("家居好物馆"), texts(shops, R.id.name));
        synchronized (store()) {
            assertEquals(null, cartLine("3011"));
        }

        AppRobot.click(cart, R.id.pay_button);
        assertEquals("至少选择一个商品", ShadowToast.getTextOfLatestToast());
        towels = rowOfWholeList(shops, 0).findViewById(R.id.cartRecyclerView);
        rowOfWholeList(towels, 0).findViewById(R.id.roundeIconItem).performClick();
        AppRobot.idle(300);
        assertNotNull(withText(cart.findViewById(R.id.pay_button).getRootView(), "¥ 59.8"));
        AppRobot.click(cart, R.id.pay_button);
        Intent checkout = next(cart);
        assertEquals(CreateOrderActivity.class.getName(), checkout.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<ShoppingCartsListModel> lines = (List<ShoppingCartsListModel>) checkout.getSerializableExtra("listModels");
        assertEquals(1, lines.size());
        assertEquals("3031", lines.get(0).getCommoditySkuId());
        assertEquals(2, lines.get(0).getCommodityCount());
    }

    /**
     * J38: two towels from the cart, with an address added there, courier delivery (freight), the
     * shop's coupon, its gift and 50 points go to the pay screen with what is left to pay; paid from
     * the wallet, the order shows what the wallet paid.
     */
    @Test
    public void j38PlaceOrderWithCouponGiftFreightAndScore() {
        synchronized (store()) {
            store().insert("userMallCoupons", server.Json.o("userId", USER, "couponId", "903", "used", false, "createTime", Store.now()));
        }
        CreateOrderActivity order = checkout(mainScreen(), 2, false);
        assertEquals("张三", text(order, R.id.nameTextView));
        assertEquals("合计：¥59.8", text(order, R.id.allDiscountPrice));
        RecyclerView offers = order.findViewById(R.id.orderDetailsRecyclerView);
        assertEquals(Arrays.asList("优惠券", "赠品"), texts(offers, R.id.discountTitle));

        AppRobot.clickItem(offers, 1, R.id.discountmoreIconTextView);
        CreateComplimentaryDialogActivity gifts = AppRobot.open(next(order));
        assertNotNull(withText(gifts.getWindow().getDecorView(), "收纳袋"));
        gifts.finish();

        AppRobot.clickItem(offers, 0, R.id.discountmoreIconTextView);
        ShadowActivity.IntentForResult couponScreen = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(CreateDiscountDialogActivity.class.getName(), couponScreen.intent.getComponent().getClassName());
        CreateDiscountDialogActivity choose = AppRobot.open(couponScreen.intent);
        RecyclerView coupons = choose.findViewById(R.id.recyclerView);
        assertTrue(texts(coupons, R.id.discountName).contains("好物馆满50减8"));
        AppRobot.clickItem(coupons, rowOf(coupons, "好物馆满50减8"), 0);
        AppRobot.click(choose, R.id.confirmButton);
        shadowOf(order).receiveResult(couponScreen.intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        AppRobot.idle(500);
        assertEquals("合计：¥51.8", text(order, R.id.allDiscountPrice));

        deliver(order, 1);
        assertEquals("快送员", text(order, R.id.deliver_textview));
        assertEquals("¥5.0", text(order, R.id.freightPrice));

        AppRobot.type(order, R.id.integralEditText, "50");
        AppRobot.idle(300);
        assertEquals("¥5.0", text(order, R.id.interTextView));
        assertEquals("合计：¥51.8", text(order, R.id.allDiscountPrice));

        PayActivity pay = place(order);
        assertEquals(5180, pay.getIntent().getIntExtra("price", 0));
        assertEquals("¥51.8", text(pay, R.id.allPrice));

        long balance = store().userById(USER).balance;
        walletPay(pay, "123456");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(balance - 5180, store().userById(USER).balance);
        PayResultOkActivity result = AppRobot.open(next(pay));
        AppRobot.click(result, R.id.checkAnOrder);
        ShopOrderDetailsActivity details = AppRobot.open(next(result));
        AppRobot.idle(1000);
        // the points are part of what the shop's order was paid
        assertEquals("¥51.80", text(details, R.id.payAmountTextView));
    }

    /**
     * J39: WeChat Pay and Alipay hand their parameters to their SDKs and leave the order unpaid
     * (Alipay's answer shows the failed payment), a wrong transaction password is refused; the
     * order list's 去付款 then pays it from the wallet. The order, a towel and a box, shows both
     * lines in its details.
     */
    @Test
    public void j39PayByWalletAfterTheOtherWays() {
        MainActivity main = mainScreen();
        CreateOrderActivity order = checkout(main, 1, true);
        deliver(order, 0);
        PayActivity pay = place(order);
        String seq = pay.getIntent().getStringExtra("orderNumber");
        assertEquals("¥68.9", text(pay, R.id.allPrice));
        assertEquals("订单编号：" + seq, text(pay, R.id.orderNumberTextView));

        AppRobot.click(pay, R.id.wxLinearlayout);
        AppRobot.click(pay, R.id.pay_button);
        AppRobot.idle(500);
        assertFalse(pay.isFinishing());
        walletPay(pay, "111111");
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // Alipay's SDK finds no Alipay here and answers a failure: the app shows the failed payment
        AppRobot.click(pay, R.id.zfbLinearlayout);
        AppRobot.click(pay, R.id.pay_button);
        Intent failed = null;
        for (int i = 0; i < 100 && failed == null; i++) {
            AppRobot.idle(100);
            failed = shadowOf(pay).getNextStartedActivity();
        }
        assertNotNull("the Alipay answer came back", failed);
        assertEquals(PayResultErrorActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals("付款总额 ¥68.9", text(AppRobot.open(failed), R.id.price));

        // paid again from the order list, by the wallet
        ShoppingOrderListActivity orders = orders(main, 0);
        // newest first
        View row = rowOfWholeList(list(orders, 0), 0);
        assertEquals("待支付", text(row, R.id.orderStatus));
        row.findViewById(R.id.take_goods).performClick();
        pay = AppRobot.open(resolved(next(orders)));
        AppRobot.idle(500);
        assertEquals(seq, pay.getIntent().getStringExtra("orderNumber"));
        assertEquals("¥68.9", text(pay, R.id.allPrice));
        walletPay(pay, "123456");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        PayResultOkActivity result = AppRobot.open(next(pay));
        assertEquals("付款总额 ¥68.9", text(result, R.id.payPrice));
        AppRobot.click(result, R.id.checkAnOrder);
        ShopOrderDetailsActivity details = AppRobot.open(next(result));
        AppRobot.idle(1000);
        // both lines on the screen, each with a size
        for (String goods : new String[]{"纯棉毛巾 三条装", "折叠收纳箱"}) {
            View line = withText(details.findViewById(R.id.shopOrderRecyclerView), goods);
            assertTrue(goods, line != null && line.isShown() && line.getHeight() > 0);
        }
    }

    /**
     * J40: the goods orders by state: an unpaid one goes to paying, is cancelled and deleted; a
     * shop's pick-up order shows its code, opens its details and is received.
     */
    @Test
    public void j40OrdersByStateAndTheirActions() {
        MainActivity main = mainScreen();
        String unpaid = placeOrder("304", "3041", 1, "206", 1);
        String pickUp = placeOrder("302", "3021", 1, "205", 3);
        payByWallet(pickUp);
        String pickUpShopOrder = shopOrderOf(pickUp);
        assertTrue(AppRobot.backend().advanceOrder(pickUpShopOrder));

        ShoppingOrderListActivity orders = orders(main, 0);
        TabLayout tabs = orders.findViewById(R.id.order_tab_layout);
        assertEquals("待付款", tabs.getTabAt(1).getText().toString());
        RecyclerView all = list(orders, 0);

        View row = rowOfWholeList(all, rowOf(all, "不粘炒锅 32厘米"));
        assertEquals("待支付", text(row, R.id.orderStatus));
        row.findViewById(R.id.take_goods).performClick();
        Intent pay = next(orders);
        assertEquals(PayActivity.class.getName(), resolved(pay).getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderNumber"));
        row.findViewById(R.id.cancelLinear).performClick();
        AppRobot.clickInDialog("是");
        AppRobot.idle(1000);
        row = rowOfWholeList(all, rowOf(all, "不粘炒锅 32厘米"));
        assertEquals("已取消", text(row, R.id.orderStatus));
        row.findViewById(R.id.deleteIcon).performClick();
        AppRobot.clickInDialog("是");
        AppRobot.idle(500);
        assertEquals(-1, rowOf(all, "不粘炒锅 32厘米"));

        row = rowOfWholeList(all, rowOf(all, "赣南脐橙"));
        assertEquals("已发货", text(row, R.id.orderStatus));
        row.findViewById(R.id.comment).performClick();
        ClaimCodeActivity code = AppRobot.open(next(orders));
        AppRobot.idle(500);
        synchronized (store()) {
            assertEquals(server.Json.s(store().find("shopOrders", pickUpShopOrder), "code"), text(code, R.id.code));
        }
        code.finish();
        row.findViewById(R.id.detailsButton).performClick();
        ShopOrderDetailsActivity details = AppRobot.open(next(orders));
        AppRobot.idle(1000);
        assertEquals("已发货", text(details, R.id.orderStatusName));
        assertEquals("自取", text(details, R.id.distributionStatus));
        details.finish();
        row.findViewById(R.id.take_goods).performClick();
        AppRobot.clickInDialog("是");
        AppRobot.idle(1000);
        assertEquals("确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals("待评价", text(rowOfWholeList(all, rowOf(all, "赣南脐橙")), R.id.orderStatus));
    }

    /**
     * J41: a received order of two goods is evaluated with stars, words and a picture for the
     * first, which the goods then show.
     */
    @Test
    public void j41EvaluateReceivedGoods() {
        EvaluateActivity evaluate = evaluate("306", "3061", "303", "3031");
        RecyclerView items = evaluate.findViewById(R.id.evaluateRecyclerView);
        View goods = rowOfWholeList(items, 1);
        assertEquals("折叠收纳箱", text(goods, R.id.nameTextView));
        ((BaseRatingBar) goods.findViewById(R.id.ratingBar)).setRating(4);
        assertEquals("好", text(goods, R.id.barTextView));
        ((TextView) goods.findViewById(R.id.evaluateEditTextView)).setText("很结实，装得多");
        AppRobot.clickItem((RecyclerView) goods.findViewById(R.id.iamgeRecyclerView), 0, R.id.customRoundAngleImageView);
        AppRobot.clickInDialog("从相册选择");
        AppRobot.forResult(evaluate);
        // the picture goes up to the file storage first
        RecyclerView pictures = rowOfWholeList(items, 1).findViewById(R.id.iamgeRecyclerView);
        for (int i = 0; i < 100 && pictures.getAdapter().getItemCount() < 2; i++) {
            AppRobot.idle(100);
            sleep(100);
        }
        assertEquals(2, pictures.getAdapter().getItemCount());
        // the other goods' pictures stay as they were
        assertEquals("纯棉毛巾 三条装", text(rowOfWholeList(items, 2), R.id.nameTextView));
        assertEquals(1, ((RecyclerView) rowOfWholeList(items, 2).findViewById(R.id.iamgeRecyclerView)).getAdapter().getItemCount());
        // the footer's button, bound with the list laid out whole
        withText(rowOfWholeList(items, items.getAdapter().getItemCount() - 1), "发布评价").performClick();
        AppRobot.idle(1000);
        assertTrue(evaluate.isFinishing());

        // the goods' comments now hold it, with its picture
        ShoppingDetailsActivity details = AppRobot.open(new Intent(RuntimeEnvironment.getApplication(), ShoppingDetailsActivity.class)
                .putExtra("commodityId", "306").putExtra("shopId", "206").putExtra("skuId", "3061"));
        AppRobot.idle(1500);
        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(1);
        AppRobot.idle(1000);
        View comments = fragment(details, 1).getView();
        assertNotNull(withText(comments, "很结实，装得多"));
        synchronized (store()) {
            boolean withPicture = false;
            for (Map<String, Object> s : store().where("scores", "toItemCode", "306")) {
                withPicture |= server.Json.s(s, "textString").endsWith(".jpg") && server.Json.i(s, "score") == 4;
            }
            assertTrue(withPicture);
        }
    }

    /** J41: in a long order, the rows scrolled into view show their own stars, not those of the row scrolled away. */
    @Test
    public void j41RowsScrolledIntoViewShowTheirOwnStars() {
        synchronized (store()) {
            // the wallet gets what this order costs, so that it holds for the other cases
            store().userById(USER).balance += 18850;
        }
        EvaluateActivity evaluate = evaluate("306", "3061", "303", "3031", "303", "3032", "303", "3031", "303", "3032", "303", "3031");
        RecyclerView items = evaluate.findViewById(R.id.evaluateRecyclerView);
        // the shop's row, the first to be scrolled away
        ((BaseRatingBar) AppRobot.row(items, 0).findViewById(R.id.ratingBar)).setRating(4);
        for (int step = 0; step < 40; step++) {
            items.scrollBy(0, 60);
            AppRobot.idle(50);
            for (int i = 0; i < items.getChildCount(); i++) {
                View row = items.getChildAt(i);
                if (items.getChildAdapterPosition(row) > 0 && row.findViewById(R.id.ratingBar) != null) {
                    assertEquals(0f, ((BaseRatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0f);
                    assertEquals("", text(row, R.id.barTextView));
                }
            }
        }
    }

    /** J40: the user leaves the list at once after tapping 确认收货 on goods on their way; the late delivery answer shows nothing. */
    @Test
    public void j40ListLeftBeforeTheDeliveryAnswer() {
        MainActivity main = mainScreen();
        String courier = placeOrder("306", "3061", 1, "206", 1);
        payByWallet(courier);
        assertTrue(AppRobot.backend().advanceOrder(shopOrderOf(courier)));
        ShoppingOrderListActivity orders = orders(main, 2);
        RecyclerView waiting = list(orders, 2);
        rowOfWholeList(waiting, 0).findViewById(R.id.take_goods).performClick();
        // the answer is on its way when the user goes back
        sleep(500);
        orders.onBackPressed();
        AppRobot.close(orders);
        AppRobot.idle(500);
        assertTrue(orders.isDestroyed());
    }

    /** J35: a logged-in user's goods page whose follow check gets no answer still shows the goods. */
    @Test
    public void j35GoodsDetailsShowWhenTheFollowCheckGetsNoAnswer() {
        MainActivity main = mainScreen();
        AppRobot.backend().failing("POST /follow/v1/isFollow", 0);
        ShoppingDetailsActivity details;
        try {
            details = goods(main, "红富士苹果");
        } finally {
            AppRobot.backend().failing(null, 0);
        }
        assertNotNull(withText(shownTab(details, GoodsDetailFragment.class), "[果园鲜]红富士苹果"));
    }

    // ------------------------------------------------------------------ the way there

    /**
     * The evaluation screen of a received pick-up order of one of each of the given goods of shop
     * 206, given as goods and SKU ids in turn, opened from Me → 商城订单 → 待评价.
     */
    private static EvaluateActivity evaluate(String... goodsAndSkus) {
        MainActivity main = mainScreen();
        String seq = placeOrder("206", 3, goodsAndSkus);
        payByWallet(seq);
        String shopOrder = shopOrderOf(seq);
        assertTrue(AppRobot.backend().advanceOrder(shopOrder));
        api("PUT", "order/v1/shop/orders/receivedStatus/" + shopOrder, "");

        ShoppingOrderListActivity orders = orders(main, 3);
        RecyclerView toEvaluate = list(orders, 3);
        View row = rowOfWholeList(toEvaluate, rowOf(toEvaluate, "折叠收纳箱"));
        assertEquals("评价晒单", text(row, R.id.takeTextView));
        row.findViewById(R.id.take_goods).performClick();
        AppRobot.idle(500);
        return AppRobot.open(shadowOf(orders).getNextStartedActivityForResult().intent);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The main screen with the demo user logged in (AppRobot.loggedIn), its answers arrived. */
    private static MainActivity mainScreen() {
        MainActivity main = AppRobot.loggedIn(MOBILE, "123456");
        AppRobot.idle(500);
        return main;
    }

    /** Opens the goods of this title from the mall tab's goods list. */
    private static ShoppingDetailsActivity goods(MainActivity main, String title) {
        AppRobot.tab(main, R.id.navigation_second);
        RecyclerView list = mall(main).findViewById(R.id.recyclerView);
        rowOfWholeList(list, rowOf(list, title)).findViewById(R.id.shopping_in_details).performClick();
        ShoppingDetailsActivity details = AppRobot.open(next(main));
        AppRobot.idle(1500);
        return details;
    }

    private static SpecDialogActivity spec(ShoppingDetailsActivity details) {
        AppRobot.click(details, R.id.addCartButton);
        ShadowActivity.IntentForResult started = shadowOf(details).getNextStartedActivityForResult();
        assertNotNull("the details opened no spec screen", started);
        SpecDialogActivity spec = AppRobot.open(started.intent);
        AppRobot.idle(500);
        return spec;
    }

    /**
     * Checks out the cart that cart(...) opens, and adds a delivery address on the order screen (J43).
     */
    private static CreateOrderActivity checkout(MainActivity main, int count, boolean box) {
        ShoppingCartListActivity cart = cart(main, count, box);
        AppRobot.click(cart, R.id.allroundIcon);
        AppRobot.click(cart, R.id.pay_button);
        CreateOrderActivity order = AppRobot.open(next(cart));
        AppRobot.idle(1500);
        AppRobot.newAddress(order, R.id.select_address, "张三", MOBILE, "文一路1号", 30.286, 120.13, "3幢201");
        return order;
    }

    /** The cart opened from Me → 购物车, holding only white towels, count of them, and a box if asked. */
    private static ShoppingCartListActivity cart(MainActivity main, int count, boolean box) {
        synchronized (store()) {
            store().table("carts").removeIf(c -> USER.equals(c.get("userId")));
            store().insert("carts", server.Json.o("userId", USER, "shopId", "206", "commodityId", "303", "commoditySkuId", "3031",
                    "commodityCount", count, "commodityLastPrice", 2990, "createTime", 1L));
            if (box) {
                store().insert("carts", server.Json.o("userId", USER, "shopId", "206", "commodityId", "306", "commoditySkuId", "3061",
                        "commodityCount", 1, "commodityLastPrice", 3900, "createTime", 2L));
            }
        }
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_gwc);
        ShoppingCartListActivity cart = AppRobot.open(next(main));
        AppRobot.idle(1000);
        return cart;
    }

    /** Chooses how the order is delivered: 0 自取, 1 快送员. */
    private static void deliver(CreateOrderActivity order, int kind) {
        AppRobot.click(order, R.id.deliver);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).setValue(kind);
        AppRobot.clickInDialog("确定");
        AppRobot.idle(1000);
    }

    /** Places the order; returns the pay screen it starts. */
    private static PayActivity place(CreateOrderActivity order) {
        AppRobot.click(order, R.id.pay_button);
        AppRobot.idle(1000);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        PayActivity pay = AppRobot.open(resolved(next(order)));
        AppRobot.idle(500);
        return pay;
    }

    /** Pays from the wallet, the transaction password typed on the pay dialog's pad. */
    private static void walletPay(PayActivity pay, String password) {
        AppRobot.click(pay, R.id.qbLinearlayout);
        AppRobot.click(pay, R.id.pay_button);
        for (String key : password.split("")) {
            AppRobot.clickInDialog(key);
        }
        AppRobot.idle(1000);
    }

    private static Fragment fragment(android.support.v4.app.FragmentActivity activity, int index) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) {
                shown.add(f);
            }
        }
        return shown.get(index);
    }

    /** The coupon page of the category screen that names this coupon. */
    private static View page(ShoppingClassifyActivity classify, String name) {
        ViewPager pager = classify.findViewById(R.id.viewpage);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (name.equals(text(pager.getChildAt(i), R.id.discountName))) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no coupon page " + name);
    }

    /** The mall orders opened from Me → 商城订单, on the given tab (0 all, 2 to receive, 3 to evaluate). */
    private static ShoppingOrderListActivity orders(MainActivity main, int tab) {
        AppRobot.tab(main, R.id.navigation_fifth);
        AppRobot.click(main, R.id.user_scdd);
        ShoppingOrderListActivity orders = AppRobot.open(next(main));
        ((ViewPager) orders.findViewById(R.id.order_view_pager)).setCurrentItem(tab);
        AppRobot.idle(1500);
        return orders;
    }

    private static RecyclerView list(ShoppingOrderListActivity orders, int tab) {
        return find(((ShoppingOrderListActivity.ShopOrderAdapter) ((ViewPager) orders.findViewById(R.id.order_view_pager))
                .getAdapter()).getItem(tab).getView(), RecyclerView.class);
    }

    // ------------------------------------------------------------------ the state a test starts from

    private static Store store() {
        return AppRobot.backend().store();
    }

    private static Map<String, Object> cartLine(String skuId) {
        for (Map<String, Object> c : store().where("carts", "userId", USER)) {
            if (skuId.equals(c.get("commoditySkuId"))) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, Object> mallOrder(String seq) {
        return store().where("mallOrders", "orderSequence", seq).get(0);
    }

    private static String shopOrderOf(String seq) {
        synchronized (store()) {
            return server.Json.s(store().where("shopOrders", "orderId", mallOrder(seq).get("id")).get(0), "id");
        }
    }

    /** An order the user placed earlier (shipmentsType 1 courier, 3 pick-up); returns its sequence. */
    private static String placeOrder(String commodityId, String skuId, int count, String shopId, int shipmentsType) {
        return order(shopId, shipmentsType, "{\"commodityId\":\"" + commodityId + "\",\"skuId\":\"" + skuId + "\",\"count\":" + count + "}");
    }

    /** An order of one of each of the given goods of one shop, given as goods and SKU ids in turn. */
    private static String placeOrder(String shopId, int shipmentsType, String... goodsAndSkus) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < goodsAndSkus.length; i += 2) {
            lines.append(i == 0 ? "" : ",").append("{\"commodityId\":\"").append(goodsAndSkus[i])
                    .append("\",\"skuId\":\"").append(goodsAndSkus[i + 1]).append("\",\"count\":1}");
        }
        return order(shopId, shipmentsType, lines.toString());
    }

    private static String order(String shopId, int shipmentsType, String lines) {
        String body = "{\"shipmentsType\":" + shipmentsType + ",\"placeMode\":2,\"payMode\":1,"
                + "\"shipmentsAddress\":{\"name\":\"张三\",\"mobile\":\"" + MOBILE + "\",\"address\":\"浙江省杭州市西湖区文一路1号\","
                + "\"latitude\":30.286,\"longitude\":120.13},\"shopCommodityGroups\":[{\"shopId\":\"" + shopId + "\","
                + "\"commodities\":[" + lines + "]}]}";
        return new Gson().fromJson(api("POST", "order/v1/orders", body), JsonObject.class).get("obj").getAsString();
    }

    private static void payByWallet(String seq) {
        api("POST", "order/v1/orders/payment/" + seq + "?channelType=3&password=" + Store.md5("123456"), "");
    }

    private static String api(String method, String path, String json) {
        RequestBody body = json == null ? null : RequestBody.create(MediaType.parse("application/json"), json);
        Request request = new Request.Builder().url(AppRobot.backend().baseUrl() + path)
                .header("Authorization", App.user.getToken()).method(method, body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String answer = response.body().string();
            assertTrue(path + ": " + answer, response.isSuccessful());
            return answer;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ looking at screens

    /** The screen an intent naming an action opens, as the system finds it in the manifest. */
    private static Intent resolved(Intent intent) {
        if (intent.getComponent() != null) {
            return intent;
        }
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen answers " + intent.getAction(), info);
        return new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** The position of the row showing this text somewhere, or -1. */
    private static int rowOf(RecyclerView list, String shown) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (withText(rowOfWholeList(list, i), shown) != null) {
                return i;
            }
        }
        return -1;
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // rows without the view (a list's footer) are left out
            View shown = rowOfWholeList(list, i).findViewById(id);
            if (shown != null) {
                l.add(((TextView) shown).getText().toString());
            }
        }
        return l;
    }

    /** J38: the gift of an order shows its picture. */
    @Test
    public void j38GiftShowsItsPicture() {
        CreateOrderActivity order = checkout(mainScreen(), 2, false);
        RecyclerView offers = order.findViewById(R.id.orderDetailsRecyclerView);
        AppRobot.clickItem(offers, rowOf(offers, "赠品"), R.id.discountmoreIconTextView);
        CreateComplimentaryDialogActivity gifts = AppRobot.open(next(order));
        AppRobot.idle(1000);
        View gift = withText(gifts.getWindow().getDecorView(), "收纳袋");
        while (gift.findViewById(R.id.shoppingImageViewItem) == null) {
            gift = (View) gift.getParent();
        }
        assertNotNull(((ImageView) gift.findViewById(R.id.shoppingImageViewItem)).getDrawable());
    }

    /** J37: a count the backend does not take goes back to the one the cart holds, with a notice. */
    @Test
    public void j37CartCountNotTakenGoesBack() {
        ShoppingCartListActivity cart = cart(mainScreen(), 1, false);
        RecyclerView shops = find(cart.findViewById(R.id.pelredorRefreshLayout), RecyclerView.class);
        RecyclerView towels = rowOfWholeList(shops, 0).findViewById(R.id.cartRecyclerView);
        AppRobot.backend().failing("PUT /order/v1/shoppingCarts/", 500);
        try {
            rowOfWholeList(towels, 0).findViewById(R.id.btnIncrease).performClick();
            AppRobot.idle(500);
        } finally {
            AppRobot.backend().failing(null, 0);
        }
        assertEquals("修改失败", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(rowOfWholeList(towels, 0), R.id.etAmount));
        synchronized (store()) {
            assertEquals(1, server.Json.i(cartLine("3031"), "commodityCount"));
        }
    }

    /**
     * J35: the goods page turned with its parameters open is built again by the system; its three
     * tabs still show the goods, their comments and their parameters.
     */
    @Test
    public void j35GoodsDetailsStayWhenTurned() {
        MainActivity main = mainScreen();
        AppRobot.tab(main, R.id.navigation_second);
        RecyclerView list = mall(main).findViewById(R.id.recyclerView);
        rowOfWholeList(list, rowOf(list, "红富士苹果")).findViewById(R.id.shopping_in_details).performClick();
        ActivityController<ShoppingDetailsActivity> controller = Robolectric.buildActivity(ShoppingDetailsActivity.class, next(main)).setup();
        AppRobot.idle(1500);
        ((ViewPager) controller.get().findViewById(R.id.viewpager)).setCurrentItem(2);
        AppRobot.idle(1000);
        assertNotNull(withText(shownTab(controller.get(), ContentDetailFragment.class), "山东烟台"));

        controller.recreate();
        AppRobot.idle(1500);
        ShoppingDetailsActivity details = controller.get();
        ViewPager page = details.findViewById(R.id.viewpager);
        page.setCurrentItem(2);
        AppRobot.idle(1000);
        assertNotNull(withText(shownTab(details, ContentDetailFragment.class), "山东烟台"));
        page.setCurrentItem(1);
        AppRobot.idle(1000);
        assertNotNull(withText(shownTab(details, CommentFragment.class), "苹果很甜，个头均匀。"));
        page.setCurrentItem(0);
        AppRobot.idle(1500);
        assertNotNull(withText(shownTab(details, GoodsDetailFragment.class), "[果园鲜]红富士苹果"));
    }

    /** The view of the goods page's tab of this class that is shown. */
    private static View shownTab(ShoppingDetailsActivity details, Class<? extends Fragment> tab) {
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("the goods page shows no " + tab.getSimpleName());
    }

}
