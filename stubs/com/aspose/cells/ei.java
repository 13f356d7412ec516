// Stand-in for the spreadsheet library: a chart axis, the settings both kinds share.
package com.aspose.cells;

public class ei {
    public boolean visible = true;
    public int majorTickCode = 2;
    public int minorTickCode;
    public bm font = new bm();
    public int labelPositionCode = 3;
    public int rotation;
    public ce line = new ce();
    public o majorGridlinesFill = new o();
    public o minorGridlinesFill = new o();

    {
        minorGridlinesFill.visible = false;
    }
    public String numberFormat = "General";
    public boolean reversed;

    public boolean C() {
        return visible;
    }

    public int z() {
        return majorTickCode;
    }

    public int A() {
        return minorTickCode;
    }

    public bm w() {
        return font;
    }

    public int B() {
        return labelPositionCode;
    }

    public int y() {
        return rotation;
    }

    public ce s() {
        return line;
    }

    public o u() {
        return majorGridlinesFill;
    }

    public boolean b() {
        return reversed;
    }
}
