/*
 * Reserves gaps of the set thickness around list items in getItemOffsets, and onDraw paints bars
 * into those same gaps, so the two methods must agree on which edges get a line. A line follows
 * each item except the last, unless lastLineVisible is set. A line precedes the first item only
 * when firstLineVisible is set. paddingStart and paddingEnd shorten each line across the list, not
 * along the scroll direction. Instances are built only through Builder, whose constructor reads
 * the screen density.
 */
package com.telrelin.base.view.itemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Coloured divider lines (or plain gaps, with a transparent colour) between the items of a linear
 * list. Mode 0 is a vertical list with lines under each item; mode 1 is a horizontal list with
 * lines to the right of each item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mode;
    private final int thickness;
    private final int paddingStart;
    private final int paddingEnd;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;

    private SpacesItemDecoration(Builder builder) {
        this.mode = builder.mode;
        this.thickness = builder.thickness;
        this.paddingStart = builder.paddingStart;
        this.paddingEnd = builder.paddingEnd;
        this.firstLineVisible = builder.firstLineVisible;
        this.lastLineVisible = builder.lastLineVisible;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Example, vertical with 3 items, thickness 2 and both flags false: items 0 and 1 get (0,
        // 0, 0, 2), and item 2 gets (0, 0, 0, 0).
        int before = position == 0 && firstLineVisible ? thickness : 0;
        int after = isLast(parent, position) && !lastLineVisible ? 0 : thickness;
        // Any mode other than 1 is handled as vertical, both here and in onDraw.
        if (mode == 1) {
            outRect.set(before, 0, after, 0);
        } else {
            outRect.set(0, before, 0, after);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Gaps are still reserved when nothing is painted, which is how a transparent colour gives
        // plain spacing.
        if (thickness <= 0 || paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mode == 1) {
                // In horizontal mode a line runs down the list's height, pulled in by paddingStart
                // at the top and paddingEnd at the bottom.
                int top = parent.getPaddingTop() + paddingStart;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - paddingEnd;
                if (position == 0 && firstLineVisible) {
                    // The leading line fills the gap left of the first item and ends at that
                    // item's left margin.
                    int right = child.getLeft() - params.leftMargin;
                    c.drawRect(right - thickness, top, right, bottom, paint);
                }
                if (!isLast(parent, position) || lastLineVisible) {
                    int left = child.getRight() + params.rightMargin;
                    c.drawRect(left, top, left + thickness, bottom, paint);
                }
            } else {
                int left = parent.getPaddingLeft() + paddingStart;
                int right = parent.getWidth() - parent.getPaddingRight() - paddingEnd;
                if (position == 0 && firstLineVisible) {
                    // The leading line fills the gap reserved as outRect.top and ends where the
                    // first item's top margin begins.
                    int bottom = child.getTop() - params.topMargin;
                    c.drawRect(left, bottom - thickness, right, bottom, paint);
                }
                if (!isLast(parent, position) || lastLineVisible) {
                    int top = child.getBottom() + params.bottomMargin;
                    c.drawRect(left, top, right, top + thickness, paint);
                }
            }
        }
    }

    /**
     * With no adapter, every position counts as last, so no trailing gap or line is made unless
     * lastLineVisible is set.
     */
    private boolean isLast(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position == adapter.getItemCount() - 1;
    }

    public static class Builder {
        private int color = Color.TRANSPARENT;
        private int thickness = 1;
        private int mode = 0;
        private int paddingStart;
        private int paddingEnd;
        private boolean firstLineVisible;
        private boolean lastLineVisible;

        /**
         * The default thickness is half the density, truncated, but at least 1. A density of 3.0
         * gives 1.5, truncated to 1, and a density of 4.0 gives 2.
         */
        public Builder(Context context) {
            // One pixel of a hairline by default, whatever the screen density.
            this.thickness = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
        }

        /**
         * requireContext throws if the fragment is not attached, so build from a fragment only
         * once it has a context.
         */
        public Builder(Fragment fragment) {
            this(fragment.requireContext());
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /**
         * Called after the constructor, this replaces the density-based default.
         */
        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        /**
         * 0 for a vertical list, 1 for a horizontal list.
         */
        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        /**
         * Sets the inset at the line's start, which is the left edge in mode 0 and the top in mode
         * 1. It affects drawing only, not the gaps.
         */
        public Builder paddingStart(int paddingStart) {
            this.paddingStart = paddingStart;
            return this;
        }

        public Builder paddingEnd(int paddingEnd) {
            this.paddingEnd = paddingEnd;
            return this;
        }

        /**
         * Adds a gap and a line before the first item only.
         */
        public Builder firstLineVisible(boolean firstLineVisible) {
            this.firstLineVisible = firstLineVisible;
            return this;
        }

        /**
         * Adds a gap and a line after the last item as well.
         */
        public Builder lastLineVisible(boolean lastLineVisible) {
            this.lastLineVisible = lastLineVisible;
            return this;
        }

        public SpacesItemDecoration build() {
            return new SpacesItemDecoration(this);
        }
    }
}
