/*
 * Payment dialog that shows an amount and offers two ways to pay. The main button requests Alipay
 * order info from the server and hands it to PayManager together with the activity and listener
 * from setPayListener. The balance row (dialog_pay_zhye) sends a pay-commit request and passes the
 * returned string to the IPayCommit callback. showZhye must be called before the view is created,
 * and setPayListener and setiPayCommit before the matching request succeeds, because those values
 * are read only at those points.
 */
package com.tortedex.sevendayslovers.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tortedex.sevendayslovers.PayManager;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.AlipayRecharge;
import com.tortedex.sevendayslovers.http.impl.AlipayRechargeRequestImpl;
import com.tortedex.sevendayslovers.http.impl.PayCommitRequestImpl;
import com.tortedex.sevendayslovers.util.MyToast;

public class PayDialog extends NoTitleDialogFragment {

    private Activity mActivity;
    /**
     * Passed to PayManager along with the Alipay info; null if setPayListener was never called.
     */
    private PayManager.PayListener mListener;
    private View dialog_pay_zhye,dialog_pay_view;
    private LinearLayout avi_layout;
    /**
     * Controls whether the balance row and dialog_pay_view are shown. It is read only in
     * onCreateView and defaults to true.
     */
    private boolean isshow = true;
    private IPayCommit iPayCommit;

    /**
     * All seven values are stored as strings in the arguments bundle, and both payment paths read
     * them back from there on every click.
     */
    public static PayDialog getNewInstance(String cp_id,String amount_id,String money, String recharge_type, String wish_id, String money_id, String diamond_id){
        PayDialog dialog = new PayDialog();
        Bundle bundle = new Bundle();
        bundle.putString("cp_id", cp_id);
        bundle.putString("amount_id", amount_id);
        bundle.putString("money",money);
        bundle.putString("recharge_type",recharge_type);
        bundle.putString("wish_id",wish_id);
        bundle.putString("money_id",money_id);
        bundle.putString("diamond_id",diamond_id);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * startAliPay uses this stored activity rather than getActivity().
     */
    public void setPayListener(Activity activity, PayManager.PayListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog!=null){
            //使Dialog宽度为屏幕宽度，高度自适应
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Applied in onStart, once the dialog window exists, so the dialog spans the screen
            // width and wraps its content height.
            dialog.getWindow().setLayout(width,height);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay,container,false);
        TextView price = (TextView) view.findViewById(R.id.dialog_pay_price);
        avi_layout = (LinearLayout) view.findViewById(R.id.avi_layout);
        // The empty listener makes the layout clickable, so taps on it are consumed instead of
        // reaching the views behind it. The layout is made visible while the balance request is
        // pending.
        avi_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        price.setText(getArguments().getString("money"));

        view.findViewById(R.id.dialog_pay_cancel).setOnClickListener(view1 -> dismiss());
        // Unlike the balance row, this path shows no loading layout while the recharge request
        // runs.
        view.findViewById(R.id.dialog_pay_btn).setOnClickListener(view1 -> doFetchPayParams());

        dialog_pay_zhye = view.findViewById(R.id.dialog_pay_zhye);
        dialog_pay_view = view.findViewById(R.id.dialog_pay_view);


        // Because isshow is read here, calling showZhye after the view exists does not change the
        // visibility.
        dialog_pay_zhye.setVisibility(isshow?View.VISIBLE:View.GONE);
        dialog_pay_view.setVisibility(isshow?View.VISIBLE:View.GONE);
        dialog_pay_zhye.setOnClickListener(view1 -> {
            avi_layout.setVisibility(View.VISIBLE);
            PayCommitRequestImpl payCommitRequest = new PayCommitRequestImpl() {
                @Override
                public void requestOnError(String error) {
                    // On error the message is toasted and the loading layout is hidden, so the row
                    // can be tapped again.
                    MyToast.getInstance().show(error,0);
                    avi_layout.setVisibility(View.GONE);
                }
                @Override
                public void requestOnSuccess(String data) {
                    if (iPayCommit!=null){
                        // The server's returned string is handed on as pay_id.
                        iPayCommit.requestOnSuccess(data);
                        avi_layout.setVisibility(View.GONE);
                    }
                }
            };
            payCommitRequest.PayCommit(this,
                    getArguments().getString("cp_id"),
                    getArguments().getString("amount_id"),
                    getArguments().getString("money")
            );
        });
        return view;
    }

    public void showZhye(boolean isshow){
        this.isshow = isshow;
    }

    public void setiPayCommit(IPayCommit iPayCommit){
        this.iPayCommit = iPayCommit;
    }


    private void doFetchPayParams() {
        // Only success is overridden here; failures are handled by AlipayRechargeRequestImpl's own
        // default.
        AlipayRechargeRequestImpl alipayRechargeRequest = new AlipayRechargeRequestImpl() {
            @Override
            public void requestOnSuccess(AlipayRecharge alipayRecharge) {
                // The info string is passed unchanged to PayManager to start the Alipay payment.
                startAliPay(alipayRecharge.getInfo());
            }
        };
        alipayRechargeRequest.AlipayRecharge(this,
                getArguments().getString("cp_id"),
                getArguments().getString("amount_id"),
                getArguments().getString("money"),
                getArguments().getString("recharge_type"),
                getArguments().getString("wish_id"),
                getArguments().getString("money_id"),
                getArguments().getString("diamond_id"));
    }

    private void startAliPay(String params) {
        // Uses mActivity and mListener from setPayListener, so that method must be called before
        // the recharge request succeeds.
        PayManager.getInstance().startAliPay(mActivity, params, mListener);
    }

    /**
     * Reads the WeChat Pay fields appid, partnerid, prepayid, package, noncestr, timestamp and
     * sign from params as strings and passes them to PayManager in that order.
     */
    private void startWeChatPay(JSONObject params) {
        PayManager.getInstance().startWeChatPay(
                getActivity(),
                params.getString("appid"),
                params.getString("partnerid"),
                params.getString("prepayid"),
                params.getString("package"),
                params.getString("noncestr"),
                params.getString("timestamp"),
                params.getString("sign"),
                mListener);
    }

    /**
     * Implemented by callers that want the result of the balance payment, received as the string
     * the pay-commit request returns.
     */
    public interface IPayCommit{
        void requestOnSuccess(String pay_id);
    }
}
