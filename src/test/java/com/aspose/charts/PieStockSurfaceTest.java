/*
 * Renders charts built by ChartGroupTest.chart to PNG files and checks single pixels against the
 * palette colour that point or series should take. The pixels are located from the plot area's
 * bounds or from the axes' toPixel, and these are read after render because they come from the
 * layout that saving leaves on the chart. Legend entries are read without rendering.
 */
package com.aspose.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.aspose.cells.bT;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlAxisType;
import com.aspose.charts.enums.XlChartType;

import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.junit.Test;

public class PieStockSurfaceTest {

    /**
     * Saves the chart to a temporary PNG, removed when the JVM exits, and reads it back;
     * SettingsTest also calls it just to lay a chart out.
     */
    static BufferedImage render(Chart chart) throws IOException {
        File file = File.createTempFile("chart", ".png");
        file.deleteOnExit();
        chart.saveImage(file.getPath(), new bT(5));
        return ImageIO.read(file);
    }

    /** The colour at the given share of the radius and angle (clockwise from twelve) of the plot area's circle. */
    private static int at(BufferedImage image, Chart chart, double share, double degrees) {
        // The radius is half the plot area's shorter side times share. Sin gives x and minus cos
        // gives y because image y grows downward, so share 0.5 at 90 degrees is half a radius
        // right of the centre. Masking off alpha lets the result compare with 0xRRGGBB values.
        Rectangle2D plot = chart.getPlotArea().getBounds();
        double r = Math.min(plot.getWidth(), plot.getHeight()) / 2 * share, a = Math.toRadians(degrees);
        return image.getRGB((int) (plot.getCenterX() + r * Math.sin(a)), (int) (plot.getCenterY() - r * Math.cos(a)))
                & 0xffffff;
    }

    /**
     * Expected colour of item index, counted from one, in a palette sized for size items, with
     * alpha removed.
     */
    private static int color(int size, int index) {
        return ColorPalette.ofSize(size).getColor(index).getRGB() & 0xffffff;
    }

    /**
     * Values 1 and 3 give the first slice a quarter, from 0 to 90 degrees clockwise, so 45 falls
     * in it and 135 in the second. With the first slice angle at 90 it spans 90 to 180, which
     * swaps the two samples.
     */
    @Test
    public void pieSlicesTakeTheirShareFromTheFirstSliceAngle() throws Exception {
        Chart chart = ChartGroupTest.chart(XlChartType.xlPie, new double[] { 1, 3 });
        BufferedImage image = render(chart);
        assertNull(chart.getAxis(XlAxisType.xlValue, XlAxisGroup.xlPrimary));
        assertEquals(color(2, 1), at(image, chart, 0.5, 45));
        assertEquals(color(2, 2), at(image, chart, 0.5, 135));
        chart.getSeries(1).getFormat().setFirstSliceAngle(90);
        image = render(chart);
        assertEquals(color(2, 1), at(image, chart, 0.5, 135));
        assertEquals(color(2, 2), at(image, chart, 0.5, 45));
    }

    /**
     * Two equal halves, the first on the right and the second on the left. Exploding the first by
     * 40 leaves white just right of the centre while the left half still reaches it;
     * xlPieExploded, with the point's explosion back at 0, pulls the second slice away too.
     */
    @Test
    public void explodedSlicesMoveOutOfTheCentre() throws Exception {
        Chart chart = ChartGroupTest.chart(XlChartType.xlPie, new double[] { 1, 1 });
        chart.getSeries(1).getPoints().getPoint(1).setExplosion(40);
        BufferedImage image = render(chart);
        assertEquals(0xffffff, at(image, chart, 0.1, 90));
        assertEquals(color(2, 2), at(image, chart, 0.1, 270));
        chart.getSeries(1).getPoints().getPoint(1).setExplosion(0);
        chart.setChartType(XlChartType.xlPieExploded);
        image = render(chart);
        assertEquals(0xffffff, at(image, chart, 0.05, 270));
    }

    /**
     * At a fifth of the radius the hole is white, and each ring sample takes the colour of the
     * point on that side: the first point on the right, the second on the left.
     */
    @Test
    public void doughnutRingsLeaveTheirHoleEmpty() throws Exception {
        Chart chart = ChartGroupTest.chart(XlChartType.xlDoughnut, new double[] { 1, 1 }, new double[] { 1, 1 });
        BufferedImage image = render(chart);
        assertEquals(0xffffff, at(image, chart, 0.2, 90));
        assertEquals(color(2, 1), at(image, chart, 0.6, 90));
        assertEquals(color(2, 2), at(image, chart, 0.9, 270));
    }

