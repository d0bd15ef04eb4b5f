/*
 * setmSourceDatas fills each CityBean's pinyin and tag through toPinyin, sorts, and rebuilds the
 * shown letters with initIndexDatas. onSizeChanged splits the height into 27 equal slots, onDraw
 * centres the shown letters in them, and onTouchEvent maps a touch Y to a slot and hands its
 * letter to onIndexPressed. The scroll target is the item's index in the sorted list, so the list
 * must be displayed in that order.
 */
package com.obveren.myutils.indexbar.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obveren.myutils.indexbar.cityindex.CityBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 右侧字母索引条。setmSourceDatas 按城市名拼音给数据排序（直接排序传入的列表）并算出每项的索引字母；
 * 按住或滑过某个字母时，在 setmPressedShowTextView 设置的 TextView 中显示该字母，
 * 并把列表滚动到该字母的第一项。
 */
public class IndexBar extends View {

    /**
     * 全部索引字母
     */
    private static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * 多音字城市名首字的正确读音
     */
    private static final Map<Character, String> POLYPHONE = new HashMap<>();

    static {
        // Overrides only the first character: for "重庆" toPinyin takes "CHONG" for it and
        // transliterates just the rest.
        POLYPHONE.put('长', "CHANG");
        POLYPHONE.put('厦', "XIA");
        POLYPHONE.put('重', "CHONG");
        POLYPHONE.put('蚌', "BENG");
        POLYPHONE.put('番', "PAN");
        POLYPHONE.put('单', "SHAN");
    }

    /**
     * 拼音转换器（Android 10 起系统自带），首次使用时创建
     */
    private static Object transliterator;

    /**
     * 当前显示的索引字母
     */
    private List<String> mIndexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    /**
     * true：只显示数据中出现的字母
     */
    private boolean isNeedRealIndex = false;
    private List<CityBean> mSourceDatas;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;

    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPressedBackground = 0x39000000;
    /**
     * Height of one letter slot in pixels; zero until the view has a size, and touch is ignored
     * while it is zero.
     */
    private int mGapHeight;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setColor(0xFF666666);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 按下时显示当前字母的 TextView
     */
    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /**
     * 是否只显示数据中实际出现的字母
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        isNeedRealIndex = needRealIndex;
        // Rebuilds the letters at once; with true and no data yet the bar stays empty until
        // setmSourceDatas runs.
        initIndexDatas();
        return this;
    }

    /**
     * 列表的 LayoutManager，用于滚动到选中字母
     */
    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /**
     * 设置数据：计算拼音与索引字母，并按拼音排序（排序的是传入的列表本身）
     */
    public IndexBar setmSourceDatas(List<CityBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        if (mSourceDatas != null) {
            for (CityBean bean : mSourceDatas) {
                String pinyin = toPinyin(bean.getCity());
                bean.setBaseIndexPinyin(pinyin);
                // Example: on Android 10 and later "北京" gives pinyin "BEIJING" and tag "B"; on
                // older versions the Han characters are dropped, the pinyin is empty and the tag
                // is "#".
                String tag = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
                bean.setBaseIndexTag(tag.charAt(0) >= 'A' && tag.charAt(0) <= 'Z' ? tag : "#");
            }
            // Order is "#" items last, then pinyin, then city name with null read as empty, so
            // equal pinyin still sorts the same way each time.
            Collections.sort(mSourceDatas, new Comparator<CityBean>() {
                @Override
                public int compare(CityBean a, CityBean b) {
                    boolean aOther = "#".equals(a.getBaseIndexTag());
                    boolean bOther = "#".equals(b.getBaseIndexTag());
                    // "#" 排在最后
                    if (aOther != bOther) {
                        return aOther ? 1 : -1;
                    }
                    int c = a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
                    if (c != 0) {
                        return c;
                    }
                    String ca = a.getCity() == null ? "" : a.getCity();
                    String cb = b.getCity() == null ? "" : b.getCity();
                    return ca.compareTo(cb);
                }
            });
        }
        // Runs after the sort, so real-index letters come out in list order, with "#" last.
        initIndexDatas();
        requestLayout();
        return this;
    }

