/*
 * Horizontal text alignments: left, centre, right, justified or distributed.
 */
package com.aspose.charts.enums;

public enum HorizontalAlignment {
    xlLeft, xlCenter, xlRight, xlJustify, xlDistributed
}
