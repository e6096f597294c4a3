/*
 * Shows one review with its paged replies, lets the user like or unlike that review, pick a reply
 * to answer, @-mention picked friends, and post a reply. The Review passed in the intent drives
 * the action bar title and the header. Liking, unliking and posting change that Review in place.
 * After a like or unlike, setResult returns the updated Review to the caller, whose target class
 * depends on the incoming requestCode. Reply targets are set by tapping a reply or the header.
 * Mentions come from a friend picker whose result arrives in onActivityResult with code 4. Sending
 * maps the @names in the text back to those picked friends.
 */
package com.tortedex.sevendayslovers.ui.main.dynamic.commentreply;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.CommentReplyAdapter;
import com.tortedex.sevendayslovers.base.BaseListEditActivity;
import com.tortedex.sevendayslovers.bean.MemberDetails;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.ReviewId;
import com.tortedex.sevendayslovers.bean.ReviewReply;
import com.tortedex.sevendayslovers.ui.main.dynamic.detail.DetailActivity;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.util.MyToast;
import com.tortedex.sevendayslovers.util.Preferences;
import com.tortedex.sevendayslovers.view.LightActionBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentReplyActivity extends BaseListEditActivity<CommentReplyContract.View, CommentReplyPresneter>
        implements CommentReplyContract.View {

    /**
     * Header widgets, looked up in addHeaderView from the inflated comment layout.
     */
    RoundedImageView dynamicCommentAvatar;
    RelativeLayout dynamicCommentLayout;
    TextView dynamicCommentNick;
    ImageView dynamicCommentGender;
    TextView dynamicCommentTime;
    TextView dynamicCommentContent;
    ImageView dynamicCommentIszan;
    TextView dynamicCommentZanNum;
    /**
     * Read from the intent in setTitle; addHeaderView and every later callback dereference it. It
     * is mutated in place by like, unlike and reply, then sent back through setResult.
     */
    private Review review;
    private View HeaderView;
    private String pcw_id;
    private String d_id;
    private CommentReplyAdapter commentReplyAdapter;
    /**
     * Set to the tapped reply, cleared by a header tap, then overwritten with the locally built
     * reply in AddReviewRetuen.
     */
    private ReviewReply reviewReply;
    private MemberDetails mMemberDetails;
    private LightActionBar fragmentListActionbar;
    private int zanNum;
    /**
     * Built fresh on each send as semicolon-joined lists, or left null when no picked friend is
     * mentioned.
     */
    private String at_user_id;
    private String at_nick_name;
    /**
     * null until a reply is tapped, then that reply's user. A header tap resets both to empty
     * strings rather than null.
     */
    private String reply_user_id;
    private String reply_nick_name;
    private List<MemberDetails> memberDetailsList;
    private MemberDetails memberDetails;
    /**
     * Comes from the intent and defaults to 1. The value 1 makes the like and unlike results name
     * the dynamic.detail DetailActivity; any other value names the clock.detail one.
     */
    private int requestCode;


    @Override
    protected CommentReplyPresneter bindPresenter() {
        return new CommentReplyPresneter(this);
    }

    @Override
    public void setTitle(LightActionBar fragmentListActionbar) {
        // Created before the send button or the request-code-4 result uses it.
        memberDetailsList = new ArrayList<>();
        this.fragmentListActionbar = fragmentListActionbar;

        // The cast review is dereferenced on the next line, so this screen needs the "review"
        // extra.
        review = (Review) getIntent().getSerializableExtra("review");
        fragmentListContent.setHint("回复：" + review.getNick_name());
        pcw_id = getIntent().getStringExtra("pcw_id");
        d_id = getIntent().getStringExtra("d_id");
        requestCode = getIntent().getIntExtra("requestCode", 1);
        // parseInt throws NumberFormatException if the review's zan_num is not a plain integer
        // string.
        zanNum = Integer.parseInt(review.getZan_num());
        // The signed-in member, parsed from stored JSON, supplies the author fields of replies
        // built in AddReviewRetuen.
        mMemberDetails = JSON.parseObject(Preferences.getMemberDetails(), MemberDetails.class);

        // The title is the reply count followed by a fixed suffix. AddReviewRetuen rewrites it the
        // same way after a successful post.
        fragmentListActionbar.reset().setTitle(review.getReview_reply_num() + "条回复")
                .setLeftIcon(R.mipmap.left)
                .addLeftIconAction(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        fragmentListAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 4 matches the request code that onActivityResult handles for a picked
                // friend.
                StartIntentActivity.init()
                        .StartAtFriendListActivity(4);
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
                // The send button shows only for non-blank text. For example, "  " trims to "" and
                // hides it. Clearing the field after a post hides it again.
                fragmentListSend.setVisibility(fragmentListContent.getText() != null && !"".equals(fragmentListContent.getText().toString().trim())
                        ? View.VISIBLE : View.GONE);

            }
        });

        fragmentListSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each @name in the text is matched to the first picked friend with that nick
                // name, and the matches are joined with ";". For example, mentions A and B with
                // picked ids 7 and 9 give "A;B" and "7;9". Names with no picked friend are
                // skipped.
                List<String> atNickName = fragmentListContent.getAtNickName();
                at_nick_name = null;
                at_user_id = null;
                boolean isFrist = true;
                for (String s : atNickName) {
                    for (MemberDetails m : memberDetailsList) {
                        if (s.equals(m.getNick_name())) {
                            // The first match starts both strings; the "" + prefix turns the id
                            // into a string whatever its type.
                            if (isFrist) {
                                at_nick_name = "" + m.getNick_name();
                                at_user_id = "" + m.getId();
                                isFrist = false;
                            } else {
                                at_nick_name = at_nick_name + ";" + m.getNick_name();
                                at_user_id = at_user_id + ";" + m.getId();
                            }
                            // Stops at the first friend with this nick name, so each mention adds
                            // one entry even if that friend was picked more than once.
                            break;
                        }
                    }
                }

                Log.i("fragmentListSend", "      pcw_id:    " + "\n" +
                        "        d_id:" + d_id + "\n" +
                        "    upper_id:        " + "\n" +
                        "         msg:" + fragmentListContent.getText().toString().trim() + "\n" +
                        "at_nick_name:" + at_nick_name + "\n" +
                        "  at_user_id:" + at_user_id + "\n" +
                        "  at_user_id:" + at_user_id + "\n" +
                        "  reply_user_id:" + reply_user_id + "\n" +
                        "  reply_nick_name:" + reply_nick_name);
                // The review's id is sent as the parent, so the reply lands under this review. The
                // reply_ fields narrow it to a tapped reply when one is set.
                getPresenter().AddReview(pcw_id,
                        d_id,
                        review.getId(),
                        fragmentListContent.getText().toString().trim(),
                        at_nick_name,
                        at_user_id,
                        reply_user_id,
                        reply_nick_name);
            }
        });
        fragmentListSend.setText("回复");

    }

    @Override
    public BaseQuickAdapter bindAdapter() {
        commentReplyAdapter = new CommentReplyAdapter(this);
        // Tapping a reply makes it the reply target and changes the input hint to its author's
        // name.
        commentReplyAdapter.setiCommentReplyAdapter(new CommentReplyAdapter.ICommentReplyAdapter() {
            @Override
            public void OnClickListener(ReviewReply item) {
                reply_user_id = item.getUser_id();
                reply_nick_name = item.getNick_name();
                reviewReply = item;
                fragmentListContent.setHint("回复：" + item.getNick_name());
            }
        });
        return commentReplyAdapter;
    }

    @Override
    protected View addHeaderView() {
        // Inflated with no parent, then returned for the base list to attach as its header.
        HeaderView = (View) LayoutInflater.from(this).inflate(R.layout.item_dynamic_comment, null);
        dynamicCommentAvatar = HeaderView.findViewById(R.id.dynamic_comment_avatar);
        dynamicCommentLayout = HeaderView.findViewById(R.id.dynamic_comment_layout);
        // Tapping the header drops any reply target, so the next post answers the review itself.
        dynamicCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reply_user_id = "";
                reply_nick_name = "";
                reviewReply = null;
                fragmentListContent.setHint("回复：" + review.getNick_name());
            }
        });
        dynamicCommentNick = HeaderView.findViewById(R.id.dynamic_comment_nick);
        dynamicCommentGender = HeaderView.findViewById(R.id.dynamic_comment_gender);
        dynamicCommentTime = HeaderView.findViewById(R.id.dynamic_comment_time);
        dynamicCommentContent = HeaderView.findViewById(R.id.dynamic_comment_content);
        dynamicCommentIszan = HeaderView.findViewById(R.id.dynamic_comment_iszan);
        dynamicCommentZanNum = HeaderView.findViewById(R.id.dynamic_comment_zan_num);

        Glide.with(this).load(CommonUtil.getAvatarPath(review.getAvatar_url())).into(dynamicCommentAvatar);
        dynamicCommentNick.setText(review.getNick_name());
        // A gender of "1" shows the man icon; any other value, including null, shows the woman
        // icon.
        dynamicCommentGender.setImageResource("1".equals(review.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        dynamicCommentTime.setText(CommonUtil.getBeforeTime(review.getAdd_time()));
        dynamicCommentContent.setText(review.getMsg());
        // The icon and count colour show the pressed state only when is_zan is "1". ZanRetuen and
        // RemoveZanRetuen repeat these two lines after each change.
        dynamicCommentIszan.setImageResource("1".equals(review.getIs_zan()) ? R.mipmap.icon_dianzan_press : R.mipmap.icon_dianzan_gray);
        dynamicCommentZanNum.setTextColor(getResources().getColor("1".equals(review.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_888D8D));
        dynamicCommentIszan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "0" sends a like; any other value, including null, sends an unlike.
                if ("0".equals(review.getIs_zan())) {
                    getPresenter().Zan(review.getId(), "2");
                } else {
                    getPresenter().RemoveZan(review.getId(), "2");
                }
            }
        });
        dynamicCommentZanNum.setText(review.getZan_num());
        return HeaderView;
    }

    @Override
    public void getData(int mPage) {
        // Replies are paged by the review's id; the page number is sent as a string.
        getPresenter().getReviewReplyList(review.getId(), "" + mPage);
    }

    @Override
    public void ZanRetuen(String message) {
        // The like is applied locally instead of reloading. For example, a zan_num of "5" becomes
        // "6", and the header is redrawn from the updated review.
        review.setIs_zan("1");
        review.setZan_num("" + (Integer.parseInt(review.getZan_num()) + 1));
        dynamicCommentZanNum.setText(review.getZan_num());
        dynamicCommentIszan.setImageResource("1".equals(review.getIs_zan()) ? R.mipmap.icon_dianzan_press : R.mipmap.icon_dianzan_gray);
        dynamicCommentZanNum.setTextColor(getResources().getColor("1".equals(review.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_888D8D));
        MyToast.getInstance().show("点赞成功", Toast.LENGTH_LONG);
        // Hands the updated review back to the caller. The intent's class is chosen by
        // requestCode: 1 names the dynamic.detail DetailActivity, and anything else the
        // clock.detail one.
        setResult(RESULT_OK, new Intent(CommentReplyActivity.this, (requestCode == 1 ? DetailActivity.class : com.tortedex.sevendayslovers.ui.main.dynamic.clock.detail.DetailActivity.class)).putExtra("review", review));
    }

    @Override
    public void RemoveZanRetuen(String message) {
        review.setIs_zan("0");
        // Mirrors ZanRetuen: for example, "1" becomes "0". The result intent is rebuilt the same
        // way.
        review.setZan_num("" + (Integer.parseInt(review.getZan_num()) - 1));
        dynamicCommentZanNum.setText(review.getZan_num());
        dynamicCommentIszan.setImageResource("1".equals(review.getIs_zan()) ? R.mipmap.icon_dianzan_press : R.mipmap.icon_dianzan_gray);
        dynamicCommentZanNum.setTextColor(getResources().getColor("1".equals(review.getIs_zan()) ? R.color.c_FF4F7B : R.color.c_888D8D));
        MyToast.getInstance().show("取消点赞成功", Toast.LENGTH_LONG);
        setResult(RESULT_OK, new Intent(CommentReplyActivity.this, (requestCode == 1 ? DetailActivity.class : com.tortedex.sevendayslovers.ui.main.dynamic.clock.detail.DetailActivity.class)).putExtra("review", review));
    }

    @Override
    public void getReviewReplyListReturn(List<ReviewReply> reviewReplyList) {

        // Page 1 replaces the list, even with null. Later pages append only non-null results. A
        // null or empty page ends load-more; otherwise load-more is marked complete.
        if (mPage == 1) {
            baseQuickAdapter.setNewData(reviewReplyList);
        } else if (reviewReplyList != null) {
            baseQuickAdapter.addData(reviewReplyList);
        }

        if (reviewReplyList == null || reviewReplyList.size() == 0) {
            baseQuickAdapter.loadMoreEnd();
        } else {
            baseQuickAdapter.loadMoreComplete();
        }
        // Re-enables pull-to-refresh and stops its spinner once any page has arrived.
        fragmentListRefresh.setEnabled(true);
        fragmentListRefresh.setRefreshing(false);
    }

    @Override
    public void AddReviewRetuen(ReviewId reviewId) {
        // The new reply is built locally from the returned id and the stored member, not fetched
        // again. Its message is read from the input before the field is cleared.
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
        // Uses the member's own avatar when its flag is "1", and the default header image
        // otherwise.
        reviewReply.setAvatar_url("1".equals(mMemberDetails.getAvatar_url_flag()) ? mMemberDetails.getAvatar_url() : mMemberDetails.getHeader_default());
        // Clearing the text also triggers the watcher, which hides the send button.
        fragmentListContent.setText("");

        // The reply is appended to the shown list, and the count and title are bumped to match.
        List<ReviewReply> review_reply_list = commentReplyAdapter.getData();
        // BaseQuickAdapter.getData returns the adapter's own list, so adding here changes what the
        // adapter shows once it is notified below.
        review_reply_list.add(reviewReply);
        review.setReview_reply_list(review_reply_list);
        review.setReview_reply_num(review.getReview_reply_num() + 1);
        fragmentListActionbar.setTitle(review.getReview_reply_num() + "条回复");
        baseQuickAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A friend picked in the mention picker is remembered for the send-time lookup and
        // inserted into the text as an "@nick" span.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            memberDetails = (MemberDetails) data.getSerializableExtra("memberDetails");
            memberDetailsList.add(memberDetails);
            fragmentListContent.addSpan("@" + memberDetails.getNick_name());
        }
    }

    @Override
    public void onError(Throwable e) {

    }
}
