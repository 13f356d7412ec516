/*
 * Maps numeric values to positions along an axis and labels them. updateScale gathers the value
 * ranges of every chart group on this axis group and applies the manual bounds and units inherited
 * from Axis. It stores min, max, unit and minor, which fraction, tickValues and labelText read;
 * until it runs they stay 0, 1, 1 and 0.2. Labels are divided by the display unit's divisor, and
 * render adds the display unit's own label.
 */
package com.aspose.charts;

import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlDisplayUnit;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;

/**
 * An axis of values. Unless set, its minimum, maximum and units are worked out from the data of the
 * chart groups on its axis group (the x values when it is a scatter chart's category axis).
 */
public final class ValueAxis extends Axis {
    /**
     * Indexed by XlDisplayUnit ordinal, so both must keep the same order and length: xlNone
     * divides by 1, xlThousands by 1e3 and xlMillionMillions by 1e12. An enum constant with no
     * entry here makes labelText throw.
     */
    private static final double[] DIVISORS = { 1, 1e2, 1e3, 1e4, 1e5, 1e6, 1e7, 1e8, 1e9, 1e12 };

    private final Fill tickLabelsFill = new Fill();
    private double logBase = 10;
    private XlDisplayUnit displayUnit = XlDisplayUnit.xlNone;
    private final TextLabel displayUnitLabel = TextLabel.createLabel("");
    private boolean showDisplayUnitLabel;
    /** Whether this axis carries x values (a scatter or bubble chart's category axis). */
    private final boolean xValues;
    /** The scale in use, set by updateScale. */
    double min;
    double max = 1;
    double unit = 1;
    private double minor = 0.2;
    private boolean percent;

    ValueAxis(Chart chart, XlAxisGroup axisGroup, boolean xValues) {
        super(chart, axisGroup);
        this.xValues = xValues;
        // Only a primary axis that does not carry x values starts with major gridlines.
        setHasMajorGridLines(!xValues && axisGroup == XlAxisGroup.xlPrimary);
    }

    public Fill getTickLabelsFill() {
        return tickLabelsFill;
    }

    public void setMinimumScaleIsAuto(boolean value) {
        this.minimumScaleIsAuto = value;
    }

    public void setMaximumScaleIsAuto(boolean value) {
        this.maximumScaleIsAuto = value;
    }

    public void setMajorUnitIsAuto(boolean value) {
        this.majorUnitIsAuto = value;
    }

    public void setMinorUnitIsAuto(boolean value) {
        this.minorUnitIsAuto = value;
    }

    public void setLogBase(double logBase) {
        this.logBase = logBase;
    }

    public void setDisplayUnit(XlDisplayUnit displayUnit) {
        this.displayUnit = displayUnit;
    }

    public TextLabel getDisplayUnitLabel() {
        return displayUnitLabel;
    }

    public void setShowDisplayUnitLabel(boolean showDisplayUnitLabel) {
        this.showDisplayUnitLabel = showDisplayUnitLabel;
    }

    /** Works the scale out from the data and the manual settings. */
    void updateScale() {
        double lo = Double.POSITIVE_INFINITY, hi = Double.NEGATIVE_INFINITY;
        percent = false;
        ChartGroups groups = chart.filterChartGroups(axisGroup);
        for (int i = 1; i <= groups.getCount(); i++) {
            double[] range = groups.getChartGroup(i).getValueRange(xValues);
            if (range != null) {
                lo = Math.min(lo, range[0]);
                hi = Math.max(hi, range[1]);
                // One 100% stacked group is enough to give the axis percent labels; an x-value
                // axis never gets them.
                percent |= !xValues && ChartGroup.isStacked100(groups.getChartGroup(i).getChartType());
            }
        }
        if (lo > hi) {
            lo = 0;
            hi = 1;
        }
        if (logScale) {
            double base = logBase > 1 ? logBase : 10;
            // Bounds snap outward to whole powers: data from 3 to 450 in base 10 give min 1 and
            // max 1000. Non-positive data are read as 1, and equal bounds are widened by one
            // power.
            min = minimumScaleIsAuto ? Math.pow(base, Math.floor(log(lo > 0 ? lo : 1))) : minimumScale;
            max = maximumScaleIsAuto ? Math.pow(base, Math.ceil(log(hi > 0 ? hi : 1))) : maximumScale;
            if (max <= min) {
                max = min * base;
            }
            unit = base;
            return;
        }
        // like a spreadsheet, start at zero unless the data lie close together far from it
        if (lo > 0 && hi - lo > hi / 6) {
            // Example: data from 50 to 100 spread 50, which is more than 100/6, so the axis starts
            // at 0. Data from 95 to 100 spread only 5 and keep 95. For all-negative data from -100
            // to -50, the mirror rule ends the axis at 0.
            lo = 0;
        } else if (hi < 0 && hi - lo > -lo / 6) {
            hi = 0;
        }
        lo = minimumScaleIsAuto ? lo : minimumScale;
        hi = maximumScaleIsAuto ? hi : maximumScale;
        if (hi <= lo) {
            // Manual bounds may meet or cross; the top is then pushed up by the bottom's size, so
            // 5 gives 5 to 10 and 0 gives 0 to 1. This keeps the step passed to niceUnit positive.
            hi = lo + (lo == 0 ? 1 : Math.abs(lo));
        }
        // Aims at about six major intervals: 0 to 100 gives a step of 16.7, which rounds to 20. A
        // zero or negative manual unit is ignored.
        unit = majorUnitIsAuto || majorUnit <= 0 ? niceUnit((hi - lo) / 6) : majorUnit;
        min = minimumScaleIsAuto ? Math.floor(lo / unit) * unit : lo;
        max = maximumScaleIsAuto ? Math.ceil(hi / unit) * unit : hi;
        if (maximumScaleIsAuto && !percent && hi > 0 && max - hi < 0.05 * (max - min)) {
            // Adds one unit of headroom when the data end within 5% of the top: 0 to 100 with unit
            // 20 first gives max 100, then 120. Percent axes keep 1 as their top.
            max += unit;
        }
        minor = minorUnitIsAuto || minorUnit <= 0 ? unit / 5 : minorUnit;
    }

