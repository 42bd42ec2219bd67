// Stand-in for Banner 1.4 (not served): click listener; positions count from 0.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
