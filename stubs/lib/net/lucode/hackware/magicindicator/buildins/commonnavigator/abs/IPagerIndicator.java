// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator...abs.IPagerIndicator): the mark under
// (or behind) the selected title, moved with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Where the titles are, in the indicator's coordinates; given after each layout.
     */
    void onPositionDataProvide(List<PositionData> dataList);
}
