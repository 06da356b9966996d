// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator...titles.SimplePagerTitleView): a
// centred single-line text title in the normal or the selected colour.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerTitleView extends TextView implements IMeasurablePagerTitleView {

    protected int mSelectedColor;
    protected int mNormalColor;

    public SimplePagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    private Rect textBounds() {
        Rect bound = new Rect();
        CharSequence text = getText();
        String longest = text == null ? "" : text.toString();
        getPaint().getTextBounds(longest, 0, longest.length(), bound);
        return bound;
    }

    @Override
    public int getContentLeft() {
        // Text wider than the view is capped to the view's width in this stub, so the content
        // bounds never go past the title. MagicIndicator uses the measured text width as it is.
        int contentWidth = Math.min(textBounds().width(), getWidth());
        return getLeft() + getWidth() / 2 - contentWidth / 2;
    }

    @Override
    public int getContentTop() {
        return getTop() + getHeight() / 2 - textBounds().height() / 2;
    }

    @Override
    public int getContentRight() {
        int contentWidth = Math.min(textBounds().width(), getWidth());
        return getLeft() + getWidth() / 2 + contentWidth / 2;
    }

    @Override
    public int getContentBottom() {
        return getTop() + getHeight() / 2 + textBounds().height() / 2;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }
}
