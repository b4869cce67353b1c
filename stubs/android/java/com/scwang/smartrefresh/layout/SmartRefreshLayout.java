// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): pull-to-refresh through androidx SwipeRefreshLayout, load-more at the end of its RecyclerView.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Needs exactly one child (SwipeRefreshLayout lays out only its first one). Load-more fires when
 * the first RecyclerView inside it is scrolled down to its end.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private static DefaultRefreshInitializer defaultInitializer;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private RecyclerView list;
    private final Runnable reportRefresh = () -> {
        if (refreshListener != null) refreshListener.onRefresh(this);
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && atEnd(recyclerView)) {
                loadMore();
            }
        }
    };

    /** The last item shows in full (canScrollVertically's estimate is off with rows of zero height). */
    private static boolean atEnd(RecyclerView rv) {
        View last = rv.getChildAt(rv.getChildCount() - 1);
        return last == null || rv.getChildAdapterPosition(last) == rv.getAdapter().getItemCount() - 1
                && last.getBottom() <= rv.getHeight() - rv.getPaddingBottom();
    }

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (defaultInitializer != null) {
            defaultInitializer.initialize(context, this);
        }
    }

    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        defaultInitializer = initializer;
    }

    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        if (colorIds.length > 0) setProgressBackgroundColorSchemeResource(colorIds[0]);
        if (colorIds.length > 1) setColorSchemeResources(colorIds[1]);
        return this;
    }

    /** Starts a refresh and reports it to the listener on the next main-loop turn; false while one runs. */
    public boolean autoRefresh() {
        if (isRefreshing()) return false;
        setRefreshing(true);
        handler.post(reportRefresh);
        return true;
    }

    /**
     * A finger's pull reports its refresh when it lets go. (The base class would report it when its
     * spinner's view animation ends, which needs drawn frames.)
     */
    private void reportPull(boolean wasRefreshing) {
        if (!wasRefreshing && isRefreshing()) handler.post(reportRefresh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        reportPull(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        reportPull(wasRefreshing);
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    private void loadMore() {
        if (!enableLoadMore || loading || isRefreshing() || loadMoreListener == null) return;
        loading = true;
        loadMoreListener.onLoadMore(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (list == null) {
            list = findList(this);
            if (list != null) list.addOnScrollListener(scrollListener);
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
