/*
 * Makes a ViewPager2 less sensitive to swipes: it reaches the pager's inner RecyclerView through
 * reflection and quadruples that view's touch slop.
 */
package com.telrelin.base.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class ViewPagerUtil {
    public static void desensitization(ViewPager2 viewPager2) {
        try {
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(viewPager2);

            Field touchSlopField = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlopField.setAccessible(true);

            int touchSlop = (int) touchSlopField.get(recyclerView);

            touchSlopField.set(recyclerView, touchSlop * 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
