/*
 * Draws the series of one chart type on one axis group. It also answers what the axes and legend
 * ask of it: value ranges, category names, label text, key widths and key shapes. The type is
 * sorted into a family by the words in its enum name, and render dispatches to one drawing routine
 * per family. Axis-based routines clip to the plot area, then draw data labels unclipped. Every
 * routine reads pixels through the axes' toPixel, so Axes.updateLayout must have run first. stack
 * is the shared source of value spans for ranges, bars, lines, labels and hi-lo lines.
 */
package com.aspose.charts;

import com.aspose.charts.enums.DataLabelPositionType;
import com.aspose.charts.enums.DataLabelsSeparatorType;
import com.aspose.charts.enums.XlAxisCrosses;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlAxisType;
import com.aspose.charts.enums.XlChartType;
import com.aspose.charts.enums.XlMarkerStyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.font.TextAttribute;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The series of one chart type on one axis group, drawn together against that group's axes. 3D,
 * cylinder, cone and pyramid types are drawn as their flat counterparts.
 */
public final class ChartGroup {
    /**
     * Family codes returned by family; they only need to differ from one another.
     */
    private static final int COLUMN = 0;
    private static final int BAR = 1;
    private static final int LINE = 2;
    private static final int AREA = 3;
    private static final int PIE = 4;
    private static final int DOUGHNUT = 5;
    private static final int SCATTER = 6;
    private static final int BUBBLE = 7;
    private static final int RADAR = 8;
    private static final int STOCK = 9;
    private static final int SURFACE = 10;
    /**
     * Automatic markers cycle through these seven styles by series index.
     */
    private static final XlMarkerStyle[] AUTOMATIC_MARKERS = { XlMarkerStyle.xlMarkerStyleDiamond,
            XlMarkerStyle.xlMarkerStyleSquare, XlMarkerStyle.xlMarkerStyleTriangle, XlMarkerStyle.xlMarkerStyleX,
            XlMarkerStyle.xlMarkerStyleStar, XlMarkerStyle.xlMarkerStyleCircle, XlMarkerStyle.xlMarkerStylePlus };
    private static final Color AUTOMATIC_LINE = new Color(0x868686);

    private final Chart chart;
    private final XlChartType chartType;
    private final XlAxisGroup axisGroup;
    /**
     * Kept in the order added. A series' position decides its role in stock types and its ring in
     * doughnuts, where the first is innermost.
     */
    private final ArrayList<Series> series = new ArrayList<Series>();

    ChartGroup(Chart chart, XlChartType chartType, XlAxisGroup axisGroup) {
        this.chart = chart;
        this.chartType = chartType;
        this.axisGroup = axisGroup;
    }

    public XlChartType getChartType() {
        return chartType;
    }

    public XlAxisGroup getAxisGroup() {
        return axisGroup;
    }

    ArrayList<Series> getSeriesList() {
        return series;
    }

    private static int family(XlChartType type) {
        // The first word found wins, in the order tested: a name holding both Area and Line counts
        // as AREA. A name with none of these words is BAR if it holds Bar, else COLUMN.
        String name = type.name();
        if (name.contains("Pie")) {
            return PIE;
        } else if (name.contains("Doughnut")) {
            return DOUGHNUT;
        } else if (name.contains("Scatter")) {
            return SCATTER;
        } else if (name.contains("Bubble")) {
            return BUBBLE;
        } else if (name.contains("Radar")) {
            return RADAR;
        } else if (name.contains("Stock")) {
            return STOCK;
        } else if (name.contains("Surface")) {
            return SURFACE;
        } else if (name.contains("Area")) {
            return AREA;
        } else if (name.contains("Line")) {
            return LINE;
        }
        return name.contains("Bar") ? BAR : COLUMN;
    }

    static boolean hasAxes(XlChartType type) {
        return family(type) != PIE && family(type) != DOUGHNUT;
    }

    /** Scatter and bubble types, whose category axis is a value axis of x values. */
    static boolean isXY(XlChartType type) {
        return family(type) == SCATTER || family(type) == BUBBLE;
    }

    /** Bar types, whose category axis runs up the chart. */
    static boolean isHorizontal(XlChartType type) {
        return family(type) == BAR;
    }

    /** Radar types, which draw their own axes. */
    static boolean isRadar(XlChartType type) {
        return family(type) == RADAR;
    }

    /** Surface types, which show value bands in place of a value axis. */
    static boolean isSurface(XlChartType type) {
        return family(type) == SURFACE;
    }

    static boolean isStacked100(XlChartType type) {
        return type.name().endsWith("Stacked100");
    }

    private static boolean isStacked(XlChartType type) {
        // Every 100% type also holds Stacked, so it counts as stacked too.
        return type.name().contains("Stacked");
    }

    /** Whether the legend lists this group's points rather than its series. */
    boolean isVaried() {
        int f = family(chartType);
        // && binds tighter than ||. Pies and doughnuts always list points; other families only
        // with a single series that varies colours, and surfaces and stocks never.
        return f == PIE || f == DOUGHNUT || series.size() == 1 && series.get(0).getFormat().isVaryColors()
                && f != SURFACE && f != STOCK;
    }

    /**
     * The text of category i (0-based): the first x text or x value that a series gives it, else its number.
     */
    static String getCategoryName(Chart chart, int i) {
        // Every series of the chart is searched in order, not only this group's. Within one series
        // the x text is tried before the x value, so series 1's x value beats series 2's text.
        // With no match, index 2 is named 3.
        SeriesCollection all = chart.getSeriesCollection();
        for (int k = 1; k <= all.getCount(); k++) {
            ArrayList<DataPoint> points = all.getSeries(k).getPointList();
            if (i < points.size() && points.get(i).getXText() != null) {
                return points.get(i).getXText();
            }
            if (i < points.size() && points.get(i).getXValue() != null) {
                return Axis.format(points.get(i).getXValue(), "General");
            }
        }
        return String.valueOf(i + 1);
    }

    private int getCategoryCount() {
        // Unlike CategoryAxis.getCount this is 0 for a group without points, so the loops that use
        // it draw nothing.
        int count = 0;
        for (Series s : series) {
            count = Math.max(count, s.getPointList().size());
        }
        return count;
    }

    private static double value(Series s, int i) {
        ArrayList<DataPoint> points = s.getPointList();
        // A missing point and a point without a value both read as NaN, which every caller treats
        // as a gap.
        Double v = i < points.size() ? points.get(i).getValue() : null;
        return v == null ? Double.NaN : v;
    }

    /** The x value of point i: its own, or its number when it has none (or only a text). */
    private static double xValue(Series s, int i) {
        Double x = s.getPointList().get(i).getXValue();
        // Category texts such as Q1 to Q4 place the points at 1, 2, 3 and 4. get(i) is unchecked,
        // so callers pass only i below the point count.
        return x == null || s.getPointList().get(i).getXText() != null ? i + 1 : x;
    }

    private static DataPoint point(Series s, int i) {
        // Out-of-range indices, including the -1 that stands for a whole series, give null, and
        // every lookup then falls back to the series' own settings.
        return i >= 0 && i < s.getPointList().size() ? s.getPointList().get(i) : null;
    }

