/*
 * Shows one punch-card wall post with its comment thread, and lets the user like, comment, reply,
 * mention friends, report, share and play the post's voice clip. getData picks the request: page 1
 * loads the post through the presenter, and getPunchCardDetailsReturn then fills the header and
 * asks for the first comment page, while later pages ask for comments directly. Adapter callbacks
 * set the reply-mode fields, the send button reads them to build the AddReview call, and
 * AddReviewRetuen reads them again to insert the new item locally. Voice playback uses a Timer
 * that posts messages to a Handler, which shows the elapsed seconds.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.clock.detail;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.Config;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.CommentAdapter;
import com.tortedex.sevendayslovers.adapter.TopicDetailsImageAdapter;
import com.tortedex.sevendayslovers.adapter.i.ICommentAdapter;
import com.tortedex.sevendayslovers.base.BaseListEditActivity;
import com.tortedex.sevendayslovers.bean.Dynamic;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.ReviewId;
import com.tortedex.sevendayslovers.bean.ReviewReply;
import com.tortedex.sevendayslovers.bean.Topic;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.ui.main.dynamic.clock.ClockListActivity;
import com.tortedex.sevendayslovers.util.BitmapUtil;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.util.QRCodeUtil;
import com.tortedex.sevendayslovers.util.TextUtil;
import com.tortedex.sevendayslovers.view.DialogReport;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.tortedex.sevendayslovers.view.ShareDialog;
import com.tortedex.sevendayslovers.view.ShareLookImageDialog;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

/**
 * Acts as the view for DetailPresneter: the presenter's *Return callbacks land here and update the
 * header views, the adapter data and the like and comment counters. Also sets a result for the
 * list screen when the post's like state changes.
 */
public class DetailActivity extends BaseListEditActivity<DetailContract.View, DetailPresneter> implements DetailContract.View {

    private LightActionBar fragmentListActionbar;
    /**
     * Id of the post being shown, read once from the "pcw_id" intent extra in setTitle; every
     * presenter call and the share QR link use it.
     */
    private String pcw_id;
    /**
     * Header inflated in addHeaderView; each header view field below is looked up from it, so
     * those fields are null until addHeaderView has run.
     */
    private View HeaderView;

    RoundedImageView dynamicClockDetailAvatarMe;
    RoundedImageView dynamicClockDetailAvatar;
    TextView dynamicClockDetailNick;
    ImageView dynamicClockDetailGender;
    TextView dynamicClockDetailTime;
    TextView dynamicClockDetailCpname;
    RecyclerView dynamicClockDetailImagesLayout;
    TextView dynamicClockDetailReviewNum;
    TextView dynamicClockDetailReviewNo;
    TextView item_topic_cp_task_content;
    LinearLayout item_topic_cp_task_content_layout;
    LinearLayout item_topic_voice_layout;
    TextView item_topic_voice_time;
    ExpandableTextView item_topic_content;
    LinearLayout dynamic_clock_detail_address;
    TextView dynamic_clock_detail_address_value;

