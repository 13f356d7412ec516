// Stand-in for the spreadsheet library: a gradient's data (angle, start and end colours).
package com.aspose.cells;

public class cI {
    public int angle;
    public aP startColor = aP.a;
    public aP endColor = aP.a;

    public int f() {
        return angle;
    }

    public aP g() {
        return startColor;
    }

    public aP h() {
        return endColor;
    }
}
