// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the refresh layout interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    /** The first id colours the spinner's background, the second the spinner. */
    RefreshLayout setPrimaryColorsId(int... colorIds);
}
