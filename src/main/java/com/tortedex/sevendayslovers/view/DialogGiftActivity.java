/*
 * A bottom-anchored gift picker dialog that pages a gift list eight at a time, shows the user's
 * diamond balance, and lets the user recharge or give the chosen gift. onCreateView reads the gift
 * result from the arguments, builds one DialogGiftFragment per page and hands them to a pager.
 * Turning a page clears the shared selection held in Config.giftListBean and
 * GiftGiftAdapter.chooseView and broadcasts an action that the page fragments listen for. Giving
 * proceeds only when Config.giftListBean is set; it then calls the registered listener and closes
 * the dialog.
 */
package com.tortedex.sevendayslovers.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.adapter.CustomPagerAdapter;
import com.tortedex.sevendayslovers.adapter.GiftGiftAdapter;
import com.tortedex.sevendayslovers.bean.GiftListBean;
import com.tortedex.sevendayslovers.http.impl.SendGiftRequestImpl;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.ui.main.newmyself.mywallet.MyWalletActivity;
import com.tortedex.sevendayslovers.util.MyToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;


public class DialogGiftActivity extends NoTitleDialogFragment {


    /**
     * Holds the most recently created instance; each getNewInstance call overwrites it.
     */
    private static DialogGiftActivity dialog;

    /**
     * The input is kept in the dialog's arguments, so a dialog that the system restores reads it
     * again in onCreateView.
     */
    public static DialogGiftActivity getNewInstance(GiftListResult mGiftGiftResult) {

        dialog = new DialogGiftActivity();
        Bundle bundle = new Bundle();
        bundle.putSerializable("giftGiftResult", mGiftGiftResult);
        dialog.setArguments(bundle);
        return dialog;
    }

    private GiftListResult giftGiftResult;

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        // 80 is Gravity.BOTTOM, and -1, -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans
        // the screen width at the bottom at its content height; a null background drops the
        // default window frame.
        window.setGravity(80);
        window.setLayout(-1, -2);
        window.setBackgroundDrawable(null);
    }

    private IDialogGiftActivity iDialogGiftActivity;
    private Bundle mBundle;
    private SendGiftRequestImpl sendGiftRequest;
    private List<GiftListBean> mGiftGift;
    private List<Fragment> fragments;
    private DialogGiftFragment dialogGiftFragment;
    private List<GiftListBean> thisGiftGift;
    ViewPager dialogGiftPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift, container, false);
        view.findViewById(R.id.dialog_gift_recharge).setOnClickListener(v -> DialogGiftRecharge());
        view.findViewById(R.id.dialog_gift_give).setOnClickListener(v -> DialogGiftGive());
        // The arguments must carry the gift result; the balance label is the diamond count
        // followed by a fixed suffix.
        giftGiftResult = (GiftListResult) getArguments().getSerializable("giftGiftResult");
        this.mGiftGift = giftGiftResult.getList();
        ((TextView) view.findViewById(R.id.dialog_gift_bean)).setText(giftGiftResult.getDiamond() + "钻石");
        fragments = new ArrayList<>();

        // One page per eight gifts
        for (int m = 0; m < (mGiftGift.size() % 8 == 0 ? mGiftGift.size() / 8 : mGiftGift.size() / 8 + 1); m++) {

            // The page count rounds up: 17 gifts give 17/8+1 = 3 pages holding items 0–7, 8–15 and
            // 16, 16 gifts give exactly 2, and an empty list gives no pages. A fresh list per page
            // keeps each fragment's arguments separate.
            thisGiftGift = new ArrayList<GiftListBean>();

            // The bound check lets the last page stop short, holding fewer than eight gifts.
            for (int i = m * 8; i < (m + 1) * 8; i++) {
                if (i < mGiftGift.size())
                    thisGiftGift.add(mGiftGift.get(i));
            }

            dialogGiftFragment = new DialogGiftFragment();
            mBundle = new Bundle();
            mBundle.putSerializable("giftGiftList", (Serializable) thisGiftGift);
            dialogGiftFragment.setArguments(mBundle);

            fragments.add(dialogGiftFragment);
        }
        CustomPagerAdapter customPagerAdapter = new CustomPagerAdapter(getChildFragmentManager(), fragments);
        dialogGiftPager = (ViewPager) view.findViewById(R.id.dialog_gift_pager);
        dialogGiftPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clearing the selection on every page change means a gift picked on one page
                // cannot be given after swiping to another; the broadcast tells each live page
                // fragment to clear its marks.
                Config.giftListBean = null;
                GiftGiftAdapter.chooseView = null;
                getActivity().sendBroadcast(new Intent("com.parorisim.youyouliangyuan.view.DialogGiftFragment"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dialogGiftPager.setAdapter(customPagerAdapter);

        return view;
    }

    private void DialogGiftRecharge() {
        // Recharging leaves the dialog, so it is dismissed once the wallet screen is started.
        startActivity(new Intent(getContext(), MyWalletActivity.class));
        dismiss();
    }

    private void DialogGiftGive() {
        // Without a selection, a toast asks for one and the dialog stays open; with one, the
        // listener is optional but the dialog closes either way.
        if (Config.giftListBean != null) {
            if (iDialogGiftActivity != null) {
                iDialogGiftActivity.GiftGive();
            }
            dismiss();
        } else {
            MyToast.getInstance().show("请选择礼物", 1);
        }
    }

    public DialogGiftActivity setiDialogGiftActivity(IDialogGiftActivity iDialogGiftActivity) {
        this.iDialogGiftActivity = iDialogGiftActivity;
        return this;
    }

    public interface IDialogGiftActivity {
        void GiftGive();
    }
}
