/*
 * Splits a row of width totalWidth into spanCount equal cells and returns each item's left and
 * right inset as pairs [l0, r0, l1, r1, …]. The insets keep the outer margins at edgeSpace and the
 * gaps between items at about space, with every item the same width.
 */
package com.oplus.games.utils;

public class GridSpacingUtil {
    /**
     * @param totalWidth 父布局整体宽度
     * @param edgeSpace  左右边缘间距
     * @param space      子控件水平间距
     * @param spanCount  列数
     * @return 每一列item的左右偏移量
     */
    public static int[] getGridItemWidths(int totalWidth, int edgeSpace, int space, int spanCount) {
        // Only 1 to 31 columns are accepted; any other count throws.
        if (spanCount <= 0 || spanCount >= 32) {
            throw new IllegalArgumentException("span count is 0 or too large.");
        }
        float[] offsets = new float[spanCount * 2];

        float everyColumnWidth = totalWidth / (float) spanCount;//每一列的平均宽度
        // For example, with width 1000, edge 20, space 10 and 3 columns: each cell is 333.33 wide
        // and each item is (1000-40-20)/3 = 313 after integer division.
        int itemWidth = (totalWidth - edgeSpace * 2 - (spanCount - 1) * space) / spanCount; //item的宽度
        for (int index = 0; index < spanCount; index++) {
            // In that example the first item gets 20 and 0.33, the middle item 9.67 and 10.67, and
            // the last item 0.33 and 20. With one column, only this branch runs.
            if (index == 0) {//第一个item
                offsets[0] = edgeSpace;
                offsets[1] = everyColumnWidth - offsets[0] - itemWidth;
            } else if (index == spanCount - 1) { //最后一个item
                offsets[index * 2] = everyColumnWidth - edgeSpace - itemWidth;
                offsets[index * 2 + 1] = edgeSpace;
            } else { //中间item
                offsets[index * 2] = edgeSpace + index * (itemWidth + space) - index * everyColumnWidth;
                offsets[index * 2 + 1] = everyColumnWidth - itemWidth - offsets[index * 2];
            }
        }

        int[] roundedOffsets = new int[spanCount * 2];
        int allWidth = 0;
        for (int j = 0; j < roundedOffsets.length; j++) {
            if (j != roundedOffsets.length - 1) {
                roundedOffsets[j] = Math.round(offsets[j]);
                allWidth += roundedOffsets[j];
            } else {
                // The final inset absorbs rounding so that insets plus item widths sum exactly to
                // totalWidth; in the example, 1000 - 41 - 939 = 20.
                roundedOffsets[j] = totalWidth - allWidth - (spanCount * itemWidth);
            }
        }

        return roundedOffsets;
    }
}
