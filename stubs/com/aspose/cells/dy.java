// Stand-in for the spreadsheet library: a legend entry (its font).
package com.aspose.cells;

public class dy {
    public bm font;

    public bm p() {
        return font;
    }
}
