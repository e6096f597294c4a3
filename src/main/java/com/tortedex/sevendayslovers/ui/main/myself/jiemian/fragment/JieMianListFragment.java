/*
 * Shows a paged list for the list type given in the arguments and routes taps on its items through
 * a server check before revealing or chatting. getData marks the list as loading and requests a
 * page. UnveilMaskListReturn replaces the data on page 1 or appends it on later pages, then
 * re-enables pull-to-refresh. A tap stores the tapped item and asks ChaoticDry whether the action
 * is free. ChaoticDryReturn then acts at once or opens a pay dialog, a verification prompt or
 * another screen, and the later callbacks read the stored item, so it must be set before any reply
 * arrives.
 */
package com.tortedex.sevendayslovers.ui.main.myself.jiemian.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.JieMianAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.popupwindow.DialogRenzhengHint;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.UnveilMaskListResult;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.EmptyFangke;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;

import java.util.List;

public class JieMianListFragment extends BaseFragment<JieMianListContract.View, JieMianListPresenter> implements JieMianListContract.View {
    @BindView(R.id.single_list_refresh)
    SwipeRefreshLayout singleListRefresh;
    @BindView(R.id.single_list_recycler)
    RecyclerView singleListRecycler;

    private JieMianAdapter jieMianAdapter;
    /**
     * This is the page last requested. UnveilMaskListReturn reads it to choose between replacing
     * and appending, so it must be set before getData is called.
     */
    private int page;
    private String type;
    /**
     * This is the item of the most recent tap. ChaoticDryReturn, the pay dialog and
     * PayDiamondContactReturn all read it, so a second tap before a reply overwrites what they act
     * on.
     */
    private UnveilMaskListResult mUnveilMaskListResult;

    @Override
    protected int bindLayout() {
        return R.layout.single_list;
    }

    @Override
    protected JieMianListPresenter bindPresenter() {
        return new JieMianListPresenter(this);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // type is taken as soon as the arguments arrive, because onViewInit needs it for the
        // adapter and the requests. args must not be null here.
        type = args.getString("type");
    }

