package com.tortedex.sevendayslovers.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tortedex.sevendayslovers.R;

/**
 * The app's load-more row: a spinner with "正在加载…" while loading, "加载失败，点击重试" on failure and
 * "没有更多了" once everything is loaded.
 */
public class CustomLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.view_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.view_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.view_load_more_end;
    }
}
