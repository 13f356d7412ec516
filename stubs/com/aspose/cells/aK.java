// Stand-in for the spreadsheet library: static helpers that read a chart record's inner values.
package com.aspose.cells;

public class aK {
    public static Worksheet a(cj chart) {
        return chart.worksheet;
    }

    public static void a(W workbook, aP color) {
        // stand-in colours are RGB already: nothing to resolve
    }

    public static aP a(W workbook, int value, int version) {
        return new aP(value & 0xff, (value >> 8) & 0xff, (value >> 16) & 0xff);
    }

    public static boolean a(bJ plotArea) {
        return plotArea.automatic;
    }

    public static int a(ce line) {
        return line.kind;
    }

    public static o a(ei axis) {
        return axis.minorGridlinesFill;
    }

    public static String b(ei axis) {
        return axis.numberFormat;
    }

    public static Object[] a(H series) {
        return series.names;
    }

    public static Object[] b(H series) {
        return series.values;
    }

    public static Object[] c(H series) {
        return series.xValues;
    }

    public static Object[] d(H series) {
        return series.bubbleSizes;
    }

    public static boolean e(H series) {
        return series.hasPointFormats;
    }
}
