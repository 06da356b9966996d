// Stand-in for MagicIndicator's ViewPagerHelper (net.lucode.hackware.magicindicator), in the app's
// ViewPager2 form: the indicator follows the pager's page events.
package net.lucode.hackware.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        int current = viewPager.getCurrentItem();
        magicIndicator.onPageSelected(current);
        magicIndicator.onPageScrolled(current, 0f, 0);
    }
}