    /**
     * The span each point covers on the value scale, {low, high}[series][category]; NaN where a point
     * has no value. Stacked types stack positive and negative values apart; 100% types stack shares
     * of the category's total. Other types span from base to the value.
     */
    double[][][] stack(double base) {
        // Stacked values 3, -2 and 5 in one category give spans [0, 3], [0, -2] and [3, 8],
        // because positives and negatives pile up apart. As 100% they first become 0.3, -0.2 and
        // 0.5 of the total 10, giving [0, 0.3], [0, -0.2] and [0.3, 0.8].
        int n = getCategoryCount();
        double[][] low = new double[series.size()][n], high = new double[series.size()][n];
        boolean stacked = isStacked(chartType), share = isStacked100(chartType);
        for (int i = 0; i < n; i++) {
            double total = 0, positive = 0, negative = 0;
            for (Series s : series) {
                // The total sums absolute values, so negative points count toward shares; a total
                // of 0 makes every share 0.
                total += Double.isNaN(value(s, i)) ? 0 : Math.abs(value(s, i));
            }
            for (int j = 0; j < series.size(); j++) {
                double v = value(series.get(j), i);
                if (Double.isNaN(v)) {
                    low[j][i] = high[j][i] = Double.NaN;
                } else if (!stacked) {
                    low[j][i] = base;
                    high[j][i] = v;
                } else {
                    v = share ? (total == 0 ? 0 : v / total) : v;
                    low[j][i] = v >= 0 ? positive : negative;
                    high[j][i] = low[j][i] + v;
                    positive = v >= 0 ? high[j][i] : positive;
                    negative = v < 0 ? high[j][i] : negative;
                }
            }
        }
        return new double[][][] { low, high };
    }

    /**
     * The range of the group's values on its value axis, or of its x values; null when it has none.
     */
    double[] getValueRange(boolean x) {
        int f = family(chartType);
        if (!hasAxes(chartType) || x && f != SCATTER && f != BUBBLE) {
            return null;
        }
        double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
        // With a NaN base, unstacked low ends are NaN, so only the values themselves enter the
        // range. Stacked types add their low ends: the stacked values 3, -2 and 5 above give [-2,
        // 8].
        double[][][] spans = stack(Double.NaN);
        for (int j = 0; j < series.size(); j++) {
            for (int i = 0; i < series.get(j).getPointList().size(); i++) {
                double a = x ? xValue(series.get(j), i) : spans[1][j][i];
                double b = x ? a : isStacked(chartType) ? spans[0][j][i] : a;
                if (!Double.isNaN(a)) {
                    lo = Math.min(lo, Math.min(a, b));
                    hi = Math.max(hi, Math.max(a, b));
                }
            }
        }
        // A group with no values leaves lo above hi; null tells the caller it adds nothing to the
        // scale.
        return lo > hi ? null : new double[] { lo, hi };
    }

    /**
     * Draws every series of the group over the plot area.
     */
    public void render(Graphics2D g2d) {
        g2d.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        // The clip is saved here and restored on every path, including the pie and radar branches,
        // which never clip.
        Shape clip = g2d.getClip();
        int f = family(chartType);
        Axis category = chart.getAxis(XlAxisType.xlCategory, axisGroup);
        ValueAxis value = (ValueAxis) chart.getAxis(XlAxisType.xlValue, axisGroup);
        switch (f) {
            case PIE:
            case DOUGHNUT:
                renderPie(g2d, f == DOUGHNUT);
                break;
            case RADAR:
                renderRadar(g2d, category, value);
                break;
            default:
                // Without both axes, as after Axes.clear, nothing is drawn.
                if (category == null || value == null) {
                    break;
                }
                g2d.clip(chart.getPlotArea().getBounds());
                if (f == COLUMN || f == BAR) {
                    renderBars(g2d, category, value);
                } else if (f == LINE || f == AREA) {
                    renderLines(g2d, category, value, f == AREA);
                } else if (f == STOCK) {
                    renderStock(g2d, category, value);
                } else if (f == SURFACE) {
                    renderSurface(g2d, category, value);
                } else {
                    renderScatter(g2d, category, value, f == BUBBLE);
                }
                // Restored before data labels so they may stand outside the plot area.
                g2d.setClip(clip);
                renderLabels(g2d, category, value);
                break;
        }
        g2d.setClip(clip);
    }

    // ---- colours, fills, borders -------------------------------------------------------------

    /**
     * The automatic colour of a series, or of its point i when the group colours each point; i below
     * zero stands for the series as a whole.
     */
    private Color automaticColor(Series s, int i) {
        // Varied groups colour point i from a palette sized to the series' points, 1-based.
        // Otherwise the palette is sized to every series of the chart and indexed by the series'
        // index, so the colour does not depend on which group the series is in.
        if (isVaried() && i >= 0) {
            return ColorPalette.ofSize(s.getPointList().size()).getColor(i + 1);
        }
        return ColorPalette.ofSize(chart.getSeriesCollection().getCount()).getColor(s.getIndex());
    }

    /** The paint of point i's area: the point's fill when set, else the series'. */
    private Paint fillPaint(Series s, int i, Shape shape) {
        DataPoint p = point(s, i);
        Fill fill = p != null && !p.getFill().isAutomatic() ? p.getFill() : s.getFill();
        return fill.getPaint(shape.getBounds2D(), automaticColor(s, i));
    }

    /** Draws point i's border: the point's when set, else the series'. */
    private void drawBorder(Graphics2D g2d, Series s, int i, Shape shape, Color automatic) {
        DataPoint p = point(s, i);
        LineFormat border = p != null && !p.getBorder().isAutomatic() ? p.getBorder() : s.getBorder();
        border.draw(g2d, shape, automatic);
    }

    private void fillShape(Graphics2D g2d, Series s, int i, Shape shape, Color automaticBorder) {
        // A null paint skips the fill, but the border is still drawn.
        Paint paint = fillPaint(s, i, shape);
        if (paint != null) {
            g2d.setPaint(paint);
            g2d.fill(shape);
        }
        drawBorder(g2d, s, i, shape, automaticBorder);
    }

    // ---- column and bar ----------------------------------------------------------------------

    private void renderBars(Graphics2D g2d, Axis category, ValueAxis value) {
        int n = getCategoryCount();
        // The crossing value is the base for unstacked bars; stacked spans always start from 0.
        double[][][] spans = stack(value.crossingValue(value.getCrosses() == XlAxisCrosses.xlMaximum));
        for (int j = 0; j < series.size(); j++) {
            Series s = series.get(j);
            for (int i = 0; i < n; i++) {
                if (!Double.isNaN(spans[1][j][i])) {
                    fillShape(g2d, s, i, barRect(category, value, spans, j, i), null);
                }
            }
            // series lines join the tops of a stacked series from one category to the next
            for (int i = 0; isStacked(chartType) && i + 1 < n; i++) {
                if (!Double.isNaN(spans[1][j][i]) && !Double.isNaN(spans[1][j][i + 1])) {
                    Rectangle2D a = barRect(category, value, spans, j, i), b = barRect(category, value, spans, j, i + 1);
                    Point2D from = toPoint(category, category.vertical ? a.getMaxY() : a.getMaxX(),
                            value.toPixel(spans[1][j][i]));
                    Point2D to = toPoint(category, category.vertical ? b.getY() : b.getX(),
                            value.toPixel(spans[1][j][i + 1]));
                    // When category pixels fall from start to end, as on a bar chart's vertical
                    // axis or a reversed one, the next bar lies before this one, so the opposite
                    // edges are joined.
                    if (category.start > category.end) {
                        from = toPoint(category, category.vertical ? a.getY() : a.getX(), value.toPixel(spans[1][j][i]));
                        to = toPoint(category, category.vertical ? b.getMaxY() : b.getMaxX(),
                                value.toPixel(spans[1][j][i + 1]));
                    }
                    s.getSeriesLines().draw(g2d, new Line2D.Double(from, to), Color.black);
                }
            }
        }
    }

