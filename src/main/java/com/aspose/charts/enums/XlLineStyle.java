/*
 * Dash styles; LineFormat.getStroke turns each into a pattern, and none hides the line.
 */
package com.aspose.charts.enums;

public enum XlLineStyle {
    xlLineStyleNone, xlContinuous, xlSquareDot, xlDash, xlLongDash, xlDashDot, xlLongDashDot, xlLongDashDotDot, xlRoundDot
}
