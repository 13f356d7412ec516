/*
 * Where an axis places its tick labels: none, low, high, next to axis.
 */
package com.aspose.charts.enums;

public enum TickLabelPositionType {
    NONE, LOW, HIGH, NEXT_TO_AXIS
}
