/*
 * Sorts the chart's series into groups once, at construction, so series added later are not seen.
 * A series joins the group whose chart type and axis group both match, or else opens a new one.
 * Example: column, line, column on one axis give two groups, the first holding series 1 and 3.
 */
package com.aspose.charts;

import java.util.ArrayList;

/**
 * The chart's series grouped by chart type and axis group: one group per pair, in the order the
 * pairs are first seen among the series.
 */
public final class ChartGroups {
    private final ArrayList<ChartGroup> groups = new ArrayList<ChartGroup>();

    public ChartGroups(Chart chart) {
        SeriesCollection series = chart.getSeriesCollection();
        for (int i = 1; i <= series.getCount(); i++) {
            Series s = series.getSeries(i);
            ChartGroup group = null;
            // At most one group can match, because a group is added only when none does.
            for (ChartGroup g : groups) {
                if (g.getChartType() == s.getChartType() && g.getAxisGroup() == s.getAxisGroup()) {
                    group = g;
                }
            }
            if (group == null) {
                group = new ChartGroup(chart, s.getChartType(), s.getAxisGroup());
                groups.add(group);
            }
            group.getSeriesList().add(s);
        }
    }

    public int getCount() {
        return groups.size();
    }

    /**
     * @param index 1-based
     */
    public ChartGroup getChartGroup(int index) {
        return groups.get(index - 1);
    }

    /**
     * @param index 1-based
     */
    public void removeChartGroup(int index) {
        groups.remove(index - 1);
    }
}
