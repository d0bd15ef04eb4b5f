/*
 * Makes a VideoView take the full size its parent offers instead of shrinking to the video's
 * aspect ratio.
 */
package com.obveren.myutils.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 铺满父布局的 VideoView（VideoView 默认按视频比例缩小）
 */
public class FullScreenVideo extends VideoView {

    public FullScreenVideo(Context context) {
        super(context);
    }

    public FullScreenVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as the default, an EXACTLY or AT_MOST spec yields the spec size and an
        // UNSPECIFIED spec yields 0.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
