/*
 * Drives a pull gesture through a state machine kept in state, with the pull distance kept in
 * offset. Interception decides when a drag starts. onTouchEvent moves offset and picks the pull or
 * release state, release moves on to refreshing or loading and calls the listener, and finish
 * shows a result before reset returns to idle. Every offset change goes through setOffset, which
 * updates the tip texts and requests layout, and onLayout places the header above the content at
 * offset with the footer below it. A drag starts only from idle, so a refresh or load must be
 * finished before the next pull.
 */
package com.obveren.muqian.utils.pullabl;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one content view (in the layouts: a PullableRecyclerView) and adds its own header and
 * footer text. Pulling down at the top past the header height and letting go calls
 * onRefresh; pulling up at the bottom the same way calls onLoadMore. The layout then stays open
 * until refreshFinish or loadmoreFinish is called with a result code.
 */
public class PullToRefreshLayout extends ViewGroup {
    /**
     * Result codes for refreshFinish / loadmoreFinish. Callers pass SUCCEED (1) after a refresh
     * and DONE (3) after a load-more.
     */
    public static final int SUCCEED = 1;//成功，提示“刷新成功”/“加载成功”
    public static final int FAIL = 2;//失败，提示“刷新失败”/“加载失败”
    public static final int DONE = 3;//结束，不提示结果，直接收起

    // 状态
    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;//下拉中，未过临界
    private static final int STATE_RELEASE_TO_REFRESH = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_PULL_UP = 4;//上拉中，未过临界
    private static final int STATE_RELEASE_TO_LOAD = 5;
    private static final int STATE_LOADING = 6;
    private static final int STATE_FINISHING = 7;//显示结果，稍后收起

    /**
     * How long a result text stays before the layout closes.
     */
    private static final int RESULT_SHOW_MS = 500;

    private int state = STATE_IDLE;
    /**
     * Offset of the content: positive when pulled down, negative when pulled up.
     */
    private int offset;
    /**
     * Pull distance in pixels (60dp, set in init) needed to trigger; it is also the height of the
     * header and footer and the offset held while refreshing or loading.
     */
    private int threshold;
    /**
     * Minimum finger travel from downY before a pull starts, so small moves still reach the
     * content.
     */
    private int touchSlop;
    /**
     * downY is where the gesture began, used for the slop check; lastY is the previous move, used
     * for the damping step.
     */
    private float downY;
    private float lastY;
    /**
     * True from the moment tryStartDrag picks a direction until the finger lifts; while it is
     * true, onInterceptTouchEvent takes the gesture from the content.
     */
    private boolean dragging;

    private TextView headerView;
    private TextView footerView;
    private OnRefreshListener onRefreshListener;

    public interface OnRefreshListener {
        /**
         * 下拉刷新
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 上拉加载更多
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    public PullToRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        threshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                context.getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = newTipView(context);
        footerView = newTipView(context);
        // Header and footer are the first two children, so content from the layout file comes
        // after them; getContentView skips both.
        addView(headerView);
        addView(footerView);
        updateTips();
    }

    private TextView newTipView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#666666"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * Ends the running refresh (or load-more: callers use this after a load-more too).
     */
    public void refreshFinish(int result) {
        finish(result);
    }

    /**
     * Ends the running load-more.
     */
    public void loadmoreFinish(int result) {
        finish(result);
    }

