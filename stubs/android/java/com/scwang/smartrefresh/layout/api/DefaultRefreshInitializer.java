// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): defaults applied to every new layout.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
