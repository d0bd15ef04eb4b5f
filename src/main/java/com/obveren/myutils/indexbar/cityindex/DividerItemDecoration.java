/*
 * Draws a flat-colored line after each item of a RecyclerView. getItemOffsets reserves the line's
 * thickness below or to the right of every item, and onDraw paints that strip under the item
 * views, following each item's margin and translation.
 */
package com.obveren.myutils.indexbar.cityindex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：VERTICAL 列表在每项下方画横线，HORIZONTAL 列表在每项右侧画竖线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int mOrientation;
    private int mDividerSize;
    private Paint mPaint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Half a dp, at least 1 px: density 3 gives 1.5, cut to 1; density 1 gives 0.5, cut to 0
        // and raised to 1.
        mDividerSize = Math.max(1, (int) (0.5f * context.getResources().getDisplayMetrics().density));
        mPaint.setColor(0xFFE5E5E5);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Any orientation other than VERTICAL is drawn as a horizontal list.
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Adding translationY keeps the line under the item while it animates.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mDividerSize, mPaint);
            } else {
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, top, left + mDividerSize, bottom, mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The last item gets the gap too, matching onDraw, which draws after every child.
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }
}
