/*
 * How a line is coloured; NO_LINE makes LineFormat.isShown false.
 */
package com.aspose.charts.enums;

public enum ColorType {
    AUTOMATIC, SOLID, GRADIENT, NO_LINE
}
