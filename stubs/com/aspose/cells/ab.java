// Stand-in for the spreadsheet library: a chart element's area (its area fill and border fill).
package com.aspose.cells;

public class ab {
    public o areaFill = new o();
    public o borderFill = new o();

    public o y() {
        return areaFill;
    }

    public o x() {
        return borderFill;
    }
}
