// Stand-in for Banner 1.4 (not served): old click listener; positions count from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
