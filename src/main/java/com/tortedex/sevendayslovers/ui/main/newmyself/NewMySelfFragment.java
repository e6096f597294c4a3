/*
 * Shows the signed-in member's profile page from the MemberDetails JSON cached in Preferences, and
 * redraws it on view init, on resume and when the fragment is un-hidden. Each redraw asks the
 * presenter for follow and fan counts and the first page of visitors, and the visitor adapter's
 * load-more fetches later pages. Pull-to-refresh fetches personal info, which setPersonalInfo
 * saves to the cache before it redraws. A tap on the avatar opens a cropping gallery, and the
 * chain runs from onActivityResult through upload to onUploadSuccess, then avatar update, then
 * updataAvatarUrlRetuen, then refresh. Every other tap goes through one listener built by
 * setOnViewClicked, which has to exist before showMemberDetails attaches it.
 */
package com.tortedex.sevendayslovers.ui.main.newmyself;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.VisitListAdapter;
import com.tortedex.sevendayslovers.base.BaseFragment;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.UploadImg;
import com.tortedex.sevendayslovers.bean.UserAttenFanNum;
import com.tortedex.sevendayslovers.bean.VisitList;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.PictureSelectorUtil;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.CustomNoLoadMoreView;
import com.tortedex.sevendayslovers.view.DialogHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the screen and the View callback target, since bindPresenter hands this instance to
 * the presenter.
 */
public class NewMySelfFragment extends BaseFragment<NewMySelfContract.View, NewMySelfPresenter> implements NewMySelfContract.View {
    /**
     * ButterKnife binds these from the layout ids, and showMemberDetails and the View callbacks
     * fill them.
     */
    @BindView(R.id.fragment_myself_top_avatar_wtg)
    FrameLayout fragmentMyselfTopAvatarWtg;
    @BindView(R.id.fragment_myself_top_avatar_wtg_gone)
    ImageView fragmentMyselfTopAvatarWtgGone;
    @BindView(R.id.fragment_myself_top_avatar_wtg_value)
    TextView fragmentMyselfTopAvatarWtgValue;
    @BindView(R.id.fragment_myself_top_avatar)
    RoundedImageView fragmentMyselfTopAvatar;
    @BindView(R.id.fragment_myself_top_avatar_wait)
    RoundedImageView fragmentMyselfTopAvatarWait;
    @BindView(R.id.fragment_myself_top_nick)
    TextView fragmentMyselfTopNick;
    @BindView(R.id.fragment_myself_top_gender)
    ImageView fragmentMyselfTopGender;
    @BindView(R.id.fragment_myself_top_avatar_vip)
    ImageView fragmentMyselfTopAvatarVip;
    @BindView(R.id.fragment_myself_top_uid)
    TextView fragmentMyselfTopUid;
    @BindView(R.id.fragment_myself_top_unbandcp)
    LinearLayout fragmentMyselfTopUnbandcp;
    @BindView(R.id.fragment_myself_top_myhomepage)
    LinearLayout fragmentMyselfTopMyhomepage;
    @BindView(R.id.fragment_myself_top_more)
    LinearLayout fragmentMyselfTopMore;
    @BindView(R.id.fragment_myself_top_attention_num)
    TextView fragmentMyselfTopAttentionNum;
    @BindView(R.id.fragment_myself_top_fans_num)
    TextView fragmentMyselfTopFansNum;
    @BindView(R.id.fragment_myself_top_gift_num)
    TextView fragmentMyselfTopGiftNum;
    @BindView(R.id.fragment_myself_top_service_star)
    LinearLayout fragmentMyselfTopServiceStar;
    @BindView(R.id.fragment_myself_top_service_star_value)
    TextView fragmentMyselfTopServiceStarValue;
    @BindView(R.id.fragment_myself_top_service_star_value_red)
    TextView fragmentMyselfTopServiceStarValueRed;
    @BindView(R.id.fragment_myself_top_service_write)
    LinearLayout fragmentMyselfTopServiceWrite;
    @BindView(R.id.fragment_myself_top_service_write_value)
    TextView fragmentMyselfTopServiceWriteValue;
    @BindView(R.id.fragment_myself_top_service_write_value_red)
    TextView fragmentMyselfTopServiceWriteValueRed;
    @BindView(R.id.fragment_myself_top_mywallet)
    LinearLayout fragmentMyselfTopMyWallet;
    @BindView(R.id.fragment_myself_top_service_lookme)
    LinearLayout fragmentMyselfTopServiceLookme;
    @BindView(R.id.fragment_myself_top)
    RelativeLayout fragmentMyselfTop;
    @BindView(R.id.fragment_myself_top_myhomepage_text)
    TextView fragmentMyselfTopMyhomepageText;
    @BindView(R.id.fragment_myself_top_unbandcp_text)
    TextView fragmentMyselfTopUnbandcpText;
    @BindView(R.id.fragment_myself_refresh)
    SwipeRefreshLayout fragmentMyselfRefresh;
    @BindView(R.id.fragment_myself_top_mywallet_value)
    TextView fragmentMyselfTopMyWalletValue;
    @BindView(R.id.fragment_myself_top_service_lookme_recycler)
    RecyclerView fragmentMyselfTopServiceLookmeRecycler;

