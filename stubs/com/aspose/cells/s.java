// Stand-in for the spreadsheet library: data labels (what they show, position, format, separator).
package com.aspose.cells;

public class s {
    public boolean showValue;
    public boolean showCategoryName;
    public boolean showPercentage;
    public boolean showSeriesName;
    public int positionCode;
    public String numberFormat = "General";
    public int separatorCode;

    public boolean f() {
        return showValue;
    }

    public boolean d() {
        return showCategoryName;
    }

    public boolean e() {
        return showPercentage;
    }

    public boolean i() {
        return showSeriesName;
    }

    public int k() {
        return positionCode;
    }

    public String o() {
        return numberFormat;
    }

    public int l() {
        return separatorCode;
    }
}
