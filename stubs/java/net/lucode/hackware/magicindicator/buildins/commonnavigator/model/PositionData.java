/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves:
   the bounds of one title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
