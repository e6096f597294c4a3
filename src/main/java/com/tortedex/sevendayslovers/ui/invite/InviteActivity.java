/*
 * Shows a pageable list of the people the current member follows, topped by a header of invite and
 * share buttons, so that one of them can be invited to form a CP. onViewInit loads the stored
 * member, wires the adapter callbacks, pull-to-refresh and load-more, then requests page 1.
 * getData asks the presenter for a page, and AttentionListReturn maps the reply and fills the
 * list. The field mPage is shared state: it must be set before each request, because the reply
 * handlers read it to choose between replacing and appending. Results from screens launched here
 * come back through onActivityResult, which may close this screen with a result.
 */
package com.tortedex.sevendayslovers.ui.invite;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.FriendApplyAdapter;
import com.tortedex.sevendayslovers.adapter.i.IFriendApplyAdapter;
import com.tortedex.sevendayslovers.base.BaseActivity;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.bean.FlashWithRecommend;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.StatusBean;
import com.tortedex.sevendayslovers.ui.main.message.main.message.MessageFragment;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.CustomLoadMoreView;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.tortedex.sevendayslovers.view.ImmerseToolBar;
import com.tortedex.sevendayslovers.view.ShareDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友组成CP
 */
public class InviteActivity extends BaseActivity<InviteContract.View, InvitePresneter> implements InviteContract.View {

    @BindView(R.id.toolbar)
    com.tortedex.sevendayslovers.view.ImmerseToolBar toolbar;
    @BindView(R.id.message_invite_recycler)
    RecyclerView messageInviteRecycler;
    @BindView(R.id.message_invite_refresh)
    SwipeRefreshLayout messageInviteRefresh;
    private View HeaderView;

    /**
     * Current member, parsed from the JSON saved in Preferences; its id drives the list requests
     * and the share parameters, so it must be set before getData or any header click.
     */
    private MemberDetails memberDetails;
    public FriendApplyAdapter baseQuickAdapter;
    /**
     * Page last requested, starting at 1; the reply handlers compare it with 1 to decide whether
     * to replace the rows or append to them.
     */
    private int mPage;

    @Override
    protected int bindLayout() {
        return R.layout.activity_invite;
    }

    @Override
    protected InvitePresneter bindPresenter() {
        return new InvitePresneter(this);
    }

