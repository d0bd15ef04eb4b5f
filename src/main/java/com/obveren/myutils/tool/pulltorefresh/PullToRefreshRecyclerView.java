/*
 * A RecyclerView that wraps the caller's adapter in WrapAdapter to add a refresh header row, extra
 * header rows and a load-more footer row. It forwards the inner adapter's change notifications
 * with positions shifted by the header count. Touch moves resize the refresh header through its
 * layout-params height; on release, a state machine either starts a refresh or collapses the
 * header. When scrolling stops at the last data row, the footer appears and onLoadMore is called.
 * The caller must call setRefreshComplete or setLoadMoreComplete to reset each state.
 */
package com.obveren.myutils.tool.pulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持下拉刷新、上拉加载更多和添加头部的 RecyclerView。
 * 适配器被包装为：[刷新头(位置0)] [addHeaderView 添加的头部...] [数据项...] [加载更多脚(开启时)]，
 * 所以数据项的 getAdapterPosition() 要减去 1（再减去添加的头部数）才是数据下标。
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    /**
     * View types are negative so they stay apart from the inner adapter's types; the inner adapter
     * must not use these values or the header range.
     */
    private static final int TYPE_REFRESH_HEADER = -10000;
    private static final int TYPE_FOOTER = -10001;
    /**
     * 第 i 个添加的头部的类型为 TYPE_HEADER_BASE - i
     */
    private static final int TYPE_HEADER_BASE = -20000;

    /**
     * 下拉距离与头部伸长的比例
     */
    private static final float DRAG_RATE = 2f;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_RELEASE_TO_REFRESH = 1;
    private static final int STATE_REFRESHING = 2;
    /**
     * Shown after a refresh finishes, until the collapse animation ends; pulling is blocked in
     * this state.
     */
    private static final int STATE_DONE = 3;

    private final List<View> mHeaderViews = new ArrayList<>();
    private LinearLayout mRefreshHeader;
    private TextView mRefreshText;
    private ProgressBar mRefreshProgress;
    private LinearLayout mFooterView;
    private WrapAdapter mWrapAdapter;
    private Adapter mInnerAdapter;
    private PullToRefreshListener mListener;

    /**
     * Pulling is also off while no listener is set (see canPull).
     */
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Blocks repeated onLoadMore calls until setLoadMoreComplete or disabling clears it.
     */
    private boolean isLoadingMore = false;
    private int mRefreshState = STATE_NORMAL;
    /**
     * 刷新头完全展开时的高度
     */
    private int mHeaderHeight;
    /**
     * -1 means no drag origin; onTouchEvent then takes the current event's position as the origin.
     */
    private float mLastY = -1;
    private ValueAnimator mAnimator;

    /**
     * Inner adapter positions are shifted by the header count so notifications land on the right
     * wrapped rows.
     */
    private final AdapterDataObserver mDataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Example: with two added headers, a change at inner position 0 is sent for wrapped
            // position 3.
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // Each moved item is sent as its own single move, with both positions shifted by the
            // header count.
            int headers = mWrapAdapter.getHeadersCount();
            for (int i = 0; i < itemCount; i++) {
                mWrapAdapter.notifyItemMoved(fromPosition + headers + i, toPosition + headers + i);
            }
        }
    };

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // 60 dp is the full header height; pulling past it arms the refresh, and the footer uses
        // the same height.
        mHeaderHeight = (int) (60 * density);

        // 刷新头：进度圈 + 文字，高度由下拉距离决定
        mRefreshHeader = new LinearLayout(context);
        mRefreshHeader.setOrientation(LinearLayout.HORIZONTAL);
        mRefreshHeader.setGravity(Gravity.CENTER);
        // Starts at height 0, so the header row exists but is invisible until the user pulls.
        mRefreshHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mRefreshProgress = new ProgressBar(context);
        int size = (int) (20 * density);
        mRefreshHeader.addView(mRefreshProgress, new LinearLayout.LayoutParams(size, size));
        mRefreshText = new TextView(context);
        mRefreshText.setTextColor(Color.GRAY);
        mRefreshText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRefreshText.setPadding((int) (8 * density), 0, 0, 0);
        mRefreshHeader.addView(mRefreshText);
        setRefreshState(STATE_NORMAL);

        // 加载更多：加载中显示，其余时间高度为 0
        mFooterView = new LinearLayout(context);
        mFooterView.setOrientation(LinearLayout.HORIZONTAL);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        ProgressBar footerProgress = new ProgressBar(context);
        mFooterView.addView(footerProgress, new LinearLayout.LayoutParams(size, size));
        TextView footerText = new TextView(context);
        footerText.setText("正在加载...");
        footerText.setTextColor(Color.GRAY);
        footerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        footerText.setPadding((int) (8 * density), 0, 0, 0);
        mFooterView.addView(footerText);
    }

    /**
     * 设置刷新与加载监听
     */
    public void setPullToRefreshListener(PullToRefreshListener listener) {
        mListener = listener;
    }

    /**
     * 是否允许下拉刷新
     */
    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    /**
     * 是否允许加载更多
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        // Returning early skips a needless full rebind when the value is unchanged.
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            // Disabling in the middle of a load clears the in-progress flag and hides the footer,
            // since the footer row disappears from the count.
            isLoadingMore = false;
            setFooterVisible(false);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加头部，位于刷新头之后、数据项之前
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新结束，收起刷新头
     */
    public void setRefreshComplete() {
        // The done text stays visible for 200 ms before the header collapses; the state returns to
        // normal when the collapse ends.
        if (mRefreshState == STATE_REFRESHING) {
            setRefreshState(STATE_DONE);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    smoothScrollHeaderTo(0);
                }
            }, 200);
        } else if (getHeaderVisibleHeight() > 0) {
            smoothScrollHeaderTo(0);
        }
    }

    /**
     * 加载更多结束，隐藏加载提示
     */
    public void setLoadMoreComplete() {
        isLoadingMore = false;
        setFooterVisible(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Detaches from the previous adapter so its changes no longer reach the new wrapper.
        if (mInnerAdapter != null) {
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        // The observer is registered after mWrapAdapter exists because its callbacks use the
        // wrapper.
        adapter.registerAdapterDataObserver(mDataObserver);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 按下事件可能被子项消费，在这里记录起点
            mLastY = ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive delta means the finger moved down; mLastY is moved on so each MOVE
                // gives only the step since the last event.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // A pull starts only with a downward move, but once the header is open an upward
                // move also shrinks it.
                if (canPull() && (deltaY > 0 || getHeaderVisibleHeight() > 0)) {
                    onHeaderMove(deltaY / DRAG_RATE);
                    // While the header is open, returning without calling super keeps the list
                    // from scrolling at the same time.
                    if (getHeaderVisibleHeight() > 0) {
                        // 头部在伸缩，列表本身不滚动
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the origin so the next gesture starts fresh.
                mLastY = -1;
                if (canPull()) {
                    releaseHeader();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 可以下拉：已开启、未在刷新、且列表已在顶部（刷新头在屏幕上）
     */
    private boolean canPull() {
        // The header has a parent only while its row is attached, which happens when the list is
        // scrolled near the top.
        return pullRefreshEnabled && mListener != null && mRefreshState != STATE_REFRESHING
                && mRefreshState != STATE_DONE && mRefreshHeader.getParent() != null;
    }

    private void onHeaderMove(float delta) {
        // Clamped at 0, so an upward drag collapses the header but never gives it a negative
        // height.
        int height = Math.max(0, (int) (getHeaderVisibleHeight() + delta));
        setHeaderVisibleHeight(height);
        // Example: with a 60 dp header, pulling to 61 dp arms the refresh and pulling back to 60
        // dp disarms it.
        setRefreshState(height > mHeaderHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
    }

    /**
     * 松手：超过完整高度则开始刷新，否则收起
     */
    private void releaseHeader() {
        if (mRefreshState == STATE_RELEASE_TO_REFRESH) {
            setRefreshState(STATE_REFRESHING);
            // The header is held at full height while refreshing and is collapsed later by
            // setRefreshComplete.
            smoothScrollHeaderTo(mHeaderHeight);
            mListener.onRefresh();
        } else if (getHeaderVisibleHeight() > 0) {
            smoothScrollHeaderTo(0);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling comes to rest, and never during a refresh or a
        // load already running.
        if (state != SCROLL_STATE_IDLE || mListener == null || !loadingMoreEnabled || isLoadingMore
                || mRefreshState == STATE_REFRESHING || mWrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // 滑到最后一项（加载脚之前的一行），且列表超过一屏时加载更多
        if (layoutManager.getChildCount() > 0 && lastVisible >= mWrapAdapter.getItemCount() - 2
                && layoutManager.getItemCount() > layoutManager.getChildCount()) {
            isLoadingMore = true;
            setFooterVisible(true);
            mListener.onLoadMore();
        }
    }

    private void setFooterVisible(boolean visible) {
        ViewGroup.LayoutParams lp = mFooterView.getLayoutParams();
        // A zero height hides the footer while its row stays in the adapter.
        int height = visible ? mHeaderHeight : 0;
        if (lp.height != height) {
            lp.height = height;
            mFooterView.setLayoutParams(lp);
        }
    }

    /**
     * The layout-params height is the single source of the header's open height; 0 means
     * collapsed.
     */
    private int getHeaderVisibleHeight() {
        return mRefreshHeader.getLayoutParams().height;
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mRefreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        mRefreshHeader.setLayoutParams(lp);
    }

    private void smoothScrollHeaderTo(final int destHeight) {
        // Cancelling stops an earlier animation from overwriting the height this one sets.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getHeaderVisibleHeight(), destHeight);
        mAnimator.setDuration(300);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderVisibleHeight((Integer) animation.getAnimatedValue());
                // The state goes back to normal only when a collapse reaches its end, so canPull
                // stays blocked during a DONE collapse.
                if (destHeight == 0 && animation.getAnimatedFraction() >= 1f) {
                    setRefreshState(STATE_NORMAL);
                }
            }
        });
        mAnimator.start();
    }

    /**
     * Besides storing the state, updates the header's text and progress-spinner visibility to
     * match it.
     */
    private void setRefreshState(int state) {
        mRefreshState = state;
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                mRefreshProgress.setVisibility(View.GONE);
                mRefreshText.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                mRefreshProgress.setVisibility(View.VISIBLE);
                mRefreshText.setText("正在刷新...");
                break;
            case STATE_DONE:
                mRefreshProgress.setVisibility(View.GONE);
                mRefreshText.setText("刷新完成");
                break;
            default:
                mRefreshProgress.setVisibility(View.GONE);
                mRefreshText.setText("下拉刷新");
                break;
        }
    }

    /**
     * 包装调用方的适配器，加上刷新头、添加的头部和加载更多脚
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * 数据项之前的行数（刷新头 + 添加的头部）
         */
        int getHeadersCount() {
            return 1 + mHeaderViews.size();
        }

        private boolean isFooter(int position) {
            // The footer exists only while load-more is enabled, so the last row is a data row
            // otherwise.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        private boolean isSpecialType(int viewType) {
            // Recognises the reserved types: the refresh header, the footer and the range given to
            // added headers.
            return viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER
                    || (viewType <= TYPE_HEADER_BASE && viewType > TYPE_HEADER_BASE - mHeaderViews.size());
        }

        @Override
        public int getItemCount() {
            return getHeadersCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getHeadersCount()) {
                // Position 1 maps to TYPE_HEADER_BASE and position 2 to TYPE_HEADER_BASE - 1,
                // which onCreateViewHolder turns back into list indices.
                return TYPE_HEADER_BASE - (position - 1);
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Data rows pass their inner position and return the inner adapter's own type.
            return adapter.getItemViewType(position - getHeadersCount());
        }

        @Override
        public long getItemId(int position) {
            int adjPosition = position - getHeadersCount();
            // Only data rows have ids; header and footer rows return NO_ID.
            if (position >= getHeadersCount() && adjPosition < adapter.getItemCount()) {
                return adapter.getItemId(adjPosition);
            }
            return NO_ID;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFooterView);
            }
            if (isSpecialType(viewType)) {
                // Reverses the type encoding; for example, type -20001 gives header index 1.
                View header = mHeaderViews.get(TYPE_HEADER_BASE - viewType);
                // Headers inflated without a parent have no params and would not get full-width
                // layout.
                if (header.getLayoutParams() == null) {
                    // 无父布局 inflate 的头部默认占满宽度
                    header.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                return new SimpleViewHolder(header);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Header and footer rows are fixed views with nothing to bind.
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            // Shifts the position back to the inner adapter's range before delegating.
            adapter.onBindViewHolder(holder, position - getHeadersCount());
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (holder instanceof SimpleViewHolder) {
                return;
            }
            adapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewAttachedToWindow(ViewHolder holder) {
            // Window events for header and footer rows are not passed to the inner adapter, which
            // never created them.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewDetachedFromWindow(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onViewRecycled(ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean onFailedToRecycleView(ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                // Header and footer holders report that they could not be recycled.
                return false;
            }
            return adapter.onFailedToRecycleView(holder);
        }
    }

    /**
     * 刷新头、头部和脚的 ViewHolder
     */
    private static class SimpleViewHolder extends ViewHolder {
        /**
         * Wraps the fixed header, added-header and footer views so the wrapper can tell them apart
         * from inner holders.
         */
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
