/*
 * Stand-in for banner 1.x (com.youth.banner: auto-playing image carousel), written for this project: only the members
 * the app calls.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a {@link ViewPager} with one page per image, an indicator at the bottom and auto-play that moves to
 * the next page every {@link #setDelayTime(int)} ms (back to the first after the last) while the banner is attached and
 * not touched. Configure with the setters, then call {@link #start()}.
 */
public class Banner extends FrameLayout {

    /** Indicator styles for {@link #setBannerStyle(int)}. */
    private static final int STYLE_NONE = 0;
    private static final int STYLE_CIRCLE = 1;
    private static final int STYLE_NUMBER = 2;

    /** Indicator positions for {@link #setIndicatorGravity(int)}. */
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private final TextView numberText;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int bannerStyle = STYLE_CIRCLE;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int delayTime = 2000;
    private List<?> imageUrls = new ArrayList<Object>();
    private ImageLoader imageLoader;
    private OnBannerClickListener bannerClickListener;
    private OnBannerListener bannerListener;
    private boolean started;
    private boolean touching;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            int count = imageUrls.size();
            if (count > 1 && started && !touching) {
                int next = viewPager.getCurrentItem() + 1;
                // Past the last page this jumps back to the first without animation, unlike banner
                // 1.x, which pads its pages with a copy at each end so that auto-play keeps
                // scrolling forward smoothly.
                viewPager.setCurrentItem(next % count, next < count);
            }
            scheduleAutoPlay();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        dotsLayout = new LinearLayout(context);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(10);
        dotsLayout.setPadding(pad, pad, pad, pad);
        addView(dotsLayout, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        numberText = new TextView(context);
        numberText.setTextColor(Color.WHITE);
        numberText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(dp(10));
        numberText.setBackground(bg);
        numberText.setPadding(dp(8), dp(2), dp(8), dp(2));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.setMargins(pad, pad, pad, pad);
        addView(numberText, lp);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** 0 = no indicator, 1 = dots, 2 = "current/total" number. */
    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    /** 5 = left, 6 = centre, 7 = right (bottom edge). */
    public Banner setIndicatorGravity(int type) {
        if (type == GRAVITY_LEFT) {
            indicatorGravity = Gravity.LEFT;
        } else if (type == GRAVITY_RIGHT) {
            indicatorGravity = Gravity.RIGHT;
        } else {
            indicatorGravity = Gravity.CENTER_HORIZONTAL;
        }
        return this;
    }

    /** Auto-play interval in milliseconds. */
    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** Page animation, e.g. {@link Transformer#Default}. */
    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        // A transformer class that can't be instantiated throws here, unlike banner 1.x, which
        // only logs an error and leaves the page animation unset.
        try {
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot create page transformer " + transformer, e);
        }
        return this;
    }

    /** The loader that puts each entry of the image list into its page. */
    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** One page per entry (URL, path ...), handed as-is to the image loader. */
    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls == null ? new ArrayList<Object>() : imageUrls;
        return this;
    }

    /** Click on a page, with a 1-based position. */
    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.bannerClickListener = listener;
        return this;
    }

    /** Click on a page, with a 0-based position. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.bannerListener = listener;
        return this;
    }

    /** Builds the pages from the current settings, shows the first one and starts auto-play. */
    public Banner start() {
        final List<View> pages = new ArrayList<View>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView page = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), imageUrls.get(i), page);
            }
            final int position = i;
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerListener != null) {
                        bannerListener.OnBannerClick(position);
                    }
                    if (bannerClickListener != null) {
                        bannerClickListener.OnBannerClick(position + 1);
                    }
                }
            });
            pages.add(page);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator(pages.size());
        viewPager.setCurrentItem(0, false);
        updateIndicator(0);
        started = true;
        scheduleAutoPlay();
        return this;
    }

    private void buildIndicator(int count) {
        dotsLayout.removeAllViews();
        ((LayoutParams) dotsLayout.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
        ((LayoutParams) numberText.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
        // Only styles 0 to 2 are handled here; banner 1.x also has title styles 3 to 5, which show
        // image titles beside a number or dots, but with this stub they hide both indicators.
        dotsLayout.setVisibility(bannerStyle == STYLE_CIRCLE && count > 1 ? VISIBLE : GONE);
        numberText.setVisibility(bannerStyle == STYLE_NUMBER && count > 0 ? VISIBLE : GONE);
        if (bannerStyle == STYLE_CIRCLE) {
            int size = dp(6);
            for (int i = 0; i < count; i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                lp.leftMargin = lp.rightMargin = dp(3);
                dotsLayout.addView(dot, lp);
            }
        }
        requestLayout();
    }

    private void updateIndicator(int position) {
        int count = imageUrls.size();
        if (bannerStyle == STYLE_NUMBER) {
            numberText.setText(count == 0 ? "" : (position + 1) + "/" + count);
        }
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dotsLayout.getChildAt(i).setBackground(dot);
        }
    }

    private void scheduleAutoPlay() {
        handler.removeCallbacks(autoPlay);
        if (started && delayTime > 0 && imageUrls.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            scheduleAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
