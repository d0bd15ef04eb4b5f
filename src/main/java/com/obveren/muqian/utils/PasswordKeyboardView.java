/*
 * Builds its whole key grid in code from a fixed key table and forwards each tap through onKey to
 * one optional listener. Every constructor calls initKeys, so the view needs no XML children. Rows
 * are horizontal LinearLayouts stacked vertically, and the keys are TextViews, not buttons.
 */
package com.obveren.muqian.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad for the withdrawal password: 1-9, 0 and 删除, four rows of three keys. A digit key
 * calls onInsertKeyEvent with the digit, 删除 calls onDeleteKeyEvent.
 */
public class PasswordKeyboardView extends LinearLayout {
    /**
     * Read three per row at index row*3+col: row 3 column 0 (index 9) is the empty slot and row 3
     * column 2 (index 11) is the delete key. Changing the length means changing the loop bounds 4
     * and 3 as well.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private static final String KEY_DELETE = "删除";
    private IOnKeyboardListener mOnKeyboardListener;

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }

    public PasswordKeyboardView(Context context) {
        super(context);
        initKeys(context);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeys(context);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeys(context);
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        this.mOnKeyboardListener = listener;
    }

    private void initKeys(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#d2d5db"));
        // 50dp and 1dp are converted to pixels for the current density and truncated to int.
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                context.getResources().getDisplayMetrics());
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                context.getResources().getDisplayMetrics());
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int col = 0; col < 3; col++) {
                final String key = KEYS[row * 3 + col];
                TextView keyView = new TextView(context);
                keyView.setGravity(Gravity.CENTER);
                keyView.setText(key);
                keyView.setTextColor(Color.parseColor("#333333"));
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.equals(KEY_DELETE) ? 16 : 22);
                // 空白键用底色，其他键白色
                keyView.setBackgroundColor(key.equals("") ? Color.parseColor("#d2d5db") : Color.WHITE);
                // The blank slot gets no click listener, so onKey never sees an empty string.
                if (!key.equals("")) {
                    keyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onKey(key);
                        }
                    });
                }
                // Width 0 with weight 1 splits each row into three equal keys. A 1dp margin on the
                // top and sides, with none below, lets the background show between the keys as
                // thin lines.
                LayoutParams lp = new LayoutParams(0, keyHeight, 1);
                lp.setMargins(gap, gap, gap, 0);
                line.addView(keyView, lp);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void onKey(String key) {
        // With no listener set, taps are dropped.
        if (mOnKeyboardListener == null) {
            return;
        }
        if (key.equals(KEY_DELETE)) {
            mOnKeyboardListener.onDeleteKeyEvent();
        } else {
            mOnKeyboardListener.onInsertKeyEvent(key);
        }
    }
}
