// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator...titles.ColorTransitionPagerTitleView),
// in the app's modified form: the text colour blends between normal and selected while the pager
// scrolls, and the selected title is drawn in the typeface style set with setTypefaceMode.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Typeface;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    private final Typeface baseTypeface;
    private int typefaceMode = Typeface.NORMAL;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        baseTypeface = getTypeface();
    }

    /**
     * Style of the selected title, e.g. Typeface.BOLD; the others are drawn NORMAL.
     */
    public void setTypefaceMode(int typefaceMode) {
        this.typefaceMode = typefaceMode;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.create(baseTypeface, typefaceMode));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.create(baseTypeface, Typeface.NORMAL));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
