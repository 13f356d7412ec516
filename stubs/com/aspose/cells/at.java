// Stand-in for the spreadsheet library: a legend's entries.
package com.aspose.cells;

import java.util.ArrayList;
import java.util.Iterator;

public class at {
    public ArrayList<dy> entries = new ArrayList<dy>();

    public Iterator<dy> a() {
        return entries.iterator();
    }
}
