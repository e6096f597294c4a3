/*
 * Shows the wallet screen: a diamond balance, its description and a list of recharge packages
 * loaded through the presenter, under a header that turns opaque as the page scrolls. Picking a
 * package calls launchPay. On the HUAWEI channel it asks the server for order data, which arrives
 * in HuaWeiRechargeReturn and is paid through the HMS agent. On other channels it opens a
 * PayDialog whose listener and commit callback lead back here. A successful payment reloads the
 * list, and DiamondListReturn saves the new balance into the stored member details and then sends
 * a broadcast.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.mywallet;

import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tortedex.sevendayslovers.PayManager;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.MyWalletAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.DiamondList;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.PayHuaWei;
import com.tortedex.sevendayslovers.result.DiamondListResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.NoFocusRecyclerView;
import com.tortedex.sevendayslovers.view.PayDialog;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

public class MyWalletActivity extends BaseActivity<MyWalletContract.View, MyWalletPresenter> implements MyWalletContract.View, PayManager.PayListener {

    @BindView(R.id.actionbar)
    LightActionBar actionbar;
    @BindView(R.id.activity_mywallet_actionbar)
    FrameLayout activityMywalletActionbar;
    @BindView(R.id.activity_mywallet_u_bean)
    TextView activityMywalletUBean;
    @BindView(R.id.activity_mywallet_wc_bean_desc)
    TextView activityMywalletWcBeanDesc;
    @BindView(R.id.activity_mywallet_records)
    LinearLayout activityMywalletRecords;
    @BindView(R.id.activity_mywallet_recyclerview)
    NoFocusRecyclerView activityMywalletRecyclerview;
    @BindView(R.id.activity_mywallet_scroll)
    NestedScrollView activityMywalletScroll;
    /**
     * Read from the launching Intent; it only chooses between the close icon and the back icon,
     * and both run onBackPressed.
     */
    private boolean isClose;
    private MemberDetails memberDetails;
    private MyWalletAdapter myWalletAdapter;
    private PayHuaWei payHuaWei;

    @Override
    protected int bindLayout() {
        return R.layout.activity_mywallet;
    }

    @Override
    protected MyWalletPresenter bindPresenter() {
        // setStatusBarCompat is a base-class flag that this screen clears; the scroll listener
        // below sets the status-bar icon flag itself.
        setStatusBarCompat = false;
        return new MyWalletPresenter(this);
    }

    @Override
    protected void onViewInit() {
        isClose = getIntent().getBooleanExtra("isClose", false);
        activityMywalletActionbar.setBackgroundResource(R.color.transparent);
        actionbar.getDividerView().setVisibility(View.GONE);
        actionbar.getTitleView().setTextColor(getResources().getColor(R.color.white));
        actionbar.reset().setTransparent(true).setTitle("我的钱包")
                .setLeftIcon(isClose ? R.mipmap.btn_nav_close_32x32 : R.mipmap.btn_nabback_white_32x32)
                .addLeftIconAction(v -> onBackPressed());

        activityMywalletRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list moves with the enclosing NestedScrollView
        // instead of scrolling on its own.
        activityMywalletRecyclerview.setNestedScrollingEnabled(false);
        myWalletAdapter = new MyWalletAdapter(this);
        myWalletAdapter.setiAttentionOneAdapter(new MyWalletAdapter.IAttentionOneAdapter() {
            @Override
            public void OnClickListener(DiamondList diamondList) {
                // The package's money becomes the price, and its numeric id is turned into a
                // string, as launchPay expects.
                launchPay(diamondList.getMoney(), String.valueOf(diamondList.getId()));
            }
        });
        activityMywalletRecyclerview.setAdapter(myWalletAdapter);


        activityMywalletScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 100 px of scroll is the switch point: at scrollY 99 the header stays transparent
                // with a white title, and at 100 it turns white with a dark title.
                if (scrollY < 100) {
                    actionbar.getTitleView().setTextColor(getResources().getColor(R.color.white));
                    activityMywalletActionbar.setBackgroundResource(R.color.transparent);
                } else {
                    actionbar.getTitleView().setTextColor(getResources().getColor(R.color.c_333434));
                    activityMywalletActionbar.setBackgroundResource(R.color.white);
                }

                if (Build.VERSION.SDK_INT >= 21) {
                    View decor = getWindow().getDecorView();
                    int ui = decor.getSystemUiVisibility();
                    if (scrollY < 100) {
                        // 这里要取反，添加一个状态是为了不影响原来的状态，只添加一条
                        ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        // Past the threshold the header is white, so the light-status-bar flag is
                        // added to make the status-bar icons dark.
                        ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    decor.setSystemUiVisibility(ui);
                }
            }
        });
        // Loading starts only after the adapter is attached, because DiamondListReturn fills it.
        getPresenter().DiamondList();
    }


    @OnClick({R.id.activity_mywallet_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_mywallet_records:
                StartIntentActivity.StartRecordsActivity(false);
                break;
        }
    }

    @Override
    public void DiamondListReturn(DiamondListResult diamondListResult) {
        activityMywalletUBean.setText(diamondListResult.getDiamond());
        activityMywalletWcBeanDesc.setText(diamondListResult.getDiamond_msg());
        myWalletAdapter.setNewData(diamondListResult.getList());
        // Needs saved member details, since the parsed object is used right away; only its diamond
        // count is replaced before it is written back, so the stored profile keeps the balance
        // shown here.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        memberDetails.setDiamond(diamondListResult.getDiamond());
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        // The broadcast carries only the action and no extras, and it is sent after the new
        // balance has been saved.
        Intent intent = new Intent();
        intent.setAction("com.tortedex.sevendayslovers.ui.me.mywallet.GiftBeanReturn");
        sendBroadcast(intent);
    }

    private void launchPay(String price, String id) {
        // The channel name picks the payment path: HUAWEI goes through a server order and HMS, and
        // every other channel uses PayDialog.
        if ("HUAWEI".equals(CommonUtil.getChannelName())) {
            // Only the price and the package id change from call to call; the other arguments are
            // fixed, and the same "5" is also passed to PayDialog in the other branch.
            getPresenter().HuaWeiRecharge("0", "0", price, "5", "0", "", id);
        } else {
            final PayDialog dialog = PayDialog.getNewInstance("","", price, "5", "","", id);
            dialog.showZhye(false);
            dialog.setPayListener(this, this);

            dialog.setiPayCommit(new PayDialog.IPayCommit() {
                @Override
                public void requestOnSuccess(String message) {
                    // When the dialog reports a successful commit, the balance is loaded again and
                    // the dialog is closed.
                    getPresenter().DiamondList();
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager(), null);
        }

    }


    @Override
    public void onPayStart() {

    }

    @Override
    public void onPaySuccess() {
        getPresenter().DiamondList();
        showPayResultDialog(true, null);
    }

    @Override
    public void onPayFailure(String message) {
        showPayResultDialog(false, message);
    }

    /**
     * Success shows toast type 1 and failure type 0, with the message passed as a format argument;
     * result code 1 is set only on success.
     */
    private void showPayResultDialog(boolean result, String message) {
        MyToast.getInstance().show(
                getString(result ? R.string.pay_success : R.string.pay_failure, message), result ? 1 : 0);

        if (result) {
            setResult(1);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void HuaWeiRechargeReturn(PayHuaWei mPayHuaWei) {
        payHuaWei = mPayHuaWei;
        // createPayReq reads payHuaWei, so the field has to be assigned before this call.
        HMSAgent.Pay.pay(createPayReq(), new PayHandler() {
            @Override
            public void onResult(int retCode, PayResultInfo payInfo) {
                // Code 0 with a result still has to pass the signature check before the balance
                // reloads; a failed check shows the code in the toast, for example "支付失败0".
                if (retCode == 0 && payInfo != null) {
                    // verify the returned payment data against the fixed public key
                    boolean checkRst = PaySignUtil.checkSign(payInfo, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr+mIM7GT1nLa6cigMAclnFR1nMOvVV5kZLXWmspGhCcAxQ3GlX4G7DGSU25/t1ZwOGlaHryNDdO0wP/trnxLmFn3DFlXDap44Mc7kscAXqhGVWavIrQq6Pw4GLOgUUXRgN52EgwVtqTsS7Xg3oeBOJ25ySZbcfFLWj80iVkzUPFXzezARymzlCkRICxOQVh14ZCevEOxmOole8/7v3EUlt2ZYR14e4cN7NKXDLtXg9BK1UZIOGVAzBL95w1ZgH0Sx403nhp4ZkkNtP9ihZk2/KIWgnapuUG4jZwjW1Sud5z9i3DcRcUhOAd9//y2B9fAJw5kpsvnOLUBurji5ZnaKQIDAQAB");
                    if (checkRst) {
                        getPresenter().DiamondList();
                        MyToast.getInstance().show("支付成功", 1);
                    } else {
                        MyToast.getInstance().show("支付失败" + retCode, 0);
                    }
                } else if (retCode == -1005) {
                } else if (retCode == 30002) {
                } else if (retCode == 30005) {
                } else if (retCode == -1006) {
                    MyToast.getInstance().show("请勿重复请求", 0);
                } else if (retCode == 30000) {
                    MyToast.getInstance().show("取消支付", 0);
                }
            }
        });

    }

    /**
     * Copies the order fields from the server response and fixes the channel, URL version and
     * catalog. It then signs the string built from the filled request, so the sign field must be
     * set last, because a field changed after signing would not be covered by it.
     */
    private com.huawei.hms.support.api.entity.pay.PayReq createPayReq() {
        PayReq payReq = new PayReq();
        payReq.productName = payHuaWei.getProductName();
        payReq.productDesc = payHuaWei.getProductDesc();
        payReq.merchantId = payHuaWei.getMerchantId();
        payReq.applicationID = payHuaWei.getApplicationID();
        payReq.amount = payHuaWei.getAmount();
        payReq.requestId = payHuaWei.getRequestId();
        payReq.country = payHuaWei.getCountry();
        payReq.currency = payHuaWei.getCurrency();
        payReq.sdkChannel = 1;
        payReq.urlVer = "2";
        payReq.merchantName = payHuaWei.getMerchantName();
        payReq.serviceCatalog = "X5";
        payReq.extReserved = "Here to fill in the Merchant reservation information";
        payReq.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(payReq), "YOUR_PAY_PRIVATE_KEY");
        return payReq;
    }
}
