// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator...abs.IPagerTitleView): a tab title
// that follows the pager: selected / deselected, and the share of the way it is entering or leaving
// the selected state while the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * @param leavePercent 0 = still selected, 1 = fully left
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * @param enterPercent 0 = not selected, 1 = fully selected
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
