/*
 * Where the other axis crosses: automatically, or at this axis' maximum.
 */
package com.aspose.charts.enums;

public enum XlAxisCrosses {
    xlAxisCrossesAutomatic, xlMaximum
}