    /**
     * The bar of point i of series j. Bars of a category stand side by side, each 1 / (count -
     * (count - 1) * overlap + gap) of the category wide; stacked bars stand on one another.
     */
    private Rectangle2D barRect(Axis category, ValueAxis value, double[][][] spans, int j, int i) {
        // Three series with gap 150 and overlap 0 on a 100-pixel category get bars 100 / 4.5 =
        // 22.2 pixels wide. Their 66.7-pixel cluster is centred, so the first bar starts 33.3
        // pixels before the category's middle. Stacked bars use k = 1 and overlap 1, giving one
        // centred bar 100 / 2.5 = 40 pixels wide.
        boolean stacked = isStacked(chartType);
        // Gap and overlap come from the first series' format and apply to every series of the
        // group.
        SeriesFormat format = series.get(0).getFormat();
        double gap = Math.max(0, format.getGapWidth()) / 100.0;
        // Overlap is held between -100% and 100% and the gap at 0 or more, so the divisor stays
        // positive.
        double overlap = stacked ? 1 : Math.max(-1, Math.min(1, format.getOverlap() / 100.0));
        int k = stacked ? 1 : series.size();
        // sign is -1 when category pixels fall from start to end, so the bars are still laid out
        // from the start side.
        double step = (category.end - category.start) / Math.max(getCategoryCount(), 1), sign = Math.signum(step);
        double width = Math.abs(step) / (k - (k - 1) * overlap + gap);
        double a0 = category.toPixel(i + 0.5) + sign * (-width * (k - (k - 1) * overlap) / 2
                + (stacked ? 0 : j) * width * (1 - overlap));
        return span(category, a0, a0 + sign * width, value.toPixel(spans[0][j][i]), value.toPixel(spans[1][j][i]));
    }

    /** The rectangle between two pixels along the category axis and two along the value axis. */
    private static Rectangle2D span(Axis category, double a0, double a1, double v0, double v1) {
        double x0 = category.vertical ? v0 : a0, x1 = category.vertical ? v1 : a1;
        double y0 = category.vertical ? a0 : v0, y1 = category.vertical ? a1 : v1;
        // min and abs keep the size positive whichever pixel is larger, as on vertical axes whose
        // pixels shrink upward.
        return new Rectangle2D.Double(Math.min(x0, x1), Math.min(y0, y1), Math.abs(x1 - x0), Math.abs(y1 - y0));
    }

    // ---- data labels -------------------------------------------------------------------------

    /** Draws each point's data label beside the shape the point was drawn as. */
    private void renderLabels(Graphics2D g2d, Axis category, ValueAxis value) {
        int f = family(chartType);
        Rectangle2D plot = chart.getPlotArea().getBounds();
        // Each surface series name is right-aligned 4 pixels left of the plot, level with its row.
        for (int j = 0; f == SURFACE && j < series.size(); j++) {
            // a surface's series names stand beside their rows
            placeText(g2d, series.get(j).getName(), plot.getX() - 4, surfaceRow(j), 1);
        }
        // Surface and stock points get no data labels.
        if (f == SURFACE || f == STOCK) {
            return;
        }
        double[][][] spans = stack(value.crossingValue(value.getCrosses() == XlAxisCrosses.xlMaximum));
        for (int j = 0; j < series.size(); j++) {
            Series s = series.get(j);
            for (int i = 0; i < s.getPointList().size(); i++) {
                if (Double.isNaN(spans[1][j][i])) {
                    continue;
                }
                // Scatter and bubble points sit at their x and y values; other families sit at the
                // category centre and the top of their span.
                Point2D top = f == SCATTER || f == BUBBLE
                        ? new Point2D.Double(category.toPixel(xValue(s, i)), value.toPixel(value(s, i)))
                        : toPoint(category, category.toPixel(i + 0.5), value.toPixel(spans[1][j][i]));
                Rectangle2D box = new Rectangle2D.Double(top.getX() - 3, top.getY() - 3, 6, 6);
                double[] direction = { 0, -1 };
                // Line and scatter labels take RIGHT for BEST_FIT; area labels, and those of any
                // family not handled below, take CENTER.
                DataLabelPositionType fit = f == LINE || f == SCATTER ? DataLabelPositionType.RIGHT
                        : DataLabelPositionType.CENTER;
                if (f == COLUMN || f == BAR) {
                    Point2D base = toPoint(category, category.toPixel(i + 0.5), value.toPixel(spans[0][j][i]));
                    box = barRect(category, value, spans, j, i);
                    // direction runs from base to top. A positive column on a normal vertical
                    // value axis gives {0, -1} and a negative one {0, 1}, so OUTSIDE_END labels
                    // pass the bar's end either way.
                    direction = new double[] { Math.signum(top.getX() - base.getX()),
                            Math.signum(top.getY() - base.getY()) };
                    fit = isStacked(chartType) ? DataLabelPositionType.CENTER : DataLabelPositionType.OUTSIDE_END;
                } else if (f == AREA) {
                    // An area label's box runs from the point's top down to its base, so CENTER
                    // puts it inside the band.
                    Point2D base = toPoint(category, category.toPixel(i + 0.5), value.toPixel(spans[0][j][i]));
                    box = new Rectangle2D.Double(Math.min(top.getX(), base.getX()), Math.min(top.getY(), base.getY()),
                            Math.abs(top.getX() - base.getX()), Math.abs(top.getY() - base.getY()));
                }
                drawLabel(g2d, s, i, box, direction, fit, value(s, i), categoryTotal(i));
            }
        }
    }

    private static Point2D toPoint(Axis category, double along, double valuePixel) {
        return category.vertical ? new Point2D.Double(valuePixel, along) : new Point2D.Double(along, valuePixel);
    }

    private double categoryTotal(int i) {
        // Sums absolute values as stack does: with 3, -2 and 5, the point 5 shows as a share of
        // 10.
        double total = 0;
        for (Series s : series) {
            total += Double.isNaN(value(s, i)) ? 0 : Math.abs(value(s, i));
        }
        return total;
    }