    private double log(double v) {
        return Math.log(v) / Math.log(logBase > 1 ? logBase : 10);
    }

    /** 1, 2 or 5 times a power of ten, at least the given step. */
    static double niceUnit(double step) {
        // Example: a step of 0.3 has magnitude 0.1 and ratio 3, which rounds up to 5 and gives
        // 0.5; a step of exactly 1 stays 1.
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double n = step / magnitude;
        return (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude;
    }

    /** The value the other axis of the group crosses at: the maximum, or zero kept inside the scale. */
    double crossingValue(boolean atMaximum) {
        if (atMaximum) {
            return max;
        }
        // A 20 to 80 scale is crossed at 20, and a -40 to -10 scale at -10; a log scale is crossed
        // at its minimum because it cannot hold 0.
        return logScale ? min : Math.max(min, Math.min(max, 0));
    }

    @Override
    double fraction(double v) {
        if (logScale) {
            return v <= 0 ? 0 : (log(v) - log(min)) / (log(max) - log(min));
        }
        return (v - min) / (max - min);
    }

    @Override
    double[] tickValues(boolean minor) {
        if (logScale) {
            // Counts the powers between min and max, 3 for 1 to 1000 in base 10, and turns each
            // step k into min times unit to the power k. Log axes return no minor ticks.
            double[] powers = steps(0, Math.round(log(max) - log(min)), 1);
            for (int i = 0; i < powers.length; i++) {
                powers[i] = min * Math.pow(unit, powers[i]);
            }
            return minor ? new double[0] : powers;
        }
        return steps(min, max, minor ? this.minor : unit);
    }

    @Override
    double[] labelValues() {
        return tickValues(false);
    }

    @Override
    String labelText(double v) {
        String format = percent && getNumberFormat().equalsIgnoreCase("General") ? "0%" : getNumberFormat();
        // Values within a billionth of a unit of zero print as 0, so rounding residue does not
        // show as a tiny number. Other values are divided by the display unit, so 2,500,000 with
        // xlMillions gives 2.5.
        return format(Math.abs(v) < unit * 1e-9 ? 0 : v / DIVISORS[displayUnit.ordinal()], format);
    }

    @Override
    Paint labelBackground(Rectangle2D box) {
        return tickLabelsFill.getPaint(box, null);
    }

    /** Draws the axis, then the display unit's label above its tick labels when it is shown. */
    @Override
    public void render(Graphics2D g2d) {
        super.render(g2d);
        if (isHidden() || !showDisplayUnitLabel || displayUnit == XlDisplayUnit.xlNone) {
            return;
        }
        // Only an empty label gets a generated text, and that text is stored, so later renders
        // keep it even if the display unit changes.
        if (displayUnitLabel.getText() == null || displayUnitLabel.getText().isEmpty()) {
            // xlTenThousands reads "Ten Thousands"
            displayUnitLabel.setText(displayUnit.name().substring(2).replaceAll("(?<=[a-z])(?=[A-Z])", " "));
        }
        displayUnitLabel.updateSize(g2d);
        double x = vertical ? line : toPixel(max);
        double y = vertical ? toPixel(max) - displayUnitLabel.getHeight() - 2 : line;
        x = far || !vertical ? x : x - displayUnitLabel.getWidth();
        // Kept 2 pixels inside the chart's width; a label wider than the chart minus 4 ends up at
        // x = 2.
        displayUnitLabel.setX(Math.max(2, Math.min(x, chart.getWidth() - displayUnitLabel.getWidth() - 2)));
        displayUnitLabel.setY(y);
        displayUnitLabel.setRotationX((int) displayUnitLabel.getCenterX());
        displayUnitLabel.setRotationY((int) (displayUnitLabel.getY() + displayUnitLabel.getHeight() / 2));
        displayUnitLabel.render(g2d);
    }
}
