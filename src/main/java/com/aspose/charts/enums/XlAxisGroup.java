/*
 * Primary or secondary axis set; every series belongs to one of them.
 */
package com.aspose.charts.enums;

public enum XlAxisGroup {
    xlPrimary, xlSecondary
}
