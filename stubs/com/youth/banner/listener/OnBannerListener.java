/*
 * Stand-in for banner 1.x (com.youth.banner: auto-playing image carousel), written for this project: only the members
 * the app calls.
 */
package com.youth.banner.listener;

/** Click callback of {@link com.youth.banner.Banner}: the position is 0-based (first image = 0). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
