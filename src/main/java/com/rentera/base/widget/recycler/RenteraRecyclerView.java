/*
 * Keeps two vertical LinearLayouts that outlive adapter changes and places them as the first and
 * last rows of whatever adapter is set, through an inner wrapper. The wrapper reports two more
 * items than the inner adapter, subtracts one from each position it passes down and adds one to
 * each change it forwards up, so the inner adapter works purely in its own positions.
 * canScrollVertically adds a check at the top so an enclosing view can tell when the list is at
 * its start.
 */
package com.rentera.base.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView with header and footer views. setAdapter wraps the given adapter: position 0 is a
 * vertical container holding the header views, the last position one holding the footer views
 * (both empty, so zero high, until views are added), and the adapter's own rows sit between them.
 * Header and footer views may be added before or after setAdapter.
 */
public class RenteraRecyclerView extends RecyclerView {
    /**
     * An inner adapter must not use these two values as view types, or its rows would be given a
     * container holder instead of its own.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    /**
     * Created once per view, so header and footer views survive setAdapter; the same instance is
     * handed to each new container holder.
     */
    private final LinearLayout headerContainer;
    private final LinearLayout footerContainer;
    private WrapAdapter wrapAdapter;

    public RenteraRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public RenteraRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenteraRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        headerContainer = container(context);
        footerContainer = container(context);
    }

    private static LinearLayout container(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Full width and wrap height as RecyclerView.LayoutParams, so the slot spans the list and
        // is zero high while it has no children.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    public void addHeaderView(View view) {
        // No adapter notification is needed; the slot re-measures as its children change.
        headerContainer.addView(view);
    }

    public void addFooterView(View view) {
        footerContainer.addView(view);
    }

    public ViewGroup getFooterContainer() {
        return footerContainer;
    }

    /**
     * At the top while the header slot shows from its start: LinearLayoutManager leaves a zero-high
     * slot out of its scroll offset, so the default answer would let no parent's pull to refresh start.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        View first = getChildAt(0);
        // The header slot at top 0 with paddingTop 0 gives false, so the list counts as at its
        // start; at top -30 it is partly scrolled off and gives true. When position 0 is not the
        // first child, the default check decides.
        if (direction < 0 && first != null && getChildAdapterPosition(first) == 0) return first.getTop() < getPaddingTop();
        return super.canScrollVertically(direction);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Detaching the observer from the previous inner adapter stops its changes reaching the
        // old wrapper.
        if (wrapAdapter != null) wrapAdapter.inner.unregisterAdapterDataObserver(wrapAdapter.observer);
        // A null adapter clears the list; otherwise the new wrapper registers itself with the
        // adapter in its constructor.
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    /**
     * Holder type for both container slots; isContainer uses it to keep those slots away from the
     * inner adapter.
     */
    private static class ContainerHolder extends ViewHolder {
        ContainerHolder(View view) {
            super(view);
        }
    }

    /** Shifts the inner adapter's positions by the header slot and forwards its changes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full reset from the inner adapter resets the whole list, both slots included.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int start, int count) {
                // Each forwarded range is shifted by one for the header slot: inner start 2, count
                // 3 becomes positions 3 to 5.
                notifyItemRangeChanged(start + 1, count);
            }

            @Override
            public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                notifyItemRangeChanged(start + 1, count, payload);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(start + 1, count);
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(start + 1, count);
            }

            @Override
            public void onItemRangeMoved(int from, int to, int count) {
                // notifyItemMoved takes one item, so each of the count items is reported as its
                // own move, shifted by one for the header slot.
                for (int i = 0; i < count; i++) notifyItemMoved(from + 1 + i, to + 1 + i);
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            // From here the inner adapter's changes reach this wrapper until setAdapter
            // unregisters the observer.
            inner.registerAdapterDataObserver(observer);
        }

        private boolean isContainer(ViewHolder holder) {
            return holder instanceof ContainerHolder;
        }

        @Override
        public int getItemCount() {
            // Position 0 is the header slot and the last is the footer slot, so an empty inner
            // adapter still gives 2.
            return inner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) return TYPE_HEADER;
            // With 3 inner rows the count is 5: position 0 is the header, 4 the footer, and 1 to 3
            // map to inner 0 to 2.
            if (position == getItemCount() - 1) return TYPE_FOOTER;
            return inner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                View view = viewType == TYPE_HEADER ? headerContainer : footerContainer;
                // A view with a parent cannot be added to another, so the single container is
                // taken out of wherever it was shown before being given to the new holder.
                if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
                return new ContainerHolder(view);
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Container slots need no binding; their content is whatever views were added to the
            // container.
            if (!isContainer(holder)) inner.onBindViewHolder(holder, position - 1);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isContainer(holder)) inner.onBindViewHolder(holder, position - 1, payloads);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // Attach, detach, recycle and window callbacks are passed on so the inner adapter sees
            // the same lifecycle as if it were set directly, except for the container holders.
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!isContainer(holder)) inner.onViewRecycled(holder);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (!isContainer(holder)) inner.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!isContainer(holder)) inner.onViewDetachedFromWindow(holder);
        }
    }
}
