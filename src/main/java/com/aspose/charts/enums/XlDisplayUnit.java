/*
 * Display units; their order must match ValueAxis.DIVISORS, which is indexed by ordinal.
 */
package com.aspose.charts.enums;

public enum XlDisplayUnit {
    xlNone, xlHundreds, xlThousands, xlTenThousands, xlHundredThousands, xlMillions, xlTenMillions, xlHundredMillions, xlThousandMillions, xlMillionMillions
}
