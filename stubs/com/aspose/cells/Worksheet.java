// Stand-in for the spreadsheet library: the worksheet that holds a chart (its workbook).
package com.aspose.cells;

public class Worksheet {
    public W workbook = new W();

    public W b() {
        return workbook;
    }
}