    @Override
    protected void onViewInit() {
        // Pull-to-refresh stays disabled until the first page returns, so a refresh cannot overlap
        // the initial load.
        singleListRefresh.setEnabled(false);
        singleListRefresh.setRefreshing(false);
        singleListRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the whole list instead of appending to
                // it.
                page = 1;
                getData(page);
            }
        });

        jieMianAdapter = new JieMianAdapter(getActivity(), type).setiJieMianAdapter(new JieMianAdapter.IJieMianAdapter() {
            @Override
            public void JieMianOnClick(UnveilMaskListResult unveilMaskListResult) {
                mUnveilMaskListResult = unveilMaskListResult;
                // "1" asks about revealing this user, while the chat tap sends "3".
                // ChaoticDryReturn tells the two apart by the result's type field.
                getPresenter().ChaoticDry("1", "", mUnveilMaskListResult.getUser_id());
            }

            @Override
            public void chatOnClick(UnveilMaskListResult unveilMaskListResult) {
                mUnveilMaskListResult = unveilMaskListResult;
                getPresenter().ChaoticDry("3", "", mUnveilMaskListResult.getUser_id());
            }
        });
        // Scrolling to the end asks for the next page; UnveilMaskListReturn appends it.
        jieMianAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getData(page);
            }
        }, singleListRecycler);
        singleListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        singleListRecycler.setAdapter(jieMianAdapter);

        page = 1;
        getData(page);
    }

    /**
     * Shows the spinner and blocks pull-to-refresh until UnveilMaskListReturn turns it back on.
     * The parameter shadows the field, so callers set the field first.
     */
    private void getData(int page) {
        singleListRefresh.setEnabled(false);
        singleListRefresh.setRefreshing(true);
        getPresenter().UnveilMaskList(type, page);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void UnveilMaskListReturn(List<UnveilMaskListResult> unveilMaskListResultList) {
        // Page 1 is used by the first load, by pull-to-refresh and by the reload after a reveal,
        // so each of these replaces the list rather than adding to it.
        if (page == 1) {
            jieMianAdapter.setNewData(unveilMaskListResultList);
            if (unveilMaskListResultList == null || unveilMaskListResultList.size() == 0) {
                // An empty first page shows a placeholder that depends on type. For type "1" it
                // uses content 2 and its button opens the user's album; for any other type it uses
                // content 3 and its button opens the service screen.
                jieMianAdapter.setEmptyView(new EmptyFangke(getActivity())
                        .setContentResource("1".equals(type) ? 2 : 3)
                        .setOnEmptyViewButtonClickListener(new EmptyFangke.OnEmptyViewButtonClickListener() {
                            @Override
                            public void onClick() {
                                if ("1".equals(type)) {
                                    StartIntentActivity.init().StartAlbumActivity(Preferences.getUserId(), "");
                                } else {
                                    StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
                                }
                            }
                        }));
            }
        } else {
            jieMianAdapter.addData(unveilMaskListResultList);
        }

        // A null or empty page ends paging, so the adapter stops asking for more. Any items mean
        // another page may follow.
        if (unveilMaskListResultList == null || unveilMaskListResultList.size() == 0) {
            jieMianAdapter.loadMoreEnd();
        } else {
            jieMianAdapter.loadMoreComplete();
            jieMianAdapter.notifyDataSetChanged();
        }
        // Re-enabling refresh here, after every reply, undoes the lock that getData set.
        singleListRefresh.setEnabled(true);
        singleListRefresh.setRefreshing(false);
    }

    @Override
    public void ChaoticDryReturn(ChaoticDryResult chaoticDryResult) {
        // When is_free is "1" the action runs at once. A reveal goes straight to UnveilMaskReturn
        // with a fixed message, without calling UnveilMask, and that reloads page 1. A chat opens
        // using the stored item's ids.
        if ("1".equals(chaoticDryResult.getIs_free())) {
            if ("1".equals(chaoticDryResult.getType())) {
                UnveilMaskReturn("免费揭面");
            } else if ("3".equals(chaoticDryResult.getType())) {
                ChatLauncher.init().launchChat(getActivity(), mUnveilMaskListResult.getYx_user_id(), mUnveilMaskListResult.getId());
            }
        } else {
            // When the action is not free, link decides what happens: "0" offers payment, "1" and
            // "2" prompt for education or ID card verification, "3" opens the service screen and
            // "4" the wallet. Any other value does nothing.
            if ("0".equals(chaoticDryResult.getLink())) {
                DialogPay.getNewInstance(getActivity(), chaoticDryResult).setiDialogPay(new DialogPay.IDialogPay() {
                    @Override
                    public void pay(ChaoticDryResult payChaoticDryResult) {
                        if ("1".equals(payChaoticDryResult.getType())) {
                            // A paid reveal calls UnveilMask, whose reply reloads the list. A paid
                            // chat buys contact with type "4", which PayDiamondContactReturn
                            // matches to open the chat.
                            getPresenter().UnveilMask(mUnveilMaskListResult.getUser_id());
                        } else if ("3".equals(payChaoticDryResult.getType())) {
                            getPresenter().PayDiamondContact("4", mUnveilMaskListResult.getUser_id());
                        }
                    }
                }).show(getFragmentManager(), null);
            } else if ("1".equals(chaoticDryResult.getLink())) {
                DialogRenzhengHint.getNewInstance()
                        .setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                            @Override
                            public void toRenzheng() {
                                StartIntentActivity.init().StartEducationActivity();
                            }
                        })
                        .show(getFragmentManager(), null);
            } else if ("2".equals(chaoticDryResult.getLink())) {
                DialogRenzhengHint.getNewInstance()
                        .setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                            @Override
                            public void toRenzheng() {
                                StartIntentActivity.init().StartIDCardActivity();
                            }
                        })
                        .show(getFragmentManager(), null);
            } else if ("3".equals(chaoticDryResult.getLink())) {
                StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
            } else if ("4".equals(chaoticDryResult.getLink())) {
                // The result of init() is discarded, and the wallet screen is started through a
                // static call.
                StartIntentActivity.init();
                StartIntentActivity.StartMyWalletActivity();
            }
        }
    }

    @Override
    public void UnveilMaskReturn(String data) {
        // Reloads from page 1 after a reveal, then shows data as a toast.
        page = 1;
        getData(page);
        MyToast.getInstance().show(data, 1);
    }

    @Override
    public void PayDiamondContactReturn(String type, String data) {
        // Only type "4", the contact purchase made from the pay dialog, opens a chat with the
        // stored item.
        if ("4".equals(type)) {
            ChatLauncher.init().launchChat(getActivity(), mUnveilMaskListResult.getYx_user_id(), mUnveilMaskListResult.getId());
        }
    }
}
