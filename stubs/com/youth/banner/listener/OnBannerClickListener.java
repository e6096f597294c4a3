/*
 * Stand-in for banner 1.x (com.youth.banner: auto-playing image carousel), written for this project: only the members
 * the app calls.
 */
package com.youth.banner.listener;

/** Older click callback of {@link com.youth.banner.Banner}: the position is 1-based (first image = 1). */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
