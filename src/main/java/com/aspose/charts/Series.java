/*
 * Holds one data series: its points, the chart type and axis group that place it in a chart group,
 * its label flags and number format, and its line, fill and marker formats. The chart reference
 * supplies the type when the series is built. It also gives the series its number in the chart's
 * SeriesCollection, which the default name uses. Package-private getters hand the live point list
 * and settings to the drawing code.
 */
package com.aspose.charts;

import com.aspose.charts.enums.ColorType;
import com.aspose.charts.enums.DataLabelPositionType;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlChartType;
import com.aspose.charts.enums.XlMarkerStyle;

import java.util.ArrayList;

/**
 * A data series: its points, chart type, axis group and formats.
 */
public final class Series {
    private final Chart chart;
    private String name;
    /**
     * Copied from the chart when the series is built; a later change to the chart's type leaves
     * this field as it was.
     */
    private XlChartType chartType;
    private XlAxisGroup axisGroup = XlAxisGroup.xlPrimary;
    /**
     * addPoint appends without checks, so points keep insertion order and may repeat.
     */
    private final ArrayList<DataPoint> points = new ArrayList<DataPoint>();
    private final SeriesFormat format = new SeriesFormat();
    private DataLabelPositionType labelPosition = DataLabelPositionType.BEST_FIT;
    private boolean showValue;
    private boolean showCategoryName;
    private boolean showPercentage;
    private boolean showSeriesName;
    private String numberFormat = "General";
    private boolean smooth;
    private final LineFormat dropLines = new LineFormat();
    private final LineFormat hiLoLines = new LineFormat();
    private final LineFormat seriesLines = new LineFormat();
    private final LineFormat leaderLines = new LineFormat();
    private final Fill fill = new Fill();
    private final LineFormat border = new LineFormat();
    private final LineFormat markerBorder = new LineFormat();
    private final Fill markerFill = new Fill();
    private int markerSize = 7;
    private XlMarkerStyle markerStyle = XlMarkerStyle.xlMarkerStyleAutomatic;

    /**
     * A new series takes the chart's type. Its extra lines stay hidden until a format is set on them.
     */
    public Series(Chart chart) {
        this.chart = chart;
        this.chartType = chart.getChartType();
        // NO_LINE keeps isShown false, so these lines draw nothing until setColor, setGradient or
        // reset changes the colour type.
        dropLines.setColorType(ColorType.NO_LINE);
        hiLoLines.setColorType(ColorType.NO_LINE);
        seriesLines.setColorType(ColorType.NO_LINE);
        leaderLines.setColorType(ColorType.NO_LINE);
        // Twice the LineFormat default weight of 1.
        border.setWeight(2f);
    }

    public XlChartType getChartType() {
        return chartType;
    }

    public void setChartType(XlChartType chartType) {
        this.chartType = chartType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addPoint(DataPoint point) {
        points.add(point);
    }

    public void setAxisGroup(XlAxisGroup axisGroup) {
        this.axisGroup = axisGroup;
    }

    public SeriesFormat getFormat() {
        return format;
    }

    public void setLabelPosition(DataLabelPositionType labelPosition) {
        this.labelPosition = labelPosition;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }

    public void setShowCategoryName(boolean showCategoryName) {
        this.showCategoryName = showCategoryName;
    }

    public void setShowPercentage(boolean showPercentage) {
        this.showPercentage = showPercentage;
    }

    public void setShowSeriesName(boolean showSeriesName) {
        this.showSeriesName = showSeriesName;
    }

    public void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public LineFormat getDropLines() {
        return dropLines;
    }

    public LineFormat getHiLoLines() {
        return hiLoLines;
    }

    public LineFormat getSeriesLines() {
        return seriesLines;
    }

    public LineFormat getLeaderLines() {
        return leaderLines;
    }

    public Fill getFill() {
        return fill;
    }

    public LineFormat getBorder() {
        return border;
    }

    public LineFormat getMarkerBorder() {
        return markerBorder;
    }

    public Fill getMarkerFill() {
        return markerFill;
    }

    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
    }

    public void setMarkerStyle(XlMarkerStyle markerStyle) {
        this.markerStyle = markerStyle;
    }

    public DataPoints getPoints() {
        // Wraps the point list in a new DataPoints on every call. ChartGroupTest sets a value
        // through it and the stack sees the change, so the point objects are shared.
        return new DataPoints(points);
    }

    /**
     * The name, or "Series" and the series' number when none is set.
     */
    String getName() {
        // Example: the third series added with no name reads "Series3"; one never added to the
        // collection reads "Series0", since indexOf then gives 0.
        return name != null ? name : "Series" + getIndex();
    }

    /**
     * 1-based position in the chart's series collection.
     */
    int getIndex() {
        // Searches the collection on every call.
        return chart.getSeriesCollection().indexOf(this);
    }

    XlAxisGroup getAxisGroup() {
        return axisGroup;
    }

    ArrayList<DataPoint> getPointList() {
        // Returns the live list, not a copy: LegendEntries reads its size, and changes made
        // through it change the series.
        return points;
    }

    DataLabelPositionType getLabelPosition() {
        return labelPosition;
    }

    boolean isShowValue() {
        return showValue;
    }

    boolean isShowCategoryName() {
        return showCategoryName;
    }

    boolean isShowPercentage() {
        return showPercentage;
    }

    boolean isShowSeriesName() {
        return showSeriesName;
    }

    String getNumberFormat() {
        return numberFormat;
    }

    boolean isSmooth() {
        return smooth;
    }

    int getMarkerSize() {
        return markerSize;
    }

    XlMarkerStyle getMarkerStyle() {
        return markerStyle;
    }
}
