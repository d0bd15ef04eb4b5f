/*
 * getItemOffsets reserves a title strip above each group's first item, onDraw paints titles into
 * those strips, and onDrawOver paints the sticky title of the first visible item's group. All
 * three use isGroupFirst on tags read by adapter position, so the data must stay in tag order and
 * match what the adapter shows.
 */
package com.obveren.myutils.indexbar.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.obveren.myutils.indexbar.cityindex.CityBean;

import java.util.List;

/**
 * 城市列表的字母分组标题：每组第一项上方画出索引字母，
 * 列表顶部悬停当前组的标题，下一组标题到达时把它顶上去。
 * 位置按 RecyclerView 的适配器位置对应数据下标。
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private List<CityBean> mDatas;
    private Paint mBgPaint = new Paint();
    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTitleHeight;
    private int mTextPaddingLeft;

    public SuspensionDecoration(Context context, List<CityBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        // 30 dp title strip, also the distance over which the sticky title is pushed up.
        mTitleHeight = (int) (30 * density);
        mTextPaddingLeft = (int) (15 * density);
        mBgPaint.setColor(0xFFF2F2F2);
        mTextPaint.setColor(0xFF999999);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * 设置数据（需已由 IndexBar 算好索引字母）
     */
    public SuspensionDecoration setmDatas(List<CityBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    private String getTag(int position) {
        // Out-of-range positions or missing data give null, which callers treat as no group.
        if (mDatas == null || position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position).getBaseIndexTag();
    }

    /**
     * 该位置是某组的第一项
     */
    private boolean isGroupFirst(int position) {
        String tag = getTag(position);
        if (tag == null) {
            return false;
        }
        // Example: tags A, A, B make positions 0 and 2 group starts.
        return position == 0 || !tag.equals(getTag(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The layout position is used directly as a data index, so no extra rows may precede the
        // data.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (isGroupFirst(position)) {
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (isGroupFirst(position)) {
                // The title fills the strip reserved above the item, ending at its top margin.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, right, bottom - mTitleHeight, getTag(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // NO_POSITION (-1) when nothing is visible; getTag then returns null and nothing is drawn.
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        String tag = getTag(position);
        if (tag == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(position);
        if (holder == null) {
            return;
        }
        View child = holder.itemView;
        int top = parent.getPaddingTop();
        boolean saved = false;
        // 下一项是新组时，当前悬停标题随本组最后一项一起上移
        String nextTag = getTag(position + 1);
        // Example: title 90 px, first visible item top -50 and height 120: its bottom at 70 is
        // under 90, so the title is moved up 20 px.
        if (nextTag != null && !nextTag.equals(tag) && child.getHeight() + child.getTop() < mTitleHeight) {
            // Saved and restored so the translation applies only to this title.
            c.save();
            saved = true;
            c.translate(0, child.getHeight() + child.getTop() - mTitleHeight);
        }
        drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, tag);
        if (saved) {
            c.restore();
        }
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        c.drawRect(left, top, right, top + mTitleHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text vertically in the strip, the same way IndexBar centres its letters.
        float baseline = top + mTitleHeight / 2f - (fm.ascent + fm.descent) / 2f;
        c.drawText(tag, left + mTextPaddingLeft, baseline, mTextPaint);
    }
}
