/*
 * Holds one axis' formatting and scale settings and draws it from pixel positions that Axes fills
 * in. Those positions are the span along the axis, the line across it, and its direction and side.
 * Subclasses supply the scale through fraction, tickValues, labelValues and labelText. toPixel
 * maps any scale value onto the span, and measure, renderGridLines and render all go through it.
 * measure runs while the plot area is still shrinking; the draw methods only after
 * Axes.updateLayout has set the pixels. format and steps are shared helpers for number text and
 * tick positions.
 */
package com.aspose.charts;

import com.aspose.charts.enums.TickLabelPositionType;
import com.aspose.charts.enums.XlAxisCrosses;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlTickMark;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * An axis of a chart: its line, tick marks, tick labels, gridlines and scale settings. Axes lays
 * it out: which way it runs, the pixels its scale spans and where its line stands.
 */
public abstract class Axis extends ChartObject {
    /**
     * Passed as the automatic colour to every LineFormat.draw here, for the axis line, tick marks
     * and gridlines.
     */
    private static final Color AUTOMATIC_LINE = new Color(0x868686);
    /**
     * Tick mark length in pixels; labels stand TICK + 3 pixels from the line they follow.
     */
    private static final int TICK = 5;

    final Chart chart;
    final XlAxisGroup axisGroup;
    private XlTickMark majorTickMark = XlTickMark.xlTickMarkOutside;
    private final LineFormat minorGridLines = new LineFormat();
    private final LineFormat majorGridLines = new LineFormat();
    private boolean hasMajorGridLines;
    private Font font = new Font("Dialog", java.awt.Font.PLAIN, 12);
    private TickLabelPositionType tickLabelPosition = TickLabelPositionType.NEXT_TO_AXIS;
    private String numberFormat = "General";
    private int tickLabelRotation;
    /**
     * Package-private so subclasses and Axes read them directly. Each IsAuto flag stays true until
     * the matching setter stores a manual value.
     */
    double minimumScale;
    double maximumScale;
    double majorUnit;
    double minorUnit;
    boolean minimumScaleIsAuto = true;
    boolean maximumScaleIsAuto = true;
    boolean majorUnitIsAuto = true;
    boolean minorUnitIsAuto = true;
    boolean reversePlotOrder;
    private XlAxisCrosses crosses = XlAxisCrosses.xlAxisCrossesAutomatic;
    boolean logScale;

    /** Set by Axes: whether the axis runs up the chart, and whether it stands on the far side (right or top). */
    boolean vertical;
    boolean far;
    /** Pixels of the scale's start and end along the axis, and of the line across it. */
    double start;
    double end;
    double line;
    /** Set by Axes: labels left to a data table, or the whole axis left to a radar or surface group. */
    boolean skipLabels;
    boolean skipAxis;

    Axis(Chart chart, XlAxisGroup axisGroup) {
        this.chart = chart;
        this.axisGroup = axisGroup;
        // Minor gridlines start hidden. The major format gets its colour here, but only
        // hasMajorGridLines decides whether major ones are drawn.
        minorGridLines.setVisible(false);
        majorGridLines.setColor(new Color(0xD9D9D9));
    }

    public void setMajorTickMark(XlTickMark majorTickMark) {
        this.majorTickMark = majorTickMark;
    }

    public LineFormat getMinorGridLines() {
        return minorGridLines;
    }

    public LineFormat getMajorGridLines() {
        return majorGridLines;
    }

