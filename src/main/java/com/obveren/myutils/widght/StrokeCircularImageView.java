/*
 * Draws the circle-clipped image of its parent and then a white ring 2dp wide on top, after the
 * parent has restored its layer so the mask cannot erase the ring.
 */
package com.obveren.myutils.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * 带白色描边的圆形头像
 */
public class StrokeCircularImageView extends CircleImageView {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StrokeCircularImageView(Context context) {
        this(context, null);
    }

    public StrokeCircularImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeCircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);
        // 2dp in pixels: at density 3 the stroke is 6 pixels wide.
        strokePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The parent already skipped drawing in this case; this keeps the ring off a zero-sized
        // view too.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // 描边画在圆的内侧
        float half = strokePaint.getStrokeWidth() / 2f;
        // A stroke is centered on its path, so pulling the radius in by half the width keeps the
        // whole ring inside the clipped circle: at radius 60 and width 6 the path sits at 57 and
        // the ring covers 54 to 60.
        canvas.drawCircle(centerX(), centerY(), radius() - half, strokePaint);
    }
}
