/*
 * Tests the Me tab, reached through meTab with one account, and checks each screen by popping the
 * intents it starts from Robolectric's shadows. row and assertOpens click a Me row and check what
 * it started. upload drives a form's picture screen through to its result, and shared, decode and
 * listOf read the share log, a QR bitmap and a refresh layout's list. Name order matters for the
 * data: j54 leaves 80.01 withdrawable and j55 adds 5 to the score of 120, and j56 and j57 assert
 * those numbers. j55_checkInFailing… sorts before j55_checkInOnce ("F" before "O"), so the day is
 * still unchecked when the successful check-in runs.
 */
package com.pelredor.six.userside.jobs;

import static com.pelredor.six.userside.AppRobot.meTab;
import static com.pelredor.six.userside.AppRobot.rowWith;
import static com.pelredor.six.userside.AppRobot.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pelredor.android.shoppinglibrary.activity.AddressListActivity;
import com.pelredor.android.shoppinglibrary.activity.CollectListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShopOrderDetailsActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingCartListActivity;
import com.pelredor.android.shoppinglibrary.activity.ShoppingOrderListActivity;
import com.pelredor.six.userside.AppRobot;
import com.pelredor.six.userside.MainActivity;
import com.pelredor.six.userside.R;
import com.pelredor.six.userside.activity.firstActivity.SelectAddressActivity;
import com.pelredor.six.userside.activity.me.AddMeActivity;
import com.pelredor.six.userside.activity.me.CyryAddActivity;
import com.pelredor.six.userside.activity.me.DiscountCouponListActivity;
import com.pelredor.six.userside.activity.me.EvaluateListActivity;
import com.pelredor.six.userside.activity.me.FwsAddActivity;
import com.pelredor.six.userside.activity.me.IntegralActivity;
import com.pelredor.six.userside.activity.me.InviteFriendsActivity;
import com.pelredor.six.userside.activity.me.InviteIntegralActivity;
import com.pelredor.six.userside.activity.me.KsAddActivity;
import com.pelredor.six.userside.activity.me.PayMeActivity;
import com.pelredor.six.userside.activity.me.RechargeActivity;
import com.pelredor.six.userside.activity.me.ScoreDetailsActivity;
import com.pelredor.six.userside.activity.me.ServiceOrderGoogsActivity;
import com.pelredor.six.userside.activity.me.SettingActivity;
import com.pelredor.six.userside.activity.me.UserPublishActivity;
import com.pelredor.six.userside.activity.me.WalletActivity;
import com.pelredor.six.userside.activity.me.WithdrawMoneyActivity;
import com.pelredor.six.userside.activity.task.CheckInActivity;
import com.pelredor.six.userside.activity.task.DistributionPrivilegeActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import server.Json;

