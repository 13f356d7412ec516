/*
 * Gives 1-based, bounds-checked access to a series' point list. It wraps that list rather than
 * copying it, so points added later show through.
 */
package com.aspose.charts;

import java.util.ArrayList;

/**
 * The points of a series, read through to the series' own list.
 */
public final class DataPoints {
    private final ArrayList<DataPoint> points;

    DataPoints(ArrayList<DataPoint> points) {
        this.points = points;
    }

    /**
     * @param index 1-based
     * @return the point, or null past the end
     */
    public DataPoint getPoint(int index) {
        return index >= 1 && index <= points.size() ? points.get(index - 1) : null;
    }
}
