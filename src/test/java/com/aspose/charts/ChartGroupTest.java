/*
 * Checks ChartGroup.stack. The result's first index picks span starts (0) or ends (1), the second
 * picks the series and the third the category.
 */
package com.aspose.charts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlChartType;

import org.junit.Test;

public class ChartGroupTest {

    /** A chart with a series per row of values, all of one type. */
    static Chart chart(XlChartType type, double[]... rows) {
        // Builds a 600 by 400 chart with one series per row; each point takes the row's values in
        // order.
        Chart chart = new Chart();
        chart.setBounds(0, 0, 600, 400);
        for (double[] row : rows) {
            Series s = new Series(chart);
            s.setChartType(type);
            for (double v : row) {
                DataPoint point = new DataPoint();
                point.setValue(v);
                s.addPoint(point);
            }
            chart.getSeriesCollection().add(s);
        }
        return chart;
    }

    private static double[][][] stack(XlChartType type) {
        return chart(type, new double[] { 2, -1 }, new double[] { 3, 4 }, new double[] { 5, -3 })
                .findChartGroup(type, XlAxisGroup.xlPrimary).stack(0);
    }

    @Test
    public void stackedTypesStackPositiveAndNegativeValuesApart() {
        // Category 0 holds 2, 3 and 5, so the series start at 0, 2 and 5 and the last ends at 10.
        // In category 1, -1 and -3 stack downwards apart from 4, so the last series runs from -1
        // to -4.
        double[][][] spans = stack(XlChartType.xlColumnStacked);
        assertArrayEquals(new double[] { 0, 0 }, spans[0][0], 1e-9);
        assertArrayEquals(new double[] { 2, 0 }, spans[0][1], 1e-9);
        assertArrayEquals(new double[] { 5, -1 }, spans[0][2], 1e-9);
        assertArrayEquals(new double[] { 10, -4 }, spans[1][2], 1e-9);
    }

    @Test
    public void hundredPercentTypesStackSharesOfTheCategoryTotal() {
        double[][][] spans = stack(XlChartType.xlAreaStacked100);
        // Shares divide by the sum of absolute values, 10 in category 0 and 1 + 4 + 3 = 8 in
        // category 1, so -1 becomes -0.125.
        assertArrayEquals(new double[] { 0.2, -0.125 }, spans[1][0], 1e-9);
        assertArrayEquals(new double[] { 1, -0.5 }, spans[1][2], 1e-9);
    }

    @Test
    public void plainTypesSpanFromTheBaseAndGapsStayEmpty() {
        Chart chart = chart(XlChartType.xlLine, new double[] { 2, -1 });
        chart.getSeries(1).getPoints().getPoint(2).setValue(null);
        double[][][] spans = chart.findChartGroup(XlChartType.xlLine, XlAxisGroup.xlPrimary).stack(0.5);
        assertEquals(0.5, spans[0][0][0], 1e-9);
        assertEquals(2, spans[1][0][0], 1e-9);
        // The nulled second point gives NaN; getPoint is 1-based, and JUnit's delta assert counts
        // NaN as equal to NaN.
        assertEquals(Double.NaN, spans[1][0][1], 0);
    }
}