    private void initIndexDatas() {
        mIndexDatas.clear();
        if (isNeedRealIndex && mSourceDatas != null) {
            // 数据已排序，按出现顺序收集字母
            for (CityBean bean : mSourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !mIndexDatas.contains(tag)) {
                    mIndexDatas.add(tag);
                }
            }
        } else if (!isNeedRealIndex) {
            mIndexDatas.addAll(Arrays.asList(INDEX_STRING));
        }
    }

    /**
     * 汉字转大写拼音（去掉空格和非字母），非汉字保留大写字母。
     * Android 10 以下没有系统拼音转换，汉字开头的都归入 "#"
     */
    static String toPinyin(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        // Only the first character is looked up; on a hit it is replaced by the stored pinyin and
        // removed from the text passed on.
        String first = POLYPHONE.get(text.charAt(0));
        String rest = text;
        if (first != null) {
            rest = text.substring(1);
        }
        // android.icu.text.Transliterator exists from API 29; below it the text is kept as is and
        // the letter filter then removes Han characters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (transliterator == null) {
                // Created once in a static field shared by all IndexBar instances; "Latin-ASCII"
                // strips tone marks so only plain letters remain.
                transliterator = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            rest = ((android.icu.text.Transliterator) transliterator).transliterate(rest);
        }
        String latin = (first != null ? first : "") + rest;
        StringBuilder sb = new StringBuilder();
        String upper = latin.toUpperCase();
        // Keeps only A to Z after upper-casing, so "bei jing" becomes "BEIJING".
        for (int i = 0; i < upper.length(); i++) {
            char ch = upper.charAt(i);
            if (ch >= 'A' && ch <= 'Z') {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Slots are always sized for all 27 letters: 540 px of content gives 20 px each, even when
        // fewer letters are shown.
        super.onSizeChanged(w, h, oldw, oldh);
        // 每个字母的高度按全部字母均分，字母少时整体居中
        mGapHeight = (h - getPaddingTop() - getPaddingBottom()) / INDEX_STRING.length;
    }

    private int getIndexTop() {
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the shown letters: with 540 px of content and 10 letters of 20 px, the first
        // starts 170 px below the top padding.
        return getPaddingTop() + (contentHeight - mGapHeight * mIndexDatas.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mGapHeight == 0) {
            mGapHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / INDEX_STRING.length;
        }
        int top = getIndexTop();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < mIndexDatas.size(); i++) {
            float centerY = top + mGapHeight * i + mGapHeight / 2f;
            // ascent is negative, so subtracting the mean of ascent and descent centres the glyphs
            // on centerY.
            float baseline = centerY - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mIndexDatas.get(i), x, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mIndexDatas.isEmpty() || mGapHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setBackgroundColor(mPressedBackground);
                // fall through：按下即定位
            case MotionEvent.ACTION_MOVE:
                // Example: Y 250, first slot at 170, slots of 20 px give index 4, the fifth
                // letter; the clamp maps touches above or below the letters to the first or last
                // one.
                int index = (int) ((event.getY() - getIndexTop()) / mGapHeight);
                index = Math.max(0, Math.min(mIndexDatas.size() - 1, index));
                onIndexPressed(mIndexDatas.get(index));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                // Every other action, up and cancel included, clears the pressed background and
                // hides the letter view.
                setBackgroundResource(android.R.color.transparent);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    /**
     * 显示按下的字母，列表滚动到该字母的第一项
     */
    private void onIndexPressed(String text) {
        if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.VISIBLE);
            mPressedShowTextView.setText(text);
        }
        if (mLayoutManager == null || mSourceDatas == null) {
            return;
        }
        for (int i = 0; i < mSourceDatas.size(); i++) {
            // The first item with the tag starts its group because the list is sorted by tag; i is
            // used as the layout position, so nothing may precede the data in the list.
            if (text.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
