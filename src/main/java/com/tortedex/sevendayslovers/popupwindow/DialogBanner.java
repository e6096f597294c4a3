/*
 * Shows a full-screen dialog, aligned to the top, with an auto-playing image carousel built from a
 * list of Banner items. getNewInstance puts the list into the arguments bundle, and the overridden
 * setArguments copies it into bannerList. onCreateView then turns each item into an image path and
 * wires slide taps back to the same list. A tap on a slide opens either an in-app target or a
 * titled web page; a tap on the root layout closes the dialog.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.GlideImageLoader;
import com.tortedex.sevendayslovers.bean.Banner;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialogBanner extends NoTitleDialogFragment {
    private com.youth.banner.Banner dialogBanner;
    private ArrayList imagesUrl;
    private static Context mContext;
    private List<Banner> bannerList;
    private FrameLayout dialogBannerRoot;

    public static DialogBanner getNewInstance(Context context, List<Banner> bannerList) {
        DialogBanner dialog = new DialogBanner();
        Bundle bundle = new Bundle();
        // The list's runtime class must implement Serializable, or this cast throws
        // ClassCastException.
        bundle.putSerializable("data", (Serializable) bannerList);
        dialog.setArguments(bundle);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Caching the list here means bannerList is ready before onCreateView iterates it. args
        // must be non-null, or getSerializable throws.
        bannerList = (List<Banner>) args.getSerializable("data");
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        // Gravity.TOP pins the window to the top edge; together with MATCH_PARENT on both sides,
        // the window covers the screen.
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_banner, container, false);
        dialogBanner = view.findViewById(R.id.dialog_banner);
        dialogBannerRoot = view.findViewById(R.id.dialog_banner_root);
        dialogBannerRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialogBanner.setBannerStyle(1);
        dialogBanner.setBannerAnimation(Transformer.Default);
        dialogBanner.setImageLoader(new GlideImageLoader());
        // Builds one path per banner, in list order, so slide n corresponds to bannerList index n
        // - 1.
        imagesUrl = new ArrayList();
        for (Banner banner : bannerList) {
            imagesUrl.add(CommonUtil.getAvatarPath(banner.getB_activity()));
        }
        dialogBanner.setImages(imagesUrl);
        dialogBanner.setIndicatorGravity(6);
        dialogBanner.setDelayTime(5000);
        dialogBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Click positions are 1-based; without a web link the in-app target is opened
                if ("".equals(bannerList.get(position - 1).getB_link())) {
                    // For example, a tap reported as position 1 reads bannerList.get(0). A null
                    // b_link takes the else branch, because only an exact empty string matches.
                    StartIntentActivity.init().StartIntentActivityAutomatic(bannerList.get(position - 1).getB_link_android());
                } else {
                    StartIntentActivity.init().StartMerchantsInActivity(bannerList.get(position - 1).getB_title(), bannerList.get(position - 1).getB_link());
                }
            }
        });
        // start() is called after the images, loader, delay and click listener are set, so the
        // carousel begins with its full configuration.
        dialogBanner.start();
        return view;
    }
}
