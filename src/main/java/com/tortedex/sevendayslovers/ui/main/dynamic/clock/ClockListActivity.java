/*
 * Lists punch-card posts in one of three modes: the signed-in user's own wall, one couple's task,
 * or a general list. Each mode has its own title, header and search type. Intent extras read in
 * setTitle choose the mode and feed bindAdapter, addHeaderView and getData, while BaseListActivity
 * supplies the paging, refresh layout and share views used by gotoShare. Most row actions store
 * the tapped post in mPunchCardWall, and the presenter's success callbacks later edit that same
 * object and refresh the adapter, so only one pending action is tracked at a time. The couple
 * header is filled by CpDetailReturn, and AttentionReturn flips its follow button.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.clock;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.TopicListAdapter;
import com.tortedex.sevendayslovers.base.BaseListActivity;
import com.tortedex.sevendayslovers.bean.CPDetail;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.view.DialogReport;
import com.tortedex.sevendayslovers.view.EmptyViewNoFriend;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ClockListActivity extends BaseListActivity<ClockContract.View, ClockPresneter> implements ClockContract.View {

    private TopicListAdapter clockAdapter;

    /**
     * True for the user's own wall; selects search type "2" and the fixed title.
     */
    private boolean isMe;
    /**
     * Couple id from the intent; a non-empty value turns on the header, couple-style rows, search
     * type "3" and the CpDetail request.
     */
    private String cp_id;
    private String ct_id;
    private String cp_task_content;


    //===================================头部ui
    private LinearLayout headerClockListRoot;
    private RoundedImageView headerClockListAvatar;
    private RoundedImageView headerClockListAvatarCp;
    private TextView headerClockListDuration;
    private TextView headerClockListRecordNum;
    private TextView headerClockListAttention;
    /**
     * Last couple summary from the server; AttentionReturn flips its is_attention after a follow
     * call succeeds.
     */
    private CPDetail cpDetail;
    private View HeaderView;
    //========================================
    private Dynamic mPunchCardWall;

    @Override
    protected View addHeaderView() {
        HeaderView = LayoutInflater.from(this).inflate(R.layout.header_clock_list, null);
        headerClockListRoot = (LinearLayout) HeaderView.findViewById(R.id.header_clock_list_root);
        headerClockListAvatar = (RoundedImageView) HeaderView.findViewById(R.id.header_clock_list_avatar);
        headerClockListAvatarCp = (RoundedImageView) HeaderView.findViewById(R.id.header_clock_list_avatar_cp);
        headerClockListDuration = (TextView) HeaderView.findViewById(R.id.header_clock_list_duration);
        headerClockListRecordNum = (TextView) HeaderView.findViewById(R.id.header_clock_list_record_num);
        headerClockListAttention = (TextView) HeaderView.findViewById(R.id.header_clock_list_attention);
        // The header views are always bound so CpDetailReturn can fill them, but the header is
        // attached only when a couple id is present.
        return !"".equals(cp_id) ? HeaderView : null;
    }

    @Override
    protected ClockPresneter bindPresenter() {
        return new ClockPresneter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        // The other methods read the fields set here, so this must run before bindAdapter,
        // addHeaderView and getData.
        isMe = getIntent().getBooleanExtra("isMe", false);
        cp_id = getIntent().getStringExtra("cp_id");
        ct_id = getIntent().getStringExtra("ct_id");
        cp_task_content = getIntent().getStringExtra("cp_task_content");
        mActionBar.reset().setTitle(isMe ? "我的打卡墙" : cp_task_content).setLeftIcon(R.mipmap.left).addLeftIconAction(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ClockListActivity.this.finish();
            }
        });
    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        clockAdapter = new TopicListAdapter(this);
        clockAdapter.setisMe(isMe);
        clockAdapter.setisCPClock(!"".equals(cp_id));
        EmptyViewNoFriend emptyView = new EmptyViewNoFriend(this);
        emptyView.setOnEmptyViewButtonClickListener(R.mipmap.icon_htlb_none, "暂无内容", "组成CP即可参与打卡任务，记录美好缘分~", "", null);
        clockAdapter.setEmptyView(emptyView);
        clockAdapter.setiTopicListAdapter(new TopicListAdapter.ITopicListAdapter() {
            @Override
            public void toUsercDetail(Dynamic dynamic) {
                mPunchCardWall = dynamic;
                StartIntentActivity.init().StartUserDetailActivity(dynamic.getUser_id(), dynamic.getNick_name());
            }

            @Override
            public void toUsercCpDetail(Dynamic dynamic) {
                mPunchCardWall = dynamic;
                StartIntentActivity.init().StartUserDetailActivity(dynamic.getCp_user_id(), dynamic.getCp_nick_name());
            }

            @Override
            public void toZan(Dynamic dynamic) {
                mPunchCardWall = dynamic;
                // is_zan "0" means not yet liked, so the tap likes; any other value removes the
                // like, and both directions send type "3".
                if ("0".equals(dynamic.getIs_zan())) {
                    getPresenter().Zan(dynamic.getId(), "3");
                } else {
                    getPresenter().RemoveZan(dynamic.getId(), "3");
                }
            }

            @Override
            public void toDynamicDetail(Dynamic dynamic) {
                mPunchCardWall = dynamic;
                StartIntentActivity.init().StartClockDetailActivity(dynamic.getId(), 1);
            }

            @Override
            public void toShare(Dynamic dynamic) {
                gotoShare(dynamic);
            }

            @Override
            public void toMore(final Dynamic dynamic) {
                mPunchCardWall = dynamic;
                // The first option is delete for one's own post and report for anyone else's;
                // options two and three are blank and do nothing.
                DialogThreeOption.getNewInstance(dynamic.getUser_id().equals(Preferences.getUserId()) ? "删除" : "举报", "", "").setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                    @Override
                    public void threeOptionOne() {
                        if (dynamic.getUser_id().equals(Preferences.getUserId())) {
                            // Sends delete type "2" with the post id; DeleteDynamicReturn then
                            // removes mPunchCardWall from the adapter.
                            getPresenter().DeleteDynamic("2", dynamic.getId());
                        } else {
                            DialogReport.showReportDialog(ClockListActivity.this, new DialogReport.IDialogReport() {
                                @Override
                                public void OnClickListener(int report_type, String report_content) {
                                    // Only the post id is filled; target, content and way are
                                    // empty strings, and the int report type becomes a string.
                                    getPresenter().FeedBack("", "", dynamic.getId(), "" + report_type, report_content, "");
                                }
                            });
                        }
                    }

                    @Override
                    public void threeOptionTwo() {

                    }

                    @Override
                    public void threeOptionThree() {

                    }
                }).show(getSupportFragmentManager(), null);
            }

            @Override
            public void onLabelClick(TextView view, Object data, int position) {

            }
        });
        return clockAdapter;
    }

    @Override
    public void getData(int page) {
        // Search type is "2" for the own wall, "3" when a couple id is set and "4" otherwise;
        // cp_id and ct_id are sent only outside own-wall mode.
        if (isMe) {
            getPresenter().getPunchCardWallList("2", page + "", "", "");
        } else {
            getPresenter().getPunchCardWallList(!"".equals(cp_id) ? "3" : "4", page + "", cp_id, ct_id);
            // The couple summary is fetched again on every page load, load-more included, so the
            // header refreshes each time.
            if (!"".equals(cp_id)) {
                getPresenter().CpDetail(cp_id);
            }
        }
    }


    @Override
    public void getPunchCardWallListReturn(List<Dynamic> punchCardWallList) {
        // mPage comes from BaseListActivity; page 1 replaces all rows, and later non-null pages
        // are appended.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(punchCardWallList);
        } else if (null != punchCardWallList) {
            baseQuickAdapter.addData(punchCardWallList);
        }
        // A null or empty page ends load-more; otherwise the adapter is told the page finished and
        // may request the next.
        if (null == punchCardWallList || punchCardWallList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }


    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void ZanRetuen(String message) {
        // Counts are kept as strings, so zan_num is parsed, raised by one and written back, e.g.
        // "7" becomes "8"; a non-numeric count makes parseInt throw NumberFormatException.
        mPunchCardWall.setIs_zan("1");
        mPunchCardWall.setZan_num((Integer.parseInt(mPunchCardWall.getZan_num()) + 1) + "");
        baseQuickAdapter.notifyDataSetChanged();
        MyToast.getInstance().show("点赞成功", 1);
    }

    @Override
    public void RemoveZanRetuen(String message) {
        mPunchCardWall.setIs_zan("0");
        // Same round trip the other way, e.g. "8" becomes "7", then the list redraws.
        mPunchCardWall.setZan_num((Integer.parseInt(mPunchCardWall.getZan_num()) - 1) + "");
        baseQuickAdapter.notifyDataSetChanged();
        MyToast.getInstance().show("取消点赞成功", 1);
    }

    @Override
    public void CpDetailReturn(CPDetail cpDetail) {
        this.cpDetail = cpDetail;
        // Fills the header with both partners' avatars, then the days and record counts.
        Glide.with(this)
                .load(CommonUtil.getAvatarPath(cpDetail.getO_avatar_url()))
                .into(headerClockListAvatar);
        Glide.with(this)
                .load(CommonUtil.getAvatarPath(cpDetail.getT_avatar_url()))
                .into(headerClockListAvatarCp);
        headerClockListDuration.setText(cpDetail.getDuration() + "天");
        headerClockListRecordNum.setText(cpDetail.getRecord_num() + "条");
        headerClockListAttention.setText(cpDetail.getIs_attention());
        // is_attention "0" shows an active follow button, "1" a grey followed state, and any other
        // value a transparent, disabled, blank label.
        headerClockListAttention.setBackgroundResource("0".equals(cpDetail.getIs_attention()) ? R.drawable.shape_ff4f7b_16 : "1".equals(cpDetail.getIs_attention()) ? R.drawable.shape_ececec_16 : R.color.transparent);
        headerClockListAttention.setEnabled("0".equals(cpDetail.getIs_attention()));
        headerClockListAttention.setText("0".equals(cpDetail.getIs_attention()) ? "关注" : "1".equals(cpDetail.getIs_attention()) ? "已关注" : "");
        headerClockListAttention.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Sends both partner ids joined by a comma, with type 1 when is_attention is "0"
                // and 2 otherwise.
                getPresenter().Attention(cpDetail.getO_uid() + "," + cpDetail.getT_uid(), "0".equals(cpDetail.getIs_attention()) ? 1 : 2);
            }
        });
    }

    @Override
    public void AttentionReturn(String message) {
        // Flips "0" to "1" and any other value to "0", then restyles with the same rules as
        // CpDetailReturn, so after a follow the button becomes disabled.
        cpDetail.setIs_attention("0".equals(cpDetail.getIs_attention()) ? "1" : "0");
        headerClockListAttention.setEnabled("0".equals(cpDetail.getIs_attention()));
        headerClockListAttention.setBackgroundResource("0".equals(cpDetail.getIs_attention()) ? R.drawable.shape_ff4f7b_16 : "1".equals(cpDetail.getIs_attention()) ? R.drawable.shape_ececec_16 : R.color.transparent);
        headerClockListAttention.setText("0".equals(cpDetail.getIs_attention()) ? "关注" : "1".equals(cpDetail.getIs_attention()) ? "已关注" : "");
        MyToast.getInstance().show(message, 1);
    }

    @Override
    public void DeleteDynamicReturn(String message) {
        // Removes the post that toMore stored before the delete request.
        clockAdapter.deleteDynamic(mPunchCardWall);
        MyToast.getInstance().show(message, 1);
    }

    @Override
    public void FeedBackReturn(String message) {
        MyToast.getInstance().show(message, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 3 and 4 for request 1 are handled alike: the returned post's like flag and
        // count are copied onto mPunchCardWall and the list redraws.
        if (requestCode == 1 && resultCode == 3) {
            Dynamic punchCardWall = (Dynamic) data.getSerializableExtra("punchCardWall");
            mPunchCardWall.setIs_zan(punchCardWall.getIs_zan());
            mPunchCardWall.setZan_num(punchCardWall.getZan_num());
            baseQuickAdapter.notifyDataSetChanged();
        } else if (requestCode == 1 && resultCode == 4) {
            Dynamic punchCardWall = (Dynamic) data.getSerializableExtra("punchCardWall");
            mPunchCardWall.setIs_zan(punchCardWall.getIs_zan());
            mPunchCardWall.setZan_num(punchCardWall.getZan_num());
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any voice playback from the adapter when the screen pauses; the null check covers
        // a pause before bindAdapter has run.
        if (clockAdapter != null) clockAdapter.stopVoice();
    }

    public void gotoShare(final Dynamic dynamic) {
        // Shows the loading overlay while the share images are built; the delayed task hides it
        // after the dialog opens.
        avi_layout.setVisibility(View.VISIBLE);
        if (dynamic.getImg() != null && !"".equals(dynamic.getImg())) {
            // Takes the first ';'-separated image and inserts "_small" before its extension, e.g.
            // "a/b.jpg;c.jpg" becomes "a/b_small.jpg"; without an image the author avatar is shown
            // instead.
            Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getImg().split(";")[0].split("\\.")[0] + "_small." + dynamic.getImg().split(";")[0].split("\\.")[1])).into(fragmentEditListIamge);
        } else {
            Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListIamge);
        }
        Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListAvatar);
        fragmentEditListNick.setText(dynamic.getNick_name());
        fragmentEditListMsg.setText(dynamic.getMsg());
        // Draws a 200 by 200 QR code of the post's web view address built from Config.IMAGE_PATH
        // and the post id.
        fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + dynamic.getId(), 200, 200));
        // The views are captured 500 ms later, after the images and texts set above have had time
        // to load and lay out; capturing at once could snapshot them unfilled.
        fragmentEditListIamge.postDelayed(new Runnable() {
            @Override
            public void run() {
                bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);
                // The share image path is the first post image, or the avatar when there is none;
                // bitmapDT also backs the image preview below.
                shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), dynamic.getId(), bitmapDT, bitmapXT, dynamic.getImg() != null && !"".equals(dynamic.getImg()) ? dynamic.getImg().split(";")[0] : dynamic.getAvatar_url(), 1);
                shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                    @Override
                    public void ImageOnClick() {
                        // The file name joins the post id with the current time in milliseconds,
                        // so repeated saves get different names.
                        ShareLookImageDialog.getNewInstance(ClockListActivity.this, bitmapDT, "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                    }
                });
                shareDialog.show(getSupportFragmentManager(), null);
                avi_layout.setVisibility(View.GONE);
            }
        }, 500);
    }
}
