/*
 * Binds each received-gift result to a row showing the gift image, its name, a count prefixed with
 * ×, and up to four sender avatars. The avatar paths arrive as one semicolon-joined string.
 * convert splits that string into imageList, hides all four avatar views, and then reveals one
 * view per entry. The view references and imageList are fields that are overwritten on every bind.
 * They only ever hold the row currently being bound, so they cannot be used as per-row state.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.result.OtherGiftReceiveResult;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OtherGiftReceiveAdapter extends BaseQuickAdapter<OtherGiftReceiveResult, BaseViewHolder> {

    // 上下文
    private Context context;

    public OtherGiftReceiveAdapter(Context context) {
        super(R.layout.item_othergiftreceive);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, OtherGiftReceiveResult item) {
        // Views are looked up again on each bind because the holder is recycled between items. The
        // fields keep only the most recent lookup.
        itemOthergiftreceiveGiftImg = holder.getView(R.id.item_othergiftreceive_gift_img);
        itemOthergiftreceiveGiftName = holder.getView(R.id.item_othergiftreceive_gift_name);
        itemOthergiftreceiveGiftNum = holder.getView(R.id.item_othergiftreceive_gift_num);
        itemOthergiftreceiveUserImgFour = holder.getView(R.id.item_othergiftreceive_user_img_four);
        itemOthergiftreceiveUserImgThree = holder.getView(R.id.item_othergiftreceive_user_img_three);
        itemOthergiftreceiveUserImgTwo = holder.getView(R.id.item_othergiftreceive_user_img_two);
        itemOthergiftreceiveUserImgOne = holder.getView(R.id.item_othergiftreceive_user_img_one);

        Glide.with(context).load(CommonUtil.getAvatarPath(item.getGift_img())).into(itemOthergiftreceiveGiftImg);
        itemOthergiftreceiveGiftName.setText(item.getGift_name());
        // A gift_num of 3 shows as "×3". String concatenation turns a null count into "×null".
        itemOthergiftreceiveGiftNum.setText("×" + item.getGift_num());

        // Splitting on ";" turns "a;b;c" into three entries. An empty string still yields one
        // empty entry, so the list is never empty. Trailing empty parts are dropped, so "a;b;"
        // gives two entries.
        imageList = new ArrayList<>();
        for (String s : item.getUser_img().split(";")) {
            imageList.add(s);
        }

        // Only sizes 1 to 4 set any avatar. Five or more leave all four avatar views hidden.
        // Images fill from One upward, in string order.
        itemOthergiftreceiveUserImgOne.setVisibility(View.GONE);
        // Every view is hidden first so that a recycled row that showed four avatars does not keep
        // stale ones when this item has fewer.
        itemOthergiftreceiveUserImgTwo.setVisibility(View.GONE);
        itemOthergiftreceiveUserImgThree.setVisibility(View.GONE);
        itemOthergiftreceiveUserImgFour.setVisibility(View.GONE);
        // Each branch loads imageList entries in index order into One, Two, Three and Four and
        // makes exactly that many visible. For "a;b", One gets a and Two gets b, while Three and
        // Four stay hidden.
        if (imageList.size() == 1) {
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(0))).into(itemOthergiftreceiveUserImgOne);
            itemOthergiftreceiveUserImgOne.setVisibility(View.VISIBLE);
        } else if (imageList.size() == 2) {
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(0))).into(itemOthergiftreceiveUserImgOne);
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(1))).into(itemOthergiftreceiveUserImgTwo);
            itemOthergiftreceiveUserImgOne.setVisibility(View.VISIBLE);
            itemOthergiftreceiveUserImgTwo.setVisibility(View.VISIBLE);
        } else if (imageList.size() == 3) {
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(0))).into(itemOthergiftreceiveUserImgOne);
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(1))).into(itemOthergiftreceiveUserImgTwo);
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(2))).into(itemOthergiftreceiveUserImgThree);
            itemOthergiftreceiveUserImgOne.setVisibility(View.VISIBLE);
            itemOthergiftreceiveUserImgTwo.setVisibility(View.VISIBLE);
            itemOthergiftreceiveUserImgThree.setVisibility(View.VISIBLE);
        } else if (imageList.size() == 4) {
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(0))).into(itemOthergiftreceiveUserImgOne);
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(1))).into(itemOthergiftreceiveUserImgTwo);
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(2))).into(itemOthergiftreceiveUserImgThree);
            Glide.with(context).load(CommonUtil.getAvatarPath(imageList.get(3))).into(itemOthergiftreceiveUserImgFour);
            itemOthergiftreceiveUserImgOne.setVisibility(View.VISIBLE);
            itemOthergiftreceiveUserImgTwo.setVisibility(View.VISIBLE);
            itemOthergiftreceiveUserImgThree.setVisibility(View.VISIBLE);
            itemOthergiftreceiveUserImgFour.setVisibility(View.VISIBLE);
        }
    }

    // 礼物图标
    ImageView itemOthergiftreceiveGiftImg;
    // 礼物名称
    TextView itemOthergiftreceiveGiftName;
    // 数量
    TextView itemOthergiftreceiveGiftNum;
    // 用户头像
    RoundedImageView itemOthergiftreceiveUserImgFour;
    /**
     * These views are package-private fields shared by all rows. Only convert writes them, and
     * only for the row being bound at that moment.
     */
    RoundedImageView itemOthergiftreceiveUserImgThree;
    RoundedImageView itemOthergiftreceiveUserImgTwo;
    RoundedImageView itemOthergiftreceiveUserImgOne;
    // 用户头像地址
    private List<String> imageList;
}
