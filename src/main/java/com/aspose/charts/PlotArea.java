/*
 * Draws its chart's plot area in layers: background, the gridlines of every axis, the border, then
 * the axes and the data table, so the border and axis lines lie over the gridlines. It also
 * reports the gap that centres the legend to its right. It supplies the fill's automatic colour
 * from the chart's colour style.
 */
package com.aspose.charts;

import com.aspose.charts.enums.ColorStyle;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlAxisType;
import com.aspose.charts.enums.XlChartElementPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;

/**
 * The plot area: the rectangle the series are drawn in. It draws its background, the gridlines,
 * its border, the axes and the data table.
 */
public final class PlotArea extends ChartObject {
    private final Chart chart;
    private XlChartElementPosition positionType = XlChartElementPosition.xlChartElementPositionAutomatic;

    public PlotArea(Chart chart) {
        this.chart = chart;
    }

    public XlChartElementPosition getPositionType() {
        return positionType;
    }

    public void setPositionType(XlChartElementPosition positionType) {
        this.positionType = positionType;
    }

    /**
     * The gap between plot area and legend that centres the legend in the room right of the plot area.
     */
    public double getLegendGap() {
        // Example: inner bounds ending at 600, a plot area ending at 480 and a legend 80 wide
        // leave 40 spare, so the gap is 20.
        return (chart.getInnerBounds().getMaxX() - getMaxX() - chart.getLegend().getWidth()) / 2;
    }

    /**
     * An automatic plot area is grey in the 2003 style and clear in the 2007 style.
     */
    @Override
    public Paint getPaint() {
        return getFill().getPaint(getBounds(),
                chart.getColorStyle() == ColorStyle.EXCEL2003STYLE ? new Color(0xC0C0C0) : null);
    }

    @Override
    public void render(Graphics2D g2d) {
        renderBackground(g2d);
        // Axes are visited primary category, primary value, secondary category, secondary value;
        // an axis that comes back null is skipped.
        XlAxisGroup[] groups = { XlAxisGroup.xlPrimary, XlAxisGroup.xlSecondary };
        XlAxisType[] types = { XlAxisType.xlCategory, XlAxisType.xlValue };
        for (XlAxisGroup group : groups) {
            for (XlAxisType type : types) {
                if (chart.getAxis(type, group) != null) {
                    chart.getAxis(type, group).renderGridLines(g2d);
                }
            }
        }
        renderBorder(g2d);
        for (XlAxisGroup group : groups) {
            for (XlAxisType type : types) {
                if (chart.getAxis(type, group) != null) {
                    chart.getAxis(type, group).render(g2d);
                }
            }
        }
        chart.getDataTable().render(g2d);
    }
}
