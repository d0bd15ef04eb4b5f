/*
 * Blocks emoji in an EditText by appending one InputFilter, in each constructor, to whatever
 * filters the view already has. The filter walks each inserted span code point by code point
 * through containsEmoji and isEmoji, and rejects the whole span if any code point matches.
 */
package com.obveren.muqian.views.widght;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

/**
 * EditText that does not take emoji: typed or pasted text that holds an emoji is dropped and a
 * toast says so. Filters from the layout (e.g. maxLength) are kept.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    /**
     * Copies the existing filters into an array one longer and puts the emoji filter last, so
     * filters from XML attributes such as maxLength still run. A later setFilters call on this
     * view replaces the whole array, emoji filter included.
     */
    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (containsEmoji(source, start, end)) {
                    Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                    // An empty result drops the entire inserted span, not only the emoji;
                    // returning null keeps the input unchanged.
                    return "";
                }
                return null;
            }
        };
        setFilters(filters);
    }

    /**
     * 检测是否有emoji表情
     */
    public static boolean containsEmoji(CharSequence source, int start, int end) {
        int i = start;
        while (i < end) {
            int codePoint = Character.codePointAt(source, i);
            if (isEmoji(codePoint)) {
                return true;
            }
            // Steps by the code point's char count so a supplementary character, stored as two
            // chars, is tested once as a whole; for U+1F600 the step is 2.
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)  // 表情、符号、国旗等
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)  // 杂项符号、装饰符号
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)  // ⌚ ⏰ 等
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)  // ⭐ ⬆ 等
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)  // 变体选择符
                || codePoint == 0x200D                            // 零宽连接符
                || codePoint == 0x20E3;                           // 键帽组合符
    }
}
