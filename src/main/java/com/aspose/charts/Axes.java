/*
 * Supplies the axes of one axis group and lays them out in two passes around the plot area.
 * getAxis decides on every call, from the chart groups now on the group, whether any axis applies
 * and whether the x value axis takes the category slot. render must run first: it sets each axis'
 * direction and side, updates the value scales and takes the tick labels' room from the plot area.
 * updateLayout then turns the final plot bounds into each axis' pixel span and line position. Once
 * clear has run, every lookup returns null.
 */
package com.aspose.charts;

import com.aspose.charts.enums.XlAxisCrosses;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlAxisType;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * The category and value axis of one axis group. Which axes apply follows the chart groups on the
 * group: none for pie and doughnut groups, a value axis for x when they are scatter or bubble groups.
 */
public final class Axes {
    private final Chart chart;
    private final XlAxisGroup axisGroup;
    private final CategoryAxis categoryAxis;
    private final ValueAxis xAxis;
    private final ValueAxis valueAxis;
    /**
     * Set only by clear and never reset.
     */
    private boolean cleared;

    /**
     * The secondary group's category axis starts hidden, as in a spreadsheet.
     */
    public Axes(Chart chart, XlAxisGroup axisGroup) {
        this.chart = chart;
        this.axisGroup = axisGroup;
        this.categoryAxis = new CategoryAxis(chart, axisGroup);
        // The x axis stands in for the category axis when every group is scatter or bubble. Both
        // are built up front, and only one is handed out.
        this.xAxis = new ValueAxis(chart, axisGroup, true);
        this.valueAxis = new ValueAxis(chart, axisGroup, false);
        categoryAxis.setVisible(axisGroup == XlAxisGroup.xlPrimary);
        xAxis.setVisible(axisGroup == XlAxisGroup.xlPrimary);
    }

    /**
     * @return the axis, or null after clear() or when no chart group on this axis group has axes
     */
    public Axis getAxis(XlAxisType axisType) {
        ChartGroups groups = chart.filterChartGroups(axisGroup);
        // xy starts false when the group has no chart groups, so an empty group never claims the x
        // axis; a single non-XY group among XY ones also turns it off.
        boolean hasAxes = false, xy = groups.getCount() > 0;
        for (int i = 1; i <= groups.getCount(); i++) {
            hasAxes |= ChartGroup.hasAxes(groups.getChartGroup(i).getChartType());
            xy &= ChartGroup.isXY(groups.getChartGroup(i).getChartType());
        }
        if (cleared || !hasAxes) {
            return null;
        }
        if (axisType == XlAxisType.xlValue) {
            return valueAxis;
        }
        return xy ? xAxis : categoryAxis;
    }

    /**
     * No axis title is read from a chart record, so there is none to return.
     */
    public AxisTitle getCategoryTitle() {
        return null;
    }

    public AxisTitle getValueTitle() {
        return null;
    }

