// Stand-in for the spreadsheet library: a chart's title (text, font, offsets, alignment, rotation).
package com.aspose.cells;

public class fc extends ab {
    public String text;
    public bm font = new bm();
    public double x;
    public double y;
    public int alignmentCode;
    public int verticalAlignmentCode;
    public int rotation;

    public String d() {
        return text;
    }

    public bm p() {
        return font;
    }

    public double e() {
        return x;
    }

    public double f() {
        return y;
    }

    public int r() {
        return alignmentCode;
    }

    public int s() {
        return verticalAlignmentCode;
    }

    public int t() {
        return rotation;
    }
}
