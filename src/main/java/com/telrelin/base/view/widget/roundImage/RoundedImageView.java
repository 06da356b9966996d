/*
 * Image view that clips all of its drawing, background included, to a rounded rectangle with a
 * single radius for every corner. The radius defaults to 5dp converted to pixels and can be
 * replaced in pixels through setCornerRadius. draw rebuilds the path from the current size, clips
 * inside a saved canvas state and restores that state afterwards; a zero radius or size draws
 * without clipping.
 */
package com.telrelin.base.view.widget.roundImage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按圆角裁剪整个控件的绘制（背景和图片），默认圆角 5dp
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Reused on every frame so draw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float cornerRadius;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // E.g. at a density of 3 the default is 15px.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
    }

    /**
     * 圆角半径（px）
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        // Redraws so the next draw picks up the new radius.
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // A non-positive radius or an unmeasured view is drawn with no clip at all.
        if (cornerRadius <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.draw(canvas);
            return;
        }
        clipPath.reset();
        // Rebuilt on each draw from the current size, so size changes need no separate handling.
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        // Overriding draw rather than onDraw means the background is clipped along with the image.
        super.draw(canvas);
        // Restores to the saved count so the clip does not apply to later drawing on the same
        // canvas.
        canvas.restoreToCount(save);
    }
}
