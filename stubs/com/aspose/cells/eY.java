// Stand-in for the spreadsheet library: a value axis (scale, gridlines, display unit label).
package com.aspose.cells;

public class eY extends ei {
    public o tickLabelsFill = new o();
    public boolean minimumIsAuto = true;
    public boolean maximumIsAuto = true;
    public boolean majorUnitIsAuto = true;
    public boolean minorUnitIsAuto = true;
    public double minimum;
    public double maximum;
    public double majorUnit;
    public double minorUnit;
    public boolean hasMajorGridlines;
    public boolean logScale;
    public double logBase = 10;
    public fc displayUnitLabel = new fc();
    public boolean crossesAtMaximum;

    public o v() {
        return tickLabelsFill;
    }

    public boolean m() {
        return minimumIsAuto;
    }

    public boolean l() {
        return maximumIsAuto;
    }

    public boolean n() {
        return majorUnitIsAuto;
    }

    public boolean o() {
        return minorUnitIsAuto;
    }

    public double e() {
        return minimum;
    }

    public double f() {
        return maximum;
    }

    public double c() {
        return majorUnit;
    }

    public double d() {
        return minorUnit;
    }

    public boolean h() {
        return hasMajorGridlines;
    }

    public boolean i() {
        return logScale;
    }

    public double j() {
        return logBase;
    }

    public fc r() {
        return displayUnitLabel;
    }

    public boolean g() {
        return crossesAtMaximum;
    }
}
