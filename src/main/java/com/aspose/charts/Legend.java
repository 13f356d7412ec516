/*
 * Lays out and draws the legend's entries, and updateSize must run before render. updateSize
 * rebuilds the entries from the chart, the font and the deleted indexes, measures the widest key
 * and text and the tallest row to size a grid cell, and picks the column count. render fills the
 * grid row by row inside the padded bounds.
 */
package com.aspose.charts;

import com.aspose.charts.enums.XlLegendPosition;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * The chart's legend: a key and a name per entry, in one column at the sides and in rows as wide
 * as the chart allows at the top and bottom.
 */
public final class Legend extends ChartObject {
    private static final double GAP = 5;

    private final Chart chart;
    private XlLegendPosition position = XlLegendPosition.xlLegendPositionRight;
    private boolean includedInLayout = true;
    private Font font = new Font("Dialog", java.awt.Font.PLAIN, 12);
    /**
     * Changes here take effect at the next updateSize, which rebuilds the entries from this list.
     */
    private final ArrayList<Integer> deletedEntries = new ArrayList<Integer>();
    /** Laid out by updateSize. */
    private LegendEntries entries;
    private double keyWidth;
    private double cellWidth;
    private double rowHeight;
    private int columns = 1;

    public Legend(Chart chart) {
        this.chart = chart;
        setPadding(new Padding(4, 4, 4, 4));
    }

    public void setIncludedInLayout(boolean includedInLayout) {
        this.includedInLayout = includedInLayout;
    }

    public boolean isLayoutIncluded() {
        return includedInLayout;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setPosition(XlLegendPosition position) {
        this.position = position;
    }

    public XlLegendPosition getPosition() {
        return position;
    }

    /**
     * The 0-based indexes of the entries the legend leaves out.
     */
    public ArrayList<Integer> getDeletedEntries() {
        return deletedEntries;
    }

    public LegendEntries getLegendEntries() {
        return new LegendEntries(chart, font, deletedEntries);
    }

    /**
     * Measures the entries and sets the legend's width and height.
     */
    public void updateSize(Graphics2D g2d) {
        entries = getLegendEntries();
        // Floors: a key slot is at least 8 wide and a row at least 10 high, even with no entries.
        keyWidth = 8;
        double textWidth = 0;
        rowHeight = 10;
        for (int i = 0; i < entries.labels.size(); i++) {
            TextLabel label = entries.labels.get(i);
            label.updateSize(g2d);
            keyWidth = Math.max(keyWidth, entries.groups.get(i).getKeyWidth());
            textWidth = Math.max(textWidth, label.getWidth());
            rowHeight = Math.max(rowHeight, label.getHeight() + 2);
        }
        // Example: a key of 8 and text of 50 give a cell of 8 + 5 + 50 + 10 = 73.
        cellWidth = keyWidth + GAP + textWidth + 2 * GAP;
        int count = entries.labels.size();
        columns = 1;
        if (position == XlLegendPosition.xlLegendPositionTop || position == XlLegendPosition.xlLegendPositionBottom) {
            // Example: a chart 500 wide fits 480 / 73 = 6 cells, so 10 entries take 2 rows. With
            // no entries the column count still ends at 1.
            columns = Math.max(1, Math.min(count, (int) ((chart.getWidth() - 20) / cellWidth)));
        }
        int rows = (count + columns - 1) / columns;
        // The 8 adds the padding of 4 on each side.
        setWidth(columns * cellWidth + 8);
        setHeight(rows * rowHeight + 8);
    }

    /**
     * Places the legend that far right of the plot area.
     */
    public void setLegendGap(double gap) {
        // The plot area must be laid out first, and only x changes.
        setX(chart.getPlotArea().getMaxX() + gap);
    }

    @Override
    public void render(Graphics2D g2d) {
        if (isHidden()) {
            return;
        }
        super.render(g2d);
        Rectangle2D inner = getInnerBounds();
        for (int i = 0; i < entries.labels.size(); i++) {
            // Entry i goes to column i mod columns and row i / columns, filling each row left to
            // right.
            double x = inner.getX() + i % columns * cellWidth + GAP;
            double y = inner.getY() + i / columns * rowHeight;
            ChartGroup group = entries.groups.get(i);
            double width = group.getKeyWidth();
            group.renderKey(g2d, entries.series.get(i), entries.points.get(i),
                    new Rectangle2D.Double(x + (keyWidth - width) / 2, y + rowHeight / 2 - 4, width, 8));
            TextLabel label = entries.labels.get(i);
            label.setX(x + keyWidth + GAP);
            label.setY(y + (rowHeight - label.getHeight()) / 2);
            label.render(g2d);
        }
    }
}
