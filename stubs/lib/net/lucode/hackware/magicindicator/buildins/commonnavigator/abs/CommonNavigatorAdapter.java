// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator...abs.CommonNavigatorAdapter), in the
// app's modified form: supplies the titles and the indicator of a CommonNavigator, plus the weight of
// each title (adjust mode), the space between titles and a background drawn behind every title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);

    /**
     * Share of the width a title gets in adjust mode.
     */
    public float getTitleWeight(Context context, int index) {
        return 1;
    }

    /**
     * Space in px between two titles.
     */
    public int getTitleSpace() {
        return 0;
    }

    /**
     * Drawable resource drawn behind each title (under the indicator), 0 for none.
     */
    public int getTitleBackViewRes() {
        return 0;
    }
}
