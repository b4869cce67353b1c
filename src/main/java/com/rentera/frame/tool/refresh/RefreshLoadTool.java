package com.rentera.frame.tool.refresh;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefreshLoadTool {
    /**
     * Colours every SmartRefreshLayout made afterwards: primaryColorId behind the spinner,
     * accentColorId for the spinner.
     */
    public static void Init(final int primaryColorId, final int accentColorId) {
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) ->
                layout.setPrimaryColorsId(primaryColorId, accentColorId));
    }

    /**
     * A pull calls listener.onRefresh; with enableLoadMore, reaching the end of the list calls
     * listener.onLoadmore.
     */
    public static void InitRefreshLoad(SmartRefreshLayout layout, boolean enableLoadMore, final RefreshLoadListener listener) {
        layout.setEnableLoadMore(enableLoadMore);
        layout.setOnRefreshListener((OnRefreshListener) listener::onRefresh);
        layout.setOnLoadMoreListener(listener::onLoadmore);
    }
}
