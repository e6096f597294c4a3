/*
 * Shows replies in the comment row layout on a grey background, with avatar, nickname, gender
 * icon, relative time and an HTML message. A row tap is passed as the ReviewReply to an
 * ICommentReplyAdapter listener.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.ReviewReply;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class CommentReplyAdapter extends BaseQuickAdapter<ReviewReply, BaseViewHolder> {

    private Context mContext;

    public CommentReplyAdapter(Context context) {
        super(R.layout.item_dynamic_comment);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReviewReply item) {
        helper.setBackgroundRes(R.id.dynamic_comment_root, R.color.c_ECECEC);
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into((ImageView) helper.getView(R.id.dynamic_comment_avatar));
        helper.setText(R.id.dynamic_comment_nick, item.getNick_name());

        ((ImageView) helper.getView(R.id.dynamic_comment_gender)).setImageResource("1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        helper.setText(R.id.dynamic_comment_time, CommonUtil.getBeforeTime(item.getAdd_time()));

        String msg = "";
        // The message starts as the bare text or, when reply_nick_name is set, as a reply prefix
        // with that name in pink. Mentions are then highlighted over the whole string, prefix
        // included.
        if (item.getReply_nick_name() == null || "".equals(item.getReply_nick_name())) {
            msg = item.getMsg();
        } else {
            msg = "回复<font color='#FF4F7B'>" + item.getReply_nick_name() + "</font>：" + item.getMsg();
        }

        if (item.getAt_nick_name() != null && !"".equals(item.getAt_nick_name())) {
            if (item.getAt_nick_name().contains(";")) {
                // Several ';'-separated names go through CommentAdapter.highlightMentions, longest
                // first. A single name uses a plain replace, so at_nick_name 'bo' turns each '@bo'
                // blue.
                msg = CommentAdapter.highlightMentions(msg, item.getAt_nick_name().split(";"));
            } else {
                msg = msg.replace("@" + item.getAt_nick_name(), "<font color='#4860FF'>@" + item.getAt_nick_name() + "</font>");
            }
        }
        helper.setText(R.id.dynamic_comment_content, Html.fromHtml(msg));

        helper.getView(R.id.dynamic_comment_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iCommentReplyAdapter != null)
                    iCommentReplyAdapter.OnClickListener(item);
            }
        });

    }

    /**
     * Null until setiCommentReplyAdapter is called; taps are dropped while it is null.
     */
    private ICommentReplyAdapter iCommentReplyAdapter;

    public void setiCommentReplyAdapter(ICommentReplyAdapter iCommentReplyAdapter) {
        this.iCommentReplyAdapter = iCommentReplyAdapter;
    }

    public interface ICommentReplyAdapter {
        void OnClickListener(ReviewReply item);
    }
}