    /**
     * The text of point i's data label: series name, category name, value and percentage, as shown,
     * joined by the separator; null when nothing is shown.
     */
    String labelText(Series s, int i, double share) {
        DataPoint p = point(s, i);
        // Each setting is the point's when it sets one, else the series'. A point that does not
        // exist gives no label.
        DataLabelPositionType position = p != null && p.getLabelPosition() != null ? p.getLabelPosition()
                : s.getLabelPosition();
        if (p == null || position == DataLabelPositionType.NONE) {
            return null;
        }
        boolean value = p.getShowValue() != null ? p.getShowValue() : s.isShowValue();
        boolean category = p.getShowCategoryName() != null ? p.getShowCategoryName() : s.isShowCategoryName();
        boolean percentage = p.getShowPercentage() != null ? p.getShowPercentage() : s.isShowPercentage();
        DataLabelsSeparatorType type = p.getLabelSeparator() != null ? p.getLabelSeparator()
                : DataLabelsSeparatorType.COMMA;
        // Any separator type other than comma, period, semicolon or new line joins the parts with
        // a space.
        String separator = type == DataLabelsSeparatorType.COMMA ? ", " : type == DataLabelsSeparatorType.PERIOD
                ? ". " : type == DataLabelsSeparatorType.SEMICOLON ? "; " : type == DataLabelsSeparatorType.NEW_LINE
                ? "\n" : " ";
        ArrayList<String> parts = new ArrayList<String>();
        if (s.isShowSeriesName()) {
            parts.add(s.getName());
        }
        if (category) {
            parts.add(getCategoryName(chart, i));
        }
        // A point without a value shows no value part, even when asked.
        if (value && p.getValue() != null) {
            parts.add(Axis.format(p.getValue(), s.getNumberFormat()));
        }
        if (percentage && !Double.isNaN(share)) {
            // DecimalFormat's % multiplies by 100, so a share of 0.5 reads 50%.
            parts.add(Axis.format(share, "0%"));
        }
        // Parts always appear as series name, category, value, percentage.
        return parts.isEmpty() ? null : String.join(separator, parts);
    }

    /**
     * Draws point i's label at its position about the box, where direction points from the point's
     * base to its value end. BEST_FIT takes the given fit.
     *
     * @return the label's bounds, or null when no label is drawn
     */
    private Rectangle2D drawLabel(Graphics2D g2d, Series s, int i, Rectangle2D box, double[] direction,
            DataLabelPositionType fit, double value, double total) {
        // A zero or NaN total leaves the share NaN, so no percentage part is shown.
        String text = labelText(s, i, total == 0 ? Double.NaN : Math.abs(value) / total);
        if (text == null) {
            return null;
        }
        DataPoint p = point(s, i);
        // p is not null here: labelText already returned null for a missing point.
        DataLabelPositionType position = p.getLabelPosition() != null ? p.getLabelPosition() : s.getLabelPosition();
        position = position == DataLabelPositionType.BEST_FIT ? fit : position;
        TextLabel label = TextLabel.createLabel(text);
        Font font = new Font("Dialog", java.awt.Font.PLAIN, 12);
        label.setFont(font.deriveFont(Collections.singletonMap(TextAttribute.BACKGROUND, ColorPalette.transparent)));
        label.updateSize(g2d);
        // Box-relative positions keep the given direction; ABOVE, BELOW, LEFT and RIGHT replace it
        // with a fixed one. sign flips to the base end and inset pulls the label inside.
        double dx = direction[0], dy = direction[1], sign = 1, inset = 1;
        switch (position) {
            case ABOVE:
                dx = 0;
                dy = -1;
                break;
            case BELOW:
                dx = 0;
                dy = 1;
                break;
            case LEFT:
                dx = -1;
                dy = 0;
                break;
            case RIGHT:
                dx = 1;
                dy = 0;
                break;
            case INSIDE_END:
                inset = -1;
                break;
            case INSIDE_BASE:
                sign = -1;
                inset = -1;
                break;
            case CENTER:
                sign = 0;
                break;
            default:
                break;
        }
        // Take a 20 by 100 bar with direction {0, -1} and a 14-pixel-high label. OUTSIDE_END gives
        // reach 50, half 7 and distance 60, leaving 3 pixels between the bar's top and the label.
        // INSIDE_END gives 50 - 10 = 40, 3 pixels inside the top. INSIDE_BASE gives -40, 3 pixels
        // inside the base, and CENTER gives 0.
        double reach = Math.abs(dx) * box.getWidth() / 2 + Math.abs(dy) * box.getHeight() / 2;
        double half = Math.abs(dx) * label.getWidth() / 2 + Math.abs(dy) * label.getHeight() / 2;
        double distance = sign * (reach + inset * (half + 3));
        label.setX(box.getCenterX() + dx * distance - label.getWidth() / 2);
        label.setY(box.getCenterY() + dy * distance - label.getHeight() / 2);
        label.render(g2d);
        return label.getBounds();
    }

    // ---- line and area -----------------------------------------------------------------------

    private void renderLines(Graphics2D g2d, Axis category, ValueAxis value, boolean area) {
        int n = getCategoryCount();
        double[][][] spans = stack(value.crossingValue(value.getCrosses() == XlAxisCrosses.xlMaximum));
        // Line types show automatic markers only when their name holds Markers.
        boolean markers = chartType.name().contains("Markers");
        for (int j = 0; j < series.size(); j++) {
            Series s = series.get(j);
            ArrayList<Point2D> tops = new ArrayList<Point2D>(), bases = new ArrayList<Point2D>();
            for (int i = 0; i < n; i++) {
                double a = category.toPixel(i + 0.5);
                // A point with no value becomes null in both lists. That breaks the line, and its
                // drop line and marker are skipped.
                tops.add(Double.isNaN(spans[1][j][i]) ? null : toPoint(category, a, value.toPixel(spans[1][j][i])));
                bases.add(Double.isNaN(spans[1][j][i]) ? null
                        : toPoint(category, a, value.toPixel(isStacked(chartType) ? spans[0][j][i]
                                : value.crossingValue(value.getCrosses() == XlAxisCrosses.xlMaximum))));
            }
            if (area) {
                GeneralPath path = new GeneralPath();
                for (int i = 0; i < n; i++) {
                    // An area outline cannot break, so a gap drops to the pixel of
                    // crossingValue(false) on both the top edge and the return edge.
                    Point2D t = tops.get(i) != null ? tops.get(i) : toPoint(category, category.toPixel(i + 0.5),
                            value.toPixel(value.crossingValue(false)));
                    if (i == 0) {
                        path.moveTo(t.getX(), t.getY());
                    } else {
                        path.lineTo(t.getX(), t.getY());
                    }
                }
                // The outline runs along the tops from first category to last, then back along the
                // bases, closing one polygon per series.
                for (int i = n - 1; i >= 0; i--) {
                    Point2D b = bases.get(i) != null ? bases.get(i) : toPoint(category, category.toPixel(i + 0.5),
                            value.toPixel(value.crossingValue(false)));
                    path.lineTo(b.getX(), b.getY());
                }
                path.closePath();
                // -1 selects the series' own fill and colour rather than any point's.
                fillShape(g2d, s, -1, path, null);
            } else {
                drawBorder(g2d, s, -1, path(tops, s.isSmooth(), false), automaticColor(s, -1));
            }
            for (int i = 0; i < n; i++) {
                if (tops.get(i) != null) {
                    // Drop lines reach from each point down to the pixel of value.min.
                    s.getDropLines().draw(g2d, new Line2D.Double(tops.get(i), toPoint(category,
                            category.toPixel(i + 0.5), value.toPixel(value.min))), Color.black);
                    if (!area) {
                        drawMarker(g2d, s, i, tops.get(i), markers);
                    }
                }
            }
        }
        // Hi-lo lines are drawn once for the whole group, after all series, over their tops.
        if (!area) {
            renderHiLoLines(g2d, category, value, spans, null);
        }
    }