    private LabelsView labels;
    /**
     * Current voice player; replaced by a fresh instance on each tap of the voice layout, after
     * the old one is stopped.
     */
    private AudioPlayer player;
    /**
     * Timer and task drive the once-a-second elapsed-time ticks; both are set in onPrepared and
     * nulled by every stop path, so a non-null timer means ticks are running.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds of playback shown so far; reset to 0 in onPrepared and raised by the handler on each
     * tick.
     */
    private int time;
    /**
     * Post returned by getPunchCardDetailsReturn; like and comment handlers change its counters in
     * place, so it must be loaded before any of them run.
     */
    private Dynamic punchCardWall;
    /**
     * These two flags toggle independently. Either flag being set decides which branch
     * AddReviewRetuen takes.
     */
    private boolean isReviewReply;
    private boolean isReviewReview;
    /**
     * Parent review for the current reply mode, and the target that onActivityResult updates after
     * the comment-reply screen; AddReviewRetuen overwrites it with the new top-level review in
     * plain comment mode.
     */
    private Review review;
    /**
     * Review whose like request is in flight; ZanRetuen and RemoveZanRetuen with type "2" change
     * this object, so only the last tapped review is tracked.
     */
    private Review zanReview;
    /**
     * Reply being answered in reply-to-reply mode; AddReviewRetuen then reuses the field for the
     * newly built reply.
     */
    private ReviewReply reviewReply;
    private List<String> imagesUrl;
    private MemberDetails mMemberDetails;
    /**
     * Semicolon-joined mention names and ids built on each send, e.g. "A;B" with "7;9"; null when
     * the text mentions nobody found in memberDetailsList.
     */
    private String at_nick_name;
    private String at_user_id;
    /**
     * Target of a reply-to-reply; set only by toAddReviewReview and cleared to "" by
     * toAddReviewReply.
     */
    private String reply_user_id;
    private String reply_nick_name;
    /**
     * Friends picked through the mention screen; the send handler matches mention names against
     * it, and entries are only added, in onActivityResult.
     */
    private List<MemberDetails> memberDetailsList;
    private MemberDetails memberDetails;
    private String[] imageArrar;
    /**
     * Thumbnail URLs for the header image list, rebuilt each time the post is loaded; imageArrar
     * holds the split source names.
     */
    private List<String> imageList;

    @Override
    protected DetailPresneter bindPresenter() {
        return new DetailPresneter(this);
    }

