/*
 * onViewInit needs galleryPager and galleryIndex already bound. It reads the URL list into images,
 * which the adapter and showIndex share. It then installs the adapter, a page listener that keeps
 * the counter current, and the starting page. Each page is an ImageView that Glide fills from its
 * URL.
 */
package com.tortedex.sevendayslovers.ui.gallery;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows images full screen, one page each. The intent carries the image URLs as the Serializable
 * list "data" and the page to open first as the int "position". Tapping an image closes the screen.
 */
public class GalleryActivity extends BaseActivity {
    @BindView(R.id.gallery_pager)
    ViewPager galleryPager;
    @BindView(R.id.gallery_index)
    TextView galleryIndex;

    /**
     * Never null once onViewInit has run: a missing extra becomes an empty list.
     */
    private List<String> images;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Read by BaseActivity.onCreate: a transparent status bar over the black background.
        setStatusBarCompat = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_gallery;
    }

    @Override
    protected BasePresenter bindPresenter() {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewInit() {
        // The unchecked cast accepts any Serializable; a list of non-String items fails only when
        // a page fetches its item.
        images = (List<String>) getIntent().getSerializableExtra("data");
        if (images == null) {
            images = new ArrayList<>();
        }
        galleryPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself, so identity is the right match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(GalleryActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(GalleryActivity.this).load(images.get(position)).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        galleryPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Out-of-range positions fall back to the first page: with 5 images, a position of 7 or -1
        // becomes 0, and with no images every position becomes 0.
        if (position < 0 || position >= images.size()) {
            position = 0;
        }
        galleryPager.setCurrentItem(position, false);
        // Set directly because onPageSelected does not fire when the pager is already on the
        // chosen page, as with position 0.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shows a one-based count: position 2 of 5 images reads 3/5, and an empty list shows
        // nothing.
        galleryIndex.setText(images.isEmpty() ? "" : (position + 1) + "/" + images.size());
    }
}
