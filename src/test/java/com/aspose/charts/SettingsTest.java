/*
 * Checks the settings that reach layout and text: data label text, number formats, value axis
 * scales, where the axes and legend stand, the data table's room, fill paints and the alignment of
 * label lines. Tests that read scales or bounds first call PieStockSurfaceTest.render and read
 * them from the laid-out chart.
 */
package com.aspose.charts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.aspose.charts.enums.ColorStyle;
import com.aspose.charts.enums.DataLabelPositionType;
import com.aspose.charts.enums.DataLabelsSeparatorType;
import com.aspose.charts.enums.HorizontalAlignment;
import com.aspose.charts.enums.TickLabelPositionType;
import com.aspose.charts.enums.XlAxisCrosses;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlAxisType;
import com.aspose.charts.enums.XlChartType;
import com.aspose.charts.enums.XlLegendPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class SettingsTest {

    private static Chart columns(double[]... rows) {
        return ChartGroupTest.chart(XlChartType.xlColumnClustered, rows);
    }

    private static ValueAxis value(Chart chart, XlAxisGroup group) {
        return (ValueAxis) chart.getAxis(XlAxisType.xlValue, group);
    }

    /**
     * labelText takes the point index from zero and the point's share. Shown parts join with ", "
     * by default, in the order series name, category name, percentage, and settings on a point
     * override the series. A point with its own position therefore keeps its label after the
     * series hides labels with NONE, while point index 1 stays hidden.
     */
    @Test
    public void dataLabelsJoinWhatTheSeriesOrThePointShows() {
        Chart chart = columns(new double[] { 2, 6 });
        Series s = chart.getSeries(1);
        ChartGroup group = chart.getChartGroup(1);
        assertNull(group.labelText(s, 0, 0.25));
        s.setShowSeriesName(true);
        s.setShowValue(true);
        s.setNumberFormat("0.0");
        assertEquals("Series1, 2.0", group.labelText(s, 0, 0.25));
        DataPoint point = s.getPoints().getPoint(1);
        point.setShowValue(false);
        point.setShowPercentage(true);
        point.setShowCategoryName(true);
        point.setLabelSeparator(DataLabelsSeparatorType.NEW_LINE);
        assertEquals("Series1\n1\n25%", group.labelText(s, 0, 0.25));
        s.setLabelPosition(DataLabelPositionType.NONE);
        assertNull(group.labelText(s, 0, 0.25));
        assertNull(group.labelText(s, 1, 0.75));
        point.setLabelPosition(DataLabelPositionType.CENTER);
        assertEquals("Series1\n1\n25%", group.labelText(s, 0, 0.25));
    }

    /**
     * General drops a zero fraction, % multiplies by 100 and a comma groups thousands. The
     * bracketed colour never reaches the text, and -3 comes out as -3.0 under the two-section
     * format.
     */
    @Test
    public void numbersFollowTheNumberFormat() {
        assertEquals("2", Axis.format(2, "General"));
        assertEquals("2.5", Axis.format(2.5, "General"));
        assertEquals("2.50", Axis.format(2.5, "0.00"));
        assertEquals("25%", Axis.format(0.25, "0%"));
        assertEquals("1,234", Axis.format(1234, "#,##0"));
        assertEquals("-3.0", Axis.format(-3, "[Red]0.0;(0.0)"));
    }

    /**
     * Data of 3 and 12 give an automatic scale from 0 to 14 in steps of 2. A minimum of 5 with
     * unit 5 counts 5, 10, 15, so the maximum becomes 15. A log scale with an automatic minimum
     * runs from 1 to 100, and a 100% stacked chart tops out at 1 and labels 0.4 as 40%.
     */
    @Test
    public void valueScalesFollowTheDataUnlessSet() throws Exception {
        Chart chart = columns(new double[] { 3, 12 });
        PieStockSurfaceTest.render(chart);
        ValueAxis axis = value(chart, XlAxisGroup.xlPrimary);
        assertEquals(0, axis.min, 0);
        assertEquals(14, axis.max, 0);
        assertEquals(2, axis.unit, 0);
        axis.setMinimumScale(5);
        axis.setMajorUnit(5);
        PieStockSurfaceTest.render(chart);
        assertEquals(5, axis.min, 0);
        assertEquals(15, axis.max, 0);
        axis.setMinimumScaleIsAuto(true);
        axis.setLogScale(true);
        PieStockSurfaceTest.render(chart);
        assertEquals(1, axis.min, 0);
        assertEquals(100, axis.max, 0);
        assertEquals("100", axis.labelText(100));
        Chart shares = ChartGroupTest.chart(XlChartType.xlBarStacked100, new double[] { 1 }, new double[] { 3 });
        PieStockSurfaceTest.render(shares);
        assertEquals(1, value(shares, XlAxisGroup.xlPrimary).max, 0);
        assertEquals("40%", value(shares, XlAxisGroup.xlPrimary).labelText(0.4));
    }

    /**
     * With the second series on the secondary group, a value axis stands on the plot's right edge
     * and the category axis on its bottom. Crossing at maximum then moves the category axis to the
     * top, and reverse order flips its pixels. Hiding the secondary axis and moving the primary
     * labels HIGH shifts the plot's left edge left and its right edge in.
     */
    @Test
    public void axesStandWhereCrossingOrderGroupAndLabelPositionPutThem() throws Exception {
        Chart chart = columns(new double[] { 3, 12 }, new double[] { 1, 2 });
        chart.getSeries(2).setAxisGroup(XlAxisGroup.xlSecondary);
        PieStockSurfaceTest.render(chart);
        // Cloned so the first layout is still there for comparison after the next render.
        Rectangle2D plot = (Rectangle2D) chart.getPlotArea().getBounds().clone();
        Axis category = chart.getAxis(XlAxisType.xlCategory, XlAxisGroup.xlPrimary);
        assertEquals(plot.getMaxY(), category.line, 1e-9);
        assertEquals(plot.getMaxX(), value(chart, XlAxisGroup.xlSecondary).line, 1e-9);
        assertTrue(category.toPixel(0.5) < category.toPixel(1.5));

        value(chart, XlAxisGroup.xlPrimary).setCrosses(XlAxisCrosses.xlMaximum);
        category.setReversePlotOrder(true);
        value(chart, XlAxisGroup.xlSecondary).setVisible(false);
        value(chart, XlAxisGroup.xlPrimary).setTickLabelPosition(TickLabelPositionType.HIGH);
        PieStockSurfaceTest.render(chart);
        Rectangle2D moved = chart.getPlotArea().getBounds();
        assertEquals(moved.getY(), category.line, 1e-9);
        assertTrue(category.toPixel(0.5) > category.toPixel(1.5));
        // the value labels moved from the left to the right, where the hidden secondary axis left room
        assertTrue(moved.getX() < plot.getX());
        assertTrue(moved.getMaxX() < chart.getWidth() - 8 - chart.getLegend().getWidth() - 8 - 20);
    }

    /**
     * Deleted entries count from zero and the remaining entries move up, so deleting 0 makes
     * Series2 the first entry and leaves two. In the Excel 2003 style the legend is centred,
     * within a pixel, in the room right of the plot area; a custom position keeps the X and Y that
     * were set.
     */
    @Test
    public void legendLeavesOutDeletedEntriesAndStandsWhereItsPositionSays() throws Exception {
        Chart chart = columns(new double[] { 1 }, new double[] { 2 }, new double[] { 3 });
        chart.getLegend().getDeletedEntries().add(0);
        assertEquals("Series2", chart.getLegend().getLegendEntries().getEntry(1).getText());
        assertNull(chart.getLegend().getLegendEntries().getEntry(3));

        chart.setColorStyle(ColorStyle.EXCEL2003STYLE);
        PieStockSurfaceTest.render(chart);
        Legend legend = chart.getLegend();
        double room = chart.getInnerBounds().getMaxX() - chart.getPlotArea().getMaxX();
        assertEquals(room / 2, legend.getCenterX() - chart.getPlotArea().getMaxX(), 1);

        legend.setPosition(XlLegendPosition.xlLegendPositionCustom);
        legend.setX(100);
        legend.setY(50);
        PieStockSurfaceTest.render(chart);
        assertEquals(100, legend.getX(), 0);
        assertEquals(50, legend.getY(), 0);
        // a custom legend takes no room from the plot area
        assertTrue(chart.getPlotArea().getMaxX() > chart.getWidth() - 20);
    }

    /**
     * Once shown, the table's top is the plot area's new bottom, the table reaches below where the
     * plot used to end, and it starts left of the plot area.
     */
    @Test
    public void aDataTableTakesItsHeightFromThePlotArea() throws Exception {
        Chart chart = columns(new double[] { 1, 2 }, new double[] { 3, 4 });
        PieStockSurfaceTest.render(chart);
        double bottom = chart.getPlotArea().getMaxY();
        chart.getDataTable().setVisible(true);
        PieStockSurfaceTest.render(chart);
        DataTable table = chart.getDataTable();
        assertEquals(chart.getPlotArea().getMaxY(), table.getY(), 1e-9);
        assertTrue(table.getMaxY() > bottom);
        assertTrue(table.getX() < chart.getPlotArea().getX());
    }

    /**
     * A fill falls back to the default colour passed in, which may be null, while a pattern gives
     * its own colour. After setAutomatic the earlier pattern colour still comes back when no
     * default is given, and setNone gives null even with one. A pattern set after
     * setVisible(false) still paints. A gradient stop with transparency 100 gets alpha 0.
     */
    @Test
    public void fillsPaintAsTheirKindSays() {
        Rectangle2D box = new Rectangle2D.Double(0, 0, 10, 10);
        Fill fill = new Fill();
        assertNull(fill.getPaint(box, null));
        assertEquals(Color.red, fill.getPaint(box, Color.red));
        fill.setPattern(Color.blue, 1);
        assertEquals(Color.blue, fill.getPaint(box, Color.red));
        fill.setAutomatic();
        assertEquals(Color.blue, fill.getPaint(box, null));
        fill.setNone();
        assertNull(fill.getPaint(box, Color.red));
        fill.setVisible(false);
        fill.setPattern(Color.green, 1);
        assertEquals(Color.green, fill.getPaint(box, null));
        GradientFill gradient = new GradientFill();
        gradient.addStop(new GradientStop(0, Color.white, 0));
        gradient.addStop(new GradientStop(100, Color.black, 100));
        fill.setGradient(gradient);
        assertTrue(fill.getPaint(box, null) instanceof java.awt.LinearGradientPaint);
        assertEquals(0, ((java.awt.LinearGradientPaint) fill.getPaint(box, null)).getColors()[1].getAlpha());
    }

    /**
     * Turns alternate between left and right, with rotation 0 for the first two and 255 for the
     * last two. The scan finds the leftmost dark pixel (blue below 128) in the label's top half,
     * so the short first line decides the result: left-aligned text starts within 10 pixels,
     * right-aligned text only near the width.
     */
    @Test
    public void labelLinesAlignLeftOrRight() {
        for (int turn = 0; turn < 4; turn++) {
            HorizontalAlignment alignment = turn % 2 == 0 ? HorizontalAlignment.xlLeft : HorizontalAlignment.xlRight;
            BufferedImage image = new BufferedImage(200, 60, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2d = image.createGraphics();
            g2d.setColor(Color.white);
            g2d.fillRect(0, 0, 200, 60);
            TextLabel label = TextLabel.createLabel("i\nwide second line");
            label.setFont(new Font("Dialog", java.awt.Font.PLAIN, 14));
            label.setAlignment(alignment);
            label.setRotation(turn < 2 ? 0 : 255);
            label.updateSize(g2d);
            label.render(g2d);
            int first = -1;
            for (int x = 0; x < 200 && first < 0; x++) {
                for (int y = 0; y < label.getHeight() / 2; y++) {
                    first = (image.getRGB(x, y) & 0xff) < 128 ? x : first;
                }
            }
            assertTrue(alignment + " turned " + label.getRotation() + " at " + first,
                    alignment == HorizontalAlignment.xlLeft ? first < 10 : first > label.getWidth() - 15);
        }
    }
}
