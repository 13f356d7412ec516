// Stand-in for the spreadsheet library: a chart series (type, name, data, formats, lines, marker).
package com.aspose.cells;

public class H {
    public int typeCode;
    public PointFormats pointFormats = new PointFormats();
    public String name;
    public Object[] names;
    public Object[] values;
    public Object[] xValues;
    public Object[] bubbleSizes;
    public int gapWidth = 150;
    public int overlap;
    public int firstSliceAngle;
    public int doughnutHoleSize = 50;
    public boolean varyColors;
    public boolean smooth;
    public s labels = new s();
    public boolean hasShadow;
    public boolean bubble3D;
    public boolean hasDropLines;
    public ce dropLines = new ce();
    public boolean hasHiLoLines;
    public ce hiLoLines = new ce();
    public boolean hasSeriesLines;
    public ce seriesLines = new ce();
    public boolean hasLeaderLines;
    public ce leaderLines = new ce();
    public o fill = new o();
    public o border = new o();
    public Marker marker = new Marker();
    public int markerSize = 7;
    public int markerStyle = -1;
    public boolean onSecondaryAxis;
    public boolean hasPointFormats;

    public int e() {
        return typeCode;
    }

    public PointFormats A() {
        return pointFormats;
    }

    public String z() {
        return name;
    }

    public int p() {
        return gapWidth;
    }

    public int n() {
        return overlap;
    }

    public int o() {
        return firstSliceAngle;
    }

    public int s() {
        return doughnutHoleSize;
    }

    public boolean y() {
        return varyColors;
    }

    public boolean t() {
        return smooth;
    }

    public s w() {
        return labels;
    }

    public boolean x() {
        return hasShadow;
    }

    public boolean E() {
        return bubble3D;
    }

    public boolean j() {
        return hasDropLines;
    }

    public ce k() {
        return dropLines;
    }

    public boolean f() {
        return hasHiLoLines;
    }

    public ce g() {
        return hiLoLines;
    }

    public boolean q() {
        return hasSeriesLines;
    }

    public ce r() {
        return seriesLines;
    }

    public boolean h() {
        return hasLeaderLines;
    }

    public ce i() {
        return leaderLines;
    }

    public o u() {
        return fill;
    }

    public o v() {
        return border;
    }

    public Marker B() {
        return marker;
    }

    public int C() {
        return markerSize;
    }

    public int D() {
        return markerStyle;
    }

    public boolean F() {
        return onSecondaryAxis;
    }
}
