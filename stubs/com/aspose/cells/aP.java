// Stand-in for the spreadsheet library: a colour (red, green, blue).
package com.aspose.cells;

public class aP {
    public static final aP a = new aP(0, 0, 0);

    public int red;
    public int green;
    public int blue;

    public aP(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int a() {
        return red;
    }

    public int b() {
        return green;
    }

    public int c() {
        return blue;
    }
}
