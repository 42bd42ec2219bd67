// Stand-in for ShareSDK (cn.sharesdk.framework, not served): the WeChat account of this device (no WeChat service is reached).
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlatformDb {

    private static final String PREFS = "sharesdk_stand_in";
    private static final long EXPIRES_IN = 7200L * 1000L;
    private static final Map<String, PlatformDb> DBS = new HashMap<>();
    private static String processDeviceId;

    private String token;
    private long expiresTime;

    static synchronized PlatformDb of(String platformName) {
        PlatformDb db = DBS.get(platformName);
        if (db == null) {
            db = new PlatformDb();
            DBS.put(platformName, db);
        }
        return db;
    }

    public String getUserId() {
        return "wx_" + hash(deviceId()).substring(0, 24);
    }

    public String getUserName() {
        String userId = getUserId();
        return "微信用户" + userId.substring(userId.length() - 4);
    }

    public String getUserIcon() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return "";
        }
        File icon = new File(context.getCacheDir(), "sharesdk_wechat_icon.png");
        if (!icon.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            new Canvas(bitmap).drawColor(Color.rgb(0x1A, 0xAD, 0x19));
            try (FileOutputStream out = new FileOutputStream(icon)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                Log.e("ShareSDK", "cannot write the account icon", e);
                return "";
            } finally {
                bitmap.recycle();
            }
        }
        return Uri.fromFile(icon).toString();
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    boolean isValid() {
        return token != null && System.currentTimeMillis() < expiresTime;
    }

    void authorize() {
        token = UUID.randomUUID().toString().replace("-", "");
        expiresTime = System.currentTimeMillis() + EXPIRES_IN;
    }

    void removeAccount() {
        token = null;
        expiresTime = 0;
    }

    private static synchronized String deviceId() {
        Context context = MobSDK.getContext();
        if (context == null) {
            if (processDeviceId == null) {
                processDeviceId = UUID.randomUUID().toString();
            }
            return processDeviceId;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = preferences.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("device_id", id).apply();
        }
        return id;
    }

    private static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
