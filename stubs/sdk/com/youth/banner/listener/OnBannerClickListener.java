// Stand-in for the banner library's 1.x API (com.youth.banner), which no registry serves in that
// version: only the members the app calls.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position counts from 1. */
    void OnBannerClick(int position);
}
