/*
 * Keeps the caller's adapter in innerAdapter and, whenever headers exist, shows it through a
 * HeaderAdapter wrapper built by setAdapter. Adding a header rebuilds the wrapper by calling
 * setAdapter again, and the wrapper reads headerViews live, so no separate header count has to be
 * kept in sync. PullToRefreshLayout asks canPullDown and canPullUp before starting a pull, and
 * canPullUp looks at the caller's rows, not the wrapper's.
 */
package com.obveren.muqian.utils.pullabl;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView inside a PullToRefreshLayout. It tells the layout when it may be pulled (at the top
 * for refresh, at the bottom for load-more) and can show header views above the rows.
 * With headers, the adapter set by the caller is wrapped: the headers take the first positions, so
 * a row's getAdapterPosition() is its list index plus the header count.
 */
public class PullableRecyclerView extends RecyclerView {
    /**
     * Shared with HeaderAdapter, which reads its size for every position shift; the list only
     * grows.
     */
    private List<View> headerViews = new ArrayList<>();
    /**
     * 调用者设置的 adapter（未包装）
     */
    private Adapter innerAdapter;

    public PullableRecyclerView(Context context) {
        super(context);
    }

    public PullableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Adds a view above the rows. It may be called before or after setAdapter.
     */
    public void addHeaderView(View view) {
        headerViews.add(view);
        if (innerAdapter != null) {
            // A new wrapper replaces the old one, and RecyclerView detaches the old adapter, which
            // unregisters its observer from innerAdapter.
            setAdapter(innerAdapter);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        // With no headers, or a null adapter, no wrapper is used, so positions equal list indexes.
        if (adapter != null && headerViews.size() > 0) {
            super.setAdapter(new HeaderAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    /**
     * 到顶了才能下拉刷新
     */
    public boolean canPullDown() {
        return !canScrollVertically(-1);
    }

    /**
     * 有数据且到底了才能上拉加载
     */
    public boolean canPullUp() {
        Adapter adapter = innerAdapter;
        // Headers alone do not count: two headers and no rows give the wrapper an item count of 2
        // but still allow no load-more.
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        return !canScrollVertically(1);
    }

    /**
     * Puts the header views before the caller's rows and forwards every change of the caller's
     * adapter with the header offset.
     */
    private class HeaderAdapter extends Adapter<ViewHolder> {
        // 头部的 viewType 用负数，不会和调用者的 viewType 冲突
        private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
        private final Adapter inner;
        private final AdapterDataObserver observer;

        HeaderAdapter(Adapter inner) {
            this.inner = inner;
            // Copied in the constructor, before the wrapper is attached, because RecyclerView
            // throws if stable ids change while observers are registered.
            setHasStableIds(inner.hasStableIds());
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headerViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // Inner positions move down by the header count: with two headers, an insert
                    // at inner position 0 is reported at 2.
                    notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is reported as a full change instead of being shifted.
                    notifyDataSetChanged();
                }
            };
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // The wrapper listens to the inner adapter only while it is attached to a
            // RecyclerView.
            inner.registerAdapterDataObserver(observer);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerViews.size()) {
                // Header i gets type MIN_VALUE + i, so each header has its own type and its own
                // holder.
                return TYPE_HEADER_BASE + position;
            }
            return inner.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Checks the same range that getItemViewType hands out; two headers, for example,
            // cover MIN_VALUE and MIN_VALUE + 1.
            if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
                View header = headerViews.get(viewType - TYPE_HEADER_BASE);
                // A view can have only one parent, so the header is first removed from wherever it
                // still sits, such as a holder of an earlier wrapper.
                if (header.getParent() instanceof ViewGroup) {
                    ((ViewGroup) header.getParent()).removeView(header);
                }
                // LayoutParams of any other type are replaced by RecyclerView ones with full
                // width, keeping the set height, or wrap content when none is set.
                if (header.getLayoutParams() == null || !(header.getLayoutParams() instanceof LayoutParams)) {
                    int height = header.getLayoutParams() == null
                            ? ViewGroup.LayoutParams.WRAP_CONTENT : header.getLayoutParams().height;
                    header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                }
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Headers are static views and are not bound; rows are bound at position minus the
            // header count, so position 5 with two headers binds inner row 3.
            if (position >= headerViews.size()) {
                inner.onBindViewHolder(holder, position - headerViews.size());
            }
        }

        @Override
        public long getItemId(int position) {
            if (position < headerViews.size()) {
                // Headers report NO_ID even when the caller's adapter has stable ids.
                return NO_ID;
            }
            return inner.getItemId(position - headerViews.size());
        }

        @Override
        public int getItemCount() {
            return headerViews.size() + inner.getItemCount();
        }
    }
}
