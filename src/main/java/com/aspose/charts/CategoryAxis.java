/*
 * Lays categories out on a scale of one unit each, for the category slot of an axis group. Ticks
 * fall on category edges and labels on their centres. The count is recomputed from the series on
 * every call.
 */
package com.aspose.charts;

import com.aspose.charts.enums.XlAxisGroup;

/**
 * An axis of categories: category i (0-based) fills the scale from i to i + 1. A manual major unit
 * spaces the tick marks and labels that many categories apart.
 */
public final class CategoryAxis extends Axis {

    CategoryAxis(Chart chart, XlAxisGroup axisGroup) {
        super(chart, axisGroup);
        setHasMajorGridLines(false);
    }

    /** The number of categories: the most points of any series on this axis group. */
    int getCount() {
        int count = 0;
        ChartGroups groups = chart.filterChartGroups(axisGroup);
        for (int i = 1; i <= groups.getCount(); i++) {
            for (Series s : groups.getChartGroup(i).getSeriesList()) {
                count = Math.max(count, s.getPointList().size());
            }
        }
        // Never below 1, so fraction never divides by zero.
        return Math.max(count, 1);
    }

    private int interval() {
        // A manual unit is rounded, with 1 as the floor: 2.4 gives 2 and 0.3 gives 1.
        return majorUnitIsAuto ? 1 : Math.max(1, (int) Math.round(majorUnit));
    }

    @Override
    double fraction(double v) {
        // With 4 categories, the third category's centre, 2.5, lies at 0.625 of the span.
        return v / getCount();
    }

    @Override
    double[] tickValues(boolean minor) {
        return minor ? new double[0] : steps(0, getCount(), interval());
    }

    @Override
    double[] labelValues() {
        return steps(0.5, getCount(), interval());
    }

    @Override
    String labelText(double v) {
        // The label value 2.5 truncates to index 2, the third category.
        return ChartGroup.getCategoryName(chart, (int) v);
    }
}
