/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
   what a MagicIndicator's navigator (a View) must handle. */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator has been added to the indicator. */
    void onAttachToMagicIndicator();
}
