// Stand-in for the spreadsheet library: a chart's series, in order.
package com.aspose.cells;

import java.util.ArrayList;

public class SeriesList {
    public ArrayList<H> series = new ArrayList<H>();

    public int a() {
        return series.size();
    }

    public H a(int index) {
        return series.get(index);
    }
}
