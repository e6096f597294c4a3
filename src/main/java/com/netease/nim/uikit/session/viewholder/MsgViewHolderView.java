package com.netease.nim.uikit.session.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.SetcontentResult;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

/**
 * Centered, bubble-less item for system-style custom messages. Its content depends on the
 * attachment's type value.
 */
public class MsgViewHolderView extends MsgViewHolderBase {


    /**
     * 游游消息
     */
    protected LinearLayout nim_messge_item_succeed_in_cp_details_layout;//容器
    protected MsgThumbImageView nim_messge_item_succeed_in_cp_details_layout_image;//icon
    protected TextView nim_messge_item_succeed_in_cp_details_layout_title;//标题
    protected TextView nim_messge_item_succeed_in_cp_details;//操作
    protected TextView nim_message_item_cp_day_content;//说明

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
        /**
         * 游游消息
         */
        if (message.getAttachment() != null) {
            // The cast relies on CustomAttachParser, which always builds a ContentAttachment.
            setcontentResult = ((ContentAttachment) (message.getAttachment())).setcontentResult;
            //游游消息
            nim_messge_item_succeed_in_cp_details_layout = (LinearLayout) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout);
            nim_messge_item_succeed_in_cp_details_layout_image = (MsgThumbImageView) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout_image);
            nim_messge_item_succeed_in_cp_details_layout_title = (TextView) findViewById(R.id.nim_messge_item_succeed_in_cp_details_layout_title);
            nim_messge_item_succeed_in_cp_details = (TextView) findViewById(R.id.nim_messge_item_succeed_in_cp_details);
            nim_message_item_cp_day_content = (TextView) findViewById(R.id.nim_message_item_cp_day_content);
            // Type 1 shows the custom image when one is given, otherwise NimUIKit.cpname, and uses
            // a default title when none is set.
            if (setcontentResult.getType() == 1) {
                if (setcontentResult.getData().SDL_CP_name_img != null) {
                    NimUIKit.getSessionListener().setImageView(context, NimUIKit.IMAGE_PATH + setcontentResult.getData().SDL_CP_name_img, nim_messge_item_succeed_in_cp_details_layout_image);
                } else {
                    NimUIKit.getSessionListener().setImageView(context, NimUIKit.IMAGE_PATH + NimUIKit.cpname, nim_messge_item_succeed_in_cp_details_layout_image);
                }
                nim_messge_item_succeed_in_cp_details_layout_title.setText(setcontentResult.getData().SDL_CP_name_title == null ? "定制情侣名" : setcontentResult.getData().SDL_CP_name_title);
                nim_messge_item_succeed_in_cp_details.setText("立即定制");
            } else if (setcontentResult.getType() == 5) {
                // Unlike type 1, there is no fallback here: a null image name is appended as the
                // text "null".
                NimUIKit.getSessionListener().setImageView(context, setcontentResult.getData().SDL_TaskHelper_img == null ? null : NimUIKit.IMAGE_PATH + setcontentResult.getData().SDL_TaskHelper_img, nim_messge_item_succeed_in_cp_details_layout_image);
                nim_messge_item_succeed_in_cp_details_layout_title.setText(setcontentResult.getData().SDL_TaskHelper_title == null ? "如何进行任务打卡" : setcontentResult.getData().SDL_TaskHelper_title);
                nim_messge_item_succeed_in_cp_details.setText("查看详情");
            } else {
                nim_messge_item_succeed_in_cp_details_layout_image.setImageDrawable(null);
                nim_messge_item_succeed_in_cp_details_layout_title.setText("");
                nim_messge_item_succeed_in_cp_details.setText("");
            }

            // The listener reads the field at click time, so it acts on whatever data was bound
            // most recently.
            nim_messge_item_succeed_in_cp_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (setcontentResult.getType() == 1) {
                        NimUIKit.getSessionListener().startIntentActivity();
                    } else if (setcontentResult.getType() == 5) {
                        // Falls back to a fixed page when no h5 address is given.
                        NimUIKit.getSessionListener().startMerchantsInActivity(
                                (Activity) context,
                                nim_messge_item_succeed_in_cp_details_layout_title.getText().toString(),
                                setcontentResult.getData().SDL_TaskHelper_h5 == null ? "http://tasks.example/home/web/task" : setcontentResult.getData().SDL_TaskHelper_h5);
                    }
                }
            });
            nim_message_item_cp_day_content.setText(setcontentResult.getData() != null ? setcontentResult.getData().SDLTips : "");
            // The details block is hidden only for types 2 and 3.
            nim_messge_item_succeed_in_cp_details_layout.setVisibility(((setcontentResult.getType() != 2) && (setcontentResult.getType() != 3)) ? View.VISIBLE : View.GONE);
            // Tips are shown for any type except 0, 1, 3 and 5. For example, type 2 shows only
            // tips, and type 3 shows neither tips nor details.
            nim_message_item_cp_day_content.setVisibility((setcontentResult.getType() == 1) || (setcontentResult.getType() == 0) || (setcontentResult.getType() == 5) || (setcontentResult.getType() == 3) ? View.GONE : View.VISIBLE);
            message.getContent();

        }

    }

    @Override
    protected boolean isMiddleItem() {
        return true;
    }

    @Override
    protected boolean isShowBubble() {
        return false;
    }


}
