/*
 * Renders a bubble-less card for messages carrying a ContentAttachment and chooses what to show by
 * the payload's type. Types 1 and 5 show an image-and-title block with an action button. Types 2
 * and 7 show the tip text, red for 2 and white for 7. Type 6 shows a two-option commitment picker
 * to a participant who has not yet answered. bindContentView looks up the views, wires the click
 * handlers and sets every visibility on each bind, and all work for the host app goes through the
 * session listener.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.model.SetcontentResult;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.impl.NimUIKitImpl;

public class MsgViewHolderView extends MsgViewHolderBase {
    protected LinearLayout nim_messge_item_succeed_in_cp_details_layout;
    protected MsgThumbImageView nim_messge_item_succeed_in_cp_details_layout_image;
    protected TextView nim_messge_item_succeed_in_cp_details_layout_title;
    protected TextView nim_messge_item_succeed_in_cp_details;
    protected TextView nim_message_item_cp_day_content;
    protected LinearLayout nim_messge_item_succeed_in_cp_cnj_layout;
    protected ImageView nim_message_item_succeed_in_cp_cnj_zsdf_image;
    protected LinearLayout nim_message_item_succeed_in_cp_cnj_zsdf;
    protected ImageView nim_message_item_succeed_in_cp_cnj_thyzh_image;
    protected LinearLayout nim_message_item_succeed_in_cp_cnj_thyzh;
    protected TextView nim_message_item_succeed_in_cp_cnj_submit;

    /**
     * Data of the message currently bound; the click handlers read it when clicked, not when
     * attached.
     */
    private SetcontentResult setcontentResult;
    /**
     * Choice sent with commitmentReturn: "1" for the first option and "2" for the second. Only the
     * two option handlers change it, and binding does not reset it.
     */
    private String cp_return = "1";


    public MsgViewHolderView(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_succeed_in_cp;
    }

    /**
     * Views are looked up in bindContentView instead, so each bind repeats findViewById and
     * attaches fresh listeners.
     */
    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void bindContentView() {
        // With no attachment the method returns early, and the views keep whatever an earlier bind
        // left in them.
        if (message.getAttachment() == null)
            return;
        // The cast requires a ContentAttachment, which CustomAttachParser produces for every type
        // except 3.
        setcontentResult = ((ContentAttachment) message.getAttachment()).setcontentResult;

        nim_messge_item_succeed_in_cp_details_layout = (LinearLayout) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout);
        nim_messge_item_succeed_in_cp_details_layout_image = (MsgThumbImageView) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout_image);
        nim_messge_item_succeed_in_cp_details_layout_title = (TextView) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout_title);

        nim_messge_item_succeed_in_cp_details = (TextView) findViewById(R.id.nim_messge_item_succeed_in_cp_details);

        nim_message_item_cp_day_content = (TextView) findViewById(R.id.nim_message_item_cp_day_content);

        nim_messge_item_succeed_in_cp_cnj_layout = (LinearLayout) findViewById(R.id.nim_messge_item_succeed_in_cp_cnj_layout);
        nim_message_item_succeed_in_cp_cnj_zsdf_image = (ImageView) findViewById(R.id.nim_message_item_succeed_in_cp_cnj_zsdf_image);
        nim_message_item_succeed_in_cp_cnj_thyzh_image = (ImageView) findViewById(R.id.nim_message_item_succeed_in_cp_cnj_thyzh_image);
        nim_message_item_succeed_in_cp_cnj_zsdf = (LinearLayout) findViewById(R.id.nim_message_item_succeed_in_cp_cnj_zsdf);
        // Tapping the first option sets cp_return to "1" and swaps the check icons; the second
        // option below mirrors this with "2".
        nim_message_item_succeed_in_cp_cnj_zsdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cp_return = "1";
                nim_message_item_succeed_in_cp_cnj_zsdf_image.setImageResource(R.drawable.icon16_choose);
                nim_message_item_succeed_in_cp_cnj_thyzh_image.setImageResource(R.drawable.icon16_unchoose);
            }
        });
        nim_message_item_succeed_in_cp_cnj_thyzh = (LinearLayout) findViewById(R.id.nim_message_item_succeed_in_cp_cnj_thyzh);
        nim_message_item_succeed_in_cp_cnj_thyzh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cp_return = "2";
                nim_message_item_succeed_in_cp_cnj_zsdf_image.setImageResource(R.drawable.icon16_unchoose);
                nim_message_item_succeed_in_cp_cnj_thyzh_image.setImageResource(R.drawable.icon16_choose);
            }
        });
        nim_message_item_succeed_in_cp_cnj_submit = (TextView) findViewById(R.id.nim_message_item_succeed_in_cp_cnj_submit);
        nim_message_item_succeed_in_cp_cnj_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NimUIKitImpl.getSessionListener().commitmentReturn(setcontentResult.getData().cp_id, cp_return);
            }
        });



        // Type 1: the image falls back to NimUIKit.cpname and the title to a fixed label when the
        // payload lacks them, and the button text is fixed.
        if (setcontentResult.getType() == 1) {
            if (setcontentResult.getData().SDL_CP_name_img != null)
                NimUIKit.getSessionListener().setImageView(context, NimUIKit.IMAGE_PATH + setcontentResult.getData().SDL_CP_name_img, nim_messge_item_succeed_in_cp_details_layout_image);
            else
                NimUIKit.getSessionListener().setImageView(context, NimUIKit.IMAGE_PATH + NimUIKit.cpname, nim_messge_item_succeed_in_cp_details_layout_image);
            nim_messge_item_succeed_in_cp_details_layout_title.setText(setcontentResult.getData().SDL_CP_name_title == null ? "定制情侣名" : setcontentResult.getData().SDL_CP_name_title);
            nim_messge_item_succeed_in_cp_details.setText("立即定制");
        } else if (setcontentResult.getType() == 5) {
            // Type 5: with no image name, null is passed as the url, and the title falls back to a
            // fixed label.
            if (setcontentResult.getData().SDL_TaskHelper_img != null)
                NimUIKit.getSessionListener().setImageView(context, NimUIKit.IMAGE_PATH + setcontentResult.getData().SDL_TaskHelper_img, nim_messge_item_succeed_in_cp_details_layout_image);
            else
                NimUIKit.getSessionListener().setImageView(context, null, nim_messge_item_succeed_in_cp_details_layout_image);
            nim_messge_item_succeed_in_cp_details_layout_title.setText(setcontentResult.getData().SDL_TaskHelper_title == null ? "如何进行任务打卡" : setcontentResult.getData().SDL_TaskHelper_title);
            nim_messge_item_succeed_in_cp_details.setText("查看详情");
        }
        nim_messge_item_succeed_in_cp_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is attached for every type, but only types 1 and 5 do anything when
                // clicked.
                if (setcontentResult.getType() == 1) {
                    NimUIKit.getSessionListener().startIntentActivity();
                } else if (setcontentResult.getType() == 5) {
                    // The title passed on is whatever the title view shows, meaning the payload
                    // title or its fallback.
                    NimUIKit.getSessionListener().startMerchantsInActivity((Activity) context, nim_messge_item_succeed_in_cp_details_layout_title.getText().toString(), setcontentResult.getData().SDL_TaskHelper_h5 == null ? "http://task.example/home/web/task" : setcontentResult.getData().SDL_TaskHelper_h5);
                }
            }
        });

        // The picker is visible only for type 6, and only when the current user is user_id with
        // user_commit_return "0" or is by_user_id with by_user_commit_return "0". Example: user
        // "42", user_id "42", user_commit_return "0" and type 6 give VISIBLE; once
        // user_commit_return is "1", it is GONE.
        nim_messge_item_succeed_in_cp_cnj_layout.setVisibility(
                ((NimUIKit.getSessionListener().getUserId().equals(setcontentResult.getData().user_id) && "0".equals(setcontentResult.getData().user_commit_return))
                        || (NimUIKit.getSessionListener().getUserId().equals(setcontentResult.getData().by_user_id) && "0".equals(setcontentResult.getData().by_user_commit_return)))
                        && setcontentResult.getType() == 6 ? View.VISIBLE : View.GONE
        );
        // The text is set for every type but is visible only for types 2 and 7.
        nim_message_item_cp_day_content.setText(setcontentResult.getData() != null ? setcontentResult.getData().SDLTips : "");
        nim_messge_item_succeed_in_cp_details_layout.setVisibility((setcontentResult.getType() == 1 || setcontentResult.getType() == 5) ? View.VISIBLE : View.GONE);
        nim_message_item_cp_day_content.setVisibility((setcontentResult.getType() == 2 || setcontentResult.getType() == 7) ? View.VISIBLE : View.GONE);
        // Type 2 uses the c_err color; every other type uses white.
        nim_message_item_cp_day_content.setTextColor(setcontentResult.getType() == 2 ? context.getResources().getColor(R.color.c_err) : context.getResources().getColor(R.color.white));

        message.getContent();
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
