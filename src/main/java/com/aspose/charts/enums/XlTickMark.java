/*
 * Tick mark placements: none, inside, outside, or crossing the axis line.
 */
package com.aspose.charts.enums;

public enum XlTickMark {
    xlTickMarkNone, xlTickMarkInside, xlTickMarkOutside, xlTickMarkCross
}
