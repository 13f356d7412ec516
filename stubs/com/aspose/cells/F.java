// Stand-in for the spreadsheet library: a category axis (gridlines, kind, scale, log scale).
package com.aspose.cells;

public class F extends ei {
    public boolean hasMajorGridlines;
    public int tickLabelSpacing;
    public int tickMarkSpacing;
    public int kind;
    public boolean minimumIsAuto = true;
    public boolean maximumIsAuto = true;
    public boolean majorUnitIsAuto = true;
    public boolean minorUnitIsAuto = true;
    public double minimum;
    public double maximum;
    public double majorUnit;
    public double minorUnit;
    public boolean crossesAtMaximum;
    public boolean logScale;

    public boolean l() {
        return hasMajorGridlines;
    }

    public int c() {
        return tickLabelSpacing;
    }

    public int d() {
        return tickMarkSpacing;
    }

    public int e() {
        return kind;
    }

    public boolean n() {
        return minimumIsAuto;
    }

    public boolean o() {
        return maximumIsAuto;
    }

    public boolean p() {
        return majorUnitIsAuto;
    }

    public boolean q() {
        return minorUnitIsAuto;
    }

    public double j() {
        return minimum;
    }

    public double i() {
        return maximum;
    }

    public double g() {
        return majorUnit;
    }

    public double h() {
        return minorUnit;
    }

    public boolean k() {
        return crossesAtMaximum;
    }

    public boolean m() {
        return logScale;
    }
}
