/*
 * The states a download moves through, as DownloadManager sets them.
 */
package com.pelredor.six.userside.network.download;

public enum DownState {
    START,
    DOWN,
    PAUSE,
    STOP,
    ERROR,
    FINISH
}
