/*
 * Stand-in for com.hellosliu.easyrecyclerview.EasyRecylerView (the EasyRecyclerView widget, which no
 * package registry serves). A small working replacement: a RecyclerView that can show header views
 * above and footer views below the app's adapter. Apart from what RecyclerView already has, the app
 * calls only addHeaderView(View) and addFootView(View) on it, so only those are added; its pull-to-
 * refresh and load-more screens use the app's own PullToRefreshRecyclerView instead.
 *
 * Positions: while headers or footers exist, the app's adapter is wrapped. The app's adapter still
 * binds its own positions (0 = its first item), while ViewHolder.getAdapterPosition() counts the
 * rows of the whole list, headers first. With one header a holder subtracts 1, which is what
 * VideoDetailsAdapter and DistrictandCountyActivity do. Without headers or footers the adapter is
 * set unwrapped and positions are the adapter's own.
 */
package com.hellosliu.easyrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EasyRecylerView extends RecyclerView {

    /** View types of header rows are HEADER_TYPE + index, of footer rows FOOTER_TYPE + index. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE + 100000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    /** The adapter the app set, unwrapped. */
    private Adapter mInnerAdapter;

    public EasyRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyRecylerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mInnerAdapter = adapter;
        if (adapter != null && (!mHeaderViews.isEmpty() || !mFootViews.isEmpty())) {
            super.setAdapter(new HeaderFootAdapter(adapter));
        } else {
            super.setAdapter(adapter);
        }
    }

    /**
     * Adds a row above the adapter's items, below any header added before.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mInnerAdapter != null) {
            setAdapter(mInnerAdapter);
        }
    }

    /**
     * Adds a row below the adapter's items, below any footer added before.
     */
    public void addFootView(View view) {
        mFootViews.add(view);
        if (mInnerAdapter != null) {
            setAdapter(mInnerAdapter);
        }
    }

    /** Holder of one header or footer row: a fresh frame the header view is moved into. */
    private static class FixedViewHolder extends ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the header and footer rows around the app's adapter and passes the app's own changes
     * through, shifted by the number of headers.
     */
    private class HeaderFootAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                int headers = mHeaderViews.size();
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
                }
            }
        };

        HeaderFootAdapter(Adapter inner) {
            this.inner = inner;
        }

        private boolean isFixedType(int viewType) {
            return viewType >= HEADER_TYPE && viewType < FOOTER_TYPE + mFootViews.size();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + inner.getItemCount() + mFootViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            int headers = mHeaderViews.size();
            if (position < headers) {
                return HEADER_TYPE + position;
            }
            int innerCount = inner.getItemCount();
            if (position < headers + innerCount) {
                return inner.getItemViewType(position - headers);
            }
            return FOOTER_TYPE + (position - headers - innerCount);
        }

        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + mHeaderViews.size()) {
                fixed = mHeaderViews.get(viewType - HEADER_TYPE);
            } else if (viewType >= FOOTER_TYPE && viewType < FOOTER_TYPE + mFootViews.size()) {
                fixed = mFootViews.get(viewType - FOOTER_TYPE);
            }
            if (fixed == null) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // The header view can only have one parent: move it into this row's frame.
            ViewParent oldParent = fixed.getParent();
            if (oldParent instanceof ViewGroup) {
                ((ViewGroup) oldParent).removeView(fixed);
            }
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            if (fixed.getLayoutParams() == null) {
                frame.addView(fixed, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                frame.addView(fixed);
            }
            return new FixedViewHolder(frame);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, Collections.emptyList());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            int headers = mHeaderViews.size();
            if (position >= headers && position < headers + inner.getItemCount()) {
                inner.onBindViewHolder(holder, position - headers, payloads);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                inner.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                return inner.onFailedToRecycleView(holder);
            }
            return false;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                inner.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!isFixedType(holder.getItemViewType())) {
                inner.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.registerAdapterDataObserver(observer);
            inner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.unregisterAdapterDataObserver(observer);
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
