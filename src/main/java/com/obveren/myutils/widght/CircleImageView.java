/*
 * Clips whatever the ImageView draws to the circle inscribed in the view, so any drawable,
 * including animated ones, is masked at draw time instead of being transformed beforehand. The
 * constructor prepares a DST_OUT paint; onDraw renders the normal image into an offscreen layer,
 * paints everything outside the circle with that paint to erase it, then restores the layer.
 * centerX, centerY and radius are protected so subclasses can draw on exactly the same circle.
 */
package com.obveren.myutils.widght;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：把 ImageView 绘制的内容裁成内切圆。
 * 对任何 Drawable（包括 Glide 的渐显动画）都有效。
 */
public class CircleImageView extends ImageView {

    /**
     * Under DST_OUT, wherever this paint draws, the pixels already in the layer are cleared,
     * whatever the paint's color.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 默认居中裁剪，避免非正方形图片在圆内留白
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * 圆心 x
     */
    protected float centerX() {
        return getWidth() / 2f;
    }

    /**
     * 圆心 y
     */
    protected float centerY() {
        return getHeight() / 2f;
    }

    /**
     * 半径（内切圆）
     */
    protected float radius() {
        // The smaller side decides: a 200x120 view gets radius 60, so the circle touches top and
        // bottom and the side bands are erased.
        return Math.min(getWidth(), getHeight()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The offscreen layer limits the DST_OUT erase to this view's own pixels; without it the
        // erase would clear whatever lies beneath the view.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // 清除圆以外的部分
        maskPath.reset();
        maskPath.addCircle(centerX(), centerY(), radius(), Path.Direction.CW);
        // Inverse fill turns the path into everything outside the circle, which is exactly the
        // area to erase.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(saveCount);
    }
}