    /**
     * Draws a line from each category's highest value to its lowest, in the format of the first
     * series that shows hi-lo lines (or in the given automatic format).
     */
    private void renderHiLoLines(Graphics2D g2d, Axis category, ValueAxis value, double[][][] spans,
            LineFormat automatic) {
        LineFormat format = automatic;
        for (Series s : series) {
            // The first series whose hi-lo lines are shown sets the format. A non-null automatic
            // format is never replaced.
            format = format == null && s.getHiLoLines().isShown() ? s.getHiLoLines() : format;
        }
        for (int i = 0; format != null && i < getCategoryCount(); i++) {
            double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
            for (int j = 0; j < series.size(); j++) {
                if (!Double.isNaN(spans[1][j][i])) {
                    lo = Math.min(lo, spans[1][j][i]);
                    hi = Math.max(hi, spans[1][j][i]);
                }
            }
            // A category with a single value has lo equal to hi, and an empty one keeps the
            // infinities; neither gets a line.
            if (lo < hi) {
                double a = category.toPixel(i + 0.5);
                format.draw(g2d, new Line2D.Double(toPoint(category, a, value.toPixel(lo)),
                        toPoint(category, a, value.toPixel(hi))), Color.black);
            }
        }
    }

    /**
     * A path through the points, broken where a point is null; smooth paths bend through them
     * (Catmull-Rom curves), closed paths join the last point to the first.
     */
    private static Path2D path(ArrayList<Point2D> points, boolean smooth, boolean closed) {
        Path2D path = new Path2D.Double();
        boolean open = false;
        int n = points.size();
        // For points A, null, B, C the path moves to A, breaks, moves to B and lines to C. A
        // closed path visits index 0 again at the end, joining the last point to the first.
        for (int i = 0; i < n + (closed ? 1 : 0); i++) {
            Point2D p = points.get(i % n);
            if (p == null) {
                open = false;
                continue;
            }
            if (!open) {
                path.moveTo(p.getX(), p.getY());
                open = true;
                continue;
            }
            Point2D q = points.get((i - 1 + n) % n);
            if (!smooth) {
                path.lineTo(p.getX(), p.getY());
                continue;
            }
            // Each control point lies a sixth of the neighbour-to-neighbour vector from its end.
            // Open paths clamp the outer neighbours to the end points, and a null neighbour is
            // replaced by the segment's own end.
            Point2D before = points.get(closed ? (i - 2 + 2 * n) % n : Math.max(i - 2, 0));
            Point2D after = points.get(closed ? (i + 1) % n : Math.min(i + 1, n - 1));
            before = before == null ? q : before;
            after = after == null ? p : after;
            path.curveTo(q.getX() + (p.getX() - before.getX()) / 6, q.getY() + (p.getY() - before.getY()) / 6,
                    p.getX() - (after.getX() - q.getX()) / 6, p.getY() - (after.getY() - q.getY()) / 6, p.getX(),
                    p.getY());
        }
        return path;
    }

    // ---- markers -----------------------------------------------------------------------------

    /**
     * The marker style of point i: the point's, else the series'; automatic follows the series'
     * number where the type shows markers, and shows none where it doesn't.
     */
    private XlMarkerStyle markerStyle(Series s, int i, boolean markers) {
        DataPoint p = point(s, i);
        XlMarkerStyle style = p != null && p.getMarkerStyle() != null ? p.getMarkerStyle() : s.getMarkerStyle();
        if (style != XlMarkerStyle.xlMarkerStyleAutomatic) {
            return style;
        }
        // Indices cycle through the seven styles: index 1 gets a diamond, and so does index 8.
        return markers ? AUTOMATIC_MARKERS[(s.getIndex() - 1) % AUTOMATIC_MARKERS.length]
                : XlMarkerStyle.xlMarkerStyleNone;
    }

    /** Draws point i's marker centred on the given point. */
    void drawMarker(Graphics2D g2d, Series s, int i, Point2D at, boolean markers) {
        XlMarkerStyle style = markerStyle(s, i, markers);
        if (style == XlMarkerStyle.xlMarkerStyleNone) {
            return;
        }
        DataPoint p = point(s, i);
        // The point's size wins over the series'; h is half of it, so every shape is centred on
        // the point.
        double size = p != null && p.getMarkerSize() != null ? p.getMarkerSize() : s.getMarkerSize();
        double h = size / 2, x = at.getX(), y = at.getY();
        Path2D shape = new Path2D.Double();
        boolean lines = false;
        switch (style) {
            case xlMarkerStyleSquare:
                shape.append(new Rectangle2D.Double(x - h, y - h, size, size), false);
                break;
            case xlMarkerStyleDiamond:
                shape.append(polygon(x, y - h, x + h, y, x, y + h, x - h, y), false);
                break;
            case xlMarkerStyleTriangle:
                shape.append(polygon(x, y - h, x + h, y + h, x - h, y + h), false);
                break;
            case xlMarkerStyleCircle:
                shape.append(new Ellipse2D.Double(x - h, y - h, size, size), false);
                break;
            case xlMarkerStyleDot:
                shape.append(new Ellipse2D.Double(x - h / 2, y - h / 2, h, h), false);
                break;
            case xlMarkerStyleDash:
                shape.append(new Rectangle2D.Double(x - h, y - 1, size, 2), false);
                break;
            default:
                // X, star and plus are drawn as strokes
                lines = true;
                // A star draws both the X strokes and the plus strokes; X draws only the diagonals
                // and plus only the cross.
                if (style != XlMarkerStyle.xlMarkerStylePlus) {
                    shape.append(new Line2D.Double(x - h, y - h, x + h, y + h), false);
                    shape.append(new Line2D.Double(x - h, y + h, x + h, y - h), false);
                }
                if (style != XlMarkerStyle.xlMarkerStyleX) {
                    shape.append(new Line2D.Double(x, y - h, x, y + h), false);
                    shape.append(new Line2D.Double(x - h, y, x + h, y), false);
                }
                break;
        }
        Color automatic = automaticColor(s, i);
        // A point's own area fill, when not automatic, wins over the series' marker fill.
        // Stroke-only markers are never filled, only outlined.
        Fill fill = p != null && !p.getFill().isAutomatic() ? p.getFill() : s.getMarkerFill();
        Paint paint = fill.getPaint(shape.getBounds2D(), automatic);
        if (paint != null && !lines) {
            g2d.setPaint(paint);
            g2d.fill(shape);
        }
        LineFormat border = p != null && !p.getMarkerBorder().isAutomatic() ? p.getMarkerBorder() : s.getMarkerBorder();
        border.draw(g2d, shape, automatic);
    }

    /**
     * Takes x, y pairs in order and closes back to the first.
     */
    private static Shape polygon(double... xy) {
        Path2D path = new Path2D.Double();
        path.moveTo(xy[0], xy[1]);
        for (int i = 2; i < xy.length; i += 2) {
            path.lineTo(xy[i], xy[i + 1]);
        }
        path.closePath();
        return path;
    }

    // ---- scatter and bubble ------------------------------------------------------------------

