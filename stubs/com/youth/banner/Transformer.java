/*
 * Stand-in for banner 1.x (com.youth.banner: auto-playing image carousel), written for this project: only the members
 * the app calls.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page animations for {@link Banner#setBannerAnimation(Class)}. */
public class Transformer {

    /** The plain horizontal slide of ViewPager. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves the pages where ViewPager puts them (a plain slide). */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
