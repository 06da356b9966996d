/*
 * Makes a ViewPager2 slower to start a swipe by reaching its inner RecyclerView through reflection
 * and multiplying that view's touch slop.
 */
package com.telrelin.retailer.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.lang.reflect.Field;

public class ViewPagerUtil {

    /**
     * 降低灵敏度
     * @param viewPager
     */
    public static void desensitization(ViewPager2 viewPager) {
        try {
            Field field = ViewPager2.class.getDeclaredField("mRecyclerView");
            field.setAccessible(true);
            RecyclerView recyclerView = (RecyclerView) field.get(viewPager);
            Field touchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            touchSlop.setAccessible(true);
            int value = (int) touchSlop.get(recyclerView);
            // A slop of 8 px becomes 32 px, so a drag must travel four times farther before paging
            // starts; each further call multiplies again.
            touchSlop.set(recyclerView, value * 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
