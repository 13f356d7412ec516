/*
 * Whether an element such as the plot area is placed automatically or custom.
 */
package com.aspose.charts.enums;

public enum XlChartElementPosition {
    xlChartElementPositionAutomatic, xlChartElementPositionCustom
}
