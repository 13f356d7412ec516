// Stand-in for the spreadsheet library: a chart's legend (font, position code, offsets, entries).
package com.aspose.cells;

public class Z extends ab {
    public bm font = new bm();
    public int positionCode;
    public double x;
    public double y;
    public at entries = new at();

    public bm p() {
        return font;
    }

    public int e() {
        return positionCode;
    }

    public double f() {
        return x;
    }

    public double g() {
        return y;
    }

    public at d() {
        return entries;
    }
}
