/*
 * A wheel picker that draws text rows around the middle line. totalScrollY is the single scroll
 * position from which row placement, fading and the selected index are all derived. Dragging
 * changes it directly, and a fling hands off to an OverScroller that computeScroll advances each
 * frame. settleTo then snaps to a whole row, and onItemSelected reports the index through a posted
 * callback. state tells computeScroll whether a finished animation was a fling, which still needs
 * snapping, or a settle, which ends in a selection. In loop mode, indices wrap modulo the list
 * size; otherwise limit and clampIndex keep the position between the first and last item.
 */
package com.obveren.myutils.tool.choosebirthday;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.List;

/**
 * 滚轮选择器：竖直排列文字，中间一行为选中项，可拖动、惯性滑动，停下时对齐到某一项并回调
 * OnItemSelectedListener。默认首尾循环，setNotLoop() 后到两端停止。
 * setItems 传入的列表会被直接引用，调用方之后修改列表内容再 invalidate() 即可刷新。
 */
public class LoopView extends View {

    /**
     * state is DRAGGING from touch-down, FLING while the scroller runs a fling, SETTLING during
     * the snap animation, and IDLE once a row is selected.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAGGING = 1;
    private static final int STATE_FLING = 2;
    private static final int STATE_SETTLING = 3;

    /**
     * 未指定高度时显示的行数
     */
    private static final int VISIBLE_COUNT = 7;

    private List<String> items;
    private OnItemSelectedListener listener;
    private boolean loop = true;
    /**
     * Kept so that setItems can move the selection back to it.
     */
    private int initPosition = 0;
    /**
     * This can lie outside the list when it is set before items exist or after the list shrinks;
     * getSelectedItem clamps it.
     */
    private int selectedItem = 0;

