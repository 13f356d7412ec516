// Stand-in for the spreadsheet library: a chart's size in pixels.
package com.aspose.cells;

public class dM {
    public double width;
    public double height;

    public double v() {
        return width;
    }

    public double s() {
        return height;
    }
}
