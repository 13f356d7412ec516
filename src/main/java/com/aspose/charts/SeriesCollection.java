/*
 * Keeps the chart's series in insertion order and maps between series and 1-based positions.
 */
package com.aspose.charts;

import java.util.ArrayList;

/**
 * The chart's series, in the order they were added.
 */
public final class SeriesCollection {
    private final Chart chart;
    private final ArrayList<Series> series = new ArrayList<Series>();

    public SeriesCollection(Chart chart) {
        this.chart = chart;
    }

    public void add(Series s) {
        series.add(s);
    }

    /**
     * @param index 1-based
     */
    public Series getSeries(int index) {
        // An index of 0, or one past the count, throws IndexOutOfBoundsException from the list.
        return series.get(index - 1);
    }

    public int getCount() {
        return series.size();
    }

    /**
     * The series' 1-based position.
     */
    int indexOf(Series s) {
        // A series not in the collection gives -1 + 1 = 0; a series added twice reports its first
        // position.
        return series.indexOf(s) + 1;
    }
}