    /**
     * 滚动距离：第 i 项在中间时为 i * itemHeight
     */
    private float totalScrollY = 0f;
    /**
     * Row height in pixels, at least 1 because the constructor calls setTextSize, so the divisions
     * by it elsewhere do not hit zero.
     */
    private int itemHeight;
    private float textSize;

    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OverScroller scroller;
    private GestureDetector gestureDetector;
    private int state = STATE_IDLE;
    /**
     * lastY gives the change for each move event; downY and touchSlop decide whether a gesture was
     * a tap or a drag.
     */
    private float lastY;
    private float downY;
    private boolean moved;
    private int touchSlop;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // onTouchEvent checks this return value on the up event to leave the fling running
                // instead of snapping.
                startFling(velocityY);
                return true;
            }
        });
        paintOuter.setColor(0xFFAFAFAF);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setColor(0xFF313131);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(0xFFD5D5D5);
        paintLine.setStrokeWidth(1 * getResources().getDisplayMetrics().density);
        // Sets itemHeight and the paint sizes before any items or layout arrive.
        setTextSize(16);
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置数据，选中项回到 initPosition
     */
    public void setItems(List<String> items) {
        this.items = items;
        // Stops any running animation so that it does not carry into the new data.
        scroller.forceFinished(true);
        state = STATE_IDLE;
        // For example, initPosition 10 with 7 items gives 3 in loop mode and 6 otherwise.
        selectedItem = clampIndex(initPosition);
        totalScrollY = selectedItem * itemHeight;
        invalidate();
    }

    /**
     * 设置初始选中项
     */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // Before any items are set, clampIndex would return 0, so the value is kept as given.
        selectedItem = items == null ? initPosition : clampIndex(initPosition);
        totalScrollY = selectedItem * itemHeight;
        invalidate();
    }

    /**
     * 文字大小（dp）
     */
    public void setTextSize(float size) {
        // At density 2 and size 16, textSize is 32 px, centre text is 35.2 px, and itemHeight is
        // (int) 70.4 = 70.
        textSize = getResources().getDisplayMetrics().density * size;
        paintOuter.setTextSize(textSize);
        paintCenter.setTextSize(textSize * 1.1f);
        int oldHeight = itemHeight;
        // 行高为文字大小的 2.2 倍
        itemHeight = Math.max(1, (int) (textSize * 2.2f));
        if (oldHeight > 0) {
            // Keeps the same row position at the new height: a scroll of 140 at height 70 (row 2)
            // becomes 2 times the new height.
            totalScrollY = totalScrollY / oldHeight * itemHeight;
        } else {
            totalScrollY = selectedItem * itemHeight;
        }
        requestLayout();
        invalidate();
    }

    /**
     * 不循环滚动
     */
    public void setNotLoop() {
        loop = false;
        // Snaps to a whole row inside the non-loop range, because an index reached while looping
        // may sit past the ends.
        totalScrollY = clampIndex(currentIndex()) * itemHeight;
        invalidate();
    }

    /**
     * 当前选中项下标（列表变短时取最后一项）
     */
    public int getSelectedItem() {
        // The list may have changed since selectedItem was set.
        return clampIndex(selectedItem);
    }

    private int size() {
        return items == null ? 0 : items.size();
    }

    private int clampIndex(int index) {
        int size = size();
        if (size == 0) {
            return 0;
        }
        if (loop) {
            // The double modulo wraps negative values: -1 with size 5 gives ((-1 % 5) + 5) % 5 =
            // 4.
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(size - 1, index));
    }

    /**
     * 中间行对应的下标
     */
    private int currentIndex() {
        if (itemHeight == 0) {
            return selectedItem;
        }
        // Rounds to the nearest row: a scroll of 130 at height 70 gives round(1.857) = 2.
        return clampIndex(Math.round(totalScrollY / itemHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // wrap_content shows seven rows, capped by the parent's limit under AT_MOST;
            // UNSPECIFIED gets the full seven.
            height = itemHeight * VISIBLE_COUNT;
            if (heightMode == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = size();
        if (size == 0 || itemHeight == 0) {
            return;
        }
        // This runs only when idle, so a drag or fling in progress is not pulled back.
        if (!loop && state == STATE_IDLE) {
            // 列表被调用方改短后，停在最后一项
            float max = (size - 1) * itemHeight;
            if (totalScrollY > max) {
                totalScrollY = max;
                selectedItem = size - 1;
            }
        }
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // 选中区域的上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paintLine);

        // base is the row at or above the centre and offset is how far past it; a scroll of 175 at
        // height 70 gives base 2 and offset 35, so row 2 is drawn 35 px above centre and row 3 35
        // px below.
        int base = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - base * itemHeight;
        // Draws enough rows to cover half the height plus one partial row; a height of 490 with
        // rows of 70 gives ceil(3.5) + 1 = 5, so k runs from -5 to 5.
        int half = (int) Math.ceil(getHeight() / 2f / itemHeight) + 1;
        for (int k = -half; k <= half; k++) {
            int raw = base + k;
            int index;
            if (loop) {
                index = ((raw % size) + size) % size;
            } else {
                if (raw < 0 || raw >= size) {
                    continue;
                }
                index = raw;
            }
            float y = centerY + k * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            // The larger centre paint is used only for the row within half a row of the centre, so
            // the style switches at the midpoint while scrolling.
            Paint paint = distance < itemHeight / 2f ? paintCenter : paintOuter;
            // 离中间越远越淡
            float fraction = Math.min(1f, distance / (getHeight() / 2f + itemHeight / 2f));
            paint.setAlpha((int) (255 * (1f - 0.7f * fraction)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative, so this shift centres the glyphs vertically on y rather than
            // sitting them on it.
            float baseline = y - (fm.ascent + fm.descent) / 2f;
            String text = items.get(index);
            canvas.drawText(text == null ? "" : text, centerX, baseline, paint);
        }
        // The paints are shared fields, so alpha is restored before they are used again.
        paintCenter.setAlpha(255);
        paintOuter.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (size() == 0) {
            // With no items, false lets the touch pass to the parent.
            return false;
        }
        // The detector sees every event first; on the up event of a fling it calls startFling
        // before the switch below runs.
        boolean flung = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                state = STATE_DRAGGING;
                lastY = event.getY();
                downY = lastY;
                moved = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getY();
                lastY = event.getY();
                // moved becomes true once the finger has gone past touchSlop from the down point;
                // a smaller wiggle still counts as a tap.
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                // dy is positive when the finger moves up, which moves toward later items.
                totalScrollY = limit(totalScrollY + dy);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                // A fling that has started is left to computeScroll; every other release snaps to
                // a row.
                if (!flung || state != STATE_FLING) {
                    if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        // 点击上下的项：滚到该项
                        int k = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        settleTo((Math.round(totalScrollY / itemHeight) + k) * itemHeight);
                    } else {
                        settleTo(Math.round(totalScrollY / itemHeight) * itemHeight);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * 不循环时限制在首尾之间
     */
    private float limit(float scrollY) {
        if (loop) {
            return scrollY;
        }
        // The Math.max keeps the range at 0 for an empty list.
        float max = Math.max(0, (size() - 1) * itemHeight);
        return Math.max(0, Math.min(max, scrollY));
    }

    private void startFling(float velocityY) {
        scroller.forceFinished(true);
        // In loop mode, half the int range serves as a bound that is never reached while leaving
        // headroom inside int.
        int minY = loop ? Integer.MIN_VALUE / 2 : 0;
        int maxY = loop ? Integer.MAX_VALUE / 2 : Math.max(0, (size() - 1) * itemHeight);
        // Velocity is negated because a downward finger movement moves toward earlier rows, which
        // lowers totalScrollY.
        scroller.fling(0, (int) totalScrollY, 0, (int) -velocityY, 0, 0, minY, maxY);
        state = STATE_FLING;
        postInvalidateOnAnimation();
    }

    private void settleTo(float targetY) {
        scroller.forceFinished(true);
        targetY = limit(targetY);
        int dy = (int) (targetY - totalScrollY);
        // A target that is already reached finishes at once and reports the selection without
        // animating.
        if (dy == 0) {
            totalScrollY = targetY;
            state = STATE_IDLE;
            onItemSelected();
            invalidate();
            return;
        }
        // The snap animation runs for 250 ms; computeScroll picks it up on the next frame.
        scroller.startScroll(0, (int) totalScrollY, 0, dy, 250);
        state = STATE_SETTLING;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // The scroller works in ints; limit keeps non-loop positions inside the range.
            totalScrollY = limit(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (state == STATE_FLING) {
            // 惯性结束后对齐到最近的一项
            settleTo(Math.round(totalScrollY / itemHeight) * itemHeight);
        } else if (state == STATE_SETTLING) {
            state = STATE_IDLE;
            // Rounding removes the fraction lost to int truncation in settleTo.
            totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
            onItemSelected();
        }
    }

    private void onItemSelected() {
        selectedItem = currentIndex();
        // For example, scrolling to 700 with 5 items of height 70 gives index 10 % 5 = 0, and the
        // scroll resets to 0 with the same rows shown.
        if (loop && size() > 0) {
            // 循环时把滚动距离折回到第一圈，避免越滚越大
            totalScrollY = selectedItem * itemHeight;
        }
        if (listener != null) {
            final int index = selectedItem;
            // Posted so that the listener runs after the current frame or touch handling, with the
            // index captured now.
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onItemSelected(index);
                }
            });
        }
    }
}
