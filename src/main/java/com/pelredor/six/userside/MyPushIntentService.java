/*
 * Receives Umeng push payloads, shows each as a system notification, then acts on the payload's
 * "type" extra. onMessage parses the "body" JSON and chooses between NotificationUtils and an
 * inline Notification.Builder according to the Android release string. It then either posts a
 * refresh Message on RxBus, shows a DialogPopWindow of workers, or shows a CircleDialog in the
 * current activity. Tapping an inline-built notification broadcasts action "TZ" to
 * NotificationReceiver.
 */
package com.pelredor.six.userside;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.pelredor.six.userside.dialog.DialogPopWindow;
import com.pelredor.six.userside.event.Message;
import com.pelredor.six.userside.model.DialogPopSelectShopModel;
import com.pelredor.six.userside.utils.NotificationUtils;
import com.luck.picture.lib.rxbus2.RxBus;
import com.mylhyl.circledialog.CircleDialog;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.json.JSONObject;

/**
 * 继承 UmengMessageService 对友盟推送的信息进行解析
 */

public class MyPushIntentService extends UmengMessageService {

    /**
     * Holds the fully qualified class name, since getName is used rather than getSimpleName.
     */
    private static final String TAG = MyPushIntentService.class.getName();

    /**
     * Acts only while App.pushType is true, which SplashActivity sets on first run. The "body"
     * extra is parsed as a UMessage, a notification is shown, and then the extra "type" is
     * dispatched. Any exception stops handling and is logged: malformed JSON, a missing "type"
     * (switching on a null String throws), or an unparsable version.
     */
    @Override
    public void onMessage(Context context, Intent intent) {
        if (App.pushType == true) {
            try {
                String message = intent.getStringExtra("body");
                UMessage msg = null;
                msg = new UMessage(new JSONObject(message));
                // Only the first character of the release string is parsed. Release "8.1.0" gives
                // 8.0 and "10" gives 1.0, and both go to NotificationUtils. Releases "5.1" through
                // "7.1.2" give 5 to 7 and build the notification inline.
                if (Double.parseDouble(getSystemVersion().substring(0, 1)) > 7.0 || Double.parseDouble(getSystemVersion().substring(0, 1)) < 2) {
                    // NotificationUtils gets the service itself as context, and only the title,
                    // text and ticker of the message.
                    NotificationUtils notificationUtils = new NotificationUtils(this);
                    notificationUtils.sendNotification(msg.title, msg.text, msg.ticker);
                } else {
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    Notification.Builder builder = new Notification.Builder(context);
                    Intent intent1 = new Intent(this, NotificationReceiver.class);
                    intent1.setAction("TZ");
                    // The broadcast carries action "TZ", the only action NotificationReceiver acts
                    // on. FLAG_ONE_SHOT lets this PendingIntent be sent once.
                    PendingIntent p = PendingIntent.getBroadcast(this, 0, intent1, PendingIntent.FLAG_ONE_SHOT);
                    builder.setSmallIcon(R.mipmap.logo_seller);
                    builder.setContentTitle(msg.title);
                    builder.setContentText(msg.text);
                    builder.setWhen(System.currentTimeMillis());
                    builder.setAutoCancel(false);
                    builder.setTicker(msg.ticker);
                    builder.setOngoing(false);
                    builder.setContentIntent(p);
                    Notification noti = builder.build();
                    // The plain assignment two lines down replaces these ORs, so defaults ends as
                    // DEFAULT_ALL, which already includes sound and vibration.
                    noti.defaults |= Notification.DEFAULT_SOUND;
                    noti.defaults |= Notification.DEFAULT_VIBRATE;
                    noti.defaults = Notification.DEFAULT_ALL;
                    // 点击后自动取消通知
                    noti.flags |= Notification.FLAG_AUTO_CANCEL;
                    // Every inline notification uses id 0, so each new push replaces the previous
                    // one in the shade rather than stacking.
                    manager.notify(0, noti);
                }

                // Unlisted types do nothing beyond the notification. The dialog cases depend on
                // ActivityController supplying a current activity, and any failure there is
                // caught and logged by the catch below.
                switch (msg.extra.get("type")) {
                    // These types post a Message carrying Apis.RESH on the default RxBus for its
                    // subscribers. No UI is shown here.
                    case "1":
                    case "11":
                    case "13":
                    case "14":
                    case "203":
                    case "204":
                    case "206":
                    case "304":
                    case "305":
                    case "306":
                        RxBus.getDefault().post(new Message(Apis.RESH));
                        break;
                    case "3":  //接单员
                        // "workers" must be a JSON array string whose elements map onto
                        // DialogPopSelectShopModel, parsed by jsonToList.
                        String workers = msg.extra.get("workers");
                        List<DialogPopSelectShopModel> workerslist = jsonToList(workers, DialogPopSelectShopModel.class);
                        // Shown with tag "DialogPopWindow" on the current activity's support
                        // fragment manager.
                        DialogPopWindow.getInstance(workerslist).show(ActivityController.getCurrentActivity().getSupportFragmentManager(), "DialogPopWindow");
                        break;
                    case "202":  //快递员已接单
                        // This case and "303" both show a dialog that cannot be cancelled by touch
                        // or back. It closes only through its positive button, whose listener is
                        // null.
                        new CircleDialog.Builder(ActivityController.getCurrentActivity())
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setText("快递员已接单")
                                .setPositive("好的", null)
                                .show();
                        break;
                    case "303":  //商家接单
                        new CircleDialog.Builder(ActivityController.getCurrentActivity())
                                .setCanceledOnTouchOutside(false)
                                .setCancelable(false)
                                .setTitle("提示")
                                .setText("商家已接单")
                                .setPositive("好的", null)
                                .show();
                        break;
                }
            } catch (Exception e) {
                Log.e(TAG, "Failed to handle push message", e);
            }
        }
    }

    /**
     * Returns the user-visible release string, such as "9" or "8.1.0", not the API level.
     * onMessage reads only its first character.
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Delegates to fastjson, which maps each element of the JSON array string to cls.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return JSONArray.parseArray(json, cls);
    }

}