    private void renderScatter(Graphics2D g2d, Axis category, ValueAxis value, boolean bubbles) {
        Rectangle2D plot = chart.getPlotArea().getBounds();
        // largest is the biggest absolute bubble size in the whole group, so the bubbles of all
        // series share one scale.
        double largest = 0;
        for (Series s : series) {
            for (DataPoint p : s.getPointList()) {
                largest = Math.max(largest, Math.abs(p.getBubbleSize()));
            }
        }
        String name = chartType.name();
        // Lines are drawn only for type names holding Lines or Smooth. Smooth types curve even
        // when the series is not set smooth.
        boolean lines = name.contains("Lines") || name.contains("Smooth");
        for (Series s : series) {
            ArrayList<Point2D> points = new ArrayList<Point2D>();
            for (int i = 0; i < s.getPointList().size(); i++) {
                double v = value(s, i);
                points.add(Double.isNaN(v) ? null
                        : new Point2D.Double(category.toPixel(xValue(s, i)), value.toPixel(v)));
            }
            // Bubble area grows with size. On a 400 by 300 plot with a largest size of 10, a size
            // of 2.5 gets radius 300 / 8 * 0.5 = 18.75 pixels. Bubble series draw no lines or
            // markers.
            if (bubbles) {
                for (int i = 0; i < points.size(); i++) {
                    // the largest bubble is a quarter of the plot area's smaller side across
                    double r = largest == 0 || points.get(i) == null ? 0 : Math.min(plot.getWidth(),
                            plot.getHeight()) / 8 * Math.sqrt(Math.abs(s.getPointList().get(i).getBubbleSize()) / largest);
                    if (r > 0) {
                        fillShape(g2d, s, i, new Ellipse2D.Double(points.get(i).getX() - r, points.get(i).getY() - r,
                                2 * r, 2 * r), null);
                    }
                }
                continue;
            }
            if (lines) {
                drawBorder(g2d, s, -1, path(points, s.isSmooth() || name.contains("Smooth"), false),
                        automaticColor(s, -1));
            }
            for (int i = 0; i < points.size(); i++) {
                if (points.get(i) != null) {
                    // Markers show unless the type name holds NoMarkers.
                    drawMarker(g2d, s, i, points.get(i), !name.contains("NoMarkers"));
                }
            }
        }
    }

    // ---- radar -------------------------------------------------------------------------------

    /**
     * Draws the radar's web: a spoke per category, a ring per value tick, their labels, then each
     * series as a closed line (filled for the filled type) with its markers.
     */
    private void renderRadar(Graphics2D g2d, Axis category, ValueAxis value) {
        if (category == null || value == null) {
            return;
        }
        int n = Math.max(getCategoryCount(), 1);
        Rectangle2D plot = chart.getPlotArea().getBounds();
        // 20 pixels are kept between the outer ring and the plot's edge; category labels stand 12
        // of them beyond the ring.
        double radius = Math.min(plot.getWidth(), plot.getHeight()) / 2 - 20;
        double cx = plot.getCenterX(), cy = plot.getCenterY();
        for (double v : value.tickValues(false)) {
            ArrayList<Point2D> ring = new ArrayList<Point2D>();
            for (int i = 0; i < n; i++) {
                // Ring corners lie on the spokes. With 4 categories the spokes point at 0, 90, 180
                // and 270 degrees: up, right, down, left.
                ring.add(polar(cx, cy, radius * value.fraction(v), 360.0 * i / n));
            }
            value.getMajorGridLines().draw(g2d, path(ring, false, true), AUTOMATIC_LINE);
        }
        for (int i = 0; i < n; i++) {
            category.getLineFormat().draw(g2d, new Line2D.Double(cx, cy, polar(cx, cy, radius, 360.0 * i / n).getX(),
                    polar(cx, cy, radius, 360.0 * i / n).getY()), AUTOMATIC_LINE);
            Point2D at = polar(cx, cy, radius + 12, 360.0 * i / n);
            if (category.isDisplayed()) {
                placeText(g2d, category.labelText(i + 0.5), at.getX(), at.getY(), 0.5);
            }
        }
        // Value labels run up the top spoke, each ending 4 pixels left of it.
        for (double v : value.isDisplayed() ? value.tickValues(false) : new double[0]) {
            Point2D at = polar(cx, cy, radius * value.fraction(v), 0);
            placeText(g2d, value.labelText(v), at.getX() - 4, at.getY(), 1);
        }
        boolean filled = chartType == XlChartType.xlRadarFilled;
        for (Series s : series) {
            ArrayList<Point2D> points = new ArrayList<Point2D>();
            for (int i = 0; i < n; i++) {
                double v = value(s, i);
                // Values below the scale's start are pulled to the centre rather than crossing it.
                points.add(Double.isNaN(v) ? null : polar(cx, cy, radius * Math.max(0, value.fraction(v)), 360.0 * i / n));
            }
            Path2D shape = path(points, false, true);
            // Filled radars get a fill and border but no markers or labels.
            if (filled) {
                fillShape(g2d, s, -1, shape, null);
                continue;
            }
            drawBorder(g2d, s, -1, shape, automaticColor(s, -1));
            for (int i = 0; i < n; i++) {
                if (points.get(i) != null) {
                    drawMarker(g2d, s, i, points.get(i), chartType == XlChartType.xlRadarMarkers);
                    // Labels take RIGHT for BEST_FIT, and the NaN total means radar points never
                    // show a percentage.
                    drawLabel(g2d, s, i, new Rectangle2D.Double(points.get(i).getX() - 3, points.get(i).getY() - 3,
                            6, 6), new double[] { 0, -1 }, DataLabelPositionType.RIGHT, value(s, i), Double.NaN);
                }
            }
        }
    }

    /** The point at the given radius and angle, in degrees clockwise from twelve o'clock. */
    private static Point2D polar(double cx, double cy, double r, double degrees) {
        double a = Math.toRadians(degrees);
        // At 90 degrees the point lies r to the right of the centre; y is negated because screen y
        // grows downward.
        return new Point2D.Double(cx + r * Math.sin(a), cy - r * Math.cos(a));
    }

    /** Draws a text centred on y; align 0.5 centres it on x, 1 ends it there. */
    private static void placeText(Graphics2D g2d, String text, double x, double y, double align) {
        TextLabel label = TextLabel.createLabel(text);
        label.setFont(new Font("Dialog", java.awt.Font.PLAIN, 12));
        label.updateSize(g2d);
        // align 1 ends the text at x and 0.5 centres it.
        label.setX(x - label.getWidth() * align);
        label.setY(y - label.getHeight() / 2);
        label.render(g2d);
    }

    // ---- pie and doughnut --------------------------------------------------------------------

