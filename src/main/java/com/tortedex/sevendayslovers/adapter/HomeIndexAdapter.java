/*
 * Binds home feed entries to cards showing avatar, self-introduction, an age/city/education line,
 * a gender icon and contact badges, and uses a custom footer for paging. Card taps go to the
 * listener set through setiFragmentHomeAdapter; with none set, taps do nothing.
 */
package com.tortedex.sevendayslovers.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tortedex.sevendayslovers.R;
import com.tortedex.sevendayslovers.bean.HomeIndex;
import com.tortedex.sevendayslovers.util.CommonUtil;

public class HomeIndexAdapter extends BaseQuickAdapter<HomeIndex, BaseViewHolder> {

    private Context mContext;

    public HomeIndexAdapter(Context mContext) {
        super(R.layout.item_fragment_home);
        this.mContext = mContext;
        // The loading, failed and end states all return the same view id, so the three states
        // share one view instead of separate ones.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return R.layout.loadmoreview_homeindex;
            }

            @Override
            protected int getLoadingViewId() {
                return R.id.loadmoreview_homeindex_end;
            }

            @Override
            protected int getLoadFailViewId() {
                return R.id.loadmoreview_homeindex_end;
            }

            @Override
            protected int getLoadEndViewId() {
                return R.id.loadmoreview_homeindex_end;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeIndex item) {
        Glide.with(mContext).load(CommonUtil.getAvatarPath(item.getAvatar_url())).into((ImageView) helper.getView(R.id.item_fragment_home_avatar));
        helper.setText(R.id.item_fragment_home_self_info, item.getSelf_info());
        helper.setText(R.id.item_fragment_home_age_city_edu, item.getAge_city_edu());
        ((ImageView) helper.getView(R.id.item_fragment_home_gender)).setImageResource("1".equals(item.getGender()) ? R.mipmap.icon_man : R.mipmap.icon_woman);

        // Each contact badge is hidden only for the exact value "0"; "1", null or any other value
        // keeps it visible.
        helper.getView(R.id.item_fragment_home_is_wechat).setVisibility("0".equals(item.getIs_wechat()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.item_fragment_home_is_qq).setVisibility("0".equals(item.getIs_qq()) ? View.GONE : View.VISIBLE);
        helper.getView(R.id.item_fragment_home_is_tel).setVisibility("0".equals(item.getIs_tel()) ? View.GONE : View.VISIBLE);

        helper.getView(R.id.item_fragment_home_root).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (iFragmentHomeAdapter != null) {
                    iFragmentHomeAdapter.OnClickListener(item);
                }
            }
        });
    }


    public interface IFragmentHomeAdapter {
        void OnClickListener(HomeIndex homeIndex);
    }

    private IFragmentHomeAdapter iFragmentHomeAdapter;

    public void setiFragmentHomeAdapter(IFragmentHomeAdapter iFragmentHomeAdapter) {
        this.iFragmentHomeAdapter = iFragmentHomeAdapter;
    }
}