    /**
     * Configures the action bar and wires the mention button, the input watcher and the send
     * button; it also reads pcw_id and the stored member details, so it must run before any data
     * call.
     */
    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        memberDetailsList = new ArrayList<>();
        this.fragmentListActionbar = fragmentListActionbar;
        pcw_id = getIntent().getStringExtra("pcw_id");
        fragmentListActionbar
                .reset()
                .setTitle("打卡墙详情")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Current user's profile from preferences; AddReviewRetuen copies its id, nick, gender and
        // avatar into the locally built comment.
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);

        fragmentListAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 5 matches the branch in onActivityResult that adds the picked
                // friend as an @ span.
                StartIntentActivity.init().StartAtFriendListActivity(5);
            }
        });
        fragmentListContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is shown only when the trimmed text is non-empty, so whitespace-only input
                // cannot be sent.
                fragmentListSend.setVisibility(fragmentListContent.getText() != null && !"".equals(fragmentListContent.getText().toString().trim()) ? View.VISIBLE : View.GONE);
            }
        });
        fragmentListSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each mentioned name is matched against memberDetailsList; the first match starts
                // both strings and later ones are appended after ";". Example: mentions ["A","B"]
                // with ids 7 and 9 give "A;B" and "7;9". Names with no match are skipped, and a
                // name mentioned twice is added twice.
                List<String> nameList = fragmentListContent.getAtNickName();
                // Reset on every send, so mentions from an earlier message never carry over.
                at_nick_name = null;
                at_user_id = null;
                boolean isFrist = true;
                for (String nickName : nameList) {
                    for (MemberDetails memberDetails : memberDetailsList) {
                        if (nickName.equals(memberDetails.getNick_name())) {
                            if (isFrist) {
                                at_nick_name = "" + memberDetails.getNick_name();
                                at_user_id = "" + memberDetails.getId();
                                isFrist = false;
                                break;
                            }
                            at_nick_name += ";" + memberDetails.getNick_name();
                            at_user_id += ";" + memberDetails.getId();
                            break;
                        }
                    }
                }

                Log.i("fragmentListSend",
                        "      pcw_id:    " + pcw_id +
                                "\n        d_id:\n    upper_id:        \n         msg:" + fragmentListContent.getText().toString().trim() +
                                "\nat_nick_name:" + at_nick_name +
                                "\n  at_user_id:" + at_user_id +
                                "\n  reply_user_id:" + reply_user_id +
                                "\n  reply_nick_name:" + reply_nick_name);

                // The third argument is the parent review id in either reply mode and "" for a
                // top-level comment; in reply-to-reply mode it is still review's id, because
                // review holds the parent of the reply being answered.
                getPresenter().AddReview(
                        pcw_id,
                        "",
                        isReviewReply && review != null ? review.getId() : isReviewReview && reviewReply != null ? review.getId() : "",
                        fragmentListContent.getText().toString().trim(),
                        at_nick_name,
                        at_user_id,
                        reply_user_id,
                        reply_nick_name);
            }
        });
    }

    /**
     * Inflates the post header and caches its child views in fields; getPunchCardDetailsReturn
     * fills them later, so it depends on this running first.
     */
    @Override
    protected View addHeaderView() {
        HeaderView = LayoutInflater.from(this).inflate(R.layout.headle_dynamic_clock_detail, null);
        dynamicClockDetailAvatarMe = (RoundedImageView) HeaderView.findViewById(R.id.dynamic_clock_detail_avatar_me);
        dynamicClockDetailAvatar = (RoundedImageView) HeaderView.findViewById(R.id.dynamic_clock_detail_avatar);
        dynamicClockDetailNick = (TextView) HeaderView.findViewById(R.id.dynamic_clock_detail_nick);
        dynamicClockDetailGender = (ImageView) HeaderView.findViewById(R.id.dynamic_clock_detail_gender);
        dynamicClockDetailTime = (TextView) HeaderView.findViewById(R.id.dynamic_clock_detail_time);
        dynamicClockDetailCpname = (TextView) HeaderView.findViewById(R.id.dynamic_clock_detail_cpname);
        dynamicClockDetailImagesLayout = (RecyclerView) HeaderView.findViewById(R.id.dynamic_clock_detail_images_layout);
        dynamicClockDetailReviewNum = (TextView) HeaderView.findViewById(R.id.dynamic_clock_detail_review_num);
        dynamicClockDetailReviewNo = (TextView) HeaderView.findViewById(R.id.dynamic_clock_detail_review_no);

        item_topic_cp_task_content = (TextView) HeaderView.findViewById(R.id.item_topic_cp_task_content);
        item_topic_cp_task_content_layout = (LinearLayout) HeaderView.findViewById(R.id.item_topic_cp_task_content_layout);
        labels = (LabelsView) HeaderView.findViewById(R.id.item_topic_labels);
        item_topic_voice_layout = (LinearLayout) HeaderView.findViewById(R.id.item_topic_voice_layout);
        item_topic_voice_time = (TextView) HeaderView.findViewById(R.id.item_topic_voice_time);
        item_topic_content = (ExpandableTextView) HeaderView.findViewById(R.id.item_topic_content);
        dynamic_clock_detail_address = (LinearLayout) HeaderView.findViewById(R.id.dynamic_clock_detail_address);
        dynamic_clock_detail_address_value = (TextView) HeaderView.findViewById(R.id.dynamic_clock_detail_address_value);

        return HeaderView;
    }

    /**
     * Builds the comment adapter and routes its item events back here: reply taps set the
     * reply-mode fields that the send button and AddReviewRetuen read, like taps go to the
     * presenter with type "2", and opening a thread records the review so its result can be
     * applied.
     */
    @Override
    public BaseQuickAdapter bindAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter(this);
        commentAdapter.setiCommentAdapter(new ICommentAdapter() {
            @Override
            public void toAddReviewReply(Review item) {
                // Each tap flips the mode, so tapping twice returns to plain commenting; the reply
                // target is cleared because this mode answers the review itself, not one of its
                // replies.
                isReviewReply = !isReviewReply;
                reply_user_id = "";
                reply_nick_name = "";
                fragmentListSend.setText(isReviewReply ? "回复"
                        : "评论");
                // When the mode turns off, the hint falls back to the post author's name.
                fragmentListContent.setHint(isReviewReply ? "回复：" + item.getNick_name() : "评论：" + punchCardWall.getNick_name());
                review = item;
            }

            @Override
            public void toAddReviewReview(Review mReview, ReviewReply item) {
                // Toggles reply-to-reply mode and records both the reply and its parent review;
                // the reply target user comes from the reply only while the mode is on.
                isReviewReview = !isReviewReview;
                reviewReply = item;
                review = mReview;

                fragmentListSend.setText(isReviewReview ? "回复"
                        : "评论");
                fragmentListContent.setHint(isReviewReview ? "回复：" + item.getNick_name() : "说点好听的～");
                reply_user_id = isReviewReview ? item.getUser_id() : "";
                reply_nick_name = isReviewReview ? item.getNick_name() : "";
            }

            @Override
            public void toZanReviewReply(Review item) {
                // Remembered so the like result callbacks know which review's counters to change;
                // "0" from getIs_zan means not yet liked.
                zanReview = item;
                if ("0".equals(item.getIs_zan()))
                    getPresenter().Zan(item.getId(), "2");
                else
                    getPresenter().RemoveZan(item.getId(), "2");
            }

            @Override
            public void toCommentReplyActivity(Review item) {
                // Stored so that onActivityResult with request code 2 can copy the thread screen's
                // like state back onto this review.
                review = item;
                StartIntentActivity.init().StartCommentReplyActivity(item, pcw_id, "", 2);
            }
        });

        return commentAdapter;
    }

    /**
     * Page 1 reloads the whole post, which then requests its first comment page; any other page
     * fetches only comments for that page number.
     */
    @Override
    public void getData(int mPage) {
        if (mPage == 1)
            getPresenter().getPunchCardDetails(pcw_id);
        else
            getPresenter().getReviewList(pcw_id, "", mPage + "");
    }

    @Override
    public void onError(Throwable e) {

    }

    /**
     * Fills the header from the loaded post and then asks for the comment page in mPage. The
     * report and share icons are added only when the post belongs to another user.
     */
    @Override
    public void getPunchCardDetailsReturn(Dynamic punchCardWall) {
        this.punchCardWall = punchCardWall;
        if (!punchCardWall.getUser_id().equals(Preferences.getUserId())) {
            fragmentListActionbar
                    .setRightIcon(R.mipmap.icon_more_black)
                    .addRightIconAction(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogThreeOption.getNewInstance("举报", "", "")
                                    .setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                                        @Override
                                        public void threeOptionOne() {
                                            DialogReport.showReportDialog(DetailActivity.this, new DialogReport.IDialogReport() {
                                                @Override
                                                public void OnClickListener(int value, String des) {
                                                    // Only the description from the report dialog is
                                                    // sent; the chosen value is not passed on.
                                                    getPresenter().FeedBack("", "", pcw_id, "", des, "");
                                                }
                                            });
                                        }

                                        @Override
                                        public void threeOptionTwo() {

                                        }

                                        @Override
                                        public void threeOptionThree() {

                                        }
                                    }).show(getSupportFragmentManager(), null);
                        }
                    })
                    .setRightIcon2(R.mipmap.icon16_share)
                    .addRightIcon2Action(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Fills the off-screen share layout: the post's first image, or the
                            // avatar when there is none, both avatars, names, message and a
                            // 200x200 QR code of the post's web link.
                            avi_layout.setVisibility(View.VISIBLE);
                            if (punchCardWall.getImg() != null && !"".equals(punchCardWall.getImg()))
                                Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(punchCardWall.getImg().split(";")[0])).into(fragmentEditListIamge);
                            else
                                Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(punchCardWall.getAvatar_url().split(";")[0])).into(fragmentEditListIamge);
                            Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(punchCardWall.getAvatar_url())).into(fragmentEditListAvatar);
                            fragmentEditListAvatarOthre.setVisibility(View.VISIBLE);
                            Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(punchCardWall.getCp_avatar_url())).into(fragmentEditListAvatarOthre);
                            fragmentEditListNick.setText(punchCardWall.getNick_name());
                            fragmentEditListNickQitian.setVisibility(View.VISIBLE);
                            fragmentEditListNickQitian.setText(punchCardWall.getCp_name());
                            fragmentEditListMsg.setText(punchCardWall.getMsg());
                            fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + pcw_id, 200, 200));

                            // Capture runs 500 ms later on the UI thread, so both share layouts
                            // are read into bitmaps after that delay and the loading layout is
                            // hidden once the dialog is shown.
                            fragmentEditListIamge.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                                    bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);

                                    shareDialog = ShareDialog.getNewInstance(
                                            punchCardWall.getMsg(),
                                            pcw_id,
                                            bitmapDT,
                                            bitmapXT,
                                            punchCardWall.getImg() != null && !"".equals(punchCardWall.getImg()) ? punchCardWall.getImg().split(";")[0] : punchCardWall.getAvatar_url(), 2);
                                    shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                                        @Override
                                        public void ImageOnClick() {
                                            ShareLookImageDialog.getNewInstance(DetailActivity.this,
                                                    bitmapDT,
                                                    "SevenDaysLover_" + punchCardWall.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                                        }
                                    });
                                    shareDialog.show(getSupportFragmentManager(), null);
                                    avi_layout.setVisibility(View.GONE);
                                }
                            }, 500);
                        }
                    });
        }

        // Left avatar opens the author's profile and right avatar opens the partner's profile.
        Glide.with(this).load(CommonUtil.getAvatarPath(punchCardWall.getAvatar_url())).into(dynamicClockDetailAvatarMe);
        Glide.with(this).load(CommonUtil.getAvatarPath(punchCardWall.getCp_avatar_url())).into(dynamicClockDetailAvatar);
        dynamicClockDetailAvatarMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartUserDetailActivity(punchCardWall.getUser_id(), punchCardWall.getNick_name());
            }
        });
        dynamicClockDetailAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartUserDetailActivity(punchCardWall.getCp_user_id(), punchCardWall.getCp_nick_name());
            }
        });
        dynamicClockDetailNick.setText(punchCardWall.getNick_name());
        // Gender "1" shows the male icon; any other value, null included, shows the female icon.
        dynamicClockDetailGender.setImageResource("1".equals(punchCardWall.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        dynamicClockDetailTime.setText(CommonUtil.getBeforeTime(punchCardWall.getAdd_time()));
        dynamicClockDetailCpname.setText(punchCardWall.getCp_name());

        // Like state "1" selects the highlighted icon and pink text; a count of "0" shows an empty
        // label rather than "0".
        dynamicDetailIszan.setImageResource("1".equals(punchCardWall.getIs_zan()) ? R.mipmap.icon_dianzan_line_light_24 : R.mipmap.icon_dianzan_line_24);
        dynamicDetailIszanValue.setTextColor(getResources().getColor("1".equals(punchCardWall.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_888D8D));
        dynamicDetailIszanValue.setText(!"0".equals(punchCardWall.getZan_num()) ? punchCardWall.getZan_num() : "");
        // Like or unlike is chosen from the current state; type "3" marks the post, so the result
        // callbacks update the header and not a review.
        dynamicDetailIszanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(punchCardWall.getIs_zan()))
                    getPresenter().Zan(punchCardWall.getId(), "3");
                else
                    getPresenter().RemoveZan(punchCardWall.getId(), "3");
            }
        });

        // Count is wrapped in full-width brackets, e.g. "（3）", and the empty-comments notice shows
        // only when the count is "0".
        dynamicClockDetailReviewNum.setText("（" + (punchCardWall.getReview_num()) + "）");
        dynamicClockDetailReviewNo.setVisibility("0".equals(punchCardWall.getReview_num()) ? View.VISIBLE : View.GONE);

        dynamicClockDetailImagesLayout.setVisibility(punchCardWall.getImg() != null && !"".equals(punchCardWall.getImg()) ? View.VISIBLE : View.GONE);
        // Uses a vertical LinearLayoutManager, so the images are laid out one per row.
        dynamicClockDetailImagesLayout.setLayoutManager(new LinearLayoutManager(this));
        imageList = new ArrayList<>();
        if (punchCardWall.getImg() != null && !"".equals(punchCardWall.getImg())) {
            // Each image name is turned into its thumbnail name by inserting "_small" before the
            // text after the first dot. Example: "a/p1.jpg;a/p2.png" gives "a/p1_small.jpg" and
            // "a/p2_small.png".
            if (punchCardWall.getImg().contains(";")) {
                imageArrar = punchCardWall.getImg().split(";");
                for (String image : imageArrar) {
                    imageList.add(image.split("\\.")[0] + "_small." + image.split("\\.")[1]);
                }
            } else
                imageList.add(punchCardWall.getImg().split("\\.")[0] + "_small." + punchCardWall.getImg().split("\\.")[1]);

            dynamicClockDetailImagesLayout.setAdapter(new TopicDetailsImageAdapter(this, imageList));
        } else {
            // Without images the adapter is cleared, so a reload does not show thumbnails from an
            // earlier post.
            dynamicClockDetailImagesLayout.setAdapter(null);
        }


        if (!TextUtil.isNull(punchCardWall.getCp_task_content()))
            item_topic_cp_task_content.setText(punchCardWall.getCp_task_content());
        // The task row shows only when the post has task text, and tapping it opens the clock list
        // filtered by the post's task id.
        item_topic_cp_task_content_layout.setVisibility(!TextUtil.isNull(punchCardWall.getCp_task_content()) ? View.VISIBLE : View.GONE);
        item_topic_cp_task_content_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().
                        StartClockListActivity(false, "", punchCardWall.getCt_id(), punchCardWall.getCp_task_content());
            }
        });
        // Topic labels show each topic's title; tapping one opens that topic's list by its id, and
        // the row hides when the topic list is null.
        labels.setLabels(punchCardWall.getTopic_list() == null ? punchCardWall.getTopic_list() : punchCardWall.getTopic_list(), new LabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Topic data) {
                return data.getTitle();
            }
        });
        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                StartIntentActivity.init().StartTopicListActivity(((Topic) data).getT_id());
            }
        });
        labels.setVisibility(punchCardWall.getTopic_list() == null ? View.GONE : View.VISIBLE);
        // The voice row shows only when the post has a voice file; its label starts at the stored
        // duration plus "s" and is replaced by the running count during playback.
        item_topic_voice_layout.setVisibility(TextUtil.isNull(punchCardWall.getVoice()) ? View.GONE : View.VISIBLE);
        item_topic_voice_time.setText(TextUtil.isNull(punchCardWall.getVoice_time()) ? "" : punchCardWall.getVoice_time() + "s");
        item_topic_voice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any current clip and its timer before starting a new player, so repeated
                // taps restart playback from the start instead of running two tick timers.
                if (player != null && player.isPlaying())
                    player.stop();
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                player = new AudioPlayer(DetailActivity.this);
                player.setDataSource(CommonUtil.getAvatarPath(punchCardWall.getVoice()));
                player.setOnPlayListener(listener);
                // Playback uses the music stream; ticks start only after the listener's onPrepared
                // runs.
                player.start(AudioManager.STREAM_MUSIC);
            }
        });
        item_topic_content.setVisibility(punchCardWall.getMsg() != null && !"".equals(punchCardWall.getMsg()) ? View.VISIBLE : View.GONE);
        // A null message is shown as an empty string; the row is hidden in that case anyway.
        item_topic_content.setText(punchCardWall.getMsg() != null ? punchCardWall.getMsg() : "", 0);
        dynamic_clock_detail_address_value.setText(punchCardWall.getArea() != null && !"".equals(punchCardWall.getArea()) ? punchCardWall.getArea() : "");
        dynamic_clock_detail_address.setVisibility(punchCardWall.getArea() == null || "".equals(punchCardWall.getArea()) ? View.GONE : View.VISIBLE);

        // Requests comments for the current page; on the first load mPage is 1, so the thread
        // starts from its first page.
        getPresenter().getReviewList(pcw_id, "", mPage + "");
    }

    /**
     * Page 1 replaces the list and later pages append. A null or empty page ends load-more, and
     * any other page marks that load finished; the pull-to-refresh control is re-enabled and
     * stopped either way.
     */
    @Override
    public void getReviewListReturn(List<Review> reviewList) {
        if (mPage == 1) {
            baseQuickAdapter.setNewData(reviewList);
        } else if (reviewList != null) {
            baseQuickAdapter.addData(reviewList);
        }
        if (reviewList == null || reviewList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    /**
     * Playback callbacks: onPrepared starts the tick timer, and completion, interruption and error
     * each cancel and null both the task and the timer so no ticks stay queued.
     */
    OnPlayListener listener = new OnPlayListener() {

        @Override
        public void onPrepared() {
            // Counter resets before the first tick, which arrives 1000 ms later and then every
            // 1000 ms, so the label reads "1s", "2s" and so on.
            time = 0;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask.run runs on the Timer's own thread, so it posts a message instead
                    // of touching the view directly.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            timer.schedule(timerTask, 1000, 1000);
            Log.d("录制播放", "播放准备");
        }

        @Override
        public void onCompletion() {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Log.d("录制播放", "播放结束");
        }

        @Override
        public void onInterrupt() {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Log.d("录制播放", "播放中断");
        }

        @Override
        public void onError(String error) {
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            Log.d("录制播放", "播放出错" + error);
        }

        @Override
        public void onPlaying(long curPosition) {
            Log.d("录制播放", "curPosition");
        }

    };
    /**
     * Created with the no-argument Handler constructor during activity construction, so it is
     * bound to that thread's looper and can update the voice label.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                // one tick per second of playback: update the elapsed time
                case 1:
                    // Example: after three ticks time is 3 and the label shows "3s".
                    time++;
                    item_topic_voice_time.setText(time + "s");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Type "3" updates the post: it marks it liked, adds one to its count, e.g. "5" to "6",
     * refreshes the header and sets result code 3 with the updated post. Type "2" updates the
     * remembered zanReview and redraws the list.
     */
    @Override
    public void ZanRetuen(String type, String message) {
        if ("3".equals(type)) {
            punchCardWall.setIs_zan("1");
            punchCardWall.setZan_num((Integer.parseInt(punchCardWall.getZan_num()) + 1) + "");
            dynamicDetailIszan.setImageResource("1".equals(punchCardWall.getIs_zan()) ? R.mipmap.icon_dianzan_line_light_24 : R.mipmap.icon_dianzan_line_24);
            dynamicDetailIszanValue.setTextColor(getResources().getColor("1".equals(punchCardWall.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_888D8D));
            dynamicDetailIszanValue.setText(!"0".equals(punchCardWall.getZan_num()) ? punchCardWall.getZan_num() : "");

            // Result carries the changed post back to the screen that opened this one.
            setResult(3, new Intent(this, ClockListActivity.class).putExtra("punchCardWall", punchCardWall));
        } else if ("2".equals(type)) {
            zanReview.setIs_zan("1");
            zanReview.setZan_num((Integer.parseInt(zanReview.getZan_num()) + 1) + "");
            baseQuickAdapter.notifyDataSetChanged();
        }
        MyToast.getInstance().show("点赞成功", 1);
    }

    /**
     * Mirrors ZanRetuen with a minus one: a count of "1" becomes "0" and its label turns empty;
     * the post branch sets result code 4 instead of 3.
     */
    @Override
    public void RemoveZanRetuen(String type, String message) {
        if ("3".equals(type)) {
            punchCardWall.setIs_zan("0");
            punchCardWall.setZan_num((Integer.parseInt(punchCardWall.getZan_num()) - 1) + "");
            dynamicDetailIszan.setImageResource("1".equals(punchCardWall.getIs_zan()) ? R.mipmap.icon_dianzan_line_light_24 : R.mipmap.icon_dianzan_line_24);
            dynamicDetailIszanValue.setTextColor(getResources().getColor("1".equals(punchCardWall.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_888D8D));
            dynamicDetailIszanValue.setText(!"0".equals(punchCardWall.getZan_num()) ? punchCardWall.getZan_num() : "");

            setResult(4, new Intent(this, ClockListActivity.class).putExtra("punchCardWall", punchCardWall));
        } else if ("2".equals(type)) {
            zanReview.setIs_zan("0");
            zanReview.setZan_num((Integer.parseInt(zanReview.getZan_num()) - 1) + "");
            baseQuickAdapter.notifyDataSetChanged();
        }
        MyToast.getInstance().show("取消点赞成功", 1);
    }

    /**
     * Also adds one to the post's comment count, e.g. "0" to "1", which hides the empty-comments
     * notice; the mode flags are read again for the success toast.
     */
    @Override
    public void AddReviewRetuen(ReviewId reviewId) {
        // Review-reply and reply-to-reply modes insert the new item at the top of the parent
        // review's reply list. The parent is the review held in the review field. Every other mode
        // builds a top-level Review and puts it first in the adapter. Either way the list updates
        // without a reload.
        if (isReviewReply || isReviewReview) {
            // New reply gets the server id from reviewId and the current user's profile; "刚刚" is
            // shown as its time until the list is reloaded.
            reviewReply = new ReviewReply();
            reviewReply.setId(reviewId.getReview_id());
            reviewReply.setUser_id(mMemberDetails.getId());
            reviewReply.setGender(mMemberDetails.getGender());
            reviewReply.setMsg(fragmentListContent.getText().toString().trim());
            reviewReply.setZan_num("0");
            reviewReply.setAdd_time("刚刚");
            reviewReply.setAt_nick_name(at_nick_name);
            reviewReply.setAt_user_id(at_user_id);

            reviewReply.setNick_name(mMemberDetails.getNick_name());
            // Avatar flag "1" picks the user's own avatar, and anything else picks the default
            // header image.
            reviewReply.setAvatar_url("1".equals(mMemberDetails.getAvatar_url_flag()) ? mMemberDetails.getAvatar_url() : mMemberDetails.getHeader_default());

            // Input is cleared only after the message text has been copied into the new item.
            fragmentListContent.setText("");

            List<ReviewReply> review_reply_list = review.getReview_reply_list();
            // Inserted at index 0 so the new reply appears first, and the parent's reply count
            // goes up by one to match.
            review_reply_list.add(0, reviewReply);
            review.setReview_reply_list(review_reply_list);
            review.setReview_reply_num(review.getReview_reply_num() + 1);
            baseQuickAdapter.notifyDataSetChanged();
        } else {
            review = new Review();
            review.setId(reviewId.getReview_id());
            review.setUser_id(mMemberDetails.getId());
            review.setGender(mMemberDetails.getGender());
            review.setMsg(fragmentListContent.getText().toString().trim());
            review.setZan_num("0");
            review.setAdd_time("刚刚");
            review.setAt_nick_name(at_nick_name);
            review.setAt_user_id(at_user_id);

            review.setNick_name(mMemberDetails.getNick_name());
            review.setAvatar_url("1".equals(mMemberDetails.getAvatar_url_flag()) ? mMemberDetails.getAvatar_url() : mMemberDetails.getHeader_default());

            // Top-level comment starts with no replies, not liked, and an empty reply list, so the
            // adapter can add replies to it later.
            review.setReview_reply_num(0);
            review.setIs_zan("0");
            review.setReview_reply_list(new ArrayList<ReviewReply>());
            fragmentListContent.setText("");

            // Added at adapter position 0 so the new comment shows first without a reload.
            baseQuickAdapter.addData(0, review);
        }
        punchCardWall.setReview_num((Integer.parseInt(punchCardWall.getReview_num()) + 1) + "");
        dynamicClockDetailReviewNum.setText("（" + (punchCardWall.getReview_num()) + "）");
        dynamicClockDetailReviewNo.setVisibility("0".equals(punchCardWall.getReview_num()) ? View.VISIBLE : View.GONE);

        MyToast.getInstance().show(isReviewReply || isReviewReview ? "回复成功" : "评论成功", 1);
    }

    /**
     * Shows the server's message for the report request as it is.
     */
    @Override
    public void FeedBackReturn(String message) {
        MyToast.getInstance().show(message, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 4 && resultCode == RESULT_OK) {
            MyToast.getInstance().show("举报信息提交成功", 1);
        } else if (requestCode == 5 && resultCode == RESULT_OK) {
            memberDetails = (MemberDetails) data.getSerializableExtra("memberDetails");
            memberDetailsList.add(memberDetails);
            fragmentListContent.addSpan("@" + memberDetails.getNick_name());
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            //评论详情传过来的
            Review dReview = (Review) data.getSerializableExtra("review");
            review.setIs_zan(dReview.getIs_zan());
            review.setZan_num(dReview.getZan_num());
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops the player if it is playing and cancels the tick timer and task, leaving both null so
     * a later tap starts clean.
     */
    public void stopVoice() {
        if (player != null && player.isPlaying())
            player.stop();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Playback and timer stop first, and then queued tick messages are removed, so no tick
        // updates the label after the activity is destroyed.
        stopVoice();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
