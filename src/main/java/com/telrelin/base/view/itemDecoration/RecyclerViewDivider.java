/*
 * Draws solid bars in the gaps that getItemOffsets opens below every row except the last.
 * getItemOffsets reserves the space, and onDraw paints into it across the list's width minus its
 * horizontal padding. Both methods skip the same rows, so a bar never lands where no gap was made.
 * Instances come only from linear().build().
 */
package com.telrelin.base.view.itemDecoration;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines between the rows of a vertical linear list, none after the last row.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dividerSize;

    private RecyclerViewDivider(int color, int dividerSize) {
        this.dividerSize = dividerSize;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
    }

    public static Builder linear() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // NO_POSITION and the last row get no gap. With 5 items, position 4 gets an empty rect,
        // and positions 0 to 3 get dividerSize at the bottom.
        if (position == RecyclerView.NO_POSITION || adapter == null || position == adapter.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerSize);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A size of zero or less, or a transparent colour, paints nothing, although getItemOffsets
        // still reserves dividerSize below each row.
        if (dividerSize <= 0 || paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || adapter == null || position == adapter.getItemCount() - 1) {
                continue;
            }
            // The bar starts below the child's bottom margin, inside the gap reserved by
            // getItemOffsets.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + dividerSize, paint);
        }
    }

    public static class Builder {
        private int color = Color.TRANSPARENT;
        /**
         * The size defaults to one pixel and the colour to transparent, so a divider built without
         * color() is only a gap.
         */
        private int dividerSize = 1;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder dividerSize(int dividerSize) {
            this.dividerSize = dividerSize;
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(color, dividerSize);
        }
    }
}