    /**
     * Series take their roles in this order: volume, open, high, low, close. Here opens are 1 and
     * 4, closes 4 and 1, highs 5 and lows 0. The volume bar of 0.5 is sampled at half its height,
     * 0.25, in the first colour of a five-colour palette.
     */
    @Test
    public void stockSeriesTakeTheirRolesInOrder() throws Exception {
        Chart chart = ChartGroupTest.chart(XlChartType.xlStockVOHLC, new double[] { 0.5, 0.5 }, new double[] { 1, 4 },
                new double[] { 5, 5 }, new double[] { 0, 0 }, new double[] { 4, 1 });
        BufferedImage image = render(chart);
        Axis category = chart.getAxis(XlAxisType.xlCategory, XlAxisGroup.xlPrimary);
        Axis value = chart.getAxis(XlAxisType.xlValue, XlAxisGroup.xlPrimary);
        int x = (int) category.toPixel(0.5) + 5, down = (int) category.toPixel(1.5) + 5;
        // the close is above the open in the first category, below it in the second
        assertEquals(0xffffff, image.getRGB(x, (int) value.toPixel(2.5)) & 0xffffff);
        assertEquals(0, image.getRGB(down, (int) value.toPixel(2.5)) & 0xffffff);
        assertEquals(color(5, 1), image.getRGB((int) category.toPixel(0.8), (int) value.toPixel(0.25)) & 0xffffff);
    }

    /**
     * band gives the band between neighbouring ticks, counted from one: a value on a tick goes to
     * the band above it, and one past the last tick stays in the top band. The surface runs from 0
     * at the left category to 10 at the right, so the samples fall in bands 1 and 5 of six.
     */
    @Test
    public void surfaceBandsFollowTheValueAxisTicks() throws Exception {
        double[] ticks = { 0, 2, 4, 6 };
        assertEquals(1, ChartGroup.band(ticks, 1));
        assertEquals(2, ChartGroup.band(ticks, 2));
        assertEquals(3, ChartGroup.band(ticks, 5.9));
        assertEquals(3, ChartGroup.band(ticks, 7));
        Chart chart = ChartGroupTest.chart(XlChartType.xlSurface, new double[] { 0, 10 }, new double[] { 0, 10 });
        BufferedImage image = render(chart);
        Axis category = chart.getAxis(XlAxisType.xlCategory, XlAxisGroup.xlPrimary);
        ValueAxis value = (ValueAxis) chart.getAxis(XlAxisType.xlValue, XlAxisGroup.xlPrimary);
        // values up to 10 give a scale from 0 to 12 in steps of 2: six bands
        int bands = value.tickValues(false).length - 1;
        assertEquals(6, bands);
        int y = (int) chart.getPlotArea().getBounds().getCenterY();
        assertEquals(color(bands, 1), image.getRGB((int) category.toPixel(0.5) + 3, y) & 0xffffff);
        assertEquals(color(bands, 5), image.getRGB((int) category.toPixel(1.5) - 3, y) & 0xffffff);
    }

    /**
     * Entries count from one and give null past the last. Pies, and single series with varied
     * colours, list one entry per point; other charts list one per series under its name.
     */
    @Test
    public void legendListsPointsOfPiesAndVariedSingleSeries() {
        Chart pie = ChartGroupTest.chart(XlChartType.xlPie, new double[] { 1, 2, 3 });
        assertEquals("3", pie.getLegend().getLegendEntries().getEntry(3).getText());
        assertNull(pie.getLegend().getLegendEntries().getEntry(4));
        Chart varied = ChartGroupTest.chart(XlChartType.xlColumnClustered, new double[] { 1, 2 });
        varied.getSeries(1).getFormat().setVaryColors(true);
        assertEquals("2", varied.getLegend().getLegendEntries().getEntry(2).getText());
        Chart columns = ChartGroupTest.chart(XlChartType.xlColumnClustered, new double[] { 1, 2 }, new double[] { 3, 4 });
        columns.getSeries(2).setName("Second");
        assertEquals("Second", columns.getLegend().getLegendEntries().getEntry(2).getText());
        assertNull(columns.getLegend().getLegendEntries().getEntry(3));
    }
}
