/*
 * One fragment shows either a paged gift list or a paged income and expense list, chosen by the
 * isGigt argument; type goes to the adapter and every request. getData asks for the current page;
 * pull-to-refresh resets it to 1, load-more increments it, and each Return callback replaces the
 * rows on page 1 or appends them otherwise. A gift row's buttons store that row in
 * mSelfGiftSendReceive and start either the gift flow (GiftList, dialog, SendGift, reload) or the
 * chat flow (ChaoticDry, then a direct launch, a payment dialog or a redirect). Pull-to-refresh is
 * disabled while a page request is pending.
 */
package com.tortedex.sevendayslovers.ui.singlelist;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.IncomeExpensesListAdapter;
import com.tortedex.sevendayslovers.adapter.SelfGiftSendReceiveAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.SelfGiftSendReceive;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.popupwindow.DialogRenzhengHint;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.result.IncomeExpensesListResult;
import com.tortedex.sevendayslovers.result.SelfGiftSendReceiveResult;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogGiftActivity;
import com.tortedex.sevendayslovers.view.EmptyNoContent;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;

import java.util.List;

public class SingleListFragment extends BaseFragment<SingleListContract.View, SingleListPresenter> implements SingleListContract.View{

    @BindView(R.id.single_list_refresh)
    SwipeRefreshLayout singleListRefresh;
    @BindView(R.id.single_list_recycler)
    RecyclerView singleListRecycler;

    private SelfGiftSendReceiveAdapter selfGiftSendReceiveAdapter;
    private IncomeExpensesListAdapter incomeExpensesListAdapter;
    /**
     * Row last acted on in the gift list; the gift and chat callbacks read its user ids, so it
     * must be set before GiftList or ChaoticDry is called.
     */
    private SelfGiftSendReceive mSelfGiftSendReceive;
    /**
     * Page last requested; the Return callbacks compare it with 1 to choose between replacing and
     * appending, so it is updated before each getData call.
     */
    private int page;
    private String type;
    /**
     * True selects the gift adapter and SelfGiftSendReceive requests, false the income and expense
     * adapter; defaults to false when the argument is absent.
     */
    private boolean isGigt;
    private View HeaderView;
    /**
     * Created only when isGigt is true and type is "1"; SelfGiftSendReceiveReturn writes to it
     * under the same type test, and it stays null otherwise.
     */
    private TextView header_giftsreceived_giftcount;

    @Override
    public void setArguments(Bundle args) {
        // Reads type and isGigt as soon as arguments are attached, so both are set before
        // onViewInit builds the adapter; args must be non-null here.
        super.setArguments(args);
        type = args.getString("type");
        isGigt = args.getBoolean("isGigt", false);
    }

    @Override
    protected int bindLayout() {
        return R.layout.single_list;
    }

