// Stand-in for MagicIndicator's ScaleTransitionPagerTitleView (the app's copy in
// net.lucode.hackware.magicindicator...titles): a ColorTransitionPagerTitleView that is also drawn
// smaller (minScale) when not selected, scaling while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    private float mMinScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        applyScale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        applyScale(mMinScale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        applyScale(mMinScale + (1f - mMinScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        applyScale(1f + (mMinScale - 1f) * leavePercent);
    }

    private void applyScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }
}
