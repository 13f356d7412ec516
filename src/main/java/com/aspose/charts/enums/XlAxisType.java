/*
 * The two axis kinds, looked up with a group through Chart.getAxis.
 */
package com.aspose.charts.enums;

public enum XlAxisType {
    xlCategory, xlValue
}
