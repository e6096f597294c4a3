/*
 * Shows a full-screen payment prompt built from the ChaoticDryResult passed to getNewInstance. It
 * lists a title, a message, the diamond cost and the current balance. The pay button works only
 * when the balance covers the cost, and a pay tap hands the same result to an optional IDialogPay
 * listener. Other taps open the wallet, diamond task or service screens through
 * StartIntentActivity, and every handler closes the dialog.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

/**
 * 支付
 */
public class DialogPay extends NoTitleDialogFragment {

    private View mContentView;
    private static Context mContext;
    /**
     * Static, so it is shared by every instance and holds the result from the latest
     * getNewInstance call; onCreateView and the submit handler both read it.
     */
    private static ChaoticDryResult mChaoticDryResult;

    public static DialogPay getNewInstance(Context context, ChaoticDryResult chaoticDryResult) {
        DialogPay dialogManifesto = new DialogPay();
        mContext = context;
        mChaoticDryResult = chaoticDryResult;
        return dialogManifesto;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.popupwindow_pay, container, false);
        ((TextView) mContentView.findViewById(R.id.popupwindow_pay_title)).setText(mChaoticDryResult.getTitle());
        ((TextView) mContentView.findViewById(R.id.popupwindow_pay_msg)).setText(mChaoticDryResult.getMsg());
        ((TextView) mContentView.findViewById(R.id.popupwindow_pay_diamond_use)).setText(mChaoticDryResult.getDiamond_use() + "钻石");
        ((TextView) mContentView.findViewById(R.id.popupwindow_pay_diamond)).setText(mChaoticDryResult.getDiamond() + "钻石");
        // The balance and the cost are parsed from strings as doubles, and submit is enabled only
        // when the balance is at least the cost. For example, 50 against 30 enables it and 20
        // against 30 disables it. A null or non-numeric string throws here, so the view is not
        // built.
        mContentView.findViewById(R.id.popupwindow_pay_submit).setEnabled(Double.parseDouble(mChaoticDryResult.getDiamond()) >= Double.parseDouble(mChaoticDryResult.getDiamond_use()));
        ((TextView) mContentView.findViewById(R.id.popupwindow_pay_submit)).setBackgroundResource(Double.parseDouble(mChaoticDryResult.getDiamond()) >= Double.parseDouble(mChaoticDryResult.getDiamond_use()) ? R.drawable.button_enable : R.drawable.button_disable);
        // The service entry is hidden only when is_vip is exactly "1"; any other value, null
        // included, shows it.
        mContentView.findViewById(R.id.popupwindow_pay_is_vip).setVisibility("1".equals(mChaoticDryResult.getIs_vip()) ? View.GONE : View.VISIBLE);
        // A tap on the root background closes the dialog without paying.
        mContentView.findViewById(R.id.popupwindow_pay_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mContentView.findViewById(R.id.popupwindow_pay_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init();
                StartIntentActivity.StartMyWalletActivity();
                dismiss();
            }
        });
        mContentView.findViewById(R.id.popupwindow_pay_diamondtask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartIntentActivity.init().StartDiamondTaskActivity();
                dismiss();
            }
        });
        // The listener gets the same result object the dialog was built from, and the dialog
        // closes whether or not a listener is set.
        mContentView.findViewById(R.id.popupwindow_pay_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDialogPay != null)
                    iDialogPay.pay(mChaoticDryResult);
                dismiss();
            }
        });
        mContentView.findViewById(R.id.popupwindow_pay_is_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens ServiceFragment inside a fragment-hosting activity with a screen title and
                // the current user's id, then closes the prompt.
                StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
                dismiss();
            }
        });
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        assert getDialog().getWindow() != null;
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    private DialogPay.IDialogPay iDialogPay;


    /**
     * Returns this so the listener can be attached in the same expression that creates the dialog.
     */
    public DialogPay setiDialogPay(IDialogPay iDialogPay) {
        this.iDialogPay = iDialogPay;
        return this;
    }

    public interface IDialogPay {
        void pay(ChaoticDryResult ChaoticDryResult);
    }
}
