/*
 * Shows one paged list whose kind is chosen by the title argument: followed users, fans, or gifts
 * another user received. The fragment passes itself to AttentionListPresenter and starts one of
 * its requests from getData. Results come back through the View callbacks, which replace the list
 * on page 1 and append to it on later pages. Follow toggles and visits to a user's detail screen
 * both remember the tapped row in mAttentionList, so the later callback can find that row by id
 * and update its is_attention flag. In gift mode a button opens a gift picker, and a sent gift
 * reloads the received-gift list from page 1.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself.attention;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.AttentionListAdapter;
import com.tortedex.sevendayslovers.adapter.OtherGiftReceiveAdapter;
import com.tortedex.sevendayslovers.base.BaseListFragment;
import com.tortedex.sevendayslovers.bean.AttentionList;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.result.GiftListResult;
import com.tortedex.sevendayslovers.result.OtherGiftReceiveResult;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.DialogGiftActivity;
import com.tortedex.sevendayslovers.view.EmptyView;
import com.tortedex.sevendayslovers.view.LightActionBar;

import java.util.List;

public class AttentionListFragment extends BaseListFragment<AttentionListContract.View, AttentionListPresenter> implements AttentionListContract.View {

    /**
     * Chosen list mode, set in setArguments and matched by substring in bindAdapter and getData.
     */
    private String title;
    private String by_user_id;
    private MemberDetails mMemberDetails;
    private AttentionListAdapter attentionListAdapter;
    /**
     * Row last tapped for a follow toggle or a detail visit; AttentionReturn and onActivityResult
     * match rows against its id.
     */
    private AttentionList mAttentionList;
    private OtherGiftReceiveAdapter otherGiftReceiveAdapter;

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        title = bundle.getString("title");
        by_user_id = bundle.getString("by_user_id");
    }

    @Override
    protected AttentionListPresenter bindPresenter() {
        return new AttentionListPresenter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        fragmentListActionbar.reset().setTitle(title)
                .setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        mMemberDetails= JSON.parseObject(Preferences.getMemberDetails(),MemberDetails.class);

    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        BaseQuickAdapter baseQuickAdapter=null;
        // Any title containing 关注 or 粉丝 gets the follow-list adapter; every other title gets the
        // received-gift adapter and a visible give-gift button.
        if (title.contains("关注")||title.contains("粉丝")){
            attentionListAdapter=new AttentionListAdapter(getActivity());
            attentionListAdapter.setiAttentionListAdapter(new AttentionListAdapter.IAttentionListAdapter() {
                @Override
                public void ToAttention(AttentionList mAttentionList) {
                    AttentionListFragment.this.mAttentionList = mAttentionList;
                    // Requests type 2 when the row is currently followed (is_attention "1") and
                    // type 1 otherwise, so a row holding "0" sends 1.
                    getPresenter().Attention(mAttentionList.getUser_id(),"1".equals(mAttentionList.getIs_attention())?2:1);
                }

                @Override
                public void toApplyDetailActivity(AttentionList attentionList) {

                }

                @Override
                public void OnClickListener(AttentionList attentionList) {
                    AttentionListFragment.this.mAttentionList = attentionList;
                    // Request code 1 is the code onActivityResult checks before syncing the follow
                    // flag back.
                    StartIntentActivity.init().StartUserDetailActivityForResult(attentionList.getUser_id(),attentionList.getNick_name() , 1);
                }
            });
            baseQuickAdapter=attentionListAdapter;
        }else{
            fragment_list_givegift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPresenter().GiftList();
                }
            });
            fragment_list_givegift.setVisibility(View.VISIBLE);

            otherGiftReceiveAdapter=new OtherGiftReceiveAdapter(getActivity());
            baseQuickAdapter=otherGiftReceiveAdapter;
        }
        return baseQuickAdapter;
    }

    @Override
    public void getData(int page_num) {

        // 关注 is tested first, so a title containing both words loads the followed list. Only the
        // exact title 收到的礼物 loads gifts, and any other title starts no request.
        if (title.contains("关注")){
            getPresenter().AttentionList(by_user_id,page_num);
        }else if (title.contains("粉丝")){
            getPresenter().FanList(by_user_id,page_num);
        }else if ("收到的礼物".equals(title)){
            getPresenter().OtherGiftReceive(by_user_id,page_num);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void AttentionListReturn(List<AttentionList> attentionListList) {
        // Page 1 replaces the list and shows the empty view only when the page comes back null or
        // empty; later pages append.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(attentionListList);
            if (attentionListList == null || attentionListList.size() == 0) {
                EmptyView emptyView = new EmptyView(getActivity());
                emptyView.setContentResource(R.mipmap.icon_no_invite, "暂无"+title);
                baseQuickAdapter.setEmptyView(emptyView);
            }
        } else {
            baseQuickAdapter.addData(attentionListList);
        }

        // An empty page ends paging through loadMoreEnd, while a non-empty one marks the current
        // load finished so another can follow.
        if (attentionListList == null || attentionListList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }

        // Re-enables pull-to-refresh and stops its spinner once the page is shown.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void FanListReturn(List<AttentionList> attentionListList) {
        // Uses the same replace-on-page-1, append-otherwise and end-of-paging handling as
        // AttentionListReturn, here for the fan list.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(attentionListList);
            if (attentionListList == null || attentionListList.size() == 0) {
                EmptyView emptyView = new EmptyView(getActivity());
                emptyView.setContentResource(R.mipmap.icon_no_invite, "暂无"+title);
                baseQuickAdapter.setEmptyView(emptyView);
            }
        } else {
            baseQuickAdapter.addData(attentionListList);
        }

        if (attentionListList == null || attentionListList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }

        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void AttentionReturn(String message) {
        // Finds the row with the tapped item's id and flips its flag from the tapped item's old
        // value: "1" becomes "0" and anything else becomes "1". The toast shows only if such a row
        // is found.
        for (int i=0;i<attentionListAdapter.getData().size();i++){
            if (attentionListAdapter.getData().get(i).getId().equals(mAttentionList.getId())){
                attentionListAdapter.getData().get(i).setIs_attention("1".equals(mAttentionList.getIs_attention())?"0":"1");
                attentionListAdapter.notifyDataSetChanged();
                MyToast.getInstance().show(message,Toast.LENGTH_LONG);
                break;
            }
        }
    }

    @Override
    public void OtherGiftReceiveReturn(List<OtherGiftReceiveResult> otherGiftReceiveResultList) {
        // Follows the same paging rules as the follow lists; SendGiftReturn relies on the page-1
        // branch to replace the gift list after a gift is sent.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(otherGiftReceiveResultList);
            if (otherGiftReceiveResultList == null || otherGiftReceiveResultList.size() == 0) {
                EmptyView emptyView = new EmptyView(getActivity());
                emptyView.setContentResource(R.mipmap.icon_no_invite, "暂无"+title);
                baseQuickAdapter.setEmptyView(emptyView);
            }
        } else {
            baseQuickAdapter.addData(otherGiftReceiveResultList);
        }

        if (otherGiftReceiveResultList == null || otherGiftReceiveResultList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }

        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the detail screen started with code 1 that return RESULT_OK are
        // applied. The returned is_attention extra is copied onto the row whose id matches the
        // remembered item.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            for (int i=0;i<attentionListAdapter.getData().size();i++){
                if (attentionListAdapter.getData().get(i).getId().equals(mAttentionList.getId())){
                    attentionListAdapter.getData().get(i).setIs_attention(data.getStringExtra("is_attention"));
                    attentionListAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Override
    public void GiftListReturn(GiftListResult giftListResult) {
        // The gift id is read from the static Config.giftListBean when the dialog's give action
        // fires, not from giftListResult.
        DialogGiftActivity.getNewInstance(giftListResult).setiDialogGiftActivity(new DialogGiftActivity.IDialogGiftActivity() {
            @Override
            public void GiftGive() {
                getPresenter().SendGift(Config.giftListBean.getId(), by_user_id);
            }
        }).show(getFragmentManager(), null);
    }

    @Override
    public void SendGiftReturn(String message) {
        MyToast.getInstance().show(message,Toast.LENGTH_LONG);
        // Assigning mPage=1 before the reload makes OtherGiftReceiveReturn take its replace branch
        // rather than appending the same rows again.
        getPresenter().OtherGiftReceive(by_user_id,mPage=1);
    }

}
