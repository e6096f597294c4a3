/*
 * Offers three ways to pay for a contact item: a plain payment, a payment in diamonds, or a VIP
 * purchase. getNewInstance stores the diamond price and the user's diamond amount as strings in
 * static fields. onCreateView shows both amounts and compares them to style the diamond button.
 * Each pay button calls the matching IDialogHomeSetting method, if one was set through
 * setiDialogHomeSetting, and then closes the dialog; tapping the root only closes it.
 */
package com.tortedex.sevendayslovers.popupwindow;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.view.NoTitleDialogFragment;

public class DialogGetWechatTelQq extends NoTitleDialogFragment {
    private static String mDiamond_contact;
    private static String mDiamond;
    private View mContentView;
    private IDialogHomeSetting iDialogHomeSetting;

    /**
     * The values are set in static fields before construction, so a later call changes them for
     * any instance whose view is built afterwards.
     */
    public static DialogGetWechatTelQq getNewInstance(String diamond_contact, String diamond) {
        mDiamond_contact = diamond_contact;
        mDiamond = diamond;
        DialogGetWechatTelQq dialog = new DialogGetWechatTelQq();
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.dialog_get_wechat_tel_qq, container, false);
        ((TextView) mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_diamond_contact)).setText(mDiamond_contact + "钻石");
        ((TextView) mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_diamond)).setText(mDiamond + " 钻石");
        mContentView.findViewById(R.id.dialog_get_wechat_tel_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeSetting != null) {
                    iDialogHomeSetting.GetWechatTelQqPay();
                }
                // Each pay button dismisses the dialog whether or not a listener is registered.
                dismiss();
            }
        });
        // Unparsable diamond amounts disable the diamond payment option
        try {
            // Parses both strings. For example, an amount of "12" and a price of "8" give 12 >= 8
            // and the active background, while "5" gives the disabled one. The click listener
            // below is attached in both cases, so only the look changes.
            mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond).setBackgroundResource(Double.parseDouble(mDiamond) >= Double.parseDouble(mDiamond_contact) ? R.drawable.shape_ff2c5f_fc986b_22 : R.drawable.button_disable);
            ((TextView) mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond)).setText("支付 " + mDiamond_contact + " 钻石");
            mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iDialogHomeSetting != null) {
                        iDialogHomeSetting.GetWechatTelQqPayDiamond();
                    }
                    dismiss();
                }
            });
        } catch (Exception e) {
            // Reached when either value is null or not a number, since Double.parseDouble then
            // throws. The button shows a fixed price of 8 and is disabled, so its callback cannot
            // fire.
            mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond).setBackgroundResource(R.drawable.button_disable);
            ((TextView) mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond)).setText("支付 8 钻石");
            mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_pay_diamond).setEnabled(false);
        }
        mContentView.findViewById(R.id.dialog_get_wechat_tel_qq_pay_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iDialogHomeSetting != null) {
                    iDialogHomeSetting.GetWechatTelQqPayVip();
                }
                dismiss();
            }
        });
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(null);
    }

    public DialogGetWechatTelQq setiDialogHomeSetting(IDialogHomeSetting iDialogHomeSetting) {
        this.iDialogHomeSetting = iDialogHomeSetting;
        return this;
    }

    /**
     * The three methods match the three pay buttons. None of them takes arguments, so the host
     * must keep its own copy of the amounts.
     */
    public interface IDialogHomeSetting {
        void GetWechatTelQqPay();

        void GetWechatTelQqPayDiamond();

        void GetWechatTelQqPayVip();
    }
}
