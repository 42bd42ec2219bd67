// Stand-in for ShareSDK (cn.sharesdk.framework, not served): WeChat sign-in and sharing complete at once for this device's account.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
        this.db = PlatformDb.of(name);
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
        // There is no WeChat client to hand the sign-in over to.
    }

    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    public void showUser(String account) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!db.isValid()) {
                    db.authorize();
                }
                HashMap<String, Object> res = new HashMap<>();
                res.put("openid", db.getUserId());
                res.put("nickname", db.getUserName());
                res.put("headimgurl", db.getUserIcon());
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_USER_INFOR, res);
                }
            }
        });
    }

    public void share(final ShareParams params) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.d("ShareSDK", getName() + " share " + params.toMap());
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
