// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator...abs.IMeasurablePagerTitleView): a
// title that knows where its content (the text) sits, for indicators that wrap the content.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {

    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
