// Stand-in for the spreadsheet library: the workbook a chart belongs to.
package com.aspose.cells;

public class W {
    public void i() {
        // stand-in values need no recalculation
    }
}