    @Override
    protected SingleListPresenter bindPresenter() {
        return new SingleListPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // Pull-to-refresh stays off until the first page returns; the Return callbacks switch it
        // back on.
        singleListRefresh.setEnabled(false);
        singleListRefresh.setRefreshing(false);
        singleListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the reply replace the rows instead of appending.
                page = 1;
                getData(page);
            }
        });

        if (isGigt) {
            selfGiftSendReceiveAdapter = new SelfGiftSendReceiveAdapter(getActivity(), type);
            selfGiftSendReceiveAdapter.setiAttentionOneAdapter(new SelfGiftSendReceiveAdapter.IAttentionOneAdapter() {
                @Override
                public void OnClickListener(SelfGiftSendReceive selfGiftSendReceive) {
                    mSelfGiftSendReceive = selfGiftSendReceive;
                    // GiftListReturn opens the gift dialog, and the row stored above supplies the
                    // recipient when a gift is chosen.
                    getPresenter().GiftList();
                }

                @Override
                public void chatListener(SelfGiftSendReceive selfGiftSendReceive) {
                    mSelfGiftSendReceive = selfGiftSendReceive;
                    //先判断能不能聊
                    getPresenter().ChaoticDry("3","",mSelfGiftSendReceive.getUser_id());
                }
            });
            // The header carrying the received-gift count is added only for type "1".
            if("1".equals(type)) {
                HeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_giftsreceived, null);
                header_giftsreceived_giftcount = (TextView)HeaderView.findViewById(R.id.header_giftsreceived_giftcount);
                selfGiftSendReceiveAdapter.addHeaderView(HeaderView);
            }
            selfGiftSendReceiveAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // page is advanced before the request so the reply is treated as a later page
                    // and appended.
                    page=page+1;
                    getData(page);
                }
            });
            singleListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            singleListRecycler.setAdapter(selfGiftSendReceiveAdapter);
        } else {
            incomeExpensesListAdapter = new IncomeExpensesListAdapter(getActivity(), type);
            incomeExpensesListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page=page+1;
                    getData(page);
                }
            });
            singleListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            singleListRecycler.setAdapter(incomeExpensesListAdapter);
        }

        // The first load always starts at page 1.
        page = 1;
        getData(page);
    }

    /**
     * Shows the spinner and disables pull-to-refresh until a Return callback resets both; the page
     * goes out as a decimal string, e.g. 2 becomes "2".
     */
    private void getData(int page) {
        singleListRefresh.setEnabled(false);
        singleListRefresh.setRefreshing(true);
        if (isGigt) {
            getPresenter().SelfGiftSendReceive(type, page + "");
        } else {
            getPresenter().IncomeExpensesList(type, page + "");
        }
    }

    @Override
    public void SelfGiftSendReceiveReturn(SelfGiftSendReceiveResult selfGiftSendReceiveResult) {
        // On page 1 the adapter's data is replaced and, for an empty or null list, the
        // EmptyNoContent view is set.
        if (page == 1) {
            if("1".equals(type)) {
                // The count is shown with 个 appended, e.g. gift_num 5 displays "5个".
                header_giftsreceived_giftcount.setText(selfGiftSendReceiveResult.getGift_num()+"个");
            }
            selfGiftSendReceiveAdapter.setNewData(selfGiftSendReceiveResult.getList());
            if (selfGiftSendReceiveResult.getList() == null || selfGiftSendReceiveResult.getList() == null||selfGiftSendReceiveResult.getList().size()==0) {
                selfGiftSendReceiveAdapter.setEmptyView(new EmptyNoContent(getActivity()));
            }
        } else if (selfGiftSendReceiveResult.getList() != null) {
            selfGiftSendReceiveAdapter.addData(selfGiftSendReceiveResult.getList());
        }
        // An empty or missing page ends load-more, so no further page is requested; a non-empty
        // page re-arms it. Example: page 3 returns zero rows, loadMoreEnd runs and page stays 3.
        if (selfGiftSendReceiveResult == null || selfGiftSendReceiveResult.getList() == null || selfGiftSendReceiveResult.getList().size() == 0) {
            selfGiftSendReceiveAdapter.loadMoreEnd();
        } else {
            selfGiftSendReceiveAdapter.loadMoreComplete();
            selfGiftSendReceiveAdapter.notifyDataSetChanged();
        }

        singleListRefresh.setEnabled(true);
        singleListRefresh.setRefreshing(false);
    }

    @Override
    public void IncomeExpensesListReturn(List<IncomeExpensesListResult> incomeExpensesListResultList) {
        // Same replace-or-append rule as the gift list: page 1 replaces the rows and shows
        // EmptyNoContent when nothing came back, later pages append.
        if (page == 1) {
            incomeExpensesListAdapter.setNewData(incomeExpensesListResultList);
            if (incomeExpensesListResultList == null || incomeExpensesListResultList.size() == 0) {
                incomeExpensesListAdapter.setEmptyView(new EmptyNoContent(getActivity()));
            }
        } else {
            incomeExpensesListAdapter.addData(incomeExpensesListResultList);
        }
        // A null or empty page ends load-more; otherwise the adapter is ready for the next page.
        if (incomeExpensesListResultList == null || incomeExpensesListResultList.size() == 0) {
            incomeExpensesListAdapter.loadMoreEnd();
        } else {
            incomeExpensesListAdapter.loadMoreComplete();
            incomeExpensesListAdapter.notifyDataSetChanged();
        }

        singleListRefresh.setEnabled(true);
        singleListRefresh.setRefreshing(false);
    }

    @Override
    public void GiftListReturn(GiftListResult giftListResult) {
        // Opens DialogGiftActivity with the fetched gifts; its GiftGive callback sends the gift id
        // read from Config.giftListBean to the stored row's user.
        DialogGiftActivity.getNewInstance(giftListResult).setiDialogGiftActivity(new DialogGiftActivity.IDialogGiftActivity() {
            @Override
            public void GiftGive() {
                getPresenter().SendGift(Config.giftListBean.getId(),mSelfGiftSendReceive.getUser_id());
            }
        }).show(getFragmentManager(),null);
    }

    @Override
    public void SendGiftReturn(String content) {
        // The server's reply text is shown as a toast.
        MyToast.getInstance().show(content, 1);
        // Reloads from page 1, so the result replaces the list.
        page = 1;
        getPresenter().SelfGiftSendReceive(type, page + "");
    }

    @Override
    public void PayDiamondContactReturn(String type, String contact) {
        // Only type "4" opens a chat; Config.buid is set to the stored row's user id, then the
        // chat starts with that row's yx_user_id and user_id. Both the free path in
        // ChaoticDryReturn and the payment reply pass "4".
        if("4".equals(type)){
            Config.buid =mSelfGiftSendReceive.getUser_id();
            ChatLauncher.init().launchChat(getActivity(), mSelfGiftSendReceive.getYx_user_id(), mSelfGiftSendReceive.getUser_id());
        }
    }

    @Override
    public void ChaoticDryReturn(ChaoticDryResult chaoticDryResult) {
        // With is_free "1", type "3" launches the chat directly without calling the charge
        // request; any other type does nothing.
        if("1".equals(chaoticDryResult.getIs_free())){//免费
            if("3".equals(chaoticDryResult.getType())){//支付愉悦值
                PayDiamondContactReturn("4","");
            }
        }else{
            // When not free, link picks the next step: "0" shows the payment dialog, "1" and "2"
            // show the same hint dialog leading to the education or ID card screen, "3" opens
            // ServiceFragment with the user id, "4" opens the wallet, and any other value does
            // nothing.
            if("0".equals(chaoticDryResult.getLink())){//充值
                DialogPay.getNewInstance(getActivity(),chaoticDryResult).setiDialogPay(new DialogPay.IDialogPay() {
                    @Override
                    public void pay(ChaoticDryResult chaoticDryResult) {
                        if("3".equals(chaoticDryResult.getType())){
                            // The charge targets the row stored when chat was tapped; its reply
                            // reaches PayDiamondContactReturn with type "4", which launches the
                            // chat.
                            getPresenter().PayDiamondContact("4",mSelfGiftSendReceive.getUser_id());
                        }
                    }
                }).show(getFragmentManager(),null);
            }else if("1".equals(chaoticDryResult.getLink())){//去完成教育认证
                DialogRenzhengHint.getNewInstance().setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                    @Override
                    public void toRenzheng() {
                        StartIntentActivity.init().StartEducationActivity();
                    }
                }).show(getFragmentManager(),null);
            }else if("2".equals(chaoticDryResult.getLink())){//去完成身份认证
                DialogRenzhengHint.getNewInstance().setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                    @Override
                    public void toRenzheng() {
                        StartIntentActivity.init().StartIDCardActivity();
                    }
                }).show(getFragmentManager(),null);
            }else if("3".equals(chaoticDryResult.getLink())){//去完成购买会员
                StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment","星级服务", Preferences.getUserId());
            }else if("4".equals(chaoticDryResult.getLink())){//去购买钻石
                StartIntentActivity.init();
                StartIntentActivity.StartMyWalletActivity();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
