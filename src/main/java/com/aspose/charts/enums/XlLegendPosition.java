/*
 * Places the legend at one side, a corner, or a custom spot.
 */
package com.aspose.charts.enums;

public enum XlLegendPosition {
    xlLegendPositionBottom, xlLegendPositionCorner, xlLegendPositionTop, xlLegendPositionRight, xlLegendPositionLeft, xlLegendPositionCustom
}