    public void setHasMajorGridLines(boolean hasMajorGridLines) {
        this.hasMajorGridLines = hasMajorGridLines;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setFontColor(Color color) {
        font.setForeGround(color);
    }

    public void setTickLabelPosition(TickLabelPositionType tickLabelPosition) {
        this.tickLabelPosition = tickLabelPosition;
    }

    public void setNumberFormat(String numberFormat) {
        this.numberFormat = numberFormat;
    }

    public void setTickLabelRotation(int tickLabelRotation) {
        this.tickLabelRotation = tickLabelRotation;
    }

    public void setMinimumScale(double value) {
        this.minimumScale = value;
        this.minimumScaleIsAuto = false;
    }

    public void setMaximumScale(double value) {
        this.maximumScale = value;
        this.maximumScaleIsAuto = false;
    }

    public void setMajorUnit(double value) {
        this.majorUnit = value;
        this.majorUnitIsAuto = false;
    }

    public void setMinorUnit(double value) {
        this.minorUnit = value;
        this.minorUnitIsAuto = false;
    }

    public void setReversePlotOrder(boolean reversePlotOrder) {
        this.reversePlotOrder = reversePlotOrder;
    }

    public void setCrosses(XlAxisCrosses crosses) {
        this.crosses = crosses;
    }

    public void setLogScale(boolean logScale) {
        this.logScale = logScale;
    }

    XlAxisCrosses getCrosses() {
        return crosses;
    }

    String getNumberFormat() {
        return numberFormat;
    }

    /** Where v lies between the scale's start (0) and end (1). */
    abstract double fraction(double v);

    /** Scale values of the major (or minor) tick marks and gridlines. */
    abstract double[] tickValues(boolean minor);

    /** Scale values at which tick labels stand. */
    abstract double[] labelValues();

    abstract String labelText(double v);

    /** The paint behind each tick label, or null. */
    Paint labelBackground(Rectangle2D box) {
        return null;
    }

    /** Pixel of a scale value along the axis. */
    double toPixel(double v) {
        // The map is linear. With start 400, end 100 and a fraction of 0.25 the pixel is 325, so
        // on a vertical axis larger values climb the page.
        return start + fraction(v) * (end - start);
    }

    /** Whether the tick labels stand on the far side of the line they follow. */
    boolean labelsFar() {
        // LOW labels are never far and HIGH labels always are; NEXT_TO_AXIS labels follow the
        // axis' own side.
        return tickLabelPosition == TickLabelPositionType.HIGH
                || tickLabelPosition == TickLabelPositionType.NEXT_TO_AXIS && far;
    }

    boolean hasTickLabels() {
        // A NONE position turns labels off even on a displayed axis.
        return isDisplayed() && !skipLabels && !skipAxis && tickLabelPosition != TickLabelPositionType.NONE;
    }

    /** The line the tick labels follow, across the axis. */
    private double labelLine() {
        // For a vertical axis low is the plot's left edge and high its right; for a horizontal one
        // low is the bottom and high the top.
        Rectangle2D plot = chart.getPlotArea().getBounds();
        double low = vertical ? plot.getX() : plot.getMaxY();
        double high = vertical ? plot.getMaxX() : plot.getY();
        switch (tickLabelPosition) {
            case LOW:
                return low;
            case HIGH:
                return high;
            default:
                return line;
        }
    }

    /** The room the tick labels need across the axis, with the tick marks and a gap. */
    double measure(Graphics2D g2d) {
        // Only the extent across the axis counts: widths for a vertical axis, heights for a
        // horizontal one. A widest label of 30 pixels on a vertical axis asks for 38.
        double room = 0;
        for (double v : labelValues()) {
            Rectangle2D box = rotatedSize(label(g2d, labelText(v)));
            room = Math.max(room, vertical ? box.getWidth() : box.getHeight());
        }
        return room + TICK + 3;
    }

    private TextLabel label(Graphics2D g2d, String text) {
        TextLabel label = TextLabel.createLabel(text);
        label.setFont(font);
        label.setRotation(tickLabelRotation);
        label.updateSize(g2d);
        return label;
    }

    private Rectangle2D rotatedSize(TextLabel label) {
        // A rotation of 255 is measured as unrotated. The result bounds the turned label: a 40 by
        // 10 label at 90 degrees needs 10 by 40.
        double a = tickLabelRotation == 255 ? 0 : Math.toRadians(tickLabelRotation);
        double w = label.getWidth(), h = label.getHeight();
        return new Rectangle2D.Double(0, 0, Math.abs(w * Math.cos(a)) + Math.abs(h * Math.sin(a)),
                Math.abs(w * Math.sin(a)) + Math.abs(h * Math.cos(a)));
    }

    /** Draws the gridlines across the plot area: minor ones, then major ones. */
    void renderGridLines(Graphics2D g2d) {
        if (skipAxis) {
            return;
        }
        Rectangle2D plot = chart.getPlotArea().getBounds();
        // Minor lines come first so major ones lie over them. A vertical axis draws horizontal
        // lines across the plot, a horizontal axis vertical ones.
        for (int k = 0; k < 2; k++) {
            LineFormat format = k == 0 ? minorGridLines : majorGridLines;
            if (k == 1 && !hasMajorGridLines) {
                continue;
            }
            for (double v : tickValues(k == 0)) {
                double p = toPixel(v);
                format.draw(g2d, vertical ? new Line2D.Double(plot.getX(), p, plot.getMaxX(), p)
                        : new Line2D.Double(p, plot.getY(), p, plot.getMaxY()), AUTOMATIC_LINE);
            }
        }
    }

    /** Draws the line, the major tick marks and the tick labels. */
    @Override
    public void render(Graphics2D g2d) {
        if (isHidden() || skipAxis) {
            return;
        }
        getLineFormat().draw(g2d, segment(start, line, end, line), AUTOMATIC_LINE);
        // outward is the direction away from the plot area
        double out = (far ? 1 : -1) * (vertical ? 1 : -1);
        // a is the tick's outward reach and b its inward reach: outside marks give 5 and 0, inside
        // marks 0 and 5, any other mark 5 and 5.
        double a = majorTickMark == XlTickMark.xlTickMarkInside ? 0 : TICK;
        double b = majorTickMark == XlTickMark.xlTickMarkOutside ? 0 : TICK;
        if (majorTickMark != XlTickMark.xlTickMarkNone) {
            for (double v : tickValues(false)) {
                double p = toPixel(v);
                getLineFormat().draw(g2d, segment(p, line + out * a, p, line - out * b), AUTOMATIC_LINE);
            }
        }
        if (!hasTickLabels()) {
            return;
        }
        boolean labelsFar = labelsFar();
        // side works like out but for the labels, which labelsFar may put on the other side of the
        // line.
        double side = (labelsFar ? 1 : -1) * (vertical ? 1 : -1);
        double across = labelLine() + side * (TICK + 3);
        for (double v : labelValues()) {
            TextLabel label = label(g2d, labelText(v));
            Rectangle2D box = rotatedSize(label);
            double p = toPixel(v);
            // Each label's centre is pushed on by half its rotated extent, so its near edge stays
            // TICK + 3 pixels off the line.
            double cx = vertical ? across + side * box.getWidth() / 2 : p;
            double cy = vertical ? p : across + side * box.getHeight() / 2;
            label.setX(cx - label.getWidth() / 2);
            label.setY(cy - label.getHeight() / 2);
            label.setRotationX((int) cx);
            label.setRotationY((int) cy);
            Rectangle2D area = new Rectangle2D.Double(cx - box.getWidth() / 2, cy - box.getHeight() / 2,
                    box.getWidth(), box.getHeight());
            // Subclasses may paint behind the label's rotated box; the base class returns none.
            Paint background = labelBackground(area);
            if (background != null) {
                g2d.setPaint(background);
                g2d.fill(area);
            }
            label.render(g2d);
        }
    }

    /** A segment from (along, across) to (along, across) in this axis' directions. */
    Line2D segment(double along1, double across1, double along2, double across2) {
        // For a vertical axis along is y and across is x; for a horizontal one the reverse.
        return vertical ? new Line2D.Double(across1, along1, across2, along2)
                : new Line2D.Double(along1, across1, along2, across2);
    }

    /**
     * Formats a number as a spreadsheet number format asks: "General" gives the shortest form,
     * other formats are read as decimal patterns (their first section, brackets and quotes left out).
     */
    static String format(double value, String numberFormat) {
        if (numberFormat != null && !numberFormat.isEmpty() && !numberFormat.equalsIgnoreCase("General")) {
            // Only the first section counts, with bracketed parts, quotes, backslashes,
            // underscores and asterisks removed: #,##0.00;[Red]-#,##0.00 becomes #,##0.00.
            String pattern = numberFormat.split(";")[0].replaceAll("\\[[^\\]]*\\]|[\"\\\\_*]", "");
            try {
                // DecimalFormat uses the default locale's separators and throws
                // IllegalArgumentException on a malformed pattern, which drops through to the
                // general form.
                return new DecimalFormat(pattern).format(value);
            } catch (IllegalArgumentException e) {
                // not a decimal pattern: fall back to the general form
            }
        }
        // Whole numbers below 1e15 print without decimals, so 12.0 gives 12. Other values keep up
        // to ten decimals, so 0.1 + 0.2 prints as 0.3.
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return String.valueOf((long) value);
        }
        return new DecimalFormat("0.##########").format(value);
    }

    /** Scale values from first to last, one step apart. */
    static double[] steps(double first, double last, double step) {
        ArrayList<Double> values = new ArrayList<Double>();
        if (step > 0) {
            // The tolerance keeps a last value that floating-point steps fall just short of. At
            // most 1000 values are made, and a step of zero or less gives none. steps(0.5, 4, 1)
            // gives 0.5, 1.5, 2.5 and 3.5.
            for (int i = 0; first + i * step <= last + step * 1e-9 && i < 1000; i++) {
                values.add(first + i * step);
            }
        }
        double[] result = new double[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
