/*
 * Lists visitors to the user's profile as a paged list with a count header, and lets the user
 * unveil a visitor or start a chat. A click on either action stores the chosen visitor in
 * mNewVisitList and calls ChaoticDry. The reply to ChaoticDry decides between acting at once for
 * free, showing a payment dialog, prompting for verification or opening another screen. Unveils
 * end by reloading page one, and chat opens through ChatLauncher using the stored visitor's ids.
 * Pages arrive through NewVisitListReturn, which replaces or appends data depending on the
 * inherited mPage.
 */
package com.tortedex.sevendayslovers.ui.main.myself.fangke;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.FangKeAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.NewVisitList;
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.popupwindow.DialogRenzhengHint;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.result.NewVisitListResult;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.EmptyFangke;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;

public class FangKeActivity extends BaseListActivity<FangKeContract.View, FangKePresneter> implements FangKeContract.View {
    private FangKeAdapter fangKeAdapter;
    private View HeaderView;
    private TextView new_num;
    /**
     * Holds the visitor clicked last, and every response handler reads it; a second click before a
     * reply arrives makes that reply act on the newer visitor.
     */
    private NewVisitList mNewVisitList;

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.reset()
                .setTitle("访客")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        this.fangKeAdapter = new FangKeAdapter(this);
        this.fangKeAdapter.setiFangKeAdapter(new FangKeAdapter.IFangKeAdapter() {
            @Override
            public void jiemianOnClick(NewVisitList newVisitList) {
                mNewVisitList = newVisitList;
                // Type "1" requests the unveil action for this visitor, with an empty contact
                // type.
                getPresenter().ChaoticDry("1", "", newVisitList
                        .getUser_id());
            }

            @Override
            public void chatOnClick(NewVisitList newVisitList) {
                mNewVisitList = newVisitList;
                // Type "3" requests the chat action. The visitor is stored before the call because
                // ChaoticDryReturn and PayDiamondContactReturn read it later.
                getPresenter().ChaoticDry("3", "", mNewVisitList
                        .getUser_id());
            }
        });
        // The header starts hidden and is shown only when the first page has at least one entry.
        this.HeaderView = LayoutInflater.from(this).inflate(R.layout.header_fangke, null);
        this.new_num = (TextView) HeaderView.findViewById(R.id.header_fangke_num);
        HeaderView.setVisibility(View.GONE);
        fangKeAdapter.addHeaderView(HeaderView);
        return this.fangKeAdapter;
    }

    @Override
    protected FangKePresneter bindPresenter() {
        return new FangKePresneter(this);
    }

    @Override
    public void getData(int page) {
        getPresenter().NewVisitList(page);
    }

    @Override
    public void NewVisitListReturn(NewVisitListResult data) {
        // On page 1 the data replaces the list, and an empty or null list also sets an empty view
        // whose button opens the user's own album; later pages are appended. For example, page 1
        // with zero items hides the header and ends paging, while page 3 with ten items appends
        // them and marks the load complete.
        if (mPage == 1) {
            if (data.getList() == null || data.getList().size() == 0) {
                baseQuickAdapter.setEmptyView(new EmptyFangke(this).setContentResource(1).setOnEmptyViewButtonClickListener(new EmptyFangke.OnEmptyViewButtonClickListener() {
                    @Override
                    public void onClick() {
                        StartIntentActivity.init().StartAlbumActivity(Preferences.getUserId(), "");
                    }
                }));
                HeaderView.setVisibility(View.GONE);
            } else {
                new_num.setText(data.getNew_num());
                HeaderView.setVisibility(View.VISIBLE);
            }
            baseQuickAdapter.setNewData(data.getList());
        } else if (data.getList() != null) {
            baseQuickAdapter.addData(data.getList());
        }
        // An empty or null page tells the adapter there is nothing more to load, which stops
        // further load-more requests.
        if (data.getList() == null || data.getList().size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Refresh is re-enabled and its spinner stopped after every page, whatever its size.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void ChaoticDryReturn(final ChaoticDryResult chaoticDryResult) {
        // A free reply acts at once: type "1" skips the unveil request and goes straight to
        // reloading the list, and type "3" opens chat. Otherwise link picks the path: "0" shows a
        // payment dialog, "1" and "2" show verification prompts leading to two different screens,
        // "3" opens a service page and "4" opens the wallet. Any other link value does nothing.
        if ("1".equals(chaoticDryResult.getIs_free())) {
            if ("1".equals(chaoticDryResult.getType())) {
                UnveilMaskReturn("免费揭面");
            } else if ("3".equals(chaoticDryResult.getType())) {
                ChatLauncher.init().launchChat(this, mNewVisitList.getYx_user_id(),
                        mNewVisitList.getId());
            }
        } else if ("0".equals(chaoticDryResult.getLink())) {
            DialogPay.getNewInstance(this, chaoticDryResult).setiDialogPay(new DialogPay.IDialogPay() {
                @Override
                public void pay(ChaoticDryResult payChaoticDryResult) {
                    // Type "1" pays for an unveil; type "3" pays for chat with type "4".
                    if ("1".equals(payChaoticDryResult.getType())) {
                        getPresenter().UnveilMask(mNewVisitList.getUser_id());
                    } else if ("3".equals(payChaoticDryResult.getType())) {
                        getPresenter().PayDiamondContact("4", mNewVisitList.getUser_id());
                    }
                }
            }).show(getSupportFragmentManager(), null);
        } else if ("1".equals(chaoticDryResult.getLink())) {
            DialogRenzhengHint.getNewInstance().setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                @Override
                public void toRenzheng() {
                    StartIntentActivity.init().StartEducationActivity();
                }
            }).show(getSupportFragmentManager(), null);
        } else if ("2".equals(chaoticDryResult.getLink())) {
            DialogRenzhengHint.getNewInstance().setiDialogRenzhengHint(new DialogRenzhengHint.IDialogRenzhengHint() {
                @Override
                public void toRenzheng() {
                    StartIntentActivity.init().StartIDCardActivity();
                }
            }).show(getSupportFragmentManager(), null);
        } else if ("3".equals(chaoticDryResult.getLink())) {
            StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
        } else if ("4".equals(chaoticDryResult.getLink())) {
            StartIntentActivity.init();
            StartIntentActivity.StartMyWalletActivity();
        }
    }

    @Override
    public void UnveilMaskReturn(String message) {
        // The message is ignored. Resetting mPage to 1 before loading makes NewVisitListReturn
        // replace the list rather than append to it.
        mPage = 1;
        getData(1);
    }

    @Override
    public void PayDiamondContactReturn(String type, String contact) {
        // Only type "4", the type the paid chat flow sends, opens chat; the contact value is not
        // used.
        if ("4".equals(type)) {
            ChatLauncher.init().launchChat(this, mNewVisitList.getYx_user_id(),
                    mNewVisitList.getId());
        }
    }
}
