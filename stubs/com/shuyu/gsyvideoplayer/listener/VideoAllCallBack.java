// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served): the player's playback callbacks.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);
}
