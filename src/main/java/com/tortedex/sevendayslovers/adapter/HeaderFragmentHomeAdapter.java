/*
 * Shows today's recommended members as a list and runs a countdown on the first two rows.
 * setNewData starts a Handler loop that advances a shared tick counter every 50 ms. Each tick is
 * pushed into the progress views that convert stored for the first two items. When the counter
 * reaches the first item's timing value times 20, the loop asks the listener for fresh data.
 * setNewDataTwo swaps in the first two items and restarts the same loop from zero.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.TodayRecommend;
import com.tortedex.sevendayslovers.util.CommonUtil;
import com.tortedex.sevendayslovers.view.MySquareProcessView;

import java.util.List;

public class HeaderFragmentHomeAdapter extends BaseQuickAdapter<TodayRecommend, BaseViewHolder> {

    private Context mContext;
    private MySquareProcessView squareProgressView, squareProgressViewFirst, squareProgressViewSecond;

    private Handler handler;
    private int timing;

    private IHeaderFragmentHomeAdapter iHeaderFragmentHomeAdapter;

    /**
     * Callbacks to the host: getNewData fires once when the countdown runs out, and
     * toMemberDetails fires when a row is tapped.
     */
    public interface IHeaderFragmentHomeAdapter {
        public void getNewData();

        public void toMemberDetails(TodayRecommend model);
    }

    public void setiHeaderFragmentHomeAdapter(IHeaderFragmentHomeAdapter iHeaderFragmentHomeAdapter) {
        this.iHeaderFragmentHomeAdapter = iHeaderFragmentHomeAdapter;
    }

    public HeaderFragmentHomeAdapter(Context mContext) {
        super(R.layout.item_today_recommend);
        this.mContext = mContext;
    }

    @Override
    public void setNewData(@Nullable List<TodayRecommend> data) {
        super.setNewData(data);
        // Pending ticks of the previous loop are dropped before a new Handler is made, so two
        // countdowns never advance the counter at once.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mData.size() > 0) {
            timing = 0;
            // The no-argument Handler binds to the Looper of the calling thread, so ticks run on
            // the thread that called setNewData, which must have a Looper.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    timing++;
                    // Ticks are 50 ms apart, so 20 ticks make about one second: a timing of "30"
                    // ends the countdown after 600 ticks. Once the threshold is reached, no
                    // further tick is posted and the loop stops until it is restarted.
                    if (timing >= Integer.parseInt(mData.get(0).getTiming()) * 20) {
                        if (iHeaderFragmentHomeAdapter != null) {
                            iHeaderFragmentHomeAdapter.getNewData();
                        }
                    } else {
                        if (squareProgressViewFirst != null)
                            squareProgressViewFirst.setCurrentPogress(timing);
                        if (squareProgressViewSecond != null)
                            squareProgressViewSecond.setCurrentPogress(timing);
                        sendEmptyMessageDelayed(0, 50);
                    }
                }
            };
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TodayRecommend item) {

        // Only the rows whose ids match the first and second items keep their progress view
        // visible and referenced for the tick loop. Every other row hides it, which also clears
        // the view when a holder is reused.
        squareProgressView = helper.getView(R.id.item_today_recommend_sqareProcess);
        if (mData.get(0).getId().equals(item.getId())) {
            squareProgressViewFirst = squareProgressView;
            squareProgressViewFirst.setVisibility(View.VISIBLE);
        } else if (mData.get(1).getId().equals(item.getId())) {
            squareProgressViewSecond = squareProgressView;
            squareProgressViewSecond.setVisibility(View.VISIBLE);
        } else {
            squareProgressView.setVisibility(View.GONE);
        }

        helper.getView(R.id.item_today_recommend_root).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (iHeaderFragmentHomeAdapter != null) {
                    iHeaderFragmentHomeAdapter.toMemberDetails(item);
                }
            }
        });

        // This builds the small avatar name by inserting "_small" before the extension. For
        // example, "a.jpg" becomes "a_small.jpg". A file name without one is loaded as it is.
        Glide.with(mContext).load(CommonUtil.getAvatarPath(CommonUtil.getSizedPath(item.getAvatar_url(), "_small"))).into((ImageView) helper.getView(R.id.item_today_recommend_avatar));
        helper.setImageResource(R.id.item_today_recommend_gender, "1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);
        helper.setText(R.id.item_today_recommend_nick, item.getNick_name());
        helper.setText(R.id.item_today_recommend_remark, item.getAge_city());
    }


    /**
     * Replaces the first two items in place (only the first when the new list has one item), resets
     * the counter and restarts the timer. With fewer than two current items it sets the list anew.
     */
    public void setNewDataTwo(List<TodayRecommend> todayRecommendList) {
        if (todayRecommendList != null && todayRecommendList.size() > 0) {
            if (mData.size() < 2) {
                setNewData(todayRecommendList);
                return;
            }
            mData.set(0, todayRecommendList.get(0));
            if (todayRecommendList.size() > 1) {
                mData.set(1, todayRecommendList.get(1));
            }
            timing = 0;
            notifyDataSetChanged();
            // Removing the queued tick before posting a new one keeps a single tick chain;
            // otherwise the counter would advance twice per 50 ms.
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 50);
        }
    }
}
