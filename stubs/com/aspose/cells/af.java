// Stand-in for the spreadsheet library: a run of title text (start, length, colour).
package com.aspose.cells;

public class af {
    public int start;
    public int length;
    public aP color = aP.a;

    public int c() {
        return start;
    }

    public int b() {
        return length;
    }

    public aP a() {
        return color;
    }
}
