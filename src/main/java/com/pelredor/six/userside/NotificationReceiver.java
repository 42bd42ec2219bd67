/*
 * Handles the broadcast sent when an inline-built push notification is tapped. For action "TZ" it
 * starts SplashActivity when the app is not in the foreground, and only logs otherwise. Any other
 * action is ignored.
 */
package com.pelredor.six.userside;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelredor.six.userside.utils.IsAppRunninUtils;
import com.pelredor.six.userside.utils.LogUtils;

//消息通知监听广播接收者
public class  NotificationReceiver extends BroadcastReceiver {

    /**
     * 保存类型
     */
    public static final String TYPE = "type";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();  //获取Action
        if (!TextUtils.isEmpty(action) && action.equals("TZ")) {//程序未运行时打开启动页
            if (IsAppRunninUtils.isAppForeground(context)==true){
                LogUtils.e("指定包名的程序正在运行中------------------------------------");
            }else {
                LogUtils.e("指定包名的程序未运行------------------------------------");
                Intent intent1 = new Intent(context, SplashActivity.class);
                // A receiver's context is not an activity, so starting one from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent1.addFlags(intent1.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);
            }
        }
    }
}
