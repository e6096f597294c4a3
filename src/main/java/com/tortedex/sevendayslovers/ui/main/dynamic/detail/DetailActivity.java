/*
 * Shows one dynamic post with its paged comment list, and lets the viewer comment, reply, zan,
 * share, report, delete or play the post's voice clip. The base list activity calls setTitle,
 * addHeaderView and bindAdapter, and then getData: page 1 first fetches the post, and that
 * callback fills the header and then asks for the review list, while later pages ask for reviews
 * directly. The presenter callbacks change the in-memory Dynamic, Review and ReviewReply objects
 * and refresh the views in place rather than reloading them. The fields isReviewReply,
 * isReviewReview, review, reviewReply and the at/reply strings carry the composer's target from
 * the adapter callbacks to the send button and on to AddReviewRetuen. Voice playback uses
 * AudioPlayer, and a Timer sends one message a second to a Handler that counts up the seconds
 * shown.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.detail;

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
import com.tortedex.sevendayslovers.popupwindow.DialogPay;
import com.tortedex.sevendayslovers.popupwindow.DialogRenzhengHint;
import com.tortedex.sevendayslovers.popupwindow.DialogThreeOption;
import com.tortedex.sevendayslovers.popupwindow.i.IPopupWindowThreeOption;
import com.tortedex.sevendayslovers.result.ChaoticDryResult;
import com.tortedex.sevendayslovers.ui.main.dynamic.DynamicFragment;
import com.tortedex.sevendayslovers.ui.main.dynamic.notice.NoticeListActivity;
import com.tortedex.sevendayslovers.ui.main.dynamic.topiclist.TopicListActivity;
import com.tortedex.sevendayslovers.ui.main.myself.MyselfFragment;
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
import com.tortedex.sevendayslovers.wangyi.ChatLauncher;
import com.donkingliang.labels.LabelsView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the DetailContract.View callbacks. It also uses members inherited from
 * BaseListEditActivity: the comment input, the at and send buttons, the avi_layout loading
 * overlay, the zan views, the hidden share layout, mPage and baseQuickAdapter.
 */
public class DetailActivity extends BaseListEditActivity<DetailContract.View, DetailPresneter> implements DetailContract.View {

    /**
     * The header views below are bound in addHeaderView and stay null until it has run, so
     * getDynamicDetailsRetuen depends on the header already being inflated.
     */
    RoundedImageView dynamicDetailAvatar;
    TextView dynamicDetailNick;
    ImageView dynamicDetailGender;
    TextView dynamicDetailIsfriend;
    TextView dynamicDetailIsOpen;
    TextView dynamicDetailTime;
    TextView dynamicDetailRamark;
    RecyclerView dynamicDetailImagesLayout;
    TextView dynamicDetailContent;
    LabelsView dynamicDetailLabels;
    LinearLayout dynamicDetailVoiceLayout;
    TextView dynamicDetailVoiceTime;
    LinearLayout item_topic_simi;
    LinearLayout dynamicDetailAddress;
    TextView dynamicDetailAddressValue;
    TextView dynamicDetailReviewNum;
    TextView dynamicDetailReviewNo;
    private View HeaderView;

    /**
     * Set only when getImg() holds more than one ";"-separated path.
     */
    private String[] imageArrar;
    /**
     * Thumbnail paths rebuilt from the image list on every details callback and handed to
     * TopicDetailsImageAdapter.
     */
    private List<String> imageList;
    private LightActionBar fragmentListActionbar;
    /**
     * Post id from the "d_id" extra, sent with every presenter request and embedded in the share
     * QR link.
     */
    private String d_id;
    /**
     * Read from the "requestCode" extra with a default of 1. It picks the result code and target
     * intent in the delete, zan and deleted-post paths. Values outside 1 to 5 set no result.
     */
    private int requestCode;
    /**
     * Set by getDynamicDetailsRetuen. The click listeners read this field when clicked, not when
     * created, so they see the counters and states updated later by the callbacks.
     */
    private Dynamic dynamic;
    private List<String> imagesUrl;
    

    @Override
    protected DetailPresneter bindPresenter() {
        return new DetailPresneter(this);
    }