/**
 * J53-J58 and J64, the Me tab and the wallet, score, check-in, task, invite and application
 * screens it leads to, as the user wangwu (13800000003). The methods run in name order in one
 * JVM (each sees what the ones before it did): the first logs in through the login screens, the
 * later ones open the main screen with that login. The screen is tall enough to show the lists
 * whole; pictures are drawn (the QR code's logo is painted over it).
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1400dp")
public class J53to58J64MeTest {
    static {
        // Runs once when the class loads; the backend it sets up serves every test method of this
        // class.
        AppRobot.backend();
    }

    /**
     * Every test logs in with this number, so all the data below belongs to user id 10003.
     */
    private static final String MOBILE = "13800000003";

    @Before
    public void setUp() {
        // The device is set up again before each test; the backend data is not.
        AppRobot.device();
    }

    /** Clicks a row of the Me tab and returns what it started. */
    private static Intent row(MainActivity main, int id) {
        // The click must start a screen directly; nothing is idled before the started intent is
        // read.
        AppRobot.click(main, id);
        // getNextStartedActivity removes the intent it returns, so successive calls each take the
        // one started by the latest click.
        Intent next = shadowOf(main).getNextStartedActivity();
        // The failure message names the row by its resource entry name, which tells which of many
        // rows started nothing.
        assertNotNull(main.getResources().getResourceEntryName(id) + " started nothing", next);
        return next;
    }

    private static void assertOpens(MainActivity main, int id, Class<?> screen) {
        // Only the target class is compared here; rows whose extras matter are checked one by one
        // below.
        assertEquals(screen.getName(), row(main, id).getComponent().getClassName());
    }

    @Test
    public void j53_meShowsProfileAndEachRowLeadsToItsScreen() {
        MainActivity main = meTab(MOBILE, "123456");
        assertEquals("王五", text(main, R.id.userName));
        // 120 is the score before check-in; j55 and j56 go on from this number.
        assertEquals("120", text(main, R.id.integral));
        assertEquals("邀请码：WW10003", text(main, R.id.inviteCode));
        assertEquals("注册时间:2024-03-03 11:00:00", text(main, R.id.registerTimeTextView));

        assertOpens(main, R.id.integral, IntegralActivity.class);
        assertOpens(main, R.id.inviteCode, DistributionPrivilegeActivity.class);
        assertOpens(main, R.id.task_center, DistributionPrivilegeActivity.class);
        assertOpens(main, R.id.task_btn, CheckInActivity.class);
        assertOpens(main, R.id.user_wdfb, UserPublishActivity.class);
        assertOpens(main, R.id.user_wdqb, WalletActivity.class);
        assertOpens(main, R.id.user_wdsc, CollectListActivity.class);
        assertOpens(main, R.id.user_gwc, ShoppingCartListActivity.class);
        assertOpens(main, R.id.user_bbgx, AddMeActivity.class);
        assertOpens(main, R.id.user_tysz, SettingActivity.class);
        // orderRows and types pair by index: order_complete at index 2 must carry type 3, and
        // right at index 4 type 5.
        int[] orderRows = {R.id.order_underway, R.id.order_await, R.id.order_complete, R.id.order_evaluate, R.id.right};
        int[] types = {1, 2, 3, 4, 5};
        for (int i = 0; i < orderRows.length; i++) {
            Intent orders = row(main, orderRows[i]);
            assertEquals(ServiceOrderGoogsActivity.class.getName(), orders.getComponent().getClassName());
            // getIntExtra falls back to 0, which matches none of 1 to 5, so a missing type extra
            // fails.
            assertEquals(types[i], orders.getIntExtra("type", 0));
        }
        // the lists of the user's own things are asked for with the user id the tab loaded
        Intent evaluations = row(main, R.id.user_wdpj);
        assertEquals(EvaluateListActivity.class.getName(), evaluations.getComponent().getClassName());
        // The user id travels as a String extra, so it is compared with the string "10003".
        assertEquals("10003", evaluations.getStringExtra("userId"));
        Intent coupons = row(main, R.id.user_yhq);
        assertEquals(DiscountCouponListActivity.class.getName(), coupons.getComponent().getClassName());
        assertEquals("10003", coupons.getStringExtra("userId"));
        Intent mallOrders = row(main, R.id.user_scdd);
        assertEquals(ShoppingOrderListActivity.class.getName(), mallOrders.getComponent().getClassName());
        assertEquals("10003", mallOrders.getStringExtra("userId"));
        Intent addresses = row(main, R.id.user_wddz);
        assertEquals(AddressListActivity.class.getName(), addresses.getComponent().getClassName());
        // The address list is opened with the int extra type 2.
        assertEquals(2, addresses.getIntExtra("type", 0));

        AppRobot.click(main, R.id.user_lxkf);
        // The customer-service row shows a confirmation dialog first; only its 拨打 button starts
        // the dialer.
        AppRobot.clickInDialog("拨打");
        Intent dial = shadowOf(main).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-0000000", dial.getDataString());
    }

    @Test
    public void j54_walletRechargeStaysUnpaidAndWithdrawTakesThePassword() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.user_wdqb);
        WalletActivity wallet = AppRobot.follow(main);
        AppRobot.idle(1000);
        // 300.00 is the whole balance and 100.00 the part that can be withdrawn; the withdrawal
        // below must take from both.
        assertEquals("300.00", text(wallet, R.id.payMoney));
        assertEquals("100.00", text(wallet, R.id.payMoney_kt));
        assertEquals("收入:300.00", text(wallet, R.id.incomeTextPrice));
        RecyclerView log = listOf(wallet);
        // The log must hold both a recharge entry and an entry of −80.00.
        assertTrue(rowWith(log, "充值") != null && rowWith(log, "-80.00") != null);

        // recharge 50 yuan: WeChat and Alipay hand their SDKs the parameters and the money does not arrive
        AppRobot.click(wallet, R.id.recharge);
        RechargeActivity recharge = AppRobot.follow(wallet);
        AppRobot.type(recharge, R.id.recharge_edittext, "50");
        AppRobot.click(recharge, R.id.recharge_button);
        AppRobot.idle(500);
        PayMeActivity pay = AppRobot.follow(recharge);
        // The amount typed into the recharge screen reaches the payment screen as ¥50.
        assertEquals("¥50", text(pay, R.id.pay_all));
        AppRobot.click(pay, R.id.config_button);
        AppRobot.idle(1000);
        // The second payment option is chosen before the same confirm button is pressed again.
        AppRobot.click(pay, R.id.pay_zfb);
        AppRobot.click(pay, R.id.config_button);
        // the Alipay SDK answers on its own thread once it gives up reaching its service
        for (int i = 0; i < 30 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppRobot.idle(500);
        }
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        AppRobot.back(pay, recharge);
        AppRobot.back(recharge, wallet);
        // A failed payment leaves the balance at 300.00.
        assertEquals("300.00", text(wallet, R.id.payMoney));

        // withdraw to Alipay: more than can be withdrawn, then a wrong password, then the right one
        AppRobot.click(wallet, R.id.withdraw);
        WithdrawMoneyActivity withdraw = AppRobot.follow(wallet);
        AppRobot.type(withdraw, R.id.username_edittext, "wangwu@example.com");
        AppRobot.type(withdraw, R.id.name_edittext, "王五");
        AppRobot.type(withdraw, R.id.money_editText, "150");
        AppRobot.click(withdraw, R.id.withdraw_button);
        // 150 is more than the 100.00 withdrawable, so the withdrawal is refused before any
        // password is asked; no idling is needed for that toast.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        AppRobot.type(withdraw, R.id.money_editText, "19.99");
        AppRobot.click(withdraw, R.id.withdraw_button);
        // String.split("") yields one string per character, so each of the six digits is tapped on
        // the password dialog in turn.
        for (String digit : "111111".split("")) {
            AppRobot.clickInDialog(digit);
        }
        AppRobot.idle(1000);
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password leaves the withdraw screen open, which is what lets the second attempt
        // below run on the same screen.
        assertTrue(!withdraw.isFinishing());

        AppRobot.click(withdraw, R.id.withdraw_button);
        for (String digit : "123456".split("")) {
            AppRobot.clickInDialog(digit);
        }
        AppRobot.idle(1000);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(withdraw.isFinishing());
        AppRobot.back(withdraw, wallet);
        // 300.00 − 19.99 = 280.01 and 100.00 − 19.99 = 80.01; j57 expects that 80.01 again.
        assertEquals("280.01", text(wallet, R.id.payMoney));
        assertEquals("80.01", text(wallet, R.id.payMoney_kt));
    }

    @Test
    public void j55_checkInOnceAddsScoreAndMarksTheDay() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.task_btn);
        CheckInActivity checkIn = AppRobot.follow(main);
        AppRobot.idle(1000);
        // The score, today's state and the month count are read before the tap, so the same screen
        // can show each changing.
        assertEquals("120", text(checkIn, R.id.score_num));
        assertEquals("今日未签到 ！", text(checkIn, R.id.today_checkin_text));
        assertEquals("本月已签到0天", text(checkIn, R.id.month_check_text));

        AppRobot.click(checkIn, R.id.check_in_btn);
        AppRobot.idle(1000);
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        // One check-in adds 5: 120 + 5 = 125, and the month count goes from 0 to 1.
        assertEquals("125", text(checkIn, R.id.score_num));
        assertEquals("今日已签到+1 ！", text(checkIn, R.id.today_checkin_text));
        assertEquals("本月已签到1天", text(checkIn, R.id.month_check_text));
        RecyclerView days = checkIn.findViewById(R.id.checkin_recyclerview);
        // Today's calendar cell is found by its day-of-month text, for example "7" on the 7th,
        // read in the JVM's default time zone.
        String today = String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        View cell = rowWith(days, today);
        assertEquals("+5", ((TextView) cell.findViewById(R.id.score)).getText().toString());

        // A second tap on the same day is refused and the score stays at 125.
        AppRobot.click(checkIn, R.id.check_in_btn);
        AppRobot.idle(500);
        assertEquals("今日已签到过，不能重复签到~", ShadowToast.getTextOfLatestToast());
        assertEquals("125", text(checkIn, R.id.score_num));
    }

    @Test
    public void j56_scoreHistoryOpensTheOrderBehindAnEntry() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.integral);
        IntegralActivity integral = AppRobot.follow(main);
        AppRobot.idle(1000);
        // The score here is 125, the value j55 left.
        assertEquals("125", text(integral, R.id.payMoney));
        RecyclerView list = listOf(integral);
        assertNotNull(rowWith(list, "完成新手任务"));
        View exchange = rowWith(list, "积分兑换商品");
        // An exchange of goods for points is listed as −100.
        assertEquals("-100", ((TextView) exchange.findViewById(R.id.vitality)).getText().toString());
        // points spent are not told as points gained by buying
        exchange.findViewById(R.id.score_item).performClick();
        AppRobot.idle(300);
        // AppRobot.follow is given the history screen to reach the detail screen that the tap
        // started.
        assertNotEquals("购买商品获得积分", text(AppRobot.follow(integral), R.id.score_source));

        rowWith(list, "购买商品获得积分").findViewById(R.id.score_item).performClick();
        AppRobot.idle(300);
        ScoreDetailsActivity details = AppRobot.follow(integral);
        assertEquals("购买商品获得积分", text(details, R.id.score_source));
        // The purchase entry gave 20 points, and its detail offers a button to the order behind
        // it.
        assertEquals("20", text(details, R.id.score_num));
        View order = details.findViewById(R.id.looks_orders_btn);
        assertEquals(View.VISIBLE, order.getVisibility());
        AppRobot.click(details, R.id.looks_orders_btn);
        Intent shopOrder = AppRobot.waitForNext(details);
        assertEquals(ShopOrderDetailsActivity.class.getName(), shopOrder.getComponent().getClassName());
        // The order id reaches the order screen as the string "1405".
        assertEquals("1405", shopOrder.getStringExtra("id"));
    }

    @Test
    public void j57_taskListShowsPlansProgressAndWithdrawableMoney() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.task_center);
        DistributionPrivilegeActivity tasks = AppRobot.follow(main);
        AppRobot.idle(1000);
        // The task screen's data is read after one second of idling, which gives its requests time
        // to answer.
        assertEquals("邀请好友得积分", text(tasks, R.id.recommendTitle));
        // 19.99 of the 100 yuan were withdrawn in j54
        assertEquals("¥ 80.01", text(tasks, R.id.allMoney));
        RecyclerView plans = tasks.findViewById(R.id.recyclerView_privilege);
        View beginner = rowWith(plans, "新手任务");
        // of the three beginner tasks the check-in (j55) and a paid order are done
        assertEquals("2/3", ((TextView) beginner.findViewById(R.id.mission_plan_step)).getText().toString());
        assertEquals("未完成", ((TextView) beginner.findViewById(R.id.finish_state)).getText().toString());
        View invite = rowWith(plans, "邀请3位好友注册");
        // One of the three invitations counts as done.
        assertEquals("1/3", ((TextView) invite.findViewById(R.id.mission_plan_task_step)).getText().toString());

        AppRobot.click(tasks, R.id.tixian_btn);
        Intent withdraw = shadowOf(tasks).getNextStartedActivity();
        assertEquals(WithdrawMoneyActivity.class.getName(), withdraw.getComponent().getClassName());
        // The withdraw screen is handed the amount as a double of 8001.0, that is 80.01 × 100;
        // 0.001 is the allowed difference.
        assertEquals(8001.0, withdraw.getDoubleExtra("price", 0), 0.001);
        AppRobot.click(tasks, R.id.invite_layout);
        // The invite row on the task screen leads to the invite screen that j58 opens.
        assertEquals(InviteIntegralActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j58_inviteCardCarriesTheCodeAsQrAndIsShared() throws Exception {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.task_center);
        DistributionPrivilegeActivity tasks = AppRobot.follow(main);
        AppRobot.click(tasks, R.id.invite_layout);
        InviteIntegralActivity invited = AppRobot.follow(tasks);
        AppRobot.idle(1000);
        // The invite screen shows the same code as the Me tab.
        assertEquals("我的邀请码 : WW10003", text(invited, R.id.me_invite_code));
        // The list of invited people must contain the invited user's row.
        assertNotNull(rowWith(listOf(invited), "赵六"));

        AppRobot.click(invited, R.id.invite_button);
        InviteFriendsActivity card = AppRobot.follow(invited);
        AppRobot.idle(2000);
        assertEquals("王五  邀你一起收红包", text(card, R.id.name));
        assertEquals("邀请码 WW10003", text(card, R.id.invite_code));
        // The QR image is read back as a Bitmap; the cast needs the ImageView to hold a
        // BitmapDrawable.
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.ewm_image)).getDrawable()).getBitmap();
        // The drawn code is decoded with ZXing and must carry the invite code as a URL parameter.
        assertEquals("http://register.invite.example?invitionCode=WW10003", decode(qr));

        // Clearing the log first makes shared see only the entries written by this share.
        ShadowLog.clear();
        AppRobot.click(card, R.id.share_iamge);
        AppRobot.clickInDialog("分享给微信好友");
        AppRobot.idle(300);
        // shared looks for a ShareSDK log entry that starts with this text.
        assertTrue(shared("Wechat share"));

        AppRobot.click(card, R.id.share_url);
        AppRobot.clickInDialog("复制链接");
        ClipboardManager clipboard = (ClipboardManager) card.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is read back from the clipboard service and compared as text.
        assertEquals("http://register.sample.example?invitionCode=WW10003", clipboard.getText().toString());
    }

    @Test
    public void j64_applicationsTakeTheirPicturesAndAreSent() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.user_bbgx);
        AddMeActivity addMe = AppRobot.follow(main);

        // merchant: the form, its pictures (the ID card through the OCR camera), then sending it
        AppRobot.click(addMe, R.id.add_me_fws);
        FwsAddActivity form = AppRobot.follow(addMe);
        AppRobot.idle(1000);
        // The phone field is filled in from the logged-in account.
        assertEquals("13800000003", text(form, R.id.fws_phone_editText));
        AppRobot.type(form, R.id.fws_name_editText, "王五保洁");
        AppRobot.click(form, R.id.save_button);
        // Saving with only a name is refused, and the toast asks for the address first.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        AppRobot.click(form, R.id.fws_address_relat);
        // The address row starts SelectAddressActivity for a result; the shadow returns that
        // request so it can be answered.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        PoiItem place = new PoiItem("B0FFF5BY9F", new LatLonPoint(30.2841, 120.1312), "文二路8号", "文二路8号");
        place.setProvinceName("浙江省");
        place.setProvinceCode("330000");
        place.setCityName("杭州市");
        place.setCityCode("0571");
        place.setAdName("西湖区");
        place.setAdCode("330106");
        // The chosen place comes back as a PoiItem under the "TipModel" extra, as
        // SelectAddressActivity would return it.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("TipModel", place));
        // The address text joins province, city, district and title: 浙江省 + 杭州市 + 西湖区 + 文二路8号.
        assertEquals("浙江省杭州市西湖区文二路8号", text(form, R.id.fws_address_textView));
        AppRobot.click(form, R.id.fws_dj_relat);
        AppRobot.clickInDialog("确定");
        // The level dialog's default choice, confirmed with 确定, is 一级商家.
        assertEquals("一级商家", text(form, R.id.fws_dj_textView));

        upload(form, R.id.fws_yyzz_relat, false);
        // The front of the ID card goes through the camera path of upload, not the album.
        upload(form, R.id.fws_sfz_zm_relat, true);
        // the recognition service is not reached: the picture is still taken, without the name
        assertTrue(ShadowToast.showedToast("识别出错,请查看log错误代码"));
        upload(form, R.id.fws_sfz_fm_relat, true);
        AppRobot.click(form, R.id.save_button);
        // With three pictures in, saving is still refused until the payment proof is uploaded.
        assertEquals("请上传缴费凭证", ShadowToast.getTextOfLatestToast());
        upload(form, R.id.fws_jfpz_relat, false);
        for (int id : new int[]{R.id.fws_yyzz_textView, R.id.fws_sfz_zm_textView, R.id.fws_sfz_fm_textView, R.id.fws_jfpz_textView}) {
            // Each of the four picture rows must read 已上传.
            assertEquals("已上传", text(form, id));
        }
        AppRobot.click(form, R.id.save_button);
        // Sending needs the 是 of a confirmation dialog; the form then finishes after the success
        // toast.
        AppRobot.clickInDialog("是");
        AppRobot.idle(1000);
        assertEquals("申请成功，请等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());

        AppRobot.click(addMe, R.id.add_me_fws);
        FwsAddActivity again = AppRobot.follow(addMe);
        AppRobot.idle(1000);
        // Reopened, the form shows the application under review, with the name and pictures it was
        // sent with.
        assertEquals("正在审核中", text(again, R.id.mTitle));
        assertEquals("王五保洁", text(again, R.id.fws_name_editText));
        assertEquals("已上传", text(again, R.id.fws_jfpz_textView));
        // The form is finished by hand so that the next row's screen is the one AppRobot.follow
        // finds.
        again.finish();

        // worker and deliveryman: a picture saved from their upload screens
        AppRobot.click(addMe, R.id.add_me_cyry);
        CyryAddActivity worker = AppRobot.follow(addMe);
        AppRobot.idle(1000);
        upload(worker, R.id.brzp_relat, false);
        assertEquals("已上传", text(worker, R.id.brzp_textView));
        worker.finish();
        AppRobot.click(addMe, R.id.add_me_ks);
        KsAddActivity courier = AppRobot.follow(addMe);
        AppRobot.idle(1000);
        upload(courier, R.id.ks_grzp_relat, false);
        // The worker and courier screens are only checked for one picture each; neither
        // application is sent here.
        assertEquals("已上传", text(courier, R.id.ks_grzp_textView));
    }

    /**
     * Opens a form's upload screen, takes a picture (the OCR camera for ID cards, else the album),
     * saves it, and hands the screen's result back to the form.
     */
    private static void upload(Activity form, int row, boolean camera) {
        // Each upload row starts its upload screen for a result; the returned request is kept to
        // answer the form later.
        AppRobot.click(form, row);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("no upload screen", started);
        Activity screen = AppRobot.open(started.intent);
        AppRobot.click(screen, R.id.select_image);
        if (!camera) {
            // The album path needs a choice in a dialog; the camera path goes on without one.
            AppRobot.clickInDialog("从相册选择");
        }
        // AppRobot.forResult is called on the upload screen before its save item is pressed.
        AppRobot.forResult(screen);
        shadowOf(screen).clickMenuItem(R.id.save);
        // the screen uploads from its own thread after a second (real time)
        long end = System.currentTimeMillis() + 15000;
        while (!screen.isFinishing() && System.currentTimeMillis() < end) {
            AppRobot.idle(100);
        }
        // If the screen never finishes, the failure message is the latest toast, which is what the
        // screen last showed.
        assertTrue(ShadowToast.getTextOfLatestToast(), screen.isFinishing());
        // The upload screen's own result code and intent are handed back to the form, as the
        // system would on return.
        shadowOf(form).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppRobot.idle(300);
    }

    private static boolean shared(String what) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ShareSDK")) {
            // Only the start of each ShareSDK entry is compared; the first match returns true, and
            // no match or no entry returns false.
            if (item.msg.startsWith(what)) {
                return true;
            }
        }
        return false;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // The pixels are copied row by row with a stride of w, the layout RGBLuminanceSource
        // expects.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // ZXing turns the pixels into a binary image and reads the QR code; decode throws when no
        // code is found, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }

    private static RecyclerView listOf(Activity a) {
        // The list sits inside the screen's SixRefreshLayout and is taken from it with
        // getmRecyclerView.
        return ((com.pelredor.six.userside.view.SixRefreshLayout) a.findViewById(R.id.SixRefreshLayout)).getmRecyclerView();
    }

    @Test
    public void j55_checkInFailingOnTheServerCanBeTappedAgain() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.task_btn);
        CheckInActivity checkIn = AppRobot.follow(main);
        AppRobot.idle(1000);
        // The state is checked before the failure so the same text can be shown to be unchanged
        // after it.
        assertEquals("今日未签到 ！", text(checkIn, R.id.today_checkin_text));

        // From here the backend answers this check-in route with status 500.
        AppRobot.backend().failing("POST /mission/api/v1/checking-in", 500);
        try {
            AppRobot.click(checkIn, R.id.check_in_btn);
            AppRobot.idle(1000);
        } finally {
            // The finally resets the backend even if the click throws, so later tests reach a
            // working route.
            AppRobot.backend().failing(null, 0);
        }
        assertEquals("服务器异常", ShadowToast.getTextOfLatestToast());
        // After the server error the day still reads as unchecked.
        assertEquals("今日未签到 ！", text(checkIn, R.id.today_checkin_text));
        // the button takes the user's next tap
        assertTrue(checkIn.findViewById(R.id.check_in_btn).isClickable());
    }

    @Test
    public void j64_workerApplicationSentAgainAfterARefusalKeepsItsPlace() {
        MainActivity main = meTab(MOBILE, "123456");
        AppRobot.click(main, R.id.user_bbgx);
        AddMeActivity addMe = AppRobot.follow(main);
        AppRobot.click(addMe, R.id.add_me_cyry);
        CyryAddActivity worker = AppRobot.follow(addMe);
        AppRobot.idle(1000);
        AppRobot.type(worker, R.id.cyry_name_editText, "王五家电维修");
        AppRobot.click(worker, R.id.address_relat);
        ShadowActivity.IntentForResult pick = shadowOf(worker).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), pick.intent.getComponent().getClassName());
        PoiItem place = new PoiItem("B0FFF5BY9F", new LatLonPoint(30.2841, 120.1312), "文二路8号", "文二路8号");
        place.setProvinceName("浙江省");
        place.setCityName("杭州市");
        place.setAdName("西湖区");
        // Only province, city and district are set on this place; the address text is built from
        // them and the title.
        shadowOf(worker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("TipModel", place));
        upload(worker, R.id.brzp_relat, false);
        upload(worker, R.id.brzpsfz_zm_relat, true);
        upload(worker, R.id.brzpsfz_fm_relat, true);
        upload(worker, R.id.sfz_zm_relat, true);
        upload(worker, R.id.sfz_fm_relat, true);
        // Six pictures are uploaded; the four ID-card ones go through the camera path.
        upload(worker, R.id.jfpz_relat, false);
        AppRobot.type(worker, R.id.describe_service_editText, "空调、洗衣机维修");
        AppRobot.click(worker, R.id.save_button);
        AppRobot.clickInDialog("是");
        AppRobot.idle(1000);
        assertTrue(worker.isFinishing());
        // The loop keeps the last application of kind applyWorker that the store holds for user
        // 10003.
        Map<String, Object> sent = null;
        for (Map<String, Object> a : AppRobot.backend().store().where("applications", "userId", "10003")) {
            if ("applyWorker".equals(a.get("kind"))) {
                sent = a;
            }
        }
        assertNotNull(sent);
        // The latitude sent is the one of the picked place.
        assertEquals(30.2841, Json.d(sent, "latitude"), 1e-6);

        // the reviewer refuses it; the worker sends it again with a new payment proof and the same address
        synchronized (AppRobot.backend().store()) {
            // Status 3, with an audit history that holds a refusal reason, makes the form open as
            // refused.
            sent.put("status", 3);
            sent.put("auditHistories", Json.list(Json.o("auditIdea", "缴费凭证不清晰")));
        }
        AppRobot.click(addMe, R.id.add_me_cyry);
        CyryAddActivity again = AppRobot.follow(addMe);
        AppRobot.idle(1000);
        assertEquals("未通过原因：点击查看", text(again, R.id.myTextView));
        // The refused form is filled in again from the sent application, address included.
        assertEquals("浙江省杭州市西湖区文二路8号", text(again, R.id.address_textView));
        // Only the payment proof is uploaded again before sending.
        upload(again, R.id.jfpz_relat, false);
        AppRobot.click(again, R.id.save_button);
        AppRobot.clickInDialog("是");
        AppRobot.idle(1000);
        assertTrue(again.isFinishing());
        // The same map read earlier shows status 1, so the second sending updated the application
        // that was sent before.
        assertEquals(1, Json.i(sent, "status"));
        assertEquals(30.2841, Json.d(sent, "latitude"), 1e-6);
        // Both coordinates stay those of the first sending.
        assertEquals(120.1312, Json.d(sent, "longitude"), 1e-6);
    }

}
