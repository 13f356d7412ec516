// Stand-in for the spreadsheet library: a fill (visible, kind 0 auto/1 none/2 pattern/3 gradient).
package com.aspose.cells;

public class o {
    public boolean visible = true;
    public int kind;
    public Object patternOrGradient;

    public boolean f() {
        return visible;
    }

    public int a() {
        return kind;
    }

    public Object h() {
        return patternOrGradient;
    }
}