    private void finish(int result) {
        // Calls outside a running refresh or load are ignored, including a second call while the
        // result is showing.
        if (state != STATE_REFRESHING && state != STATE_LOADING) {
            return;
        }
        // The text comes from the state, not from which public method was called, so refreshFinish
        // after a load-more still shows the load text.
        boolean refreshing = state == STATE_REFRESHING;
        if (result == DONE) {
            reset();
            return;
        }
        String text;
        if (result == SUCCEED) {
            text = refreshing ? "刷新成功" : "加载成功";
        } else {
            // Any code other than SUCCEED or DONE, not just FAIL, shows the failure text.
            text = refreshing ? "刷新失败" : "加载失败";
        }
        (refreshing ? headerView : footerView).setText(text);
        // The offset is kept while finishing, and updateTips leaves the texts alone in this state,
        // so the result stays visible until reset.
        state = STATE_FINISHING;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resets only if nothing has moved the layout out of the finishing state in the
                // meantime.
                if (state == STATE_FINISHING) {
                    reset();
                }
            }
        }, RESULT_SHOW_MS);
    }

    private void reset() {
        state = STATE_IDLE;
        // setOffset calls updateTips after state is idle, which restores the pull hints.
        setOffset(0);
    }

    /**
     * Returns the first child that is neither tip view; any further children are never measured or
     * laid out.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    /**
     * The pullable view: the content itself or the first PullableRecyclerView inside it.
     */
    private View getPullable(View view) {
        // Searches depth-first in child order, so with several PullableRecyclerViews the first one
        // found decides.
        if (view instanceof PullableRecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = getPullable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        View pullable = getPullable(content);
        if (pullable != null) {
            // A PullableRecyclerView applies its own rules; load-more, for example, needs at least
            // one row.
            return ((PullableRecyclerView) pullable).canPullDown();
        }
        // Otherwise the content can be pulled down once it cannot scroll further up.
        return !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = getContentView();
        if (content == null) {
            return false;
        }
        View pullable = getPullable(content);
        if (pullable != null) {
            return ((PullableRecyclerView) pullable).canPullUp();
        }
        return !content.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts fresh: the drag flag clears and both anchors move to the
                // touch point.
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state != STATE_IDLE) {
                    break;
                }
                tryStartDrag(ev);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Returning true takes the rest of the gesture away from the child, which receives
        // ACTION_CANCEL, and later events come to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                // Claims the gesture even when no child did, so moves over empty space still
                // arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    // Gestures that no child took start their drag here instead of in
                    // onInterceptTouchEvent.
                    if (state == STATE_IDLE) {
                        tryStartDrag(ev);
                    }
                    return true;
                }
                // 阻尼：手指移动的一半
                int newOffset = offset + (int) ((ev.getY() - lastY) / 2);
                lastY = ev.getY();
                if (state == STATE_PULL_DOWN || state == STATE_RELEASE_TO_REFRESH) {
                    // Clamped so a downward pull cannot cross into a pull-up. With a threshold of
                    // 120px, offset 100 plus a 50px finger move gives 125 and switches to
                    // release-to-refresh.
                    newOffset = Math.max(0, newOffset);
                    state = newOffset >= threshold ? STATE_RELEASE_TO_REFRESH : STATE_PULL_DOWN;
                } else {
                    // The upward pull is clamped at 0 in the same way and compared by its
                    // magnitude: offset -130 against 120 means release-to-load.
                    newOffset = Math.min(0, newOffset);
                    state = -newOffset >= threshold ? STATE_RELEASE_TO_LOAD : STATE_PULL_UP;
                }
                setOffset(newOffset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap or short move never started a drag, so state is left as it is.
                if (!dragging) {
                    return true;
                }
                dragging = false;
                release();
                return true;
        }
        return true;
    }

    /**
     * Starts a pull once the finger has moved past the touch slop towards a side that can be
     * pulled; the direction is fixed for the whole gesture.
     */
    private void tryStartDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (dy > touchSlop && canPullDown()) {
            state = STATE_PULL_DOWN;
        } else if (dy < -touchSlop && canPullUp()) {
            state = STATE_PULL_UP;
        } else {
            return;
        }
        dragging = true;
        lastY = ev.getY();
    }

    /**
     * Finger lifted: past the threshold starts a refresh or a load-more, otherwise closes.
     */
    private void release() {
        if (state == STATE_RELEASE_TO_REFRESH) {
            state = STATE_REFRESHING;
            // Snaps the offset to exactly the threshold, so the whole header shows while
            // refreshing, whatever distance was pulled.
            setOffset(threshold);
            // With no listener set, the layout stays refreshing until finish is called.
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh(this);
            }
        } else if (state == STATE_RELEASE_TO_LOAD) {
            state = STATE_LOADING;
            setOffset(-threshold);
            if (onRefreshListener != null) {
                onRefreshListener.onLoadMore(this);
            }
        } else if (state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
            reset();
        }
    }

    private void setOffset(int offset) {
        this.offset = offset;
        // updateTips has to run here because the state set just before decides the texts;
        // requestLayout makes onLayout read the new offset.
        updateTips();
        requestLayout();
    }

    private void updateTips() {
        switch (state) {
            case STATE_RELEASE_TO_REFRESH:
                headerView.setText("释放立即刷新");
                break;
            case STATE_REFRESHING:
                headerView.setText("正在刷新...");
                break;
            case STATE_RELEASE_TO_LOAD:
                footerView.setText("释放立即加载");
                break;
            case STATE_LOADING:
                footerView.setText("正在加载...");
                break;
            case STATE_FINISHING:
                // Keeps the result text that finish set.
                break;
            default:
                headerView.setText("下拉刷新");
                footerView.setText("上拉加载更多");
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Tips are forced to the full width and the threshold height, whatever their text needs.
        int tipWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int tipHeight = MeasureSpec.makeMeasureSpec(threshold, MeasureSpec.EXACTLY);
        headerView.measure(tipWidth, tipHeight);
        footerView.measure(tipWidth, tipHeight);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // When the parent does not fix the height, the layout takes the content's height, or 0 if
        // there is no content.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = content == null ? 0 : content.getMeasuredHeight();
        }
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = content == null ? 0 : content.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContentView();
        int contentBottom = offset + height;
        if (content != null) {
            // The content keeps its measured height rather than the layout's height, shifted down
            // by offset.
            content.layout(0, offset, width, offset + content.getMeasuredHeight());
            contentBottom = offset + content.getMeasuredHeight();
        }
        // 头部在内容上方，底部在内容下方，拉开时露出来
        headerView.layout(0, offset - threshold, width, offset);
        // Example: with threshold 120, content height 800 and offset 0, the header at -120..0 and
        // the footer at 800..920 lie outside the bounds; offset 120 brings the header to 0..120
        // and the content to 120..920.
        footerView.layout(0, contentBottom, width, contentBottom + threshold);
    }
}
