/*
 * Separators that can join the parts of a data label's text.
 */
package com.aspose.charts.enums;

public enum DataLabelsSeparatorType {
    COMMA, PERIOD, SPACE, NEW_LINE, SEMICOLON
}
