/*
 * Colour styles; PlotArea greys its automatic background under EXCEL2003STYLE.
 */
package com.aspose.charts.enums;

public enum ColorStyle {
    EXCEL2003STYLE, EXCEL2007STYLE
}
