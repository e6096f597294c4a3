/*
 * Shows a paid-service screen whose mode comes from the title argument. The star service title
 * gives type 1 and any other title gives type 2. The type picks the price list, texts, agreement
 * page and recharge type code ("3" or "4"). Loading runs as a chain: getData asks the presenter
 * for prices, MoneyListReturn fills the price grid and requests the message data, and
 * MoneyMsgReturn fills the header texts and service list and ends the refresh. Paying starts from
 * the header button with the selected price: on the HUAWEI channel it asks the server for an order
 * and pays through the HMS agent; otherwise it opens PayDialog.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.PayManager;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.ServiceAdapter;
import com.tortedex.sevendayslovers.adapter.ServicePriceAdapter;
import com.tortedex.sevendayslovers.base.BaseListFragment;
import com.tortedex.sevendayslovers.bean.MoneyList;
import com.tortedex.sevendayslovers.bean.MoneyMsg;
import com.tortedex.sevendayslovers.bean.PayHuaWei;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.view.CustomNoLoadMoreView;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.PayDialog;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.HuaweiPay;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.List;

/**
 * 星级服务、写信服务
 */

public class ServiceFragment extends BaseListFragment<ServiceContract.View, ServicePresneter> implements ServiceContract.View {

    /**
     * Public key that PaySignUtil.checkSign uses to verify both pay results and order-detail
     * results; a result that fails this check is never treated as paid.
     */
    private static final String PAY_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr+mIM7GT1nLa6cigMAclnFR1nMOvVV5kZLXWmspGhCcAxQ3GlX4G7DGSU25/t1ZwOGlaHryNDdO0wP/trnxLmFn3DFlXDap44Mc7kscAXqhGVWavIrQq6Pw4GLOgUUXRgN52EgwVtqTsS7Xg3oeBOJ25ySZbcfFLWj80iVkzUPFXzezARymzlCkRICxOQVh14ZCevEOxmOole8/7v3EUlt2ZYR14e4cN7NKXDLtXg9BK1UZIOGVAzBL95w1ZgH0Sx403nhp4ZkkNtP9ihZk2/KIWgnapuUG4jZwjW1Sud5z9i3DcRcUhOAd9//y2B9fAJw5kpsvnOLUBurji5ZnaKQIDAQAB";