    /**
     * Draws the first series as a pie (or each series as a ring of a doughnut, the first innermost),
     * from the first slice angle clockwise, each point in its own colour. A point's explosion moves
     * its slice out by that share of the radius; exploded types move every slice out by 25%.
     */
    private void renderPie(Graphics2D g2d, boolean doughnut) {
        Rectangle2D plot = chart.getPlotArea().getBounds();
        boolean exploded = chartType.name().contains("Exploded");
        // A pie draws only its first series; a doughnut draws every series as a ring.
        int rings = doughnut ? series.size() : Math.min(series.size(), 1);
        double explosion = 0;
        for (int j = 0; j < rings; j++) {
            for (int i = 0; i < series.get(j).getPointList().size(); i++) {
                // The largest explosion over all drawn points shrinks the pie, so the
                // farthest-moved slice still fits.
                explosion = Math.max(explosion, explosion(j, i, exploded, rings));
            }
        }
        boolean outside = false;
        // Outside labels are looked for only on pies, and only where a label would have text.
        for (int i = 0; !doughnut && i < series.get(0).getPointList().size(); i++) {
            DataPoint p = point(series.get(0), i);
            outside |= (p.getLabelPosition() != null ? p.getLabelPosition() : series.get(0).getLabelPosition())
                    == DataLabelPositionType.OUTSIDE_END && labelText(series.get(0), i, 0) != null;
        }
        // labels outside the slices need room around the pie
        double outer = Math.min(plot.getWidth(), plot.getHeight()) / 2 / (1 + explosion / 100.0) * (outside ? 0.75 : 1);
        // The hole comes from the first series' format, held between 10% and 90% of the outer
        // radius; a pie has none.
        double hole = doughnut ? outer * Math.max(10, Math.min(90, series.get(0).getFormat().getDoughnutHoleSize())) / 100
                : 0;
        double ring = (outer - hole) / Math.max(rings, 1);
        double cx = plot.getCenterX(), cy = plot.getCenterY();
        for (int j = 0; j < rings; j++) {
            Series s = series.get(j);
            double total = 0;
            for (int i = 0; i < s.getPointList().size(); i++) {
                total += Double.isNaN(value(s, i)) ? 0 : Math.abs(value(s, i));
            }
            double r = hole + ring * (j + 1), inner = hole + ring * j;
            // Every ring starts at the first series' first slice angle, measured clockwise from
            // twelve o'clock.
            double angle = series.get(0).getFormat().getFirstSliceAngle();
            // A series whose values total 0 draws no slices.
            for (int i = 0; i < s.getPointList().size() && total > 0; i++) {
                double sweep = Double.isNaN(value(s, i)) ? 0 : 360 * Math.abs(value(s, i)) / total;
                // The shift runs out along the slice's middle, by its explosion percent of the
                // ring's outer radius.
                Point2D shift = polar(0, 0, r * explosion(j, i, exploded, rings) / 100.0, angle + sweep / 2);
                double x = cx + shift.getX(), y = cy + shift.getY();
                // Arc2D counts angles counterclockwise from three o'clock, so 90 - angle with a
                // negative extent sweeps clockwise from twelve o'clock. Subtracting the inner
                // circle leaves a ring segment; for a pie the circle is empty.
                Area slice = new Area(new Arc2D.Double(x - r, y - r, 2 * r, 2 * r, 90 - angle, -sweep, Arc2D.PIE));
                slice.subtract(new Area(new Ellipse2D.Double(x - inner, y - inner, 2 * inner, 2 * inner)));
                // Slices take a white automatic border, as their legend keys do.
                fillShape(g2d, s, i, slice, Color.white);
                pieLabel(g2d, s, i, x, y, inner, r, angle + sweep / 2, Math.abs(value(s, i)), total, doughnut);
                angle += sweep;
            }
        }
    }

    /** Point i's explosion in percent: its own, or 25 for exploded types (the outer ring's, for doughnuts). */
    private double explosion(int j, int i, boolean exploded, int rings) {
        DataPoint p = point(series.get(j), i);
        int own = p == null ? 0 : p.getExplosion();
        // A point's own non-zero explosion wins. Otherwise exploded types move only the outermost
        // ring's points, by 25; a pie has one ring, so all its slices move.
        return own != 0 || !exploded || j != rings - 1 ? own : 25;
    }

    /**
     * Draws a slice's data label: inside the slice, or outside it with a leader line when the series
     * shows leader lines.
     */
    private void pieLabel(Graphics2D g2d, Series s, int i, double cx, double cy, double inner, double r, double middle,
            double value, double total, boolean doughnut) {
        DataPoint p = point(s, i);
        DataLabelPositionType position = p == null || p.getLabelPosition() == null ? s.getLabelPosition()
                : p.getLabelPosition();
        boolean outside = !doughnut && position == DataLabelPositionType.OUTSIDE_END;
        // Outside labels start 16 pixels past the edge when leader lines show, 2 when not.
        // INSIDE_END labels centre at 0.8 of the radius; others sit halfway through the ring, half
        // the radius for a pie.
        double at = outside ? r + (s.getLeaderLines().isShown() ? 16 : 2) : position == DataLabelPositionType.INSIDE_END
                ? r * 0.8 : (inner + r) / 2;
        Point2D anchor = polar(cx, cy, at, middle);
        double[] direction = { Math.sin(Math.toRadians(middle)), -Math.cos(Math.toRadians(middle)) };
        // A zero-size box leaves the offset to the label's own size, along the direction out
        // through the slice's middle.
        Rectangle2D label = drawLabel(g2d, s, i, new Rectangle2D.Double(anchor.getX(), anchor.getY(), 0, 0),
                direction, outside ? DataLabelPositionType.OUTSIDE_END : DataLabelPositionType.CENTER, value, total);
        if (label != null && outside) {
            Point2D edge = polar(cx, cy, r, middle);
            // The leader line ends at the point of the label's bounds nearest the slice edge.
            double lx = Math.max(label.getX(), Math.min(label.getMaxX(), edge.getX()));
            double ly = Math.max(label.getY(), Math.min(label.getMaxY(), edge.getY()));
            s.getLeaderLines().draw(g2d, new Line2D.Double(edge.getX(), edge.getY(), lx, ly), Color.black);
        }
    }

    // ---- stock -------------------------------------------------------------------------------

    /**
     * Series take their roles by order: volume first in the V types, then open in the O types, then
     * high, low and close. Each category gets a volume column, a hi-lo line, and either the close
     * as a tick to the right or an open-close bar (white when the close is higher, black when lower).
     */
    private void renderStock(Graphics2D g2d, Axis category, ValueAxis value) {
        // For VOHLC the roles are volume 0, open 1, high 2, low 3 and close 4. For plain HLC
        // volume and open are -1, and high, low and close are 0, 1 and 2.
        int volume = chartType == XlChartType.xlStockVHLC || chartType == XlChartType.xlStockVOHLC ? 0 : -1;
        int open = chartType == XlChartType.xlStockOHLC || chartType == XlChartType.xlStockVOHLC ? volume + 1 : -1;
        int high = Math.max(volume, open) + 1, low = high + 1, close = high + 2;
        int n = getCategoryCount();
        // width is 40% of one category step. Volume columns span twice that, open-close bars once,
        // and close ticks reach half of it to the right.
        double width = Math.abs(category.end - category.start) / Math.max(n, 1) * 0.4;
        double base = value.crossingValue(value.getCrosses() == XlAxisCrosses.xlMaximum);
        for (int i = 0; i < n; i++) {
            double a = category.toPixel(i + 0.5);
            if (volume == 0 && !Double.isNaN(value(series.get(0), i))) {
                fillShape(g2d, series.get(0), i, span(category, a - width, a + width, value.toPixel(base),
                        value.toPixel(value(series.get(0), i))), null);
            }
            double h = role(high, i), l = role(low, i), o = role(open, i), c = role(close, i);
            // The NaN checks also guard series.get(high), since role gives NaN for a series that
            // does not exist.
            if (!Double.isNaN(h) && !Double.isNaN(l)) {
                LineFormat format = series.get(high).getHiLoLines().isShown() ? series.get(high).getHiLoLines()
                        : series.get(high).getBorder();
                format.draw(g2d, new Line2D.Double(toPoint(category, a, value.toPixel(h)),
                        toPoint(category, a, value.toPixel(l))), Color.black);
            }
            if (!Double.isNaN(o) && !Double.isNaN(c)) {
                Rectangle2D bar = span(category, a - width / 2, a + width / 2, value.toPixel(o), value.toPixel(c));
                // An unchanged close counts as rising and is white.
                g2d.setPaint(c >= o ? Color.white : Color.black);
                g2d.fill(bar);
                g2d.setPaint(Color.black);
                g2d.setStroke(new BasicStroke(1f));
                g2d.draw(bar);
            } else if (!Double.isNaN(c)) {
                series.get(close).getBorder().draw(g2d, new Line2D.Double(toPoint(category, a, value.toPixel(c)),
                        toPoint(category, a + width / 2, value.toPixel(c))), Color.black);
            }
        }
    }

