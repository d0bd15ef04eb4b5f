/*
 * A scrollable row of text tabs bound to a ViewPager, one tab per adapter page. As a page-change
 * listener, it tracks two positions: currentPosition with its offset, which drives the sliding
 * indicator drawn in onDraw, and selectedPosition, which drives text size and colour in
 * updateTabStyles. onMeasure first sizes tabs to their text, then, if shouldExpand is set and they
 * fit, measures again with equal weights. setViewPager must be called before notifyDataSetChanged,
 * since tab creation reads the pager's adapter.
 */
package com.obveren.myutils.tool.tabfloat.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标题栏：每页一个文字标签（标题取 PagerAdapter.getPageTitle），
 * 选中页的文字变色变大，下方指示线随滑动移动。标签宽度随文字（不固定宽度），
 * 标签总宽度不足一屏且 shouldExpand 为 true 时平分宽度，超过一屏时可横向滚动。
 * 颜色设置方法的参数都是颜色资源 id。
 */
public class PagerSlidingTabStripNoWidth extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private LinearLayout tabsContainer;
    /**
     * Set by setViewPager; notifyDataSetChanged reads it without a null check.
     */
    private ViewPager pager;
    private int tabCount;

    /**
     * 当前所在页与滑动偏移（用于画指示线）
     */
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;
    /**
     * 选中页
     */
    private int selectedPosition = 0;

    private boolean shouldExpand = false;

    /**
     * 文字大小（sp）
     */
    private int tabTextSize = 14;
    private int tabTextSizeChecked = 14;
    private int tabTextColor = 0xFF666666;
    private int checkedTextColor = 0xFF000000;
    /**
     * 未单独设置时指示线与选中文字同色
     */
    private Integer indicatorColor;
    private int underlineColor = Color.TRANSPARENT;

    private int indicatorHeight;
    private int underlineHeight;
    private int tabPadding;

    private final Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnTabClickListener onTabClickListener;

    public PagerSlidingTabStripNoWidth(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStripNoWidth(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStripNoWidth(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the tab container to at least the view's width so equal weighting has space to
        // fill.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; this flag enables the indicator and underline
        // drawing.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (2 * density);
        underlineHeight = (int) (1 * density);
        tabPadding = (int) (12 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        rectPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * 绑定 ViewPager，按其适配器生成标签
     */
    public void setViewPager(ViewPager pager) {
        if (this.pager != null) {
            // Detaches from the old pager so it stops moving this strip.
            this.pager.removeOnPageChangeListener(this);
        }
        this.pager = pager;
        // 调用方另外设置的 OnPageChangeListener 也会把事件转给本控件，重复调用不影响结果
        pager.addOnPageChangeListener(this);
        // Starts the indicator and the selection at the pager's current page.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        currentPositionOffset = 0f;
        notifyDataSetChanged();
    }

    /**
     * 重新生成所有标签
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            CharSequence title = adapter.getPageTitle(i);
            addTab(i, title == null ? "" : title.toString());
        }
        updateTabStyles();
        requestLayout();
        // Posted so the scroll runs after layout, when the tabs have real positions and widths.
        post(new Runnable() {
            @Override
            public void run() {
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTab(final int position, String title) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 先回调（调用方据此判断是否重复点击当前页），再切换页面
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(position);
                }
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                // Only the selected tab gets the checked size and colour; all others get the
                // normal style.
                boolean checked = i == selectedPosition;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, checked ? tabTextSizeChecked : tabTextSize);
                tab.setTextColor(checked ? checkedTextColor : tabTextColor);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 先按文字宽度测量，不足一屏且需要平分时再平分
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.weight = 0;
        }
        // 布局参数改了而测量参数没变时，需强制重新测量
        tabsContainer.forceLayout();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!shouldExpand || tabsContainer.getChildCount() == 0) {
            return;
        }
        int myWidth = getMeasuredWidth();
        int childWidth = 0;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            childWidth += tabsContainer.getChildAt(i).getMeasuredWidth();
        }
        // Example: a 1080 px strip with tabs totalling 600 px remeasures three tabs at weight 1,
        // about 360 px each; tabs wider than the strip keep their text widths and scroll.
        if (childWidth > 0 && childWidth < myWidth) {
            for (int i = 0; i < tabsContainer.getChildCount(); i++) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabsContainer.getChildAt(i).getLayoutParams();
                lp.width = 0;
                lp.weight = 1;
            }
            tabsContainer.forceLayout();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position < 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        View child = tabsContainer.getChildAt(position);
        // 让当前标签尽量居中
        int newScrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        // Clamped at 0 so the first tabs do not scroll past the start.
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        final int height = getHeight();
        // 底部分隔线
        rectPaint.setColor(underlineColor);
        // The underline spans the whole container width, including any part scrolled off screen.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);

        // 指示线：当前标签的文字宽度，滑动时向下一个标签插值
        View currentTab = tabsContainer.getChildAt(currentPosition);
        // Inset by the tab padding so the line matches the text width rather than the full tab.
        float lineLeft = currentTab.getLeft() + tabPadding;
        float lineRight = currentTab.getRight() - tabPadding;
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            float nextLeft = nextTab.getLeft() + tabPadding;
            float nextRight = nextTab.getRight() - tabPadding;
            // Linear blend toward the next tab; at offset 0.5 the line sits halfway between the
            // two tabs' text spans.
            lineLeft = currentPositionOffset * nextLeft + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextRight + (1f - currentPositionOffset) * lineRight;
        }
        rectPaint.setColor(indicatorColor != null ? indicatorColor : checkedTextColor);
        canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Ignores scroll reports for pages that have no tab, such as before tabs are rebuilt.
        if (position >= tabsContainer.getChildCount()) {
            return;
        }
        currentPosition = position;
        currentPositionOffset = positionOffset;
        // Scrolls by the same fraction of the current tab's width so the strip follows the swipe.
        scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Styles follow selection rather than scrolling, so text changes only once a page is
        // selected.
        selectedPosition = position;
        updateTabStyles();
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Settles the indicator exactly on the final page when scrolling stops, clearing any
        // leftover offset.
        if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
            currentPosition = pager.getCurrentItem();
            currentPositionOffset = 0f;
            scrollToChild(currentPosition, 0);
            invalidate();
        }
    }

    /**
     * 标签总宽度不足一屏时是否平分宽度
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    /**
     * 未选中标签的文字大小（sp）
     */
    public void setTextSize(int textSizeSp) {
        this.tabTextSize = textSizeSp;
        updateTabStyles();
    }

    /**
     * 选中标签的文字大小（sp）
     */
    public void setTabTextSizeChecked(int textSizeSp) {
        this.tabTextSizeChecked = textSizeSp;
        updateTabStyles();
    }

    /**
     * 选中标签的文字颜色（颜色资源 id）
     */
    public void setCheckedTextColorResource(int resId) {
        this.checkedTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
        // Redraws because the indicator uses this colour while indicatorColor is unset.
        invalidate();
    }

    /**
     * 未选中标签的文字颜色（颜色资源 id）
     */
    public void setTextColor(int resId) {
        this.tabTextColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    /**
     * 未选中标签的文字颜色（颜色资源 id），同 setTextColor
     */
    public void setUnCheckedTextColor(int resId) {
        setTextColor(resId);
    }

    /**
     * 指示线颜色（颜色资源 id）
     */
    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = ContextCompat.getColor(getContext(), resId);
        // Setting this gives the indicator its own colour from then on, instead of following the
        // checked text colour.
        invalidate();
    }

    /**
     * 底部分隔线颜色（颜色资源 id）
     */
    public void setUnderlineColorResource(int resId) {
        this.underlineColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * 标签点击回调
     */
    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
