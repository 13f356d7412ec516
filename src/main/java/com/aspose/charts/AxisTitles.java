/*
 * Keeps axis titles in the order added and returns them by 1-based index, so getTitle(1) is the
 * first added.
 */
package com.aspose.charts;

import java.util.ArrayList;

/**
 * A list of axis titles.
 */
public final class AxisTitles {
    private final ArrayList<AxisTitle> titles = new ArrayList<AxisTitle>();

    public AxisTitles(Chart chart) {
    }

    public void add(AxisTitle title) {
        titles.add(title);
    }

    public int getCount() {
        return titles.size();
    }

    /**
     * @param index 1-based
     */
    public AxisTitle getTitle(int index) {
        return titles.get(index - 1);
    }
}
