/*
 * Draws a ContentAttachment message as a centered card without a bubble in the chat list.
 * bindContentView reads the attachment's SetcontentResult and looks up the card's views. It picks
 * the image, title, button label and click action from the type: types 1 and 5 fill the card, and
 * every other type blanks it. The same type then decides whether the card and the tips line are
 * shown. Image loading and navigation both go through NimUIKit's session listener.
 */
package com.netease.nim.uikit.business.session.viewholder.robot;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.model.SetcontentResult;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderView extends MsgViewHolderBase {

    protected LinearLayout nim_messge_item_succeed_in_cp_details_layout;
    protected MsgThumbImageView nim_messge_item_succeed_in_cp_details_layout_image;
    protected TextView nim_messge_item_succeed_in_cp_details_layout_title;
    protected TextView nim_messge_item_succeed_in_cp_details;

    protected TextView nim_message_item_cp_day_content;
    private SetcontentResult setcontentResult;

    public MsgViewHolderView(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_succeed_in_cp;
    }

    @Override
    protected void inflateContentView() {

    }

    @Override
    protected void bindContentView() {
        // A message without an attachment keeps the views as they were last bound. Any other
        // attachment is cast to ContentAttachment, so only messages parsed by CustomAttachParser
        // may reach this holder.
        if (message.getAttachment() == null ) return;
        setcontentResult = ((ContentAttachment) message.getAttachment()).setcontentResult;

        // Views are looked up on every bind because inflateContentView does nothing.
        nim_messge_item_succeed_in_cp_details_layout = (LinearLayout) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout);

        nim_messge_item_succeed_in_cp_details_layout_image = (MsgThumbImageView) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout_image);

        nim_messge_item_succeed_in_cp_details_layout_title = (TextView) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout_title);

        nim_messge_item_succeed_in_cp_details = (TextView) findViewById(R.id.nim_messge_item_succeed_in_cp_details);

        nim_message_item_cp_day_content = (TextView) findViewById(R.id.nim_message_item_cp_day_content);

        if (setcontentResult.getType() == 1) {
            // For type 1, a missing image name falls back to NimUIKit.cpname, and either name is
            // appended to NimUIKit.IMAGE_PATH.
            if (setcontentResult.getData().SDL_CP_name_img != null) {
                NimUIKit.getSessionListener().setImageView(context,NimUIKit.IMAGE_PATH+ setcontentResult.getData().SDL_CP_name_img, nim_messge_item_succeed_in_cp_details_layout_image);
            } else {
                NimUIKit.getSessionListener().setImageView(context,NimUIKit.IMAGE_PATH+NimUIKit.cpname , nim_messge_item_succeed_in_cp_details_layout_image);
            }
            nim_messge_item_succeed_in_cp_details_layout_title.setText(setcontentResult.getData().SDL_CP_name_title == null ? "定制情侣名" : setcontentResult.getData().SDL_CP_name_title);
            nim_messge_item_succeed_in_cp_details.setText("立即定制");
        }else if(setcontentResult.getType() == 5){
            // For type 5, a missing image passes null to the listener instead of IMAGE_PATH alone.
            NimUIKit.getSessionListener().setImageView(context,setcontentResult.getData().SDL_TaskHelper_img == null ? null : NimUIKit.IMAGE_PATH+ setcontentResult.getData().SDL_TaskHelper_img, nim_messge_item_succeed_in_cp_details_layout_image);
            nim_messge_item_succeed_in_cp_details_layout_title.setText(setcontentResult.getData().SDL_TaskHelper_title == null ? "如何进行任务打卡" : setcontentResult.getData().SDL_TaskHelper_title);
            nim_messge_item_succeed_in_cp_details.setText("查看详情");
        } else {
            // Any other type clears the card, so a recycled view shows nothing from an earlier
            // message.
            nim_messge_item_succeed_in_cp_details_layout_image.setImageDrawable(null);
            nim_messge_item_succeed_in_cp_details_layout_title.setText("");
            nim_messge_item_succeed_in_cp_details.setText("");
        }
        // The click handler reads setcontentResult when clicked, so it acts on whatever the latest
        // bind stored in the field.
        nim_messge_item_succeed_in_cp_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (setcontentResult.getType() == 1) {
                    NimUIKit.getSessionListener().startIntentActivity();
                } else if (setcontentResult.getType() == 5) {
                    // Type 5 opens a page whose title is the text currently shown in the card. It
                    // uses the payload's address, or a fixed default address when none is given.
                    NimUIKit.getSessionListener().startMerchantsInActivity((Activity) context, nim_messge_item_succeed_in_cp_details_layout_title.getText().toString(), setcontentResult.getData().SDL_TaskHelper_h5 == null ? "http://ipv6.host.example/home/web/task" : setcontentResult.getData().SDL_TaskHelper_h5);
                }
            }
        });

        // The tips text comes from the payload's SDLTips.
        nim_message_item_cp_day_content.setText(setcontentResult.getData() != null ? setcontentResult.getData().SDLTips : "");

        // The card is hidden for types 2 and 3. For example, type 2 shows only the tips line, and
        // type 3 shows neither.
        nim_messge_item_succeed_in_cp_details_layout.setVisibility(setcontentResult.getType() == 2 || setcontentResult.getType() == 3 ? View.GONE : View.VISIBLE);

        // The tips line shows only for types outside 0, 1, 3 and 5, such as 2 or 4.
        nim_message_item_cp_day_content.setVisibility(
                setcontentResult.getType() == 1
                        ||
                        setcontentResult.getType() == 0
                        ||
                        setcontentResult.getType() == 5
                        ||
                        setcontentResult.getType() == 3
                        ?
                        View.GONE : View.VISIBLE);

        String content = message.getContent();
    }


    /**
     * No bubble, together with isMiddleItem returning true, places the card in the middle like a
     * notice rather than on a sender's side.
     */
    @Override
    protected boolean isShowBubble() {
        return false;
    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }
}
