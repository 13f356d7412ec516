/*
 * Lays out and draws a grid beneath the plot area. updateSize measures the names column and the
 * row height. updateLayout then places the table from the plot area's bounds, so it must run after
 * updateSize and after the plot area is laid out. render draws the category headers, then one row
 * per series in group order, then the chosen border lines.
 */
package com.aspose.charts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * The data table under the plot area: a header row of categories, then a row per series with its
 * legend key, name and values, each category's cell under that category.
 */
public final class DataTable extends ChartObject {
    private static final Color AUTOMATIC_LINE = new Color(0x868686);

    private final Chart chart;
    private boolean hasBorderHorizontal = true;
    private boolean hasBorderVertical = true;
    private boolean hasBorderOutline = true;
    private Font font = new Font("Dialog", java.awt.Font.PLAIN, 12);
    /** Laid out by updateSize: the width of the series names' column and the height of a row. */
    private double headerWidth;
    private double rowHeight;

    /**
     * A data table starts hidden.
     */
    public DataTable(Chart chart) {
        this.chart = chart;
        setVisible(false);
    }

    public void setHasBorderHorizontal(boolean value) {
        this.hasBorderHorizontal = value;
    }

    public void setHasBorderVertical(boolean value) {
        this.hasBorderVertical = value;
    }

    public void setHasBorderOutline(boolean value) {
        this.hasBorderOutline = value;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    private TextLabel cell(Graphics2D g2d, String text) {
        TextLabel label = TextLabel.createLabel(text);
        label.setFont(font);
        label.updateSize(g2d);
        return label;
    }

    /**
     * Measures the table: its width is the series names' column until updateLayout spans it under
     * the plot area; its height holds the header row and a row per series.
     */
    public void updateSize(Graphics2D g2d) {
        SeriesCollection series = chart.getSeriesCollection();
        // Each row is as tall as a digit, plus 2 above and 2 below.
        rowHeight = cell(g2d, "0").getHeight() + 4;
        headerWidth = 0;
        for (int i = 1; i <= series.getCount(); i++) {
            headerWidth = Math.max(headerWidth, cell(g2d, series.getSeries(i).getName()).getWidth());
        }
        // Room for the key and the margins: the key sits 4 in and is 8 wide, names start 16 in,
        // and 8 is left after the widest name.
        headerWidth += 8 + 12 + 4;
        setWidth(headerWidth);
        // The extra row holds the category header.
        setHeight(rowHeight * (series.getCount() + 1));
    }

    /**
     * Puts the table under the plot area, its names' column left of it.
     */
    public void updateLayout() {
        Rectangle2D plot = chart.getPlotArea().getBounds();
        // Starts headerWidth left of the plot so the value columns span the plot's width exactly,
        // and keeps the height from updateSize.
        setBounds(plot.getX() - headerWidth, plot.getMaxY(), headerWidth + plot.getWidth(), getHeight());
    }

    @Override
    public void render(Graphics2D g2d) {
        if (isHidden()) {
            return;
        }
        // Only the background comes from the base class; the border flags below choose which lines
        // appear.
        renderBackground(g2d);
        Rectangle2D plot = chart.getPlotArea().getBounds();
        ChartGroups groups = chart.getChartGroups();
        int columns = 0;
        for (int i = 1; i <= chart.getSeriesCollection().getCount(); i++) {
            columns = Math.max(columns, chart.getSeries(i).getPointList().size());
        }
        // The max with 1 avoids dividing by zero when no series has points. Example: a plot 300
        // wide with 4 points gives columns 75 wide, centred 37.5, 112.5 and so on from the plot's
        // left.
        double width = plot.getWidth() / Math.max(columns, 1);
        for (int c = 0; c < columns; c++) {
            text(g2d, ChartGroup.getCategoryName(chart, c), plot.getX() + width * (c + 0.5), getY());
        }
        // Row 0 is the header and each series takes the next row, so after the loops row equals
        // the series count plus one.
        int row = 1;
        for (int g = 1; g <= groups.getCount(); g++) {
            for (Series s : groups.getChartGroup(g).getSeriesList()) {
                double y = getY() + rowHeight * row++;
                groups.getChartGroup(g).renderKey(g2d, s, -1, new Rectangle2D.Double(getX() + 4, y + rowHeight / 2 - 4,
                        8, 8));
                TextLabel name = cell(g2d, s.getName());
                name.setX(getX() + 16);
                name.setY(y + 2);
                name.render(g2d);
                for (int c = 0; c < s.getPointList().size(); c++) {
                    Double v = s.getPointList().get(c).getValue();
                    if (v != null) {
                        // A null value leaves the cell blank.
                        text(g2d, Axis.format(v, s.getNumberFormat()), plot.getX() + width * (c + 0.5), y);
                    }
                }
            }
        }
        LineFormat line = getLineFormat();
        for (int r = 1; hasBorderHorizontal && r < row; r++) {
            double y = getY() + rowHeight * r;
            // The line above the first series row starts at the plot's left, leaving the empty
            // corner above the names open. Lower lines span the whole width.
            line.draw(g2d, new Line2D.Double(r == 1 ? plot.getX() : getX(), y, getMaxX(), y), AUTOMATIC_LINE);
        }
        // Draws columns + 1 lines, so both outer edges of the value columns are drawn.
        for (int c = 0; hasBorderVertical && c <= columns; c++) {
            double x = plot.getX() + width * c;
            line.draw(g2d, new Line2D.Double(x, getY(), x, getMaxY()), AUTOMATIC_LINE);
        }
        if (hasBorderOutline) {
            // The outline boxes only the series rows; the header gets just a top line over its
            // category cells.
            line.draw(g2d, new Rectangle2D.Double(getX(), getY() + rowHeight, getWidth(), getHeight() - rowHeight),
                    AUTOMATIC_LINE);
            line.draw(g2d, new Line2D.Double(plot.getX(), getY(), getMaxX(), getY()), AUTOMATIC_LINE);
        }
    }

    private void text(Graphics2D g2d, String text, double centerX, double y) {
        TextLabel label = cell(g2d, text);
        label.setX(centerX - label.getWidth() / 2);
        label.setY(y + 2);
        label.render(g2d);
    }
}
