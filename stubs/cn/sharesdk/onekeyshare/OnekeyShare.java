// Stand-in for OnekeyShare (cn.sharesdk.onekeyshare, not served): shares to the chosen platform, which completes at once.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void disableSSOWhenAuthorize() {
        // Sign-in never goes through a WeChat client here.
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void show(Context context) {
        Platform target = platform != null ? ShareSDK.getPlatform(platform) : null;
        if (target == null) {
            Log.d("OnekeyShare", "share " + params.toMap());
            return;
        }
        params.setShareType(Platform.SHARE_WEBPAGE);
        target.share(params);
    }
}
