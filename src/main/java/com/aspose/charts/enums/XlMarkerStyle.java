/*
 * Marker shapes for a series' points; each series starts with xlMarkerStyleAutomatic at size 7.
 */
package com.aspose.charts.enums;

public enum XlMarkerStyle {
    xlMarkerStyleAutomatic, xlMarkerStyleNone, xlMarkerStyleSquare, xlMarkerStyleDiamond, xlMarkerStyleTriangle, xlMarkerStyleX, xlMarkerStyleStar, xlMarkerStyleDot, xlMarkerStyleDash, xlMarkerStyleCircle, xlMarkerStylePlus
}