    /**
     * Works out the scales, measures the tick labels and takes their room from the plot area. Draws
     * nothing: the plot area draws the axes.
     */
    public void render(Graphics2D g2d) {
        Axis category = getAxis(XlAxisType.xlCategory);
        Axis value = getAxis(XlAxisType.xlValue);
        if (category == null) {
            return;
        }
        boolean secondary = axisGroup != XlAxisGroup.xlPrimary;
        boolean bars = false, radar = false;
        ChartGroups groups = chart.filterChartGroups(axisGroup);
        ChartGroup surface = null;
        for (int i = 1; i <= groups.getCount(); i++) {
            ChartGroup group = groups.getChartGroup(i);
            bars |= ChartGroup.isHorizontal(group.getChartType());
            radar |= ChartGroup.isRadar(group.getChartType());
            surface = ChartGroup.isSurface(group.getChartType()) ? group : surface;
        }
        category.vertical = bars;
        value.vertical = !bars;
        // == binds tighter than ^, so an axis goes to the far side when exactly one holds: the
        // group is secondary, or the other axis crosses at its maximum. A primary group whose
        // value axis crosses at maximum puts its category axis on the far side.
        category.far = secondary ^ value.getCrosses() == XlAxisCrosses.xlMaximum;
        value.far = secondary ^ category.getCrosses() == XlAxisCrosses.xlMaximum;
        // Both value scales are updated whichever of the x or category axis is handed out, so
        // their labels are ready for measure below.
        valueAxis.updateScale();
        xAxis.updateScale();
        // a radar group draws its own axes, a surface group value bands in place of a value axis;
        // a data table under the plot area shows the primary categories itself
        boolean table = !secondary && chart.getDataTable().isDisplayed();
        category.skipAxis = radar;
        value.skipAxis = radar || surface != null;
        category.skipLabels = table;
        PlotArea plotArea = chart.getPlotArea();
        // names starts as the data table's width, the room its names column needs on the left.
        // Surface series names may widen it: each label's width plus 8 pixels.
        double left = plotArea.getX(), names = table ? chart.getDataTable().getWidth() : 0;
        for (Series s : surface == null ? new ArrayList<Series>() : surface.getSeriesList()) {
            TextLabel label = TextLabel.createLabel(s.getName());
            label.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
            label.updateSize(g2d);
            names = Math.max(names, label.getWidth() + 8);
        }
        for (Axis axis : new Axis[] { category, value }) {
            if (!axis.hasTickLabels()) {
                continue;
            }
            double room = axis.measure(g2d);
            Rectangle2D r = plotArea.getBounds();
            // Room comes off the side the labels stand on: left shifts x right, right only
            // narrows, top shifts y down, bottom only shortens.
            if (axis.vertical && !axis.labelsFar()) {
                plotArea.setBounds(r.getX() + room, r.getY(), r.getWidth() - room, r.getHeight());
            } else if (axis.vertical) {
                plotArea.setWidth(r.getWidth() - room);
            } else if (axis.labelsFar()) {
                plotArea.setBounds(r.getX(), r.getY() + room, r.getWidth(), r.getHeight() - room);
            } else {
                plotArea.setHeight(r.getHeight() - room);
            }
        }
        // the data table's names column, or a surface's series names, stand left of the plot area
        names -= plotArea.getX() - left;
        if (names > 0) {
            Rectangle2D r = plotArea.getBounds();
            plotArea.setBounds(r.getX() + names, r.getY(), r.getWidth() - names, r.getHeight());
        }
    }

    /**
     * Sets the axes' pixels from the plot area's final bounds: the scales' spans, then the lines.
     */
    public void updateLayout() {
        Axis category = getAxis(XlAxisType.xlCategory);
        Axis value = getAxis(XlAxisType.xlValue);
        if (category == null) {
            return;
        }
        Rectangle2D plot = chart.getPlotArea().getBounds();
        for (Axis axis : new Axis[] { category, value }) {
            // Vertical axes run from the plot's bottom upward, so start is the larger pixel;
            // reverse plot order swaps start and end.
            double low = axis.vertical ? plot.getMaxY() : plot.getX();
            double high = axis.vertical ? plot.getY() : plot.getMaxX();
            axis.start = axis.reversePlotOrder ? high : low;
            axis.end = axis.reversePlotOrder ? low : high;
        }
        // This pass needs both spans from the pass above, because toPixel on the other axis reads
        // its start and end.
        for (Axis axis : new Axis[] { category, value }) {
            Axis other = axis == category ? value : category;
            double near = axis.vertical ? plot.getX() : plot.getMaxY();
            double far = axis.vertical ? plot.getMaxX() : plot.getY();
            if (axis.far) {
                axis.line = far;
            } else if (other instanceof ValueAxis) {
                // A near axis stands at the pixel of the other value axis' crossing value; facing
                // a category axis it stays on the plot edge.
                axis.line = other.toPixel(((ValueAxis) other).crossingValue(false));
            } else {
                axis.line = near;
            }
        }
    }

    public void clear() {
        this.cleared = true;
    }
}