    @Override
    protected void onViewInit() {
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        initToolBar(toolbar);
        mActionBar.reset().setTitle("邀请好友组成CP")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        messageInviteRecycler.setLayoutManager(new LinearLayoutManager(this));
        baseQuickAdapter = new FriendApplyAdapter(this,false,true);
        baseQuickAdapter.setiFriendApplyAdapter(new IFriendApplyAdapter() {
            @Override
            public void toUserDetailActivity(MemberDetails memberDetails1) {
                StartIntentActivity.init().StartUserDetailActivity(memberDetails1.getId(),memberDetails1.getNick_name());
            }

            // Called by the adapter for a row; it asks for confirmation in a dialog that shows the
            // row's avatar and nick name.
            @Override
            public void toApplyDetailActivity(final MemberDetails memberDetails1) {
                /** 邀请好友组成CP */
                DialogHelper.showInviteCP(InviteActivity.this, CommonUtil.getAvatarPath(memberDetails1.getAvatar_url_flag(), memberDetails1.getAvatar_url(),memberDetails1.getHeader_default()), memberDetails1.getNick_name(), new DialogHelper.DialogHelperCallback() {
                    @Override
                    public void onConfirm() {
                        // Copies six fields of the chosen member into a FlashWithRecommend, which
                        // is passed with 2 to the manifesto screen.
                        FlashWithRecommend recommend = new FlashWithRecommend();
                        recommend.setId(memberDetails1.getId());
                        recommend.setYx_user_id(memberDetails1.getYx_user_id());
                        recommend.setNick_name(memberDetails1.getNick_name());
                        recommend.setAvatar_url(memberDetails1.getAvatar_url());
                        recommend.setAvatar_url_flag(memberDetails1.getAvatar_url_flag());
                        recommend.setHeader_default(memberDetails1.getHeader_default());
                        StartIntentActivity.init().StartManifestoActivity(recommend, 2);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

            @Override
            public void toAgreeAddFriend(MemberDetails memberDetails) {

            }
        });
        // Keeps the header shown together with the empty view, so the invite buttons stay
        // reachable when the member follows nobody.
        baseQuickAdapter.setHeaderAndEmpty(true);
        baseQuickAdapter.addHeaderView(addHeaderView());
        baseQuickAdapter.setLoadMoreView(new CustomLoadMoreView());
        messageInviteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                messageInviteRefresh.setRefreshing(true);
                // Disabling the pull while a load runs stops a second page 1 request; both reply
                // handlers turn it back on.
                messageInviteRefresh.setEnabled(false);
                // Reset before getData so that the reply replaces the list instead of appending to
                // it.
                mPage = 1;
                getData(mPage);
            }
        });
        baseQuickAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Hides the refresh spinner and blocks pull-to-refresh until the next page
                // arrives, so a refresh cannot reset mPage in the middle of a load.
                messageInviteRefresh.setRefreshing(false);
                messageInviteRefresh.setEnabled(false);
                // Advanced before the request: with page 3 loaded, the next scroll to the bottom
                // asks for page 4, and the reply is appended.
                mPage++;
                getData(mPage);
            }
        }, messageInviteRecycler);
        baseQuickAdapter.openLoadAnimation(2);
        messageInviteRecycler.setAdapter(baseQuickAdapter);

        mPage = 1;
        getData(mPage);

    }


    @OnClick(R.id.message_invite_search)
    public void onViewClicked() {
        StartIntentActivity.init().StartSearchActivity(2,1);
    }

    /** 添加HeaderView */
    private View addHeaderView() {
        // Inflated without a parent, because the adapter attaches it as its header.
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_message_invite, null);
        HeaderView.findViewById(R.id.message_invite_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both share buttons build the same invite parameters from the current member's id
                // and differ only in the value passed to doShare, 0 here and 2 for the next
                // button.
                ShareDialog.getNewInstance(CommonUtil.getInviteShareParam(memberDetails.getId())).doShare(0);
            }
        });
        HeaderView.findViewById(R.id.message_invite_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.getNewInstance(CommonUtil.getInviteShareParam(memberDetails.getId())).doShare(2);
            }
        });
        HeaderView.findViewById(R.id.message_invite_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartAddressBookListActivity();
            }
        });
        return HeaderView;
    }

    /**
     * The parameter shadows the field, and callers set the field first so that it matches the page
     * sent.
     */
    private void getData(int mPage) {
        getPresenter().AttentionList(memberDetails.getId(),mPage);
    }

    /**
     * Same paging as AttentionListReturn, but for a ready MemberDetails list; getData only
     * requests the attention list, so this runs only when the presenter's friend-list request is
     * made.
     */
    @Override
    public void getFriendListRetuen(List<MemberDetails> memberDetailsList) {
        if (mPage == 1) {
            baseQuickAdapter.setNewData(memberDetailsList);
        } else {
            baseQuickAdapter.addData(memberDetailsList);
        }
        // An empty or null page tells the adapter there is no more data, which ends load-more;
        // otherwise the adapter may ask for the next page.
        if (memberDetailsList == null || memberDetailsList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Re-enables the pull that was disabled when the refresh or load-more started.
        messageInviteRefresh.setEnabled(true);
        messageInviteRefresh.setRefreshing(false);
    }

    /**
     * Handles a status: 1 and 2 report success, hand RESULT_OK back to the caller and close; 3
     * only warns and keeps the screen open so another person can be picked; any other status does
     * nothing.
     */
    @Override
    public void SignInReturn(StatusBean statusBean) {
        switch (statusBean.getStatus()){
            case 1://签到成功
                MyToast.getInstance().show("签到成功", 1);
                setResult(RESULT_OK, new Intent(this, MessageFragment.class));
                finish();
                break;
            case 2://组成CP
                MyToast.getInstance().show("组成CP成功", 1);
                setResult(RESULT_OK, new Intent(this, MessageFragment.class));
                finish();
                break;
            case 3://被签到过
                MyToast.getInstance().show("对方已被签到过或正处于CP当中，请换个人试试吧！", 1);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void AttentionListReturn(List<AttentionList> attentionListList) {
        // Builds MemberDetails for the adapter, copying only id (from user_id), avatar URL,
        // gender, attention flag and nick name; the other fields are left unset.
        List<MemberDetails> memberDetailsList = new ArrayList<>();
        for (AttentionList attentionList : attentionListList) {
            MemberDetails memberDetails = new MemberDetails();
            memberDetails.setId(attentionList.getUser_id());
            memberDetails.setAvatar_url(attentionList.getAvatar_url());
            memberDetails.setGender(attentionList.getGender());
            memberDetails.setIs_attention(attentionList.getIs_attention());
            memberDetails.setNick_name(attentionList.getNick_name());
            memberDetailsList.add(memberDetails);
        }

        // Page 1, from the first load or a refresh, replaces the rows; later pages are appended.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(memberDetailsList);
        } else {
            baseQuickAdapter.addData(memberDetailsList);
        }
        // An empty page ends load-more; a page with rows lets the adapter request the next one.
        if (memberDetailsList == null || memberDetailsList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        messageInviteRefresh.setEnabled(true);
        messageInviteRefresh.setRefreshing(false);
    }

    /**
     * Request code 1 carries a serialized StatusBean under "statusBean", handled as in
     * SignInReturn; request code 2 with result code 1 is passed up as result 1 and closes this
     * screen too. Other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==1&&resultCode==RESULT_OK){
            StatusBean statusBean = (StatusBean) data.getSerializableExtra("statusBean");
            SignInReturn(statusBean);
        }
        if (requestCode==2&&resultCode==1){
           setResult(1, new Intent(this, MessageFragment.class));
            finish();
        }

    }
}
