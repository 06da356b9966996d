/*
 * Keeps four corner radii for a host view and clips the host's drawing to them. beforeDraw saves
 * the canvas and applies a rounded path; afterDraw restores to the count it returned, so callers
 * must wrap super.draw between the two calls. When there is no radius or no size, beforeDraw
 * returns -1, which turns afterDraw into a no-op.
 */
package com.telrelin.base.view.widget.roundview.helper;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * 圆角控件的公共部分：保存四个角的半径，绘制时按圆角裁剪（背景和子 View 一起）
 */
public class RoundBaseHelper {

    private final View view;
    /**
     * Eight values as x,y pairs in the order Path.addRoundRect expects: top-left, top-right,
     * bottom-right, bottom-left.
     */
    private final float[] radii = new float[8];
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundBaseHelper(View view) {
        this.view = view;
    }

    /**
     * 设置四个角的半径（px）
     */
    public void setCornerRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        // Bottom-right is filled before bottom-left to match that order, even though the
        // parameters list bottom-left first; e.g. (8, 8, 0, 0) rounds only the top corners.
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        // Redraws the host so the new radii take effect.
        view.invalidate();
    }

    /**
     * True when any corner is rounded.
     */
    private boolean hasCorner() {
        for (float radius : radii) {
            if (radius > 0) return true;
        }
        return false;
    }

    /**
     * 在控件绘制前调用，返回 canvas.save 的结果，绘制完交给 afterDraw 恢复；没有圆角返回 -1
     */
    public int beforeDraw(Canvas canvas) {
        // The -1 tells afterDraw that nothing was saved.
        if (!hasCorner() || view.getWidth() == 0 || view.getHeight() == 0) return -1;
        clipPath.reset();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        return save;
    }

    public void afterDraw(Canvas canvas, int saveCount) {
        // Skips restoring for the -1 case, so unbalanced restores cannot happen.
        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount);
        }
    }
}
