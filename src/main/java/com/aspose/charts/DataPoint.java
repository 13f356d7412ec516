/*
 * Holds one point's data and its per-point overrides. The public setters write them and the
 * package-private getters let the drawing code read them. Boxed fields stay null until their
 * setter runs, which marks them unset so the series' setting applies. Primitive fields default to
 * zero instead.
 */
package com.aspose.charts;

import com.aspose.charts.enums.DataLabelPositionType;
import com.aspose.charts.enums.DataLabelsSeparatorType;
import com.aspose.charts.enums.XlMarkerStyle;

/**
 * One point of a series: its value, x value or text, bubble size, and the format settings that
 * override its series'. Label and marker settings left unset (null) fall back to the series'.
 */
public final class DataPoint {
    /**
     * A null value means the point has none, and the data table leaves its cell empty.
     */
    private Double value;
    /**
     * Stays null until setXValue runs. That setter takes a primitive, so the x value cannot be
     * cleared again.
     */
    private Double xValue;
    private String xText;
    /**
     * Zero until set.
     */
    private double bubbleSize;
    private final Fill fill = new Fill();
    private final LineFormat border = new LineFormat();
    private final LineFormat markerBorder = new LineFormat();
    /**
     * Both stay null until set, and the series' position and separator apply meanwhile.
     */
    private DataLabelPositionType labelPosition;
    private DataLabelsSeparatorType labelSeparator;
    /**
     * Their setters take primitives, so once set these stay non-null and the series' setting no
     * longer applies.
     */
    private Boolean showValue;
    private Boolean showCategoryName;
    private Boolean showPercentage;
    /**
     * Unset (null) until setMarkerSize runs; as with the flags above, it cannot go back to null.
     */
    private Integer markerSize;
    private XlMarkerStyle markerStyle;
    /**
     * Defaults to 0, which means no offset.
     */
    private int explosion;

    public void setValue(Double value) {
        this.value = value;
    }

    public void setXValue(double xValue) {
        this.xValue = xValue;
    }

    public void setXText(String xText) {
        this.xText = xText;
    }

    public void setBubbleSize(double bubbleSize) {
        this.bubbleSize = bubbleSize;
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

    public void setLabelPosition(DataLabelPositionType labelPosition) {
        this.labelPosition = labelPosition;
    }

    public void setLabelSeparator(DataLabelsSeparatorType labelSeparator) {
        this.labelSeparator = labelSeparator;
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

    public void setMarkerSize(int markerSize) {
        this.markerSize = markerSize;
    }

    public void setMarkerStyle(XlMarkerStyle markerStyle) {
        this.markerStyle = markerStyle;
    }

    /**
     * How far a pie slice is moved out, in percent of the radius.
     */
    public void setExplosion(int explosion) {
        this.explosion = explosion;
    }

    Double getValue() {
        return value;
    }

    Double getXValue() {
        return xValue;
    }

    String getXText() {
        return xText;
    }

    double getBubbleSize() {
        return bubbleSize;
    }

    DataLabelPositionType getLabelPosition() {
        return labelPosition;
    }

    DataLabelsSeparatorType getLabelSeparator() {
        return labelSeparator;
    }

    Boolean getShowValue() {
        return showValue;
    }

    Boolean getShowCategoryName() {
        return showCategoryName;
    }

    Boolean getShowPercentage() {
        return showPercentage;
    }

    Integer getMarkerSize() {
        return markerSize;
    }

    XlMarkerStyle getMarkerStyle() {
        return markerStyle;
    }

    int getExplosion() {
        return explosion;
    }
}
