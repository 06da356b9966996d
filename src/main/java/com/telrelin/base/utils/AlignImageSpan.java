package com.telrelin.base.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * ImageSpan that can also sit at the top of the line or centred on the text, besides the bottom
 * and baseline alignments of ImageSpan itself.
 */
public class AlignImageSpan extends ImageSpan {

    // 顶部对齐
    public static final int ALIGN_TOP = 3;
    // 居中对齐
    public static final int ALIGN_CENTER = 4;

    private final int align;

    public AlignImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment == ALIGN_TOP || verticalAlignment == ALIGN_CENTER
                ? ALIGN_BOTTOM : verticalAlignment);
        this.align = verticalAlignment;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (align != ALIGN_TOP && align != ALIGN_CENTER) {
            return super.getSize(paint, text, start, end, fm);
        }
        Drawable drawable = getDrawable();
        int width = drawable.getBounds().width();
        int height = drawable.getBounds().height();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
            // A drawable taller than the text grows the line evenly above and below.
            int textHeight = pfm.descent - pfm.ascent;
            if (height > textHeight) {
                int extra = (height - textHeight) / 2;
                fm.ascent -= extra;
                fm.top = fm.ascent;
                fm.descent += height - textHeight - extra;
                fm.bottom = fm.descent;
            }
        }
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (align != ALIGN_TOP && align != ALIGN_CENTER) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            return;
        }
        Drawable drawable = getDrawable();
        int height = drawable.getBounds().height();
        float transY;
        if (align == ALIGN_TOP) {
            transY = top;
        } else {
            // Centred on the glyphs: the middle between ascent and descent around the baseline y.
            Paint.FontMetricsInt fm = paint.getFontMetricsInt();
            transY = y + (fm.descent + fm.ascent) / 2f - height / 2f;
        }
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
