// Stand-in for the spreadsheet library: one data point's format (fill, line, labels, marker).
package com.aspose.cells;

public class cl {
    public int index;
    public o fill = new o();
    public ce line = new ce();
    public s labels;
    public Marker marker = new Marker();
    public int markerSize = 7;
    public int markerStyle = -1;
    public int explosion;

    public int b() {
        return index;
    }

    public o c() {
        return fill;
    }

    public ce d() {
        return line;
    }

    public s e() {
        return labels;
    }

    public Marker i() {
        return marker;
    }

    public int j() {
        return markerSize;
    }

    public int l() {
        return markerStyle;
    }

    public int g() {
        return explosion;
    }
}
