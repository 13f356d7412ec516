// Stand-in for the spreadsheet library: a line's format (style, weight, compound, colour).
package com.aspose.cells;

public class ce {
    public boolean visible = true;
    public int style;
    public float weight;
    public int compound;
    public int kind;
    public aP color = aP.a;
    public float solidWeight;
    public cI gradient;

    public boolean d() {
        return visible;
    }

    public int i() {
        return style;
    }

    public float f() {
        return weight;
    }

    public int h() {
        return compound;
    }

    public aP c() {
        return color;
    }

    public float j() {
        return solidWeight;
    }

    public cI k() {
        return gradient;
    }
}
