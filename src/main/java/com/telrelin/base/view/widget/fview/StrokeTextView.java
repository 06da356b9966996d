/*
 * Draws outlined text by keeping a second, hidden TextView that mirrors this view's text, layout
 * params, measurement and layout. The copy is painted first with a thick black fill-and-stroke
 * paint, and this view's normal text is drawn over it. The copy is never added to the view
 * hierarchy, so every measure, layout and draw pass must be forwarded to it by hand.
 */
package com.telrelin.base.view.widget.fview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 *  描边
 *
 */

public class StrokeTextView extends AppCompatTextView {

    private TextView backGroundText;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The copy reads the same XML attributes, so its text size, font and padding start out
        // matching this view.
        backGroundText = new TextView(context, attrs, defStyleAttr);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        backGroundText.setLayoutParams(params);
        super.setLayoutParams(params);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence charSequence = backGroundText.getText();
        // Text is copied only when it differs, so a plain re-measure doesn't reset it. When the
        // text does change, a redraw is requested so the outline follows.
        if (null == charSequence || !charSequence.equals(getText())) {
            backGroundText.setText(getText());
            postInvalidate();
        }
        // Measuring the copy with the same specs keeps its width and line breaks equal to this
        // view's.
        backGroundText.measure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        backGroundText.layout(left, top, right, bottom);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        init();
        // Order matters here: the stroked copy is drawn first and super draws the regular text on
        // top. Only the stroke's outer edge stays visible around each glyph.
        backGroundText.draw(canvas);
        super.onDraw(canvas);
    }

    public void init() {
        TextPaint tp = backGroundText.getPaint();
        // The stroke is centered on the glyph edge, so a width of 5 pixels with FILL_AND_STROKE
        // makes each glyph 2.5 pixels wider on every side than the text drawn above it.
        tp.setStrokeWidth(5);
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        backGroundText.setTextColor(Color.BLACK);
        // Gravity is copied on every draw, so a runtime gravity change on this view also moves the
        // outline.
        backGroundText.setGravity(getGravity());
    }
}
