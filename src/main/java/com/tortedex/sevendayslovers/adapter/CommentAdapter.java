/*
 * Binds a comment list in which each row shows the author, time, like state and text, plus a
 * nested list of its replies drawn by the inner CommentReplyAdapter. Message text is built as
 * HTML: names from at_nick_name are wrapped in blue font tags, and Html.fromHtml turns the tags
 * into styled text. An avatar tap opens the user's detail screen directly, while row,
 * more-replies, like and reply taps go to an ICommentAdapter listener. highlightMentions is shared
 * with the standalone CommentReplyAdapter.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.StartIntentActivity;
import com.tortedex.sevendayslovers.adapter.i.ICommentAdapter;
import com.tortedex.sevendayslovers.bean.Review;
import com.tortedex.sevendayslovers.bean.ReviewReply;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.view.NoScrollRecyclerView;

public class CommentAdapter extends BaseQuickAdapter<Review, BaseViewHolder> {

    private Context mContext;
    /**
     * Replaced with a fresh adapter on every bind, so it only refers to the row bound last.
     */
    private CommentReplyAdapter commentReplyAdapter;
    /**
     * Filled only by CommentAdapter_ViewBinding. convert looks up each row's recycler through the
     * holder instead.
     */
    @BindView(R.id.dynamic_comment_reply_recycler)
    NoScrollRecyclerView dynamicCommentReplyRecycler;

    public CommentAdapter(Context context) {
        super(R.layout.item_dynamic_comment);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Review item) {
        NoScrollRecyclerView dynamic_comment_reply_recycler = helper.getView(R.id.dynamic_comment_reply_recycler);
        dynamic_comment_reply_recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row gets its own reply adapter that holds the parent Review, so a reply tap can
        // report both the comment and the reply.
        commentReplyAdapter = new CommentReplyAdapter(item);
        commentReplyAdapter.setNewData(item.getReview_reply_list());

        helper.setOnClickListener(R.id.dynamic_comment_avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntentActivity.init().StartUserDetailActivity(item.getUser_id(), item.getNick_name());
            }
        });

        helper.setOnClickListener(R.id.dynamic_comment_root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCommentAdapter != null)
                    iCommentAdapter.toAddReviewReply(item);
            }
        });

        helper.setOnClickListener(R.id.dynamic_comment_reply_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCommentAdapter != null)
                    iCommentAdapter.toCommentReplyActivity(item);
            }
        });

        helper.setOnClickListener(R.id.dynamic_comment_iszan_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCommentAdapter != null)
                    iCommentAdapter.toZanReviewReply(item);
            }
        });

        //查看更多
        helper.setVisible(R.id.dynamic_comment_reply_more, item.getReview_reply_num() > 2);
        // The more-replies link appears only above two replies, while the text always carries the
        // total. For example, 5 replies shows the link with 5, and 2 replies hides it.
        helper.setText(R.id.dynamic_comment_reply_more_num, "共" + item.getReview_reply_num() + "条回复");

        //评论回复
        helper.setVisible(R.id.dynamic_comment_reply_recycler_layout, item.getReview_reply_num() > 0);
        // Attached on every bind, replacing whatever adapter a recycled row held. The surrounding
        // layout was made visible only when the reply count is above 0.
        dynamic_comment_reply_recycler.setAdapter(commentReplyAdapter);

        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into(((ImageView) helper.getView(R.id.dynamic_comment_avatar)));
        helper.setText(R.id.dynamic_comment_nick, item.getNick_name());
        ((ImageView) helper.getView(R.id.dynamic_comment_gender)).setImageResource("1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        helper.setText(R.id.dynamic_comment_time, CommonUtil.getBeforeTime(item.getAdd_time()));

        String msg = item.getMsg();
        // Three cases. With no at_nick_name the text is kept as is. A ';'-separated list goes
        // through highlightMentions. A single name has each '@name' wrapped, so 'hi @ann' becomes
        // 'hi <font color='#4860FF'>@ann</font>'.
        if (item.getAt_nick_name() == null || "".equals(item.getAt_nick_name())) {
            msg = item.getMsg();
        } else if (item.getAt_nick_name().contains(";")) {
            msg = highlightMentions(msg, item.getAt_nick_name().split(";"));
        } else {
            msg = msg.replace("@" + item.getAt_nick_name(), "<font color='#4860FF'>@" + item.getAt_nick_name() + "</font>");
        }
        helper.setText(R.id.dynamic_comment_content, Html.fromHtml(msg));

        ((ImageView) helper.getView(R.id.dynamic_comment_iszan)).setImageResource("1".equals(item.getIs_zan()) ? R.mipmap.icon_dianzan_press : R.mipmap.icon_dianzan_gray);
        // The count text is parsed as an integer to pick the colour: pink above 0, grey at 0 or
        // below.
        helper.setText(R.id.dynamic_comment_zan_num, item.getZan_num());
        ((TextView) helper.getView(R.id.dynamic_comment_zan_num)).setTextColor(mContext.getResources().getColor(Integer.parseInt(item.getZan_num()) > 0 ? R.color.c_FF4F7B : R.color.c_5C5E5E));
    }

    /**
     * Renders one reply line as the text alone when reply_nick_name is null or empty, and
     * otherwise as a reply prefix with that name in pink. A tap sends the parent review and the
     * reply to the outer listener.
     */
    class CommentReplyAdapter extends BaseQuickAdapter<ReviewReply, BaseViewHolder> {

        private Review review;

        public CommentReplyAdapter(Review review) {
            super(R.layout.item_dynamic_comment_reply);
            this.review = review;
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReviewReply item) {
            helper.setText(R.id.dynamic_comment_reply_nick, item.getNick_name());
            Spanned sp = null;
            if (item.getReply_nick_name() == null || "".equals(item.getReply_nick_name())) {
                sp = Html.fromHtml(item.getMsg());
            } else {
                sp = Html.fromHtml("回复<font color='#FF4F7B'>" + item.getReply_nick_name() + "</font>：" + item.getMsg());
            }
            helper.setText(R.id.dynamic_comment_reply_context, sp);
            helper.getView(R.id.dynamic_comment_reply_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iCommentAdapter != null)
                        iCommentAdapter.toAddReviewReview(review, item);
                }
            });
        }
    }

    private ICommentAdapter iCommentAdapter;

    public void setiCommentAdapter(ICommentAdapter iCommentAdapter) {
        this.iCommentAdapter = iCommentAdapter;
    }

    /** Wraps each "@name" in blue, longest names first, so a name that starts another leaves it whole. */
    static String highlightMentions(String msg, String[] names) {
        // Sorts the caller's array in place, longest first, because regex alternation takes the
        // first alternative that matches. With 'ann' and 'annie' the pattern becomes @annie|@ann,
        // so '@annie' is wrapped whole rather than split into '@ann' plus 'ie'.
        Arrays.sort(names, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return b.length() - a.length();
            }
        });
        StringBuilder pattern = new StringBuilder();
        for (String s : names) {
            if (pattern.length() > 0) pattern.append("|");
            // Pattern.quote makes any regex characters in a name match literally.
            pattern.append(Pattern.quote("@" + s));
        }
        // An empty array, such as ";".split(";") gives, would make an empty pattern, so the
        // message is returned unchanged. In the replacement below, $0 puts the matched text back
        // inside the tag.
        if (names.length == 0) {
            return msg;
        }
        return Pattern.compile(pattern.toString()).matcher(msg).replaceAll("<font color='#4860FF'>$0</font>");
    }
}
