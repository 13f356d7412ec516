// Stand-in for the spreadsheet library: a chart's plot area (x, y, height, width in 1/4000).
package com.aspose.cells;

public class bJ extends ab {
    public boolean automatic;
    public double x;
    public double y;
    public double height;
    public double width;

    public double d() {
        return x;
    }

    public double e() {
        return y;
    }

    public double f() {
        return height;
    }

    public double g() {
        return width;
    }
}