    /**
     * Picker result from the last gallery pick, of which only the first item's crop path is
     * uploaded.
     */
    private List<LocalMedia> selecteMediadList;
    private VisitListAdapter visitListAdapter;
    /**
     * The visitor page last requested. showMemberDetails resets it to 1 and load-more raises it
     * before each request, and VisitListReturn reads it to choose between replacing and appending.
     */
    private int page_num;
    /**
     * A snapshot parsed from the cache that each showMemberDetails call replaces; the click
     * handler and RemoveCpReturn read and change it.
     */
    private MemberDetails memberDetails;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_myself_new;
    }

    @Override
    protected NewMySelfPresenter bindPresenter() {
        return new NewMySelfPresenter(this);
    }

    @Override
    protected void onViewInit() {
        // This order matters, because showMemberDetails passes the onClickListener field to every
        // view, and if it ran first it would attach null and the views would not respond to taps.
        setOnViewClicked();
        showMemberDetails();
    }

    /**
     * Rebuilds the whole header and a fresh visitor adapter from the cache on each call, so each
     * call also fetches the counts and page 1 again.
     */
    private void showMemberDetails() {
        // Needs a member in the cache, since every line below calls getters on the parsed object.
        memberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);
        // The unbind-CP entry shows only while cp_status is "1", and RemoveCpReturn sets it to
        // "0".
        fragmentMyselfTopUnbandcp.setVisibility("1".equals(memberDetails.getCp_status()) ? View.VISIBLE : View.GONE);
        fragmentMyselfTopMyhomepage.setVisibility(View.VISIBLE);
        fragmentMyselfTopMore.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(CommonUtil.getAvatarPath(memberDetails.getAvatar_url(), memberDetails.getHeader_default())).into(fragmentMyselfTopAvatar);
        // The review badge shows when the avatar flag is not "1" and the URL is non-empty: flag
        // "0" with a URL shows it, flag "1" hides it, and an empty or null URL hides it.
        fragmentMyselfTopAvatarWait.setVisibility(!"1".equals(memberDetails.getAvatar_url_flag()) && memberDetails.getAvatar_url() != null && !"".equals(memberDetails.getAvatar_url()) ? View.VISIBLE : View.GONE);
        // The tip bar is hidden only when the flag is not "2" and at least one of tel, wechat or
        // qq is not "". So flag "0" with wechat "abc" hides it, flag "2" always shows it, and flag
        // "0" with all three "" shows it; a null field counts as filled.
        fragmentMyselfTopAvatarWtg.setVisibility(!"2".equals(memberDetails.getAvatar_url_flag()) && (!"".equals(memberDetails.getTel()) || !"".equals(memberDetails.getWechat()) || !"".equals(memberDetails.getQq())) ? View.GONE : View.VISIBLE);
        // The close button appears only in the rejected-avatar state, flag "2".
        fragmentMyselfTopAvatarWtgGone.setVisibility("2".equals(memberDetails.getAvatar_url_flag()) ? View.VISIBLE : View.GONE);
        // Flag "2" shows the rejected-photo message; any other flag shows the add-contact prompt.
        fragmentMyselfTopAvatarWtgValue.setText("2".equals(memberDetails.getAvatar_url_flag()) ? "形象照审核未通过，请重新上传" : "添加联系方式 脱单快人一步，点击添加");
        fragmentMyselfTopAvatarWait.setImageResource("2".equals(memberDetails.getAvatar_url_flag()) ? R.mipmap.icon_img_txshn : R.mipmap.icon_img_txsh);
        fragmentMyselfTopNick.setText(memberDetails.getNick_name());
        fragmentMyselfTopGender.setImageResource("1".equals(memberDetails.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        fragmentMyselfTopAvatarVip.setVisibility("1".equals(memberDetails.getIs_privilege()) ? View.VISIBLE : View.GONE);
        fragmentMyselfTopUid.setText("UID:" + memberDetails.getId());
        // All clickable views share one listener that dispatches on the view id.
        fragmentMyselfTopAvatarWtg.setOnClickListener(onClickListener);
        fragmentMyselfTopAvatarWtgGone.setOnClickListener(onClickListener);
        fragmentMyselfTopAvatar.setOnClickListener(onClickListener);
        fragmentMyselfTopUnbandcp.setOnClickListener(onClickListener);
        fragmentMyselfTopMyhomepage.setOnClickListener(onClickListener);
        fragmentMyselfTopMore.setOnClickListener(onClickListener);
        fragmentMyselfTopAttentionNum.setOnClickListener(onClickListener);
        fragmentMyselfTopGiftNum.setText(memberDetails.getGift_num() + "礼物");
        fragmentMyselfTopFansNum.setOnClickListener(onClickListener);
        fragmentMyselfTopGiftNum.setOnClickListener(onClickListener);
        fragmentMyselfTopServiceStar.setOnClickListener(onClickListener);
        fragmentMyselfTopServiceStarValue.setText(memberDetails.getVip_str());
        fragmentMyselfTopServiceStarValueRed.setText(memberDetails.getVip_str_red());
        fragmentMyselfTopServiceWrite.setOnClickListener(onClickListener);
        fragmentMyselfTopServiceWriteValue.setText(memberDetails.getWrite_letter_str());
        fragmentMyselfTopServiceWriteValueRed.setText(memberDetails.getWrite_letter_str_red());
        fragmentMyselfTopMyWallet.setOnClickListener(onClickListener);

        // A horizontal strip of recent visitors.
        fragmentMyselfTopServiceLookmeRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A new adapter drops the pages loaded before, which is why page_num goes back to 1 below.
        visitListAdapter = new VisitListAdapter(getActivity());
        visitListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more stops and turns off pull-to-refresh so the two requests don't overlap,
                // and VisitListReturn turns it back on.
                fragmentMyselfRefresh.setRefreshing(false);
                fragmentMyselfRefresh.setEnabled(false);
                // The pre-increment raises the page before the request, so VisitListReturn sees
                // more than 1 and appends; after page 1 the first load-more asks for 2.
                getPresenter().VisitList(++page_num);
            }
        }, fragmentMyselfTopServiceLookmeRecycler);
        visitListAdapter.setiVisitListAdapter(new VisitListAdapter.IVisitListAdapter() {
            @Override
            public void OnClickListener(VisitList visitList) {
                StartIntentActivity.init().StartUserDetailActivity(visitList.getUser_id(), "");
            }
        });
        visitListAdapter.setLoadMoreView(new CustomNoLoadMoreView());
        fragmentMyselfTopServiceLookmeRecycler.setAdapter(visitListAdapter);

        getPresenter().UserAttenFanNum(memberDetails.getId());
        // Page 1 makes the coming result replace the adapter data, not add to it.
        page_num = 1;
        getPresenter().VisitList(page_num);

        fragmentMyselfRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh fetches only personal info, and setPersonalInfo then runs
                // showMemberDetails, which fetches the counts and visitors again; the spinner
                // stops in VisitListReturn.
                getPresenter().getPersonalInfo();
            }
        });
        fragmentMyselfTopMyWalletValue.setText("（" + memberDetails.getDiamond() + "钻石）");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            showMemberDetails();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showMemberDetails();
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Null until setOnViewClicked runs, and built once, since every view shares it.
     */
    private View.OnClickListener onClickListener;

    public void setOnViewClicked() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    //形象照提示栏
                    case R.id.fragment_myself_top_avatar_wtg:
                        // Opens the contact editor (mode 3) only in the bar's add-contact state,
                        // with the flag not "2" and all three contacts "". In the rejected-avatar
                        // state a tap does nothing.
                        if (!"2".equals(memberDetails.getAvatar_url_flag()) && ("".equals(memberDetails.getTel()) && "".equals(memberDetails.getWechat()) && "".equals(memberDetails.getQq()))) {
                            //个人资料添加（联系方式）
                            StartIntentActivity.init().StartEditActivity(3);
                        }
                        break;
                    //形象照提示栏关闭按钮
                    case R.id.fragment_myself_top_avatar_wtg_gone:
                        // Hides the bar only until the next showMemberDetails works out its
                        // visibility again.
                        fragmentMyselfTopAvatarWtg.setVisibility(View.GONE);
                        break;
                    // The avatar disables itself to stop a second gallery from opening, and
                    // onActivityResult enables it again for any request code.
                    case R.id.fragment_myself_top_avatar:
                        //头像编辑
                        fragmentMyselfTopAvatar.setEnabled(false);
                        PictureSelectorUtil.openGalleryWithCrop(NewMySelfFragment.this);
                        break;
                    case R.id.fragment_myself_top_unbandcp:
                        //解CP
                        DialogHelper.showIOSDialog(getActivity(), "温馨提示", "您确定要解除CP吗？", new DialogHelper.DialogHelperCallback() {
                            @Override
                            public void onConfirm() {
                                // Sends the partner's UID: if this member is cp_o_uid it sends
                                // cp_t_uid, or else cp_o_uid. With id "10", o "10" and t "22" it
                                // sends "22"; with id "22" it sends "10".
                                getPresenter().RemoveCp(memberDetails.getId().equals(memberDetails.getCp_o_uid()) ? memberDetails.getCp_t_uid() : memberDetails.getCp_o_uid(), "1");
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        break;
                    case R.id.fragment_myself_top_myhomepage:
                        //我的主页
                        StartIntentActivity.init().StartBaseFragmentActivity("MyHomePageFragment");
                        break;
                    // Opens a three-choice dialog that leads to edit profile (mode 4), invite
                    // friends and settings.
                    case R.id.fragment_myself_top_more:
                        //三个option
                        DialogThreeOption.getNewInstance("编辑资料", "邀请好友", "设置").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                            @Override
                            public void threeOptionOne() {
                                //编辑资料
                                StartIntentActivity.init().StartEditActivity(4);
                            }

                            @Override
                            public void threeOptionTwo() {
                                //邀请好友
                                StartIntentActivity.init().StartInviteFriendActivity();
                            }

                            @Override
                            public void threeOptionThree() {
                                //设置
                                StartIntentActivity.init().StartSettingActivity();
                            }
                        }).show(getFragmentManager(), null);
                        break;
                    // Follows and fans open the same list fragment for the current user, told
                    // apart only by the title.
                    case R.id.fragment_myself_top_attention_num:
                        //我的关注
                        StartIntentActivity.init().StartBaseFragmentActivity("AttentionListFragment", "我的关注", Preferences.getUserId());
                        break;
                    case R.id.fragment_myself_top_gift_num:
                        //我的礼物
                        StartIntentActivity.StartRecordsActivity(true);
                        break;
                    case R.id.fragment_myself_top_fans_num:
                        //粉丝列表
                        StartIntentActivity.init().StartBaseFragmentActivity("AttentionListFragment", "我的粉丝", Preferences.getUserId());
                        break;
                    // Star and letter services share ServiceFragment, told apart by the title.
                    case R.id.fragment_myself_top_service_star:
                        //星级服务
                        StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "星级服务", Preferences.getUserId());
                        break;
                    case R.id.fragment_myself_top_service_write:
                        //写信服务
                        StartIntentActivity.init().StartBaseFragmentActivity("ServiceFragment", "写信服务", Preferences.getUserId());
                        break;
                    case R.id.fragment_myself_top_mywallet:
                        //我的钱包
                        StartIntentActivity.init().StartMyWalletActivity();
                        break;
                }
            }
        };
    }


    @Override
    public void onUploadSuccess(UploadImg uploadImg) {
        // Only the first returned path becomes the avatar, and a null path array ends the flow
        // here.
        if (uploadImg.getAvatarrealpath() != null) {
            getPresenter().UpdataAvatarUrl(uploadImg.getAvatarrealpath()[0]);
        }
    }

    @Override
    public void updataAvatarUrlRetuen(String msg) {
        // Fetches the profile again so the new avatar and its review flag show, by way of
        // setPersonalInfo.
        getPresenter().getPersonalInfo();
    }

    @Override
    public void VisitListReturn(List<VisitList> visitList) {
        // Page 1 replaces the list, and an empty first page hides the whole visitor section.
        if (page_num == 1) {
            visitListAdapter.setNewData(visitList);
            fragmentMyselfTopServiceLookme.setVisibility(visitList == null || visitList.size() == 0 ? View.GONE : View.VISIBLE);
        } else {
            visitListAdapter.addData(visitList);
        }
        // An empty page ends load-more, while a non-empty one lets the adapter ask for the next
        // page.
        if (visitList == null || visitList.size() == 0) {
            visitListAdapter.loadMoreEnd();
        } else {
            visitListAdapter.loadMoreComplete();
        }
        // Turns back on the refresh that load-more turned off, and stops any pull-to-refresh
        // spinner.
        fragmentMyselfRefresh.setEnabled(true);
        fragmentMyselfRefresh.setRefreshing(false);
    }

    @Override
    public void UserAttenFanNumReturn(UserAttenFanNum userAttenFanNum) {
        // The counts come from the request made in showMemberDetails and are not saved to the
        // cache.
        fragmentMyselfTopAttentionNum.setText(userAttenFanNum.getAttention_num() + "关注");
        fragmentMyselfTopFansNum.setText(userAttenFanNum.getFan_num() + "粉丝");
    }

    @Override
    public void RemoveCpReturn(String msg) {
        // The in-memory copy changes, which hides the entry at once, and is saved to the cached
        // JSON so later refreshes keep it hidden.
        memberDetails.setCp_status("0");
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        fragmentMyselfTopUnbandcp.setVisibility("1".equals(memberDetails.getCp_status()) ? View.VISIBLE : View.GONE);
        MyToast.getInstance().show(msg, 1);
    }

    @Override
    public void setPersonalInfo(MemberDetails memberDetails) {
        // The save has to come first, because showMemberDetails reads the member back from
        // Preferences and not from this argument.
        Preferences.saveMemberDetails(JSON.toJSONString(memberDetails));
        showMemberDetails();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before the request-code check, so any result unlocks the avatar tap.
        fragmentMyselfTopAvatar.setEnabled(true);
        // 188: 图片选择请求码
        if (requestCode == 188) {
            if (resultCode == Activity.RESULT_OK) {
                // 图片选择结果回调
                selecteMediadList = PictureSelector.obtainMultipleResult(data);
                // A cancelled pick or an empty selection uploads nothing.
                if (selecteMediadList != null && selecteMediadList.size() != 0) {
                    List<File> listFile = new ArrayList<>();
                    // The upload sends the crop output of the first picked image, as a one-file
                    // list.
                    listFile.add(new File(selecteMediadList.get(0).getCutPath()));
                    getPresenter().UploadImg(listFile);
                }
            }
        }
    }
}