    /**
     * Reads the intent extras and wires the composer. memberDetailsList is created here because
     * the requestCode 4 branch of onActivityResult appends to it and the send handler iterates it.
     */
    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        memberDetailsList = new ArrayList<>();
        this.fragmentListActionbar = fragmentListActionbar;
        d_id = getIntent().getStringExtra("d_id");
        requestCode = getIntent().getIntExtra("requestCode", 1);
        fragmentListActionbar
                .reset()
                .setTitle("动态详情")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
        ;
        // The current user's profile is parsed from stored JSON. It is used for the own-post check
        // on avatar clicks and to build new comments locally.
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);

        fragmentListAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same number 4 is the requestCode whose onActivityResult branch adds a
                // MemberDetails to memberDetailsList and inserts an "@" span.
                StartIntentActivity.init().StartAtFriendListActivity(4);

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
                // Send is shown only when the trimmed text is non-empty, so typing only spaces
                // keeps it hidden.
                fragmentListSend.setVisibility(fragmentListContent.getText() == null || "".equals(fragmentListContent.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        fragmentListSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each @ nickname in the text is matched against the members picked earlier to
                // build ";"-joined lists. For example, "A" with id 7 and "B" with id 9 give
                // at_nick_name "A;B" and at_user_id "7;9". Nicknames with no picked member are
                // skipped. If nothing matches, both fields stay null.
                List<String> atNickName = fragmentListContent.getAtNickName();
                at_nick_name = null;
                at_user_id = null;
                // Marks the first match, so it starts each string without a leading ";". The inner
                // break takes only the first member with that nickname.
                boolean isFrist = true;
                for (String nickname : atNickName) {
                    for (MemberDetails memberDetails : memberDetailsList) {
                        if (nickname.equals(memberDetails.getNick_name())) {
                            if (isFrist) {
                                at_nick_name = "" + memberDetails.getNick_name();
                                at_user_id = "" + memberDetails.getId();
                                isFrist = false;
                                break;
                            } else {
                                at_nick_name += "" + ";" + memberDetails.getNick_name();
                                at_user_id += "" + ";" + memberDetails.getId();
                                break;
                            }
                        }
                    }
                }

                // Debug log of the values about to be sent.
                Log.i("fragmentListSend", "      pcw_id:    \n" +
                        "        d_id:" + d_id + "\n" +
                        "    upper_id: " + "       \n " +
                        "        msg:" + fragmentListContent.getText().toString().trim() + "\n" +
                        "at_nick_name:" + at_nick_name + "\n" +
                        "  at_user_id:" + at_user_id + "\n" +
                        "  at_user_id:" + at_user_id + "\n" +
                        "  reply_user_id:" + reply_user_id + "\n" +
                        "  reply_nick_name:" + reply_nick_name);

                // The third argument is the parent review's id in both reply modes, because
                // toAddReviewReview also stores the parent in review. It is empty for a top-level
                // comment.
                getPresenter().AddReview("", d_id
                        , isReviewReply && review != null ? review.getId() : isReviewReview && reviewReply != null ? review.getId() : ""
                        , fragmentListContent.getText().toString().trim()
                        , at_nick_name, at_user_id, reply_user_id, reply_nick_name
                );
            }
        });
    }

    /**
     * Inflates the header layout with no parent and binds every header field from it.
     */
    @Override
    protected View addHeaderView() {
        HeaderView = LayoutInflater.from(DetailActivity.this).inflate(R.layout.headle_dynamic_detail, null);
        dynamicDetailAvatar = (RoundedImageView) HeaderView.findViewById(R.id.dynamic_detail_avatar);
        dynamicDetailNick = (TextView) HeaderView.findViewById(R.id.dynamic_detail_nick);
        dynamicDetailGender = (ImageView) HeaderView.findViewById(R.id.dynamic_detail_gender);
        dynamicDetailIsfriend = (TextView) HeaderView.findViewById(R.id.dynamic_detail_isfriend);
        dynamicDetailIsOpen = (TextView) HeaderView.findViewById(R.id.dynamic_detail_is_open);
        dynamicDetailTime = (TextView) HeaderView.findViewById(R.id.dynamic_detail_time);
        dynamicDetailRamark = (TextView) HeaderView.findViewById(R.id.dynamic_detail_ramark);
        dynamicDetailImagesLayout = (RecyclerView) HeaderView.findViewById(R.id.dynamic_detail_images_layout);
        dynamicDetailContent = (TextView) HeaderView.findViewById(R.id.dynamic_detail_content);
        dynamicDetailLabels = (LabelsView) HeaderView.findViewById(R.id.dynamic_detail_labels);
        dynamicDetailVoiceLayout = (LinearLayout) HeaderView.findViewById(R.id.dynamic_detail_voice_layout);
        dynamicDetailVoiceTime = (TextView) HeaderView.findViewById(R.id.dynamic_detail_voice_time);
        item_topic_simi = (LinearLayout) HeaderView.findViewById(R.id.item_topic_simi);
        dynamicDetailAddress = (LinearLayout) HeaderView.findViewById(R.id.dynamic_detail_address);
        dynamicDetailAddressValue = (TextView) HeaderView.findViewById(R.id.dynamic_detail_address_value);
        dynamicDetailReviewNum = (TextView) HeaderView.findViewById(R.id.dynamic_detail_review_num);
        dynamicDetailReviewNo = (TextView) HeaderView.findViewById(R.id.dynamic_detail_review_no);
        return HeaderView;
    }

    /**
     * The adapter callbacks switch the composer between top-level comment and the two reply modes,
     * and start the review zan requests.
     */
    @Override
    public BaseQuickAdapter bindAdapter() {
        CommentAdapter commentAdapter = new CommentAdapter(this);
        commentAdapter.setiCommentAdapter(new ICommentAdapter() {
            @Override
            public void toAddReviewReply(Review item) {
                // The mode flips on every tap, whichever review is tapped. A first tap enters
                // reply mode for that review. A second tap, on any review, returns the composer to
                // top-level comment mode, although review still holds the last review tapped.
                isReviewReply = !isReviewReply;
                isReviewReview = false;
                // A reply to a review targets no particular user, so the reply target fields are
                // cleared.
                reply_user_id = "";
                reply_nick_name = "";
                fragmentListSend.setText(isReviewReply ? "回复" : "评论");
                fragmentListContent.setHint(isReviewReply ? "回复：" + item.getNick_name() : "说点好听的～");
                review = item;
            }

            @Override
            public void toAddReviewReview(Review mReview, ReviewReply item) {
                isReviewReply = false;
                isReviewReview = !isReviewReview;
                fragmentListSend.setText(isReviewReview ? "回复" : "评论");
                fragmentListContent.setHint(isReviewReview ? "回复：" + item.getNick_name() : "说点好听的～");
                // Only a reply to a reply records whose reply is being answered. Leaving this mode
                // blanks both fields.
                reply_user_id = isReviewReview ? item.getUser_id() : "";
                reply_nick_name = isReviewReview ? item.getNick_name() : "";
                review = mReview;
                reviewReply = item;
            }

            @Override
            public void toZanReviewReply(Review item) {
                // The liked review is remembered in its own field so that ZanRetuen and
                // RemoveZanRetuen with type "2" update this same object.
                zanReview = item;
                // An is_zan of "0" sends a zan and any other value removes it. Type "2" sends the
                // answer to the review branch of ZanRetuen or RemoveZanRetuen.
                if ("0".equals(item.getIs_zan())) {
                    getPresenter().Zan(item.getId(), "2");
                } else {
                    getPresenter().RemoveZan(item.getId(), "2");
                }
            }

            @Override
            public void toCommentReplyActivity(Review item) {
                // Remembers the review so that the requestCode 1 branch of onActivityResult copies
                // the returned zan state onto this object. The final 1 is that requestCode.
                review = item;
                StartIntentActivity.init().StartCommentReplyActivity(item, "", d_id, 1);
            }
        });
        return commentAdapter;
    }

    /**
     * Page 1 reloads the whole post, and its callback then loads the first page of reviews. Later
     * pages fetch reviews only. The overlay shown here is hidden in getReviewListRetuen.
     */
    @Override
    public void getData(int mPage) {
        avi_layout.setVisibility(View.VISIBLE);
        if (mPage == 1) {
            getPresenter().getDynamicDetails(d_id);
        } else {
            getPresenter().getReviewList("", d_id, mPage + "");
        }
    }

    /**
     * Fills the header from the fetched post, adds the more and share icons to the action bar, and
     * finally asks for the review page held in mPage.
     */
    @Override
    public void getDynamicDetailsRetuen(Dynamic dynamic) {
        this.dynamic = dynamic;
        fragmentListActionbar
                .setRightIcon(R.mipmap.icon_more_black)
                .addRightIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The single option is delete on the user's own post and report on anyone
                        // else's. Ownership is tested against Preferences.getUserId() here.
                        DialogThreeOption.getNewInstance(
                                dynamic.getUser_id().equals(Preferences.getUserId()) ? "删除" : "举报"
                                , "", "")
                                .setiPopupWindowThreeOption(new IPopupWindowThreeOption() {
                                    @Override
                                    public void threeOptionOne() {
                                        if (dynamic.getUser_id().equals(Preferences.getUserId())) {
                                            // DeleteDynamicRetuen handles the answer by setting
                                            // the caller's result and finishing.
                                            getPresenter().DeleteDynamic("1", d_id);
                                        } else {
                                            DialogReport.showReportDialog(DetailActivity.this, new DialogReport.IDialogReport() {
                                                @Override
                                                public void OnClickListener(int type, String content) {
                                                    // Only the report text is sent. The type chosen in
                                                    // the report dialog is not passed on.
                                                    getPresenter().FeedBack("", dynamic.getId(), "", "", content, "");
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
                })
                .setRightIcon2(R.mipmap.icon16_share)
                .addRightIcon2Action(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Fills the hidden share layout, then snapshots it. Glide loads images
                        // asynchronously, so the snapshot runs 500 ms later to give the images
                        // time to arrive.
                        avi_layout.setVisibility(View.VISIBLE);
                        // 加载图片
                        if (dynamic.getImg() == null || "".equals(dynamic.getImg())) {
                            Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url().split(";")[0])).into(fragmentEditListIamge);
                        } else {
                            Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(dynamic.getImg().split(";")[0])).into(fragmentEditListIamge);
                        }
                        // 加载图标
                        Glide.with(DetailActivity.this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(fragmentEditListAvatar);
                        // 加载名字
                        fragmentEditListNick.setText(dynamic.getNick_name());
                        // 加载分享内容
                        fragmentEditListMsg.setText(dynamic.getMsg());
                        // 加载二维码
                        fragmentEditListCode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(Config.IMAGE_PATH + "/web/dynamicview/id/" + d_id, 200, 200));
                        // 当前布局生成图片
                        fragmentEditListIamge.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bitmapXT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmap);
                                bitmapDT = BitmapUtil.getLinearLayoutBitmap(fragmentEditListBitmapDT);
                                // The share dialog gets the message, the id, both bitmaps, and a
                                // thumbnail path. That path is the first image, or the avatar path
                                // when there are no images.
                                shareDialog = ShareDialog.getNewInstance(dynamic.getMsg(), d_id, bitmapDT, bitmapXT, dynamic.getImg() == null || "".equals(dynamic.getImg()) ? dynamic.getAvatar_url() : dynamic.getImg().split(";")[0], 1);
                                shareDialog.setiShareDialogImageOnClick(new ShareDialog.IShareDialogImageOnClick() {
                                    @Override
                                    public void ImageOnClick() {
                                        // The file name ends with the current time in
                                        // milliseconds, so each save of the same post gets a
                                        // distinct name.
                                        ShareLookImageDialog.getNewInstance(DetailActivity.this, bitmapDT, "SevenDaysLover_" + dynamic.getId() + "_" + System.currentTimeMillis()).show(getSupportFragmentManager(), null);
                                    }
                                });
                                shareDialog.show(getSupportFragmentManager(), null);
                                // The overlay is cleared only after the dialog is shown, so it
                                // covers the 500 ms wait.
                                avi_layout.setVisibility(View.GONE);
                            }
                        }, 500);
                    }
                })
        ;

        Glide.with(this).load(CommonUtil.getAvatarPath(dynamic.getAvatar_url())).into(dynamicDetailAvatar);
        dynamicDetailAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here ownership is tested against the stored profile's id. The own post opens the
                // user's own home page. Another user's post opens their detail page with request
                // code 2, whose result sets is_attention in onActivityResult.
                if (dynamic.getUser_id().equals(mMemberDetails.getId())) {
                    StartIntentActivity.init().StartBaseFragmentActivity("MyHomePageFragment");
                } else {
                    StartIntentActivity.init().StartUserDetailActivityForResult(dynamic.getUser_id(), dynamic.getNick_name(), 2);
                }
            }
        });
        dynamicDetailNick.setText(dynamic.getNick_name());
        // A gender of "1" shows the man icon, and any other value shows the woman icon.
        dynamicDetailGender.setImageResource("1".equals(dynamic.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        showIsFriend();
        dynamicDetailIsOpen.setVisibility("1".equals(dynamic.getIs_open()) ? View.VISIBLE : View.GONE);
        dynamicDetailTime.setText(CommonUtil.getBeforeTime(dynamic.getAdd_time()));
        // Age, constellation and city are joined with "·".
        dynamicDetailRamark.setText(CommonUtil.getAge(dynamic.getBirthday()) + "岁·" + CommonUtil.getConstellation(dynamic.getBirthday()) + "·" + dynamic.getCity());
        dynamicDetailImagesLayout.setVisibility(dynamic.getImg() == null || "".equals(dynamic.getImg()) ? View.GONE : View.VISIBLE);
        // The default vertical LinearLayoutManager stacks the images one under another.
        dynamicDetailImagesLayout.setLayoutManager(new LinearLayoutManager(this));
        imageList = new ArrayList<>();
        // Each thumbnail path is the text before the first dot, then "_small.", then the text
        // between the first and second dots. For example, "a/b.jpg;c/d.png" becomes
        // "a/b_small.jpg" and "c/d_small.png".
        if (dynamic.getImg() != null && !"".equals(dynamic.getImg())) {
            if (dynamic.getImg().contains(";")) {
                imageArrar = dynamic.getImg().split(";");
                for (String image : imageArrar) {
                    imageList.add(image.split("\\.")[0] + "_small." + image.split("\\.")[1]);
                }
            } else {
                imageList.add(dynamic.getImg().split("\\.")[0] + "_small." + dynamic.getImg().split("\\.")[1]);
            }
            dynamicDetailImagesLayout.setAdapter(new TopicDetailsImageAdapter(this, imageList));
        } else {
            dynamicDetailImagesLayout.setAdapter(null);
        }

        // An is_zan of "1" gives the highlighted icon and color. A zan count of "0" is shown as
        // empty text.
        dynamicDetailIszan.setImageResource("1".equals(dynamic.getIs_zan()) ? R.mipmap.icon_dianzan_line_light_24 : R.mipmap.icon_dianzan_line_24);
        dynamicDetailIszanValue.setTextColor(getResources().getColor("1".equals(dynamic.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_888D8D));
        dynamicDetailIszanValue.setText(!"0".equals(dynamic.getZan_num()) ? dynamic.getZan_num() : "");
        dynamicDetailIszanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" marks a post-level zan, which the first branch of ZanRetuen and
                // RemoveZanRetuen updates.
                if ("0".equals(dynamic.getIs_zan())) {
                    getPresenter().Zan(dynamic.getId(), "1");
                } else {
                    getPresenter().RemoveZan(dynamic.getId(), "1");
                }
            }
        });

        dynamicDetailContent.setText(dynamic.getMsg());
        dynamicDetailContent.setVisibility(dynamic.getMsg() == null || "".equals(dynamic.getMsg()) ? View.GONE : View.VISIBLE);
        dynamicDetailAddressValue.setText(dynamic.getArea() == null || "".equals(dynamic.getArea()) ? "" : dynamic.getArea());
        dynamicDetailAddress.setVisibility(dynamic.getArea() == null || "".equals(dynamic.getArea()) ? View.GONE : View.VISIBLE);

        // getTopic_list() is dereferenced directly, so the post must carry a non-null topic list,
        // empty when it has no topics.
        dynamicDetailLabels.setVisibility(dynamic.getTopic_list().size() > 0 ? View.VISIBLE : View.GONE);
        dynamicDetailLabels.setLabels(dynamic.getTopic_list(), new LabelsView.LabelTextProvider<Topic>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, Topic topic) {
                return topic.getTitle();
            }
        });
        dynamicDetailLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // 跳转单独话题详情页
                StartIntentActivity.init().StartTopicListActivity(((Topic) data).getT_id());
            }
        });

        // The voice row appears only when a voice path exists. Its label is the clip length in
        // seconds with an "s" suffix.
        dynamicDetailVoiceLayout.setVisibility(TextUtil.isNull(dynamic.getVoice()) ? View.GONE : View.VISIBLE);
        dynamicDetailVoiceTime.setText(TextUtil.isNull(dynamic.getVoice_time()) ? "" : dynamic.getVoice_time() + "s");
        // item_topic_simi follows the same is_open "1" rule as the open marker above.
        item_topic_simi.setVisibility("1".equals(dynamic.getIs_open()) ? View.VISIBLE : View.GONE);
        dynamicDetailVoiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playback and tick timer in progress is stopped first, so a second tap
                // restarts the clip with a single timer counting.
                if (player != null && player.isPlaying()) {
                    player.stop();
                }
                if (timerTask != null) {
                    timerTask.cancel();
                    timerTask = null;
                }
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                    timer = null;
                }
                // A new player is made for each tap. The shared listener starts the seconds
                // counter once playback is prepared.
                player = new AudioPlayer(DetailActivity.this);
                player.setDataSource(CommonUtil.getAvatarPath(dynamic.getVoice()));
                player.setOnPlayListener(listener);
                player.start(AudioManager.STREAM_MUSIC);
            }
        });
        // The count is wrapped in full-width parentheses. The no-review view shows only when the
        // count is exactly "0".
        dynamicDetailReviewNum.setText("（" + dynamic.getReview_num() + "）");
        dynamicDetailReviewNo.setVisibility("0".equals(dynamic.getReview_num()) ? View.VISIBLE : View.GONE);
        // When reached through getData(1), mPage is 1, so this loads the first page of reviews.
        getPresenter().getReviewList("", d_id, mPage + "");
        fragmentListContent.setHint("说点好听的～");
    }

    /**
     * Page 1 replaces the list and later pages append. A null or empty page ends load-more, while
     * a non-empty one only completes the current load.
     */
    @Override
    public void getReviewListRetuen(List<Review> reviewList) {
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
        avi_layout.setVisibility(View.GONE);
    }

    /**
     * Maps the caller's requestCode to a result code and intent, then finishes. Codes other than 1
     * to 5 finish with no result set.
     */
    @Override
    public void DeleteDynamicRetuen(String message) {
        switch (requestCode) {
            case 1:
                setResult(1, new Intent(this, NoticeListActivity.class));
                break;
            case 2:
                setResult(2, new Intent(this, DynamicFragment.class));
                break;
            case 3:
                setResult(3, new Intent(this, DetailActivity.class));
                break;
            case 4:
                setResult(4, new Intent(this, MyselfFragment.class));
                break;
            case 5:
                setResult(5, new Intent(this, TopicListActivity.class));
                break;
        }
        finish();
    }

    /**
     * Type "1" updates the post and type "2" updates the review stored by toZanReviewReply. The
     * counter is parsed as an int, so zan_num must be integer text; for example, "12" becomes
     * "13". The result code is 3 for callers 1 and 2 and 2 for callers 3 to 5. Every caller except
     * 1 also gets the post as the "dynamic" extra.
     */
    @Override
    public void ZanRetuen(String type, String message) {
        if ("1".equals(type)) {
            dynamic.setIs_zan("1");
            dynamic.setZan_num((Integer.parseInt(dynamic.getZan_num()) + 1) + "");
            dynamicDetailIszan.setImageResource("1".equals(dynamic.getIs_zan()) ? R.mipmap.icon_dianzan_line_light_24 : R.mipmap.icon_dianzan_line_24);
            dynamicDetailIszanValue.setTextColor(getResources().getColor("1".equals(dynamic.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_888D8D));
            dynamicDetailIszanValue.setText(!"0".equals(dynamic.getZan_num()) ? dynamic.getZan_num() : "");
        } else if ("2".equals(type)) {
            // Changing the stored review object alters the adapter's data in place, so
            // notifyDataSetChanged is enough to redraw it.
            zanReview.setIs_zan("1");
            zanReview.setZan_num((Integer.parseInt(zanReview.getZan_num()) + 1) + "");
            baseQuickAdapter.notifyDataSetChanged();
        }
        MyToast.getInstance().show("点赞成功", 1);
        switch (requestCode) {
            case 1:
                setResult(3, new Intent(this, NoticeListActivity.class));
                break;
            case 2:
                setResult(3, new Intent(this, DynamicFragment.class).putExtra("dynamic", dynamic));
                break;
            case 3:
                setResult(2, new Intent(this, com.tortedex.sevendayslovers.ui.main.home.detail.DetailActivity.class).putExtra("dynamic", dynamic));
                break;
            case 4:
                setResult(2, new Intent(this, MyselfFragment.class).putExtra("dynamic", dynamic));
                break;
            case 5:
                setResult(2, new Intent(this, TopicListActivity.class).putExtra("dynamic", dynamic));
                break;
        }
    }

    /**
     * Mirrors ZanRetuen with a decrement, so "13" becomes "12". The result code is 4 for callers 1
     * and 2 and 3 for callers 3 to 5.
     */
    @Override
    public void RemoveZanRetuen(String type, String message) {
        if ("1".equals(type)) {
            dynamic.setIs_zan("0");
            dynamic.setZan_num((Integer.parseInt(dynamic.getZan_num()) - 1) + "");
            dynamicDetailIszan.setImageResource("1".equals(dynamic.getIs_zan()) ? R.mipmap.icon_dianzan_line_light_24 : R.mipmap.icon_dianzan_line_24);
            dynamicDetailIszanValue.setTextColor(getResources().getColor("1".equals(dynamic.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_333434));
            dynamicDetailIszanValue.setText(!"0".equals(dynamic.getZan_num()) ? dynamic.getZan_num() : "");
        } else if ("2".equals(type)) {
            zanReview.setIs_zan("0");
            zanReview.setZan_num((Integer.parseInt(zanReview.getZan_num()) - 1) + "");
            baseQuickAdapter.notifyDataSetChanged();
        }
        MyToast.getInstance().show("取消点赞成功", 1);
        switch (requestCode) {
            case 1:
                setResult(4, new Intent(this, NoticeListActivity.class));
                break;
            case 2:
                setResult(4, new Intent(this, DynamicFragment.class).putExtra("dynamic", dynamic));
                break;
            case 3:
                setResult(3, new Intent(this, com.tortedex.sevendayslovers.ui.main.home.detail.DetailActivity.class).putExtra("dynamic", dynamic));
                break;
            case 4:
                setResult(3, new Intent(this, MyselfFragment.class).putExtra("dynamic", dynamic));
                break;
            case 5:
                setResult(3, new Intent(this, TopicListActivity.class).putExtra("dynamic", dynamic));
                break;
        }
    }

    /**
     * Builds the new comment locally from the profile and the composer text rather than reloading.
     * The text must be read before setText("") clears it, so the clearing has to stay after the
     * setMsg call.
     */
    @Override
    public void AddReviewRetuen(ReviewId reviewId) {
        if (!isReviewReply && !isReviewReview) {
            // A top-level comment replaces review with the new object and is inserted at position
            // 0.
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
            // An avatar flag of "1" uses the uploaded avatar, and any other value uses the default
            // header image.
            review.setAvatar_url("1".equals(mMemberDetails.getAvatar_url_flag()) ? mMemberDetails.getAvatar_url() : mMemberDetails.getHeader_default());
            review.setReview_reply_num(0);
            review.setIs_zan("0");
            review.setReview_reply_list(new ArrayList());
            fragmentListContent.setText("");
            baseQuickAdapter.addData(0, review);
        } else {
            // A reply is prepended to the parent review's reply list and its reply count is raised
            // by one. This needs review and its reply list to be non-null.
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
            reviewReply.setAvatar_url("1".equals(mMemberDetails.getAvatar_url_flag()) ? mMemberDetails.getAvatar_url() : mMemberDetails.getHeader_default());
            reviewReply.setReply_user_id(reply_user_id);
            reviewReply.setReply_nick_name(reply_nick_name);
            fragmentListContent.setText("");
            List<ReviewReply> review_reply_list = review.getReview_reply_list();
            review_reply_list.add(0, reviewReply);
            review.setReview_reply_list(review_reply_list);
            review.setReview_reply_num(review.getReview_reply_num() + 1);
            baseQuickAdapter.notifyDataSetChanged();
        }
        // Every successful add, top-level or reply, raises the post's count, and the same zero
        // check then hides the no-review view.
        dynamic.setReview_num((Integer.parseInt(dynamic.getReview_num()) + 1) + "");
        dynamicDetailReviewNum.setText("（" + dynamic.getReview_num() + "）");
        dynamicDetailReviewNo.setVisibility("0".equals(dynamic.getReview_num()) ? View.VISIBLE : View.GONE);
        // The mode flags are not reset here, so the toast follows the current mode and the
        // composer stays in reply mode afterwards.
        MyToast.getInstance().show(isReviewReply || isReviewReview ? "回复成功" : "评论成功", 1);
        hideInputWindow(this);
    }


    /**
     * The member most recently picked through the at-friend screen.
     */
    private MemberDetails memberDetails;
    /**
     * Every member picked for @ mentions, matched by nickname when sending. Nothing in this class
     * removes entries from it.
     */
    private List<MemberDetails> memberDetailsList;
    /**
     * The current user's profile, parsed in setTitle.
     */
    private MemberDetails mMemberDetails;
    /**
     * ";"-joined ids and nicknames of the matched @ mentions, or null when none match.
     */
    private String at_user_id;
    private String at_nick_name;
    /**
     * The answered reply's user. It is empty except in reply-to-reply mode.
     */
    private String reply_user_id;
    private String reply_nick_name;
    /**
     * At most one of these flags is true, because each adapter callback clears the other one.
     */
    private boolean isReviewReply;
    private boolean isReviewReview;
    /**
     * The review being replied to, the one opened in the reply screen, or the last new top-level
     * comment, whichever was set most recently.
     */
    private Review review;
    /**
     * The review whose zan request is pending, updated when the type "2" answer arrives.
     */
    private Review zanReview;
    /**
     * The reply being answered. AddReviewRetuen then overwrites it with the newly created reply.
     */
    private ReviewReply reviewReply;

    /**
     * An "isError" extra takes precedence over every request code and goes through onError with
     * the deleted-post message, which sets the caller's result and finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getBooleanExtra("isError", false)) {
            onError(new Throwable("该动态已被删除！"));
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // A successful result from the user detail page means "1" by default. Its
            // "is_attention" extra, when present, overrides that.
            dynamic.setIs_attention("1");
            if (data != null && data.getStringExtra("is_attention") != null) {
                dynamic.setIs_attention(data.getStringExtra("is_attention"));
            }
            showIsFriend();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            MyToast.getInstance().show("举报信息提交成功", 1);
        } else if (requestCode == 4 && resultCode == RESULT_OK) {
            // This branch reads data without a null check, so a successful pick must return a
            // "memberDetails" extra.
            memberDetails = (MemberDetails) data.getSerializableExtra("memberDetails");
            memberDetailsList.add(memberDetails);
            // The inserted "@nick" text is what the send handler later matches against
            // memberDetailsList.
            fragmentListContent.addSpan("@" + memberDetails.getNick_name());
        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                // Copies the zan state from the reply screen onto the review stored by
                // toCommentReplyActivity.
                Review dReview = (Review) data.getSerializableExtra("review");
                review.setIs_zan(dReview.getIs_zan());
                review.setZan_num(dReview.getZan_num());
                baseQuickAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * An is_attention of "0" gives a follow label and "1" gives a chat label, both on the pink
     * background. Any other value shows empty text on a transparent background. The click handler
     * reads the state at click time.
     */
    private void showIsFriend() {
        dynamicDetailIsfriend.setBackgroundResource("0".equals(dynamic.getIs_attention()) || "1".equals(dynamic.getIs_attention()) ? R.drawable.shape_ff4f7b_16 : R.color.transparent);
        dynamicDetailIsfriend.setText("0".equals(dynamic.getIs_attention()) ? "关注" : "1".equals(dynamic.getIs_attention()) ? "聊天" : "");
        dynamicDetailIsfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(dynamic.getIs_attention())) {
                    getPresenter().Attention(dynamic.getUser_id(), "0".equals(dynamic.getIs_attention()) ? 1 : 2);
                } else {
                    // Every state except "0", the empty label included, asks ChaoticDry with type
                    // "3". ChaoticDryReturn decides whether chat opens.
                    getPresenter().ChaoticDry("3", "", dynamic.getUser_id());
                }
            }
        });
    }

    @Override
    public void AttentionReturn(String message) {
        // "0" turns into "1" and any other value turns into "0". For example, after a follow
        // succeeds, the label changes to the chat label.
        dynamic.setIs_attention("0".equals(dynamic.getIs_attention()) ? "1" : "0");
        dynamicDetailIsfriend.setBackgroundResource("0".equals(dynamic.getIs_attention()) ? R.drawable.shape_ff4f7b_16 : "1".equals(dynamic.getIs_attention()) ? R.drawable.shape_ff4f7b_16 : R.color.transparent);
        dynamicDetailIsfriend.setText("0".equals(dynamic.getIs_attention()) ? "关注" : "1".equals(dynamic.getIs_attention()) ? "聊天" : "");
        MyToast.getInstance().show(message, 1);
    }

    @Override
    public void FeedBackReturn(String message) {
        MyToast.getInstance().show(message, 1);
    }

    /**
     * Stopping the player and the tick timer on pause keeps the Handler from counting while the
     * screen is not visible.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.stop();
        }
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

    /** ###################################################################
     ########################	录制播放监听与异常退出返回		#################
     ####################################################################*/

    private AudioPlayer player; // 播放器
    /**
     * Elapsed playback seconds, reset to 0 in onPrepared.
     */
    private int time;
    /**
     * The timer and its task exist only while a clip is playing. Every stop path cancels and nulls
     * both.
     */
    private Timer timer;
    private TimerTask timerTask;
    // 录制播放监听
    OnPlayListener listener = new OnPlayListener() {
        @Override
        public void onPrepared() {
            time = 0;
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
            //开始执行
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

    // 每秒更新播放时长
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    time++;
                    dynamicDetailVoiceTime.setText(time + "s");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Every error finishes the screen. Only the deleted-post message also sets a result for
     * callers 1 to 5.
     */
    @Override
    public void onError(Throwable e) {
        if ("该动态已被删除！".equals(e.getMessage())) {
            switch (requestCode) {
                case 1:
                    setResult(1, new Intent(this, NoticeListActivity.class));
                    break;
                case 2:
                    setResult(2, new Intent(this, DynamicFragment.class));
                    break;
                case 3:
                    setResult(3, new Intent(this, com.tortedex.sevendayslovers.ui.main.home.detail.DetailActivity.class));
                    break;
                case 4:
                    setResult(4, new Intent(this, MyselfFragment.class));
                    break;
                case 5:
                    setResult(5, new Intent(this, TopicListActivity.class));
                    break;
            }
        }
        finish();
    }

    /**
     * Type "4" opens a chat with the post author, using their yx_user_id and user id.
     */
    @Override
    public void PayDiamondContactReturn(String type, String contact) {
        if ("4".equals(type)) {
            ChatLauncher.init().launchChat(DetailActivity.this, dynamic.getYx_user_id(), dynamic.getUser_id());
        }
    }

    /**
     * A free result with type "3" opens the chat directly. A free result of any other type does
     * nothing.
     */
    @Override
    public void ChaoticDryReturn(ChaoticDryResult chaoticDryResult) {
        if ("1".equals(chaoticDryResult.getIs_free())) {
            if ("3".equals(chaoticDryResult.getType())) {
                PayDiamondContactReturn("4", "");
            }
        } else {
            // For a non-free result, link decides the next step. "0" shows a pay dialog, "1" and
            // "2" show a prompt leading to the education or ID-card screen, "3" opens the service
            // page and "4" opens the wallet. Any other link value does nothing.
            if ("0".equals(chaoticDryResult.getLink())) {
                DialogPay.getNewInstance(DetailActivity.this, chaoticDryResult).setiDialogPay(new DialogPay.IDialogPay() {
                    @Override
                    public void pay(ChaoticDryResult chaoticDryResult) {
                        if ("3".equals(chaoticDryResult.getType())) {
                            // Paying asks PayDiamondContact with type "4", whose answer reaches
                            // PayDiamondContactReturn and opens the chat.
                            getPresenter().PayDiamondContact("4", dynamic.getUser_id());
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
                StartIntentActivity.init().StartMyWalletActivity();
            }
        }
    }
}