    private String title;
    private int type;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        title = bundle.getString("title");
        if ("星级服务".equals(title)) {
            type = 1;
        } else {
            type = 2;
        }
    }

    @Override
    protected ServicePresneter bindPresenter() {
        return new ServicePresneter(this);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.setTitle(title)
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });

        huaweiApiClient = new HuaweiApiClient.Builder(getActivity())
                .addApi(HuaweiPay.PAY_API)
                .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected() {
                        System.out.println("connect success");

                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                        System.out.println("connect Suspended");

                    }
                })
                .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@NonNull ConnectionResult result) {
                        System.out.println("connect failed");

                    }
                })
                .build();
        huaweiApiClient.connect(getActivity());
    }

    private TextView header_service_str;
    private TextView header_service_str_red;
    private RecyclerView header_service_recycler;
    private TextView header_service_pay;
    private TextView header_service_remark;
    private View HeaderView;

    @Override
    protected View addHeaderView() {
        HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_service, null);
        header_service_str = HeaderView.findViewById(R.id.header_service_str);
        header_service_str_red = HeaderView.findViewById(R.id.header_service_str_red);
        header_service_remark = HeaderView.findViewById(R.id.header_service_remark);
        servicePriceAdapter = new ServicePriceAdapter(getActivity());
        header_service_recycler = HeaderView.findViewById(R.id.header_service_recycler);
        header_service_recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        header_service_recycler.setAdapter(servicePriceAdapter);
        header_service_pay = HeaderView.findViewById(R.id.header_service_pay);
        header_service_pay.setText("开通" + title);
        header_service_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pays only for the first item whose is_selected is "1", then breaks; if no item
                // is selected the click does nothing. Money is sent as the amount followed by 元,
                // so 30 becomes "30元", and the price id goes in the sixth argument.
                for (int i = 0; i < servicePriceAdapter.getData().size(); i++) {
                    if ("1".equals(servicePriceAdapter.getData().get(i).getIs_selected())) {
                        // HUAWEI channel builds take the server-order path that ends in
                        // HuaWeiRechargeReturn; every other channel uses the in-app PayDialog.
                        if ("HUAWEI".equals(CommonUtil.getChannelName())) {
                            getPresenter().HuaWeiRecharge("0", "0",
                                    servicePriceAdapter.getData().get(i).getMoney() + "元",
                                    type == 1 ? "3" : "4",
                                    "0",
                                    servicePriceAdapter.getData().get(i).getId(),
                                    "");
                        } else {
                            PayDialog dialog = PayDialog.getNewInstance("0",
                                    "0",
                                    servicePriceAdapter.getData().get(i).getMoney() + "元",
                                    type == 1 ? "3" : "4",
                                    "0",
                                    servicePriceAdapter.getData().get(i).getId(),
                                    "");
                            dialog.showZhye(false);
                            dialog.setPayListener(getActivity(), new PayManager.PayListener() {
                                @Override
                                public void onPayStart() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPaySuccess() {
                                    // A successful payment reloads the whole screen through the
                                    // full load chain, so the new service texts and lists appear.
                                    getData(1);
                                }

                                @Override
                                public void onPayFailure(String errorMsg) {
                                    MyToast.getInstance().show(errorMsg, 1);
                                }
                            });
                            dialog.show(getFragmentManager(), null);
                        }
                        break;
                    }
                }
            }
        });
        return HeaderView;
    }

    private TextView footer_loading_agreement;
    private View FooterView;

    @Override
    protected View addFooterView() {
        FooterView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_service, null);
        footer_loading_agreement = FooterView.findViewById(R.id.footer_loading_agreement);

        header_service_remark.setText(type == 1 ? "星级服务介绍" : "写信服务介绍");
        footer_loading_agreement.setText(type == 1 ? "星级服务协议" : "写信服务协议");
        footer_loading_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    StartIntentActivity.init().StartMerchantsInActivity("星级服务协议", Config.VIP);
                } else {
                    StartIntentActivity.init().StartMerchantsInActivity("写信服务协议", Config.WRITELETTER);
                }
            }
        });
        return FooterView;
    }

    private ServicePriceAdapter servicePriceAdapter;
    private ServiceAdapter serviceAdapter;

    @Override
    public BaseQuickAdapter bindAdapter() {
        serviceAdapter = new ServiceAdapter(getActivity());
        serviceAdapter.setLoadMoreView(new CustomNoLoadMoreView());
        return serviceAdapter;
    }


    @Override
    public void getData(int mPage) {
        getPresenter().MoneyList(type);

    }

    @Override
    public void MoneyListReturn(List<MoneyList> data) {

        servicePriceAdapter.setNewData(data);

        getPresenter().MoneyMsg();
    }


    @Override
    public void MoneyMsgReturn(MoneyMsg data) {

        header_service_str.setText(type == 1 ? data.getVip_str() : data.getWrite_letter_str());
        header_service_str_red.setText(type == 1 ? data.getVip_str_red() : data.getWrite_letter_str_red());

        serviceAdapter.setNewData(type == 1 ? data.getVip_arr() : data.getWrite_letter_arr());
        serviceAdapter.loadMoreEnd();

        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void HuaWeiRechargeReturn(PayHuaWei data) {
        payHuaWei = data;
        HMSAgent.Pay.pay(createPayReq(), new PayHandler() {
            @Override
            public void onResult(int rtnCode, PayResultInfo rtnInfo) {
                if (rtnCode == 0 && rtnInfo != null) {
                    boolean checkRst = PaySignUtil.checkSign(rtnInfo, PAY_PUBLIC_KEY);
                    // 验证支付是否成功
                    if (checkRst) {
                        getData(1);
                        MyToast.getInstance().show("支付成功", 1);

                    } else {
                        MyToast.getInstance().show("支付失败" + rtnCode, 0);
                    }

                } else if (rtnCode == -1005) {
                    // 不提示
                } else if (rtnCode == 30002 || rtnCode == 30005) {
                    // 不提示
                } else if (rtnCode == 30000) {
                    MyToast.getInstance().show("取消支付", 0);
                } else if (rtnCode == -1006) {
                    MyToast.getInstance().show("请勿重复请求", 0);
                }
            }
        });

        // The request id is cached as pending right after the pay call is issued, whatever its
        // outcome; removeCacheRequestId clears it only once an order-detail query verifies it.
        addRequestIdToCache(data.getRequestId());
    }


    private PayReq createPayReq() {
        // Copies the server's order fields, adds fixed SDK fields, then signs the string built by
        // PaySignUtil.getStringForSign. The sign must be set last because it covers the other
        // fields, and payHuaWei must already be set.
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

    private PayHuaWei payHuaWei;
    public HuaweiApiClient huaweiApiClient;

    /**
     * 获取支付结果
     *
     * @param requestId 请求单号
     */
    private void getPayDetail(String requestId) {
        // Queries the outcome of a past payment by request id. It uses the current time and the
        // merchant id of the last order held in payHuaWei, so payHuaWei must already be set.
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setRequestId(requestId);
        orderRequest.setTime(String.valueOf(System.currentTimeMillis()));
        orderRequest.setKeyType("1");
        orderRequest.setMerchantId(payHuaWei.getMerchantId());
        // 对整个订单请求信息进行签名
        orderRequest.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(orderRequest), "");
        HMSAgent.Pay.getOrderDetail(orderRequest, new GetOrderHandler() {
            @Override
            public void onResult(int rtnCode, OrderResult resultInfo) {
                // Drops the result when no info came back or when its own return code disagrees
                // with the handler's code.
                if (resultInfo == null || resultInfo.getReturnCode() != rtnCode) {
                    return;
                }
                if (rtnCode == 0) {
                    // 对订单结果进行验签
                    if (PaySignUtil.checkSign(resultInfo, PAY_PUBLIC_KEY)) {
                        // Only a verified successful order leaves the pending cache; every other
                        // outcome keeps the id stored.
                        removeCacheRequestId(resultInfo.getRequestId());
                    }
                } else if (rtnCode == 30012 || rtnCode == 30013) {
                    // 不提示
                } else if (rtnCode == 30002 || rtnCode == 30005) {
                    // 不提示
                } else if (rtnCode == 30000) {
                    MyToast.getInstance().show("取消支付", 0);
                } else if (rtnCode == -1006) {
                    MyToast.getInstance().show("请勿重复请求", 0);
                }
            }
        });
    }

    /**
     * 当前ID存入缓存
     *
     * @param requestId 支付请求ID
     */
    private void addRequestIdToCache(@NonNull String requestId) {
        // Pending request ids are stored as keys in the private pay_request_ids preferences, each
        // mapped to false. The fragment must be attached, since getActivity supplies the
        // preferences, and commit writes synchronously.
        SharedPreferences sp = this.getActivity().getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE);
        sp.edit().putBoolean(requestId, false).commit();
    }

    /**
     * 订单完成,在缓存中删除订单
     *
     * @param requestId 支付请求ID
     */
    private void removeCacheRequestId(@NonNull String requestId) {
        SharedPreferences sp = this.getActivity().getSharedPreferences("pay_request_ids", Context.MODE_PRIVATE);
        // Removing the key is how a request id leaves the pending set; removing an id that is not
        // stored changes nothing.
        sp.edit().remove(requestId).commit();
    }
}
