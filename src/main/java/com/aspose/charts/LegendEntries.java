/*
 * Collects the legend's entries from the chart's groups in order, keeping four parallel lists
 * aligned by position: each entry's label, group, series and point index. A varied group yields
 * one entry per point of its first series, named by category. Any other group yields one entry per
 * series, named by the series.
 */
package com.aspose.charts;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries a legend lists, deleted ones left out: each chart group's series, or its first
 * series' points (named by category) when the group colours each point.
 */
public final class LegendEntries {
    final ArrayList<TextLabel> labels = new ArrayList<TextLabel>();
    final ArrayList<ChartGroup> groups = new ArrayList<ChartGroup>();
    final ArrayList<Series> series = new ArrayList<Series>();
    final ArrayList<Integer> points = new ArrayList<Integer>();

    LegendEntries(Chart chart, Font font, List<Integer> deleted) {
        ChartGroups all = chart.getChartGroups();
        int index = 0;
        for (int g = 1; g <= all.getCount(); g++) {
            ChartGroup group = all.getChartGroup(g);
            for (Series s : group.getSeriesList()) {
                for (int i = 0; i < (group.isVaried() ? s.getPointList().size() : 1); i++) {
                    // index counts every entry, dropped or not, so deleted holds 0-based positions
                    // in the full list. For example, a two-series group followed by a varied group
                    // of three points gives positions 0 to 4.
                    if (!deleted.contains(index++)) {
                        TextLabel label = TextLabel.createLabel(group.isVaried() ? ChartGroup.getCategoryName(chart, i)
                                : s.getName());
                        label.setFont(font);
                        labels.add(label);
                        groups.add(group);
                        series.add(s);
                        // -1 marks an entry that stands for a whole series rather than a point.
                        points.add(group.isVaried() ? i : -1);
                    }
                }
                if (group.isVaried()) {
                    break;
                }
            }
        }
    }

    /**
     * @param index 1-based
     * @return the entry's label, or null past the end
     */
    public TextLabel getEntry(int index) {
        return index >= 1 && index <= labels.size() ? labels.get(index - 1) : null;
    }
}
