/*
 * Loads the saved session at startup and keeps it, along with other app-wide settings, in public
 * static fields that any class can read or overwrite. onCreate restores the user, the user details
 * and the IM login from three separate preference files, lets a saved push flag override the
 * pushType default of true, and only then initialises the NIM client with the restored login,
 * which is null when none was saved.
 */
package com.pelredor.six.userside;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.pelredor.six.userside.base.BaseApplication;
import com.pelredor.six.userside.model.City;
import com.pelredor.six.userside.model.UserDetailsModel;
import com.pelredor.six.userside.model.UserModel;
import com.pelredor.six.userside.utils.SharedPreferencesUtils;

/**
 * Session state of the running app. The saved login is read back at process start.
 */
public class App extends BaseApplication {
    public static City city;
    /**
     * Starts as an empty string rather than null, so callers can use it before any city is chosen.
     */
    public static String cityCode = "";
    public static UserModel user;
    public static UserDetailsModel userDetails;
    public static LoginInfo imLoginInfo;
    public static boolean uikitLoginSuccess;
    public static int interScor;
    public static boolean dealPassword;
    public static int afterOrderTime;
    /**
     * True until a saved push flag in onCreate says otherwise.
     */
    public static boolean pushType = true;
    public static String deviceToken = "";
    public static int flag = -1;
    /**
     * Separators between the region and the detail of a stored address.
     */
    public static String addr = "『";
    public static String addr2 = "@@";

    @Override
    public void onCreate() {
        super.onCreate();
        // Each restored object keeps whatever getObject returns, so it is null when nothing was
        // stored under that key.
        user = new SharedPreferencesUtils(this, "userModel").getObject("user", UserModel.class);
        userDetails = new SharedPreferencesUtils(this, "openfireuser").getObject("openfireuser", UserDetailsModel.class);
        imLoginInfo = new SharedPreferencesUtils(this, "im").getObject("imLoginInfo", LoginInfo.class);
        Boolean push = new SharedPreferencesUtils(this, "push").getObject("push", Boolean.class);
        // A null flag leaves pushType at its default of true.
        if (push != null) {
            pushType = push;
        }
        // Called after the restore so the NIM client gets the saved login, or null when there is
        // none.
        NIMClient.init(this, imLoginInfo, null);
    }
}
