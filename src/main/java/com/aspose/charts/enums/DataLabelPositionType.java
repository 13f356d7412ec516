/*
 * Places a data label relative to its point; each series starts at BEST_FIT.
 */
package com.aspose.charts.enums;

public enum DataLabelPositionType {
    NONE, OUTSIDE_END, INSIDE_END, CENTER, INSIDE_BASE, ABOVE, BELOW, LEFT, RIGHT, BEST_FIT
}
