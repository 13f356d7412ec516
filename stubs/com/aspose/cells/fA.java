// Stand-in for the spreadsheet library: a pattern fill's data (colour, pattern).
package com.aspose.cells;

public class fA {
    public aP color = aP.a;
    public int pattern;

    public aP f() {
        return color;
    }

    public int g() {
        return pattern;
    }
}
