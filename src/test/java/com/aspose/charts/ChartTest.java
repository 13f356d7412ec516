/*
 * Checks Chart through its public methods: image saving and its error messages, the default size
 * on render, how the chart type follows the series, and how series are grouped by type and axis
 * group.
 */
package com.aspose.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.aspose.cells.bT;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlChartType;

import java.awt.image.BufferedImage;
import java.io.File;

import org.junit.Test;

public class ChartTest {

    /**
     * Adds a one-point series of the given type and axis group to the chart and returns it.
     */
    private static Series series(Chart chart, XlChartType type, XlAxisGroup group) {
        Series s = new Series(chart);
        s.setChartType(type);
        s.setAxisGroup(group);
        DataPoint point = new DataPoint();
        point.setValue(1.0);
        s.addPoint(point);
        chart.getSeriesCollection().add(s);
        return s;
    }

    /**
     * Saves an empty 60 by 40 chart and returns the RuntimeException message, or null when saving
     * succeeds.
     */
    private static String saveError(String file, int code) {
        Chart chart = new Chart();
        chart.setBounds(0, 0, 60, 40);
        try {
            chart.saveImage(file, new bT(code));
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        return null;
    }

    @Test
    public void saveImageRefusesANullFileAnUnknownFormatAndAFormatWithoutEncoder() throws Exception {
        File file = File.createTempFile("chart", ".img");
        file.deleteOnExit();
        assertNull(saveError(file.getPath(), 5));
        // Counts the process's open file descriptors after the first successful save, so the final
        // check catches a stream left open by any later save, whether it failed or not. The test
        // needs a system that provides /proc/self/fd.
        int open = new File("/proc/self/fd").list().length;
        assertEquals("Null File argument.", saveError(null, 5));
        assertEquals("Unsupport image format.", saveError(file.getPath(), 9));
        assertEquals("Cannot find output file format encoder.", saveError(file.getPath(), 2));
        assertNull(saveError(file.getPath(), 4));
        assertEquals("every file is closed", open, new File("/proc/self/fd").list().length);
    }

    @Test
    public void renderGivesAChartWithoutBoundsTheDefaultSize() {
        Chart chart = new Chart();
        // A chart that was never given bounds takes 600 by 400 when rendered.
        chart.render(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics());
        assertEquals(600, chart.getWidth(), 0);
        assertEquals(400, chart.getHeight(), 0);
    }

    @Test
    public void chartTypeIsDerivedFromTheSeries() {
        Chart chart = new Chart();
        chart.setChartType(XlChartType.xlArea);
        assertEquals(XlChartType.xlArea, chart.getChartType());
        // Once series exist, their shared type replaces the one set earlier; a bar series among
        // line series turns it into xlCombination.
        series(chart, XlChartType.xlLine, XlAxisGroup.xlPrimary);
        series(chart, XlChartType.xlLine, XlAxisGroup.xlPrimary);
        assertEquals(XlChartType.xlLine, chart.getChartType());
        series(chart, XlChartType.xlBarClustered, XlAxisGroup.xlPrimary);
        assertEquals(XlChartType.xlCombination, chart.getChartType());
        // An explicit setChartType made after the series are added is reported back.
        chart.setChartType(XlChartType.xlPie);
        assertEquals(XlChartType.xlPie, chart.getChartType());
    }

    @Test
    public void chartGroupsFollowChartTypeAndAxisGroup() {
        Chart chart = new Chart();
        Series first = series(chart, XlChartType.xlColumnClustered, XlAxisGroup.xlPrimary);
        Series line = series(chart, XlChartType.xlLine, XlAxisGroup.xlSecondary);
        series(chart, XlChartType.xlColumnClustered, XlAxisGroup.xlPrimary);
        series(chart, XlChartType.xlLine, XlAxisGroup.xlPrimary);
        // The primary column series share one group, while the line series split into a secondary
        // group and a primary group, three groups in all, with the column group listed first.
        ChartGroups groups = chart.getChartGroups();
        assertEquals(3, groups.getCount());
        assertSame(first, groups.getChartGroup(1).getSeriesList().get(0));
        assertEquals(2, groups.getChartGroup(1).getSeriesList().size());
        assertSame(line, chart.findChartGroup(XlChartType.xlLine, XlAxisGroup.xlSecondary).getSeriesList().get(0));
        // With no pie series there is no pie group, so findChartGroup returns null.
        assertNull(chart.findChartGroup(XlChartType.xlPie, XlAxisGroup.xlPrimary));
        ChartGroups secondary = chart.filterChartGroups(XlAxisGroup.xlSecondary);
        assertEquals(1, secondary.getCount());
        assertEquals(XlChartType.xlLine, secondary.getChartGroup(1).getChartType());
    }
}
