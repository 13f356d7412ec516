// Stand-in for the spreadsheet library: a series' point count and per-point formats.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.Iterator;

public class PointFormats {
    public int pointCount;
    public ArrayList<cl> formats = new ArrayList<cl>();

    public int a() {
        return pointCount;
    }

    public Iterator<cl> b() {
        return formats.iterator();
    }
}
