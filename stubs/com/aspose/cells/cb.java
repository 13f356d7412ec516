// Stand-in for the spreadsheet library: a chart's data table (line, font, borders).
package com.aspose.cells;

public class cb {
    public ce line = new ce();
    public bm font = new bm();
    public boolean showLegendKeys;
    public boolean hasHorizontalBorder;
    public boolean hasVerticalBorder;
    public boolean hasOutlineBorder;

    public ce f() {
        return line;
    }

    public bm e() {
        return font;
    }

    public boolean d() {
        return showLegendKeys;
    }

    public boolean a() {
        return hasHorizontalBorder;
    }

    public boolean b() {
        return hasVerticalBorder;
    }

    public boolean c() {
        return hasOutlineBorder;
    }
}
