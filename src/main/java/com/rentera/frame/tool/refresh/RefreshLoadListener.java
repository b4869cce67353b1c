/*
 * Callbacks for a pull-to-refresh layout: one for refreshing and one for loading more.
 */
package com.rentera.frame.tool.refresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface RefreshLoadListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadmore(RefreshLayout refreshLayout);
}
