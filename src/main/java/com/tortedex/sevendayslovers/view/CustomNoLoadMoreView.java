package com.tortedex.sevendayslovers.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.tortedex.sevendayslovers.R;

/**
 * Load-more row for short lists that should not end with a "no more data" line: loading and
 * failure look like CustomLoadMoreView, and once loading has ended the row disappears (no load-end
 * view).
 */
public class CustomNoLoadMoreView extends LoadMoreView {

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

    /**
     * 0: no load-end view, so the row is left out when loading has ended.
     */
    @Override
    protected int getLoadEndViewId() {
        return 0;
    }

    @Override
    public boolean isLoadEndMoreGone() {
        return true;
    }
}
