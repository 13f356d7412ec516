/*
 * Compound line kinds: single, double, thick-thin, thin-thick or triple strokes.
 */
package com.aspose.charts.enums;

public enum CompoundType {
    SINGLE, DOUBLE, THICK_THIN, THIN_THICK, TRIPLE
}