    /** The value of the series in the given role at category i; NaN when there is no such series. */
    private double role(int index, int i) {
        // A negative index marks a role the type lacks.
        return index < 0 || index >= series.size() ? Double.NaN : value(series.get(index), i);
    }

    // ---- surface -----------------------------------------------------------------------------

    /**
     * Draws the surface seen from above: categories across, series up, each spot coloured by the
     * value band (major unit of the value axis) it falls in, colours from the palette. Wireframe
     * types draw only the grid lines between the points, each in its band's colour.
     */
    private void renderSurface(Graphics2D g2d, Axis category, ValueAxis value) {
        int n = getCategoryCount(), m = series.size();
        double[] ticks = value.tickValues(false);
        // Bands lie between consecutive major ticks, so n ticks give n - 1 colours, and at least
        // one.
        ColorPalette palette = ColorPalette.ofSize(Math.max(ticks.length - 1, 1));
        boolean wireframe = chartType.name().contains("Wireframe");
        int steps = 20;
        for (int j = 0; j < m; j++) {
            for (int i = 0; i < n; i++) {
                // The last row and column pair with themselves. Their wireframe lines have zero
                // length, and no filled cell starts there.
                int j1 = Math.min(j + 1, m - 1), i1 = Math.min(i + 1, n - 1);
                double v00 = value(series.get(j), i), v10 = value(series.get(j), i1);
                double v01 = value(series.get(j1), i), v11 = value(series.get(j1), i1);
                double x0 = category.toPixel(i + 0.5), x1 = category.toPixel(i1 + 0.5);
                double y0 = surfaceRow(j), y1 = surfaceRow(j1);
                if (wireframe) {
                    g2d.setStroke(new BasicStroke(1f));
                    g2d.setPaint(palette.getColor(band(ticks, (v00 + v10) / 2)));
                    g2d.draw(new Line2D.Double(x0, y0, x1, y0));
                    g2d.setPaint(palette.getColor(band(ticks, (v00 + v01) / 2)));
                    g2d.draw(new Line2D.Double(x0, y0, x0, y1));
                    continue;
                }
                // each cell is split into small squares coloured by the value they reach between the corners
                for (int a = 0; a < steps && i1 > i && j1 > j; a++) {
                    for (int b = 0; b < steps; b++) {
                        double u = (a + 0.5) / steps, w = (b + 0.5) / steps;
                        double v = (v00 * (1 - u) + v10 * u) * (1 - w) + (v01 * (1 - u) + v11 * u) * w;
                        if (Double.isNaN(v)) {
                            continue;
                        }
                        g2d.setPaint(palette.getColor(band(ticks, v)));
                        double xa = x0 + (x1 - x0) * a / steps, ya = y0 + (y1 - y0) * b / steps;
                        // Each square grows by half a pixel on every side, so neighbours overlap
                        // and no seams show.
                        g2d.fill(new Rectangle2D.Double(Math.min(xa, xa + (x1 - x0) / steps) - 0.5,
                                Math.min(ya, ya + (y1 - y0) / steps) - 0.5, Math.abs(x1 - x0) / steps + 1,
                                Math.abs(y1 - y0) / steps + 1));
                    }
                }
            }
        }
    }

    /** The height of series j's row of a surface: the first at the bottom, the last at the top. */
    private double surfaceRow(int j) {
        Rectangle2D plot = chart.getPlotArea().getBounds();
        // Three series on a plot from y 50 to 350 get rows at 350, 200 and 50; a single series
        // sits at the bottom.
        return plot.getMaxY() - (series.size() > 1 ? plot.getHeight() * j / (series.size() - 1) : 0);
    }

    /** The 1-based band that v falls in between the ticks. */
    static int band(double[] ticks, double v) {
        int band = 1;
        // With ticks 0, 10, 20, 30, the value 15 falls in band 2 and -5 in band 1. 35 falls in
        // band 3, since the last tick is never tested. Bands run from 1 to ticks.length - 1,
        // matching the surface palette.
        for (int k = 1; k + 1 < ticks.length; k++) {
            band = v >= ticks[k] ? k + 1 : band;
        }
        return band;
    }

    // ---- legend keys -------------------------------------------------------------------------

    /**
     * The width of this group's legend keys: a line with a marker for line-like types, else a square.
     */
    double getKeyWidth() {
        // 20 pixels leave room for a short line with a marker on it.
        return isLineLike() || family(chartType) == STOCK ? 20 : 8;
    }

    private boolean isLineLike() {
        int f = family(chartType);
        // Varied groups list points, which get square keys even for line types.
        return (f == LINE || f == SCATTER || f == RADAR && chartType != XlChartType.xlRadarFilled) && !isVaried();
    }

    /** Draws the legend key of series s (of its point i for a varied group) in the given box. */
    void renderKey(Graphics2D g2d, Series s, int i, Rectangle2D key) {
        boolean volume = chartType == XlChartType.xlStockVHLC || chartType == XlChartType.xlStockVOHLC;
        // The volume series of V types is series 0 and falls through to a square key; every other
        // stock series is a price series.
        if (family(chartType) == STOCK && (!volume || series.indexOf(s) > 0)) {
            // a price series is drawn as black lines
            s.getBorder().draw(g2d, new Line2D.Double(key.getX(), key.getCenterY(), key.getMaxX(), key.getCenterY()),
                    Color.black);
            return;
        }
        if (isLineLike()) {
            // Scatter types without Line or Smooth in the name show only a marker.
            if (family(chartType) != SCATTER || chartType.name().contains("Line") || chartType.name().contains("Smooth")) {
                drawBorder(g2d, s, -1, new Line2D.Double(key.getX(), key.getCenterY(), key.getMaxX(), key.getCenterY()),
                        automaticColor(s, -1));
            }
            boolean markers = chartType.name().contains("Markers") && family(chartType) != SCATTER
                    || family(chartType) == SCATTER && !chartType.name().contains("NoMarkers");
            // -1 matches no point, so the series' own marker style, size, fill and border are
            // used.
            drawMarker(g2d, s, -1, new Point2D.Double(key.getCenterX(), key.getCenterY()), markers);
            return;
        }
        // Varied groups pass point i, so the key takes that point's colour. Pie and doughnut keys
        // get a white automatic border, like their slices.
        fillShape(g2d, s, i, key, family(chartType) == PIE || family(chartType) == DOUGHNUT ? Color.white : null);
    }
}
