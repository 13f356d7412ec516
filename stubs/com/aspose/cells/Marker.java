// Stand-in for the spreadsheet library: a marker's format (border line, fill).
package com.aspose.cells;

public class Marker {
    public ce border = new ce();
    public o fill = new o();

    public ce c() {
        return border;
    }

    public o d() {
        return fill;
    }
}
