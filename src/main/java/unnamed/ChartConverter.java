/*
 * Converts a source chart object into a com.aspose.charts.Chart. The whole conversion runs inside
 * the ChartConverter constructor, and the finished chart can then be written out through setText.
 * The constructor walks the source from the top down and hands each part to an apply method. That
 * method reads source getters and writes the matching target object. applyFill, applyLineFormat,
 * toFont and toColor are the shared helpers that the area, axis and series methods all reach.
 * Integer codes from the source go through switch tables, and fromChartTypeCode and
 * toChartTypeCode map chart types in both directions. scaleX and scaleY are set from the chart
 * size before any element is positioned, because the title, legend and custom plot area layout are
 * all scaled by them.
 */
package unnamed;

import com.aspose.cells.H;
import com.aspose.cells.W;
import com.aspose.cells.Z;
import com.aspose.cells.aK;
import com.aspose.cells.aP;
import com.aspose.cells.ab;
import com.aspose.cells.af;
import com.aspose.cells.at;
import com.aspose.cells.bJ;
import com.aspose.cells.bT;
import com.aspose.cells.bm;
import com.aspose.cells.cI;
import com.aspose.cells.cb;
import com.aspose.cells.ce;
import com.aspose.cells.cj;
import com.aspose.cells.cl;
import com.aspose.cells.dM;
import com.aspose.cells.dn;
import com.aspose.cells.dy;
import com.aspose.cells.eT;
import com.aspose.cells.eY;
import com.aspose.cells.ei;
import com.aspose.cells.fA;
import com.aspose.cells.fc;
import com.aspose.charts.DataTable;
import com.aspose.charts.Series;
import com.aspose.charts.CategoryAxis;
import com.aspose.charts.Font;
import com.aspose.charts.enums.ColorStyle;
import com.aspose.charts.enums.ColorType;
import com.aspose.charts.enums.CompoundType;
import com.aspose.charts.enums.DataLabelPositionType;
import com.aspose.charts.enums.DataLabelsSeparatorType;
import com.aspose.charts.enums.HorizontalAlignment;
import com.aspose.charts.enums.TickLabelPositionType;
import com.aspose.charts.enums.XlAxisCrosses;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlAxisType;
import com.aspose.charts.enums.XlChartElementPosition;
import com.aspose.charts.enums.XlChartType;
import com.aspose.charts.enums.XlDisplayUnit;
import com.aspose.charts.enums.XlLegendPosition;
import com.aspose.charts.enums.XlLineStyle;
import com.aspose.charts.enums.XlMarkerStyle;
import com.aspose.charts.enums.XlTickMark;
import com.aspose.charts.Fill;
import com.aspose.charts.DataPoints;
import com.aspose.charts.ColorPalette;

import java.awt.Color;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Builds a com.aspose.charts.Chart chart from the given ch, copying type, size, areas, title, legend,
 * data table, series and axes in that order. Any unsupported chart type, line style or compound
 * code throws out of this constructor, so no partial chart is returned.
 */
public final class ChartConverter {
    /**
     * Holds the value of aK.a(ch).b(), taken once in the constructor; toColor and toChartTypeCode
     * pass it to aK helpers on every call.
     */
    private W workbook;
    /**
     * The single target chart, created in the constructor and written out by setText.
     */
    private com.aspose.charts.Chart chart;
    /**
     * Converts source horizontal layout units to chart width: the chart width divided by 4000. A
     * width of 800 gives 0.2, so a source x of 1000 lands at 200.
     */
    private double scaleX;
    /**
     * Vertical counterpart of scaleX: the chart height divided by 4000. A height of 600 gives
     * 0.15, so a source y of 400 lands at 60.
     */
    private double scaleY;

    /**
     * Step order carries meaning. Scale factors exist before the title, legend and plot area are
     * positioned. The legend is applied before the custom plot area check reads its position. The
     * axes come last, after the series have set their axis groups.
     */
    public ChartConverter(cj ch) {
        this.workbook = aK.a(ch).b();
        this.workbook.i();

        chart = new com.aspose.charts.Chart();
        chart.setConverter(this);

        // the file format code is always 0 here, so the 2007 style applies
        switch (0) {
            case 1:
            case 2:
            case 3:
            case 4:
                chart.setColorStyle(ColorStyle.EXCEL2003STYLE);
                break;
            default:
                chart.setColorStyle(ColorStyle.EXCEL2007STYLE);
                break;
        }

        // The chart type is fixed first, before the bounds, areas and axes, so the axis slots
        // queried later belong to this type.
        chart.setChartType(fromChartTypeCode(ch.c()));

        // size.v() serves as the width and size.s() as the height, both for the bounds and for the
        // two scale factors, so all later positions are relative to this one size.
        dM size = ch.a();
        chart.setBounds(0.0, 0.0, size.v(), size.s());
        this.scaleX = (size.v() / 4000.0);
        this.scaleY = (size.s() / 4000.0);
        applyChartSpec(ch.f(), chart);
        // The plot area gets its fill, outline and an unscaled position here. The custom legend
        // branch below may replace that position with scaled values.
        applyPlotArea(ch.g(), chart.getPlotArea());

        chart.setOverlay(ch.r());

        applyTitle(ch.q(), chart.getTitle());
        applyLegend(ch, chart.getLegend());
        // A custom legend position comes from any source position code outside 0 to 4. It forces
        // the plot area into custom layout, and all four edges are scaled from ch.g(). With scaleX
        // 0.2, a source width of 3000 becomes 600.
        if (chart.getLegend().getPosition() == XlLegendPosition.xlLegendPositionCustom) {
            chart.getPlotArea().setPositionType(XlChartElementPosition.xlChartElementPositionCustom);
            chart.getPlotArea().setX(ch.g().d() * this.scaleX);
            chart.getPlotArea().setY(ch.g().e() * this.scaleY);
            chart.getPlotArea().setWidth(ch.g().g() * this.scaleX);
            chart.getPlotArea().setHeight(ch.g().f() * this.scaleY);
        }
        // The data table comes before the series, and the series come before the axes, so the axis
        // getters below see axis groups already set by applySeries.
        applyDataTable(ch, chart.getDataTable());
        applySeries(ch, chart);

        // category axis, primary and secondary
        if (ch.h() != null && chart.getAxis(XlAxisType.xlCategory, XlAxisGroup.xlPrimary) instanceof CategoryAxis) {
            // The instanceof check guards the cast. When the primary category slot holds no
            // CategoryAxis for this chart type, ch.h() is ignored rather than throwing.
            CategoryAxis categoryAxis = (CategoryAxis) this.chart.getAxis(XlAxisType.xlCategory, XlAxisGroup.xlPrimary);
            applyCategoryAxis(ch.h(), categoryAxis);
        }

        if (ch.k() != null && chart.getAxis(XlAxisType.xlCategory, XlAxisGroup.xlSecondary) instanceof CategoryAxis) {
            // Same guard for the secondary category axis, fed from ch.k().
            CategoryAxis categoryAxis = (CategoryAxis) this.chart.getAxis(XlAxisType.xlCategory, XlAxisGroup.xlSecondary);
            applyCategoryAxis(ch.k(), categoryAxis);
        }

        // value axis, primary and secondary
        if (ch.i() != null) {
            // Value axes are cast without an instanceof check. A null axis passes the cast, and
            // applyValueAxis then returns early on it.
            com.aspose.charts.ValueAxis valueAxis = (com.aspose.charts.ValueAxis) this.chart.getAxis(XlAxisType.xlValue,
                    XlAxisGroup.xlPrimary);
            applyValueAxis(ch.i(), valueAxis);
        }

        if (ch.l() != null) {
            com.aspose.charts.ValueAxis valueAxis = (com.aspose.charts.ValueAxis) this.chart.getAxis(XlAxisType.xlValue,
                    XlAxisGroup.xlSecondary);
            applyValueAxis(ch.l(), valueAxis);
        }

        if (ch.j() != null) {
            // ch.j() gets only the shared axis settings, written onto the primary category axis
            // after applyCategoryAxis. Where both write the same property, the values from ch.j()
            // win.
            com.aspose.charts.Axis axis = this.chart.getAxis(XlAxisType.xlCategory,
                    XlAxisGroup.xlPrimary);
            applyAxisCommon(ch.j(), axis);
        }
    }

    /**
     * Writes the built chart to fileName in the given format through chart.saveImage. Nothing here
     * changes the chart.
     */
    public final void setText(String fileName, bT format) {
        chart.saveImage(fileName, format);
    }

    /**
     * The chart-level spec contributes only its fill and outline, through applyChartAreaFormat.
     */
    private void applyChartSpec(dn chartSpec, com.aspose.charts.Chart chart) {
        applyChartAreaFormat(chartSpec, chart);
    }

    /**
     * The position is copied without scaling, and only when aK.a(plotSource) is false. Otherwise
     * the plot area keeps its default position unless the constructor later sets a custom layout.
     */
    private void applyPlotArea(bJ plotSource, com.aspose.charts.PlotArea plotArea) {
        applyChartAreaFormat(plotSource, plotArea);
        if (!aK.a(plotSource)) {
            plotArea.setX(plotSource.d());
            plotArea.setY(plotSource.e());
        }
    }

    /**
     * ch.u() is read only when isDisplayed() reports true after setVisible(ch.t()), so a hidden
     * table never touches its source. A displayed table needs ch.u() and its f() and e() parts to
     * be non-null.
     */
    private void applyDataTable(cj ch, DataTable dataTable) {
        dataTable.setVisible(ch.t());
        if (dataTable.isDisplayed()) {
            cb dataTableSource = ch.u();
            applyLineFormat(dataTableSource.f(), dataTable.getLineFormat());
            dataTable.setFont(toFont(dataTableSource.e()));
            dataTableSource.d();
            dataTable.setHasBorderHorizontal(dataTableSource.a());
            dataTable.setHasBorderVertical(dataTableSource.b());
            dataTable.setHasBorderOutline(dataTableSource.c());
        }
    }

    /**
     * A null source, null text or empty text hides the label and returns at once, so font,
     * position and format are left as they were. Otherwise the text, font, colour, scaled
     * position, area format, alignment and rotation are all written.
     */
    private void applyTitle(fc titleSource, com.aspose.charts.TextLabel label) {
        if (titleSource == null || titleSource.d() == null || titleSource.d().length() <= 0) {
            label.setVisible(false);
            return;
        }

        label.setVisible(true);
        label.setText(titleSource.d());
        label.setFont(toFont(titleSource.p()));
        // The colour comes from the same font object toFont reads, so titleSource.p() must be
        // non-null for a visible title.
        label.setFontColor(toColor(titleSource.p().d()));
        // The title position is scaled like the legend. With a chart width of 1000, scaleX is
        // 0.25, and a source e() of 2000 gives x 500.
        label.setX(titleSource.e() * this.scaleX);
        label.setY(titleSource.f() * this.scaleY);
        applyChartAreaFormat(titleSource, label);
        // Alignment codes not in toHorizontalAlignment's table fall back to left.
        label.setAlignment(toHorizontalAlignment(titleSource.r()));
        titleSource.s();
        label.setRotation(titleSource.t());

        af[] runs = null;
        if (runs != null && runs.length > 0) {
            com.aspose.charts.TextRun[] textRuns = new com.aspose.charts.TextRun[runs.length];
            for (int i = 0; i < runs.length; i++) {
                af run = runs[i];
                com.aspose.charts.TextRun textRun = new com.aspose.charts.TextRun();
                textRun.setStart(run.c());
                textRun.setLength(run.b());
                textRun.setColor(toColor(run.a()));
                textRuns[i] = textRun;
            }

            label.setTextRuns(textRuns);
        }
    }

    /**
     * Applies legend.
     */
    private void applyLegend(cj ch, com.aspose.charts.Legend legend) {
        // ch.n() and every other legend property are read only when the legend reports displayed
        // after setVisible(ch.o()). A hidden legend returns without touching its source.
        legend.setVisible(ch.o());
        if (!legend.isDisplayed()) {
            return;
        }

        Z legendSource = ch.n();

        // The source flag has the opposite sense to legend.setIncludedInLayout.
        legend.setIncludedInLayout(!ch.p());

        applyChartAreaFormat(legendSource, legend);
        // The legend font goes through toFont, which turns bold, italic, size, colour,
        // strikethrough and underline into one derived font.
        legend.setFont(toFont(legendSource.p()));

        // Codes 0 to 4 pick a docked position. Any other code, negative ones included, selects
        // custom. Custom is the one case that places the legend from f() and g() below and makes
        // the constructor switch the plot area to custom layout.
        switch (legendSource.e()) {
            case 0:
                legend.setPosition(XlLegendPosition.xlLegendPositionBottom);

                break;
            case 1:
                legend.setPosition(XlLegendPosition.xlLegendPositionCorner);

                break;
            case 2:
                legend.setPosition(XlLegendPosition.xlLegendPositionTop);

                break;
            case 3:
                legend.setPosition(XlLegendPosition.xlLegendPositionRight);

                break;
            case 4:
                legend.setPosition(XlLegendPosition.xlLegendPositionLeft);

                break;
            default:
                legend.setPosition(XlLegendPosition.xlLegendPositionCustom);

                break;
        }

        if (legend.getPosition() == XlLegendPosition.xlLegendPositionCustom) {
            // Custom legend coordinates are scaled. With a chart height of 600, scaleY is 0.15,
            // and a source g() of 400 gives y 60.
            legend.setX(legendSource.f() * this.scaleX);
            legend.setY(legendSource.g() * this.scaleY);
        }

        at entries = legendSource.d();
        Iterator<dy> it = entries.a();
        while (it.hasNext()) {
            dy entry = it.next();
            int lsIndex = 0;

            legend.getDeletedEntries().add(lsIndex);
            legend.getLegendEntries().getEntry(lsIndex + 1);
            entry.p();
        }
    }

    /**
     * Returns without changes when either argument is null. The shared settings are applied first,
     * and the category-specific ones then overwrite any property both paths set.
     */
    private void applyCategoryAxis(com.aspose.cells.F source, CategoryAxis axis) {
        if (axis == null || source == null) {
            return;
        }

        applyAxisCommon(source, axis);

        source.c();
        source.c();

        axis.setHasMajorGridLines(source.l());

        source.d();
        source.e();
        // The four scale values are copied only when source.e() equals 16. min comes from j(), max
        // from i(), major unit from g() and minor unit from h(). Each is written only when its own
        // flag (n, o, p, q) is false, so a true flag leaves the axis value untouched.
        if (source.e() == 16) {
            if (!source.n()) {
                axis.setMinimumScale(source.j());
            }

            if (!source.o()) {
                axis.setMaximumScale(source.i());
            }

            if (!source.p()) {
                axis.setMajorUnit(source.g());
            }

            if (!source.q()) {
                axis.setMinorUnit(source.h());
            }
        }

        axis.setReversePlotOrder(source.b());

        // Crossing is only ever set to xlMaximum. When k() is false the axis keeps whatever
        // crossing it already had.
        if (source.k()) {
            axis.setCrosses(XlAxisCrosses.xlMaximum);
        }

        // Unlike the value axis, the category axis writes the log scale flag in both states, so
        // false turns log scale off.
        axis.setLogScale(source.m());
    }

    /**
     * Returns on a null argument. The shared settings come first, then the tick label fill from
     * source.v(). The scale limits and units follow.
     */
    private void applyValueAxis(eY source, com.aspose.charts.ValueAxis axis) {
        if (axis == null || source == null) {
            return;
        }

        applyAxisCommon(source, axis);
        applyFill(source.v(), axis.getTickLabelsFill());

        // Each limit or unit whose flag (m, l, n, o) is false turns off auto mode and writes the
        // source value. For example, m() false with e() 0 fixes the minimum at 0. A true flag
        // leaves the axis automatic.
        if (!source.m()) {
            axis.setMinimumScaleIsAuto(false);
            axis.setMinimumScale(source.e());
        }

        if (!source.l()) {
            axis.setMaximumScaleIsAuto(false);
            axis.setMaximumScale(source.f());
        }

        if (!source.n()) {
            axis.setMajorUnitIsAuto(false);
            axis.setMajorUnit(source.c());
        }

        if (!source.o()) {
            axis.setMinorUnitIsAuto(false);
            axis.setMinorUnit(source.d());
        }

        axis.setHasMajorGridLines(source.h());

        // Log scale is only switched on here, with j() as the base. When i() is false, any earlier
        // log setting stays as it was.
        if (source.i()) {
            axis.setLogScale(true);
            axis.setLogBase(source.j());
        }
        // the magnitude code is always 0 here, so no display unit is set
        int magnitude = 0;
        XlDisplayUnit unit;
        switch (magnitude) {
            case 1:
                unit = XlDisplayUnit.xlHundreds;
                break;
            case 2:
                unit = XlDisplayUnit.xlThousands;
                break;
            case 3:
                unit = XlDisplayUnit.xlTenThousands;
                break;
            case 4:
                unit = XlDisplayUnit.xlHundredThousands;
                break;
            case 5:
                unit = XlDisplayUnit.xlMillions;
                break;
            case 6:
                unit = XlDisplayUnit.xlTenMillions;
                break;
            case 7:
                unit = XlDisplayUnit.xlHundredMillions;
                break;
            case 8:
                unit = XlDisplayUnit.xlThousandMillions;
                break;
            case 9:
                unit = XlDisplayUnit.xlMillionMillions;
                break;
            default:
                unit = XlDisplayUnit.xlNone;
                break;
        }

        axis.setDisplayUnit(unit);
        // The display unit label takes its rotation and font from source.r(), so r() and its p()
        // font must be non-null for every value axis converted.
        axis.getDisplayUnitLabel().setRotation(source.r().t());
        axis.getDisplayUnitLabel().setFont(toFont(source.r().p()));

        // The display unit label is hidden whatever unit was chosen above.
        axis.setShowDisplayUnitLabel(false);

        axis.setReversePlotOrder(source.b());

        // As on the category axis, g() can only move the crossing to xlMaximum and never resets
        // it.
        if (source.g()) {
            axis.setCrosses(XlAxisCrosses.xlMaximum);
        }
    }

    /**
     * Shared by both axis kinds and also called directly for ch.j(). Returns on a null argument.
     * Otherwise it sets visibility, major ticks, minor gridlines, font, label position, number
     * format, font colour, label rotation, axis line and major gridlines.
     */
    private void applyAxisCommon(ei axisSource, com.aspose.charts.Axis axis) {
        if (axisSource == null || axis == null) {
            return;
        }

        axis.setVisible(axisSource.C());

        XlTickMark majorTickMarkType;
        // Codes 1 to 3 select inside, outside and cross. Code 0 and any other value give no major
        // tick marks.
        switch (axisSource.z()) {
            case 1:
                majorTickMarkType = XlTickMark.xlTickMarkInside;
                break;
            case 2:
                majorTickMarkType = XlTickMark.xlTickMarkOutside;
                break;
            case 3:
                majorTickMarkType = XlTickMark.xlTickMarkCross;
                break;
            default:
                majorTickMarkType = XlTickMark.xlTickMarkNone;
                break;
        }

        axis.setMajorTickMark(majorTickMarkType);
        axisSource.A();
        // Minor gridlines take their fill from aK.a(axisSource) and major gridlines from
        // axisSource.u() at the end. Both are passed as Fill objects.
        applyFill(aK.a(axisSource), axis.getMinorGridLines());
        axis.setFont(toFont(axisSource.w()));

        TickLabelPositionType labelPos;
        // Code 0 hides the tick labels. Code 3 and any unknown code fall back to next-to-axis, so
        // a bad code still shows labels.
        switch (axisSource.B()) {
            case 0:
                labelPos = TickLabelPositionType.NONE;
                break;
            case 1:
                labelPos = TickLabelPositionType.LOW;
                break;
            case 2:
                labelPos = TickLabelPositionType.HIGH;
                break;
            case 3:
                labelPos = TickLabelPositionType.NEXT_TO_AXIS;
                break;
            default:
                labelPos = TickLabelPositionType.NEXT_TO_AXIS;
                break;
        }

        axis.setTickLabelPosition(labelPos);
        axis.setNumberFormat(aK.b(axisSource));
        // The font colour is read from the same w() object toFont used, so w() must be non-null.
        axis.setFontColor(toColor(axisSource.w().d()));
        axis.setTickLabelRotation(axisSource.y());

        applyLineFormat(axisSource.s(), axis.getLineFormat());
        applyFill(axisSource.u(), axis.getMajorGridLines());
    }

    /**
     * Shared by the chart, plot area, title and legend. y() becomes the body fill and x() the
     * outline, which is handed to applyFill as the Fill returned by getLineFormat().
     */
    private void applyChartAreaFormat(ab source, com.aspose.charts.ChartObject chartArea) {
        applyFill(source.y(), chartArea.getFill());
        applyFill(source.x(), chartArea.getLineFormat());
    }

    /**
     * When source.f() is false, the target is cleared with setNone() and switched off with
     * setVisible(false), and nothing else is read.
     */
    private void applyFill(com.aspose.cells.o source, Fill fill) {
        if (!source.f()) {
            fill.setNone();
            fill.setVisible(false);
            return;
        }

        // Kind 0 is automatic, 1 is none, 2 is pattern and 3 is a two-stop gradient. Kinds 4 and 5
        // return with the fill unchanged. Any other kind reaches setAutomatic() at the end.
        switch (source.a()) {
            case 0:
                fill.setAutomatic();
                return;
            case 1:
                fill.setNone();
                return;
            case 2:
                // A pattern kind without pattern data falls through to the setAutomatic() call at
                // the end, like an unknown kind.
                if (source.h() != null) {
                    fA pattern = (fA) source.h();
                    fill.setPattern(toColor(pattern.f()), pattern.g());
                    return;
                }
                break;
            case 3:
                // Kind 3 expects source.h() to hold a cI. Its angle comes from f(), and its
                // colours g() and h() become stops at positions 0 and 100.
                cI gradientSource = (cI) source.h();
                com.aspose.charts.GradientFill gradient = new com.aspose.charts.GradientFill();
                gradient.setAngle(gradientSource.f());
                gradient.addStop(new com.aspose.charts.GradientStop(0, toColor(gradientSource.g()), 0));
                gradient.addStop(new com.aspose.charts.GradientStop(100, toColor(gradientSource.h()), 0));
                fill.setGradient(gradient);
                return;
            case 4:
            case 5:
                return;
            default:
                break;
        }

        fill.setAutomatic();
    }

    /**
     * Applies line formatting.
     */
    private void applyLineFormat(ce lineSource, com.aspose.charts.LineFormat lineFormat) {
        // Do not draw a line.
        if (!lineSource.d()) {
            lineFormat.setLineStyle(XlLineStyle.xlLineStyleNone);
            lineFormat.setColorType(ColorType.NO_LINE);
            return;
        }

        // Line draw style.
        XlLineStyle lineStyle;
        // Only the listed codes map to a style. Any other code, for example 1 or 3, throws
        // IllegalArgumentException, which ends the constructor with no chart.
        switch (lineSource.i()) {
            case 0:
                lineStyle = XlLineStyle.xlContinuous;
                break;
            case 2:
                lineStyle = XlLineStyle.xlSquareDot;
                break;
            case 6:
                lineStyle = XlLineStyle.xlDash;
                break;
            case 7:
                lineStyle = XlLineStyle.xlLongDash;
                break;
            case 8:
                lineStyle = XlLineStyle.xlDashDot;
                break;
            case 9:
                lineStyle = XlLineStyle.xlLongDashDot;
                break;
            case 10:
                lineStyle = XlLineStyle.xlLongDashDotDot;
                break;
            case 15:
                lineStyle = XlLineStyle.xlRoundDot;
                break;
            default:
                throw new IllegalArgumentException("Invalid line type");
        }

        lineFormat.setLineStyle(lineStyle);

        // Set line width.
        lineFormat.setWeight(lineSource.f());

        // Compound line type.
        CompoundType compoundType;
        // Codes 0 to 4 are accepted and anything else throws. The style and weight are already
        // written on the target at that point.
        switch (lineSource.h()) {
            case 0:
                compoundType = CompoundType.SINGLE;
                break;
            case 1:
                compoundType = CompoundType.DOUBLE;
                break;
            case 2:
                compoundType = CompoundType.THICK_THIN;
                break;
            case 3:
                compoundType = CompoundType.THIN_THICK;
                break;
            case 4:
                compoundType = CompoundType.TRIPLE;
                break;
            default:
                throw new IllegalArgumentException("Invalid line compound type");
        }

        // Kind 2 needs a colour. Kind 3 needs gradient data in lineSource.k(). Unknown kinds fall
        // to reset().
        switch (aK.a(lineSource)) {
            case 1:// none
                lineFormat.setColorType(ColorType.NO_LINE);
                break;
            case 2: // solid
                aP c = lineSource.c();
                // A solid line without a colour is drawn black. The width from lineSource.j() is
                // not applied in that case.
                if (c == null) {
                    lineFormat.setColor(Color.BLACK);
                    return;
                }

                // The colour and lineSource.j() are passed together. Only the case without a
                // colour takes the black, one-argument path.
                lineFormat.setColor(toColor(c), lineSource.j());
                break;
            case 3: // gradient
                // Builds the same two-stop gradient as applyFill's kind 3, from lineSource.k(),
                // which must be non-null for this kind.
                cI fill = lineSource.k();
                com.aspose.charts.GradientFill gradient = new com.aspose.charts.GradientFill();
                gradient.setAngle(fill.f());
                gradient.addStop(new com.aspose.charts.GradientStop(0, toColor(fill.g()), 0));
                gradient.addStop(new com.aspose.charts.GradientStop(100, toColor(fill.h()), 0));
                lineFormat.setGradient(gradient);
                break;
            default:
                // Kind 0 also lands here, since it has no case of its own.
                lineFormat.reset();
                break;
        }
    }

    /**
     * One Series per source series, added to the collection before it is filled. ch.m().a() is
     * read again on every pass.
     */
    private void applySeries(cj ch, com.aspose.charts.Chart chart) {
        com.aspose.charts.SeriesCollection seriesCollection = chart.getSeriesCollection();
        for (int i = 0; i < ch.m().a(); i++) {
            Series series = new Series(chart);
            seriesCollection.add(series);
            // The source series is fetched by the same index, so target and source order match.
            // Series i of the source becomes the i-th entry of the collection.
            H seriesSource = ch.m().a(i);

            applySeriesSource(seriesSource, series);

            // Sets the same axis group applySeriesSource already set from F(). The two places read
            // the same flag and so agree.
            if (ch.m().a(i).F()) {
                series.setAxisGroup(XlAxisGroup.xlSecondary);
            } else {
                series.setAxisGroup(XlAxisGroup.xlPrimary);
            }
        }
    }

    private void applySeriesSource(H seriesSource, Series series) {
        // Each series carries its own chart type, so one chart can mix types. An unknown code
        // throws here just as for the chart itself.
        series.setChartType(fromChartTypeCode(seriesSource.e()));

        // pointCount comes from A().a(), not from the length of values, and it controls the point
        // loop below.
        int pointCount = seriesSource.A().a();
        Object[] values = aK.b(seriesSource);
        Object[] xValues = aK.c(seriesSource);
        Object[] bubbleSizes = aK.d(seriesSource);
        Object[] names = aK.a(seriesSource);

        // The name is taken from the first entry of aK.a(seriesSource) when it is a String, or
        // from g() when it is an eT. For a null array, a null first entry or any other type,
        // seriesSource.z() is used. An empty array fails at names[0].
        String sName = null;
        if (names != null && names[0] != null) {
            if (names[0] instanceof String) {
                sName = (String) names[0];
            } else if (names[0] instanceof eT) {
                sName = ((eT)names[0]).g();
            }
        }
        if (sName != null) {
            series.setName(sName);
        } else {
            series.setName(seriesSource.z());
        }

        // values must hold at least pointCount entries. xValues and bubbleSizes may be null or
        // shorter; missing entries are skipped.
        for (int idx = 0; idx < pointCount; idx++) {
            com.aspose.charts.DataPoint point = new com.aspose.charts.DataPoint();

            // A Double value is used as is. x values and bubble sizes are read only in the else
            // branch, so a point with a Double value gets neither.
            if (values[idx] instanceof Double) {
                point.setValue((Double) values[idx]);
            } else {
                eT value = (eT) (values[idx]);
                if (value != null) {
                    // Only eT kinds 4 and 5 yield a numeric value through f(). Other kinds, and a
                    // null entry, add the point without a value.
                    switch(value.h()) {
                        case 4:
                        case 5:
                            point.setValue(value.f());break;
                    }
                }

                if (xValues != null && idx < xValues.length) {
                    eT xValue = (eT) (xValues[idx]);
                    if (xValue != null) {
                        // Kind 0 uses the 0-based index as the x value, so the third point gets x
                        // 2. Kinds 2, 4 and 5 use f(), and kinds 3 and 6 set x text. Any other
                        // kind sets no x at all.
                        switch (xValue.h()) {
                            case 0:
                                point.setXValue(idx);
                                break;
                            case 2:
                            case 4:
                            case 5:
                                point.setXValue(xValue.f());
                                break;
                            case 3:
                            case 6:
                                point.setXText(xValue.g());
                                break;

                        }
                    }
                }

                if (bubbleSizes != null && idx < bubbleSizes.length) {
                    // Each entry inside the bubble array's length must be a non-null eT. Only a
                    // null f() result is replaced by size 0.
                    Double bubbleSize = ((eT)(bubbleSizes[idx])).f();
                    point.setBubbleSize(bubbleSize == null ? 0 : bubbleSize);
                }
            }

            series.addPoint(point);
        }

        if (!seriesSource.F()) {
            series.setAxisGroup(XlAxisGroup.xlPrimary);
        } else {
            series.setAxisGroup(XlAxisGroup.xlSecondary);
        }

        com.aspose.charts.SeriesFormat format = series.getFormat();
        // Gap width, overlap, first slice angle and doughnut hole size are copied on every series,
        // whatever its chart type.
        format.setGapWidth(seriesSource.p());
        format.setOverlap(seriesSource.n());
        format.setFirstSliceAngle(seriesSource.o());
        format.setDoughnutHoleSize(seriesSource.s());

        format.setVaryColors(seriesSource.y());
        seriesSource.t();

        com.aspose.cells.s labels = seriesSource.w();
        // When none of value f(), category name d() or percentage e() is set, the position is NONE
        // and no show flag is written. That includes the series name from i(), so a series with
        // only i() true shows no labels.
        if (!labels.f() && !labels.d() && !labels.e()) {
            series.setLabelPosition(DataLabelPositionType.NONE);
        } else {
            series.setLabelPosition(toLabelPosition(seriesSource.w().k()));
            series.setShowValue(seriesSource.w().f());
            series.setShowCategoryName(seriesSource.w().d());
            series.setShowPercentage(seriesSource.w().e());
            series.setShowSeriesName(seriesSource.w().i());
        }

        // The label number format is copied whether or not any label is shown.
        series.setNumberFormat(seriesSource.w().o());
        seriesSource.x();

        series.setSmooth(seriesSource.t());
        seriesSource.E();

        // Each auxiliary line kind is converted only when its flag is set, and unflagged ones keep
        // the target defaults. applyLineFormat throws on unknown style or compound codes, so a
        // flagged line carrying such codes aborts the whole conversion.
        if (seriesSource.j()) {
            applyLineFormat(seriesSource.k(), series.getDropLines());
        }

        if (seriesSource.f()) {
            applyLineFormat(seriesSource.g(), series.getHiLoLines());
        }

        if (seriesSource.q()) {
            applyLineFormat(seriesSource.r(), series.getSeriesLines());
        }

        if (seriesSource.h()) {
            applyLineFormat(seriesSource.i(), series.getLeaderLines());
        }

        // The series body fill comes from u() and its border from v(). Both go through applyFill,
        // so a false f() on either hides that part.
        applyFill(seriesSource.u(), series.getFill());
        applyFill(seriesSource.v(), series.getBorder());

        boolean hasMarkers;
        // Marker formatting applies only to the listed codes. These are the codes
        // fromChartTypeCode maps to the line, line-with-markers, scatter, non-filled radar and 3D
        // line types. Every other type skips B(), C() and D() entirely.
        switch (seriesSource.e()) {
            case 32:
            case 33:
            case 35:
            case 40:
            case 41:
            case 43:
            case 258:
            case 262:
            case 264:
            case 266:
            case 270:
            case 16384:
            case 16392:
            case 196640:
                hasMarkers = true;
                break;
            default:
                hasMarkers = false;
                break;
        }

        if (hasMarkers) {
            applyLineFormat(seriesSource.B().c(), series.getMarkerBorder());
            applyFill(seriesSource.B().d(), series.getMarkerFill());

            series.setMarkerSize(seriesSource.C());
            // Marker style codes outside toMarkerStyle's range become none, the same as code 0.
            series.setMarkerStyle(toMarkerStyle(seriesSource.D()));
        }

        // Per-point overrides run only when aK.e(seriesSource) is true. They address the points
        // added above by index, and may append more.
        if (aK.e(seriesSource)) {
            DataPoints points = series.getPoints();
            // Source point indexes are 0-based, but points.getPoint is 1-based, hence the +1.
            for (Iterator<cl> it = seriesSource.A().b(); it.hasNext(); ) {
                cl pointSource = it.next();

                // Null entries in the point iterator are skipped, so their points keep the
                // series-level formatting.
                if (pointSource == null) {
                    continue;
                }

                // Empty points are appended until the target index exists. For example, source
                // index 4 on a series with 2 points adds 3 points so that points.getPoint(5) is non-null.
                // The loop ends only if series.addPoint(...) grows the collection read through points.
                while (null == points.getPoint(pointSource.b() + 1)) {
                    series.addPoint(new com.aspose.charts.DataPoint());
                }

                com.aspose.charts.DataPoint point = points.getPoint(pointSource.b() + 1);

                // Every non-null point override sets its own fill and border before the label
                // check.
                applyFill(pointSource.c(), point.getFill());
                applyLineFormat(pointSource.d(), point.getBorder());

                // Everything from label position to marker style is applied only when the point
                // has a label format. The explosion at the end applies to every non-null point.
                com.aspose.cells.s labelFormat = pointSource.e();
                if (labelFormat != null) {
                    point.setLabelPosition(toLabelPosition(labelFormat.k()));
                    DataLabelsSeparatorType separator = DataLabelsSeparatorType.COMMA;
                    // The separator starts as comma, so any character code not listed also yields
                    // a comma.
                    switch (labelFormat.l()) {
                        case 44: // ','
                            separator = DataLabelsSeparatorType.COMMA;
                            break;

                        case 46: // '.'
                            separator = DataLabelsSeparatorType.PERIOD;
                            break;

                        case 32: // ' '
                            separator = DataLabelsSeparatorType.SPACE;
                            break;

                        case 10: // '\n'
                            separator = DataLabelsSeparatorType.NEW_LINE;
                            break;

                        case 59: // ';'
                            separator = DataLabelsSeparatorType.SEMICOLON;
                            break;
                    }

                    point.setLabelSeparator(separator);
                    point.setShowValue(labelFormat.f());
                    point.setShowCategoryName(labelFormat.d());
                    point.setShowPercentage(labelFormat.e());
                    labelFormat.i();

                    // pointSource.i() must be non-null whenever a label format is present, because
                    // its marker border and fill are read here.
                    applyLineFormat(pointSource.i().c(), point.getMarkerBorder());
                    // This writes to the same point.getFill() fill as the call above, so for points with
                    // a label format this fill replaces the one from pointSource.c().
                    applyFill(pointSource.i().d(), point.getFill());
                    // Point marker size comes from j() and style from l(). toMarkerStyle turns
                    // unknown style codes into none.
                    point.setMarkerSize(pointSource.j());
                    point.setMarkerStyle(toMarkerStyle(pointSource.l()));
                }

                // Explosion is copied for every non-null point, whatever its chart type.
                point.setExplosion(pointSource.g());
            }
        }
    }

    /**
     * aK.a(this.workbook, source) is called first, and then source.a(), b() and c() become red,
     * green and blue of an opaque AWT colour. Each must lie in 0 to 255, or the Color constructor
     * throws IllegalArgumentException.
     */
    public final Color toColor(aP source) {
        aK.a(this.workbook, source);
        return new Color(source.a(), source.b(), source.c());
    }

    /**
     * Every listed chart type maps to the code that fromChartTypeCode turns back into that type:
     * xlLineMarkers gives 40, and 40 gives xlLineMarkers. The code, the version and the workbook
     * go to aK.a to build the result. A type without a case throws RuntimeException.
     */
    public final aP toChartTypeCode(XlChartType type, int version) {
        int code = 0;

        switch (type) {
            case xlArea:
                code = 128;
                break;
            case xlAreaStacked100:
                code = 131;
                break;
            case xl3DArea:
                code = 65664;
                break;
            case xl3DAreaStacked100:
                code = 65667;
                break;
            case xl3DAreaStacked:
                code = 65665;
                break;
            case xlAreaStacked:
                code = 129;
                break;
            case xlBarStacked100:
                code = 23;
                break;
            case xl3DBarStacked100:
                code = 65559;
                break;
            case xl3DBarClustered:
                code = 65553;
                break;
            case xl3DBarStacked:
                code = 65555;
                break;
            case xlBarClustered:
                code = 17;
                break;
            case xlBarStacked:
                code = 19;
                break;
            case xlBubble:
                code = 257;
                break;
            case xlBubble3DEffect:
                code = 259;
                break;
            case xlColumnStacked100:
                code = 22;
                break;
            case xl3DColumn:
                code = 196624;
                break;
            case xl3DColumnStacked100:
                code = 65558;
                break;
            case xl3DColumnClustered:
                code = 65552;
                break;
            case xl3DColumnStacked:
                code = 65554;
                break;
            case xlColumnClustered:
                code = 16;
                break;
            case xlColumnStacked:
                code = 18;
                break;
            case xlConeCol:
                code = 69648;
                break;
            case xlConeColStacked100:
                code = 69654;
                break;
            case xlConeColStacked:
                code = 69650;
                break;
            case xlConeBarClustered:
                code = 69649;
                break;
            case xlConeBarStacked100:
                code = 69655;
                break;
            case xlConeBarStacked:
                code = 69651;
                break;
            case xlConeColClustered:
                code = 200720;
                break;
            case xlCylinderCol:
                code = 67600;
                break;
            case xlCylinderColStacked100:
                code = 67606;
                break;
            case xlCylinderColStacked:
                code = 67602;
                break;
            case xlCylinderBarClustered:
                code = 67601;
                break;
            case xlCylinderBarStacked100:
                code = 67607;
                break;
            case xlCylinderBarStacked:
                code = 67603;
                break;
            case xlCylinderColClustered:
                code = 198656;
                break;
            case xlDoughnut:
                code = 1088;
                break;
            case xlDoughnutExploded:
                code = 263232;
                break;
            case xlLine:
                code = 32;
                break;
            case xlLineStacked100:
                code = 35;
                break;
            case xlLineMarkersStacked100:
                code = 43;
                break;
            case xl3DLine:
                code = 196640;
                break;
            case xlLineStacked:
                code = 33;
                break;
            case xlLineMarkersStacked:
                code = 41;
                break;
            case xlLineMarkers:
                code = 40;
                break;
            case xlPie:
                code = 64;
                break;
            case xl3DPie:
                code = 65600;
                break;
            case xl3DPieExploded:
                code = 327744;
                break;
            case xlBarOfPie:
                code = 72;
                break;
            case xlPieExploded:
                code = 262208;
                break;
            case xlPieOfPie:
                code = 68;
                break;
            case xlPyramidColClustered:
                code = 73744;
                break;
            case xlPyramidColStacked100:
                code = 73750;
                break;
            case xlPyramidBarClustered:
                code = 73745;
                break;
            case xlPyramidBarStacked100:
                code = 73751;
                break;
            case xlPyramidBarStacked:
                code = 73747;
                break;
            case xlPyramidCol:
                code = 204816;
                break;
            case xlPyramidColStacked:
                code = 73746;
                break;
            case xlRadar:
                code = 16384;
                break;
            case xlRadarFilled:
                code = 16388;
                break;
            case xlRadarMarkers:
                code = 16392;
                break;
            case xlXYScatter:
                code = 264;
                break;
            case xlXYScatterSmooth:
                code = 270;
                break;
            case xlXYScatterSmoothNoMarkers:
                code = 262;
                break;
            case xlXYScatterLines:
                code = 266;
                break;
            case xlXYScatterLinesNoMarkers:
                code = 258;
                break;
            case xlStockHLC:
                code = 512;
                break;
            case xlStockOHLC:
                code = 514;
                break;
            case xlStockVHLC:
                code = 513;
                break;
            case xlStockVOHLC:
                code = 515;
                break;
            case xlSurface:
                code = 98305;
                break;
            case xlSurfaceTopView:
                code = 98307;
                break;
            case xlSurfaceTopViewWireframe:
                code = 98306;
                break;
            case xlSurfaceWireframe:
                code = 98304;
                break;
            default:
                throw new RuntimeException("Unsupport chart type.");
        }

        return aK.a(this.workbook, code, version);
    }

    /**
     * Bold a() and italic b() combine into one AWT style constant, so both true gives BOLD |
     * ITALIC.
     */
    private Font toFont(bm fontSource) {
        int style;
        if (fontSource.a()) {
            if (fontSource.b()) {
                style = java.awt.Font.BOLD | java.awt.Font.ITALIC;
            } else {
                style = java.awt.Font.BOLD;
            }
        } else if (fontSource.b()) {
            style = java.awt.Font.ITALIC;
        } else {
            style = java.awt.Font.PLAIN;
        }

        // h() is treated as points and converted at 96 per 72, then rounded. A size of 10 gives
        // round(13.33) = 13, and 11 gives round(14.67) = 15.
        int size = (int) Math.round(fontSource.h() * 96 / 72.0);
        Font font = new Font(fontSource.g(), style, size);
        java.util.Map<TextAttribute, Object> attributes = new HashMap<>();
        aP color = fontSource.d();
        // A foreground attribute is added only when a colour is present and its RGB differs from
        // that of aP.a. Otherwise the font carries no FOREGROUND entry.
        if (color != null && toColor(color).getRGB() != toColor(aP.a).getRGB()) {
            attributes.put(TextAttribute.FOREGROUND, toColor(color));
        }

        // Because BACKGROUND is always put, the attribute map is never empty when the size check
        // below runs.
        attributes.put(TextAttribute.BACKGROUND, ColorPalette.transparent);

        if (fontSource.c()) {
            attributes.put(TextAttribute.STRIKETHROUGH, TextAttribute.STRIKETHROUGH_ON);
        }

        Object underLine = null;
        // Codes 1 and 2 both give a plain underline, and 33 and 34 give the low one-pixel and
        // two-pixel kinds. Any other code leaves the text without underline.
        switch (fontSource.j()) {
            case 1:
            case 2:
                underLine = TextAttribute.UNDERLINE_ON;
                break;

            case 33:
                underLine = TextAttribute.UNDERLINE_LOW_ONE_PIXEL;
                break;

            case 34:
                underLine = TextAttribute.UNDERLINE_LOW_TWO_PIXEL;
                break;
        }

        if (underLine != null) {
            attributes.put(TextAttribute.UNDERLINE, underLine);
        }

        // With BACKGROUND always present this condition holds, so the returned font is always the
        // derived one carrying the attributes.
        if (attributes.size() > 0) {
            font = font.deriveFont(attributes);
        }

        return font;
    }

    /**
     * Accepts only the listed codes. Any other, for example 20, throws RuntimeException with the
     * code in its message. That aborts the constructor whether the code came from the chart itself
     * or from one of its series.
     */
    private static XlChartType fromChartTypeCode(int code) {
        switch (code) {
            case 16:
                return XlChartType.xlColumnClustered;
            case 17:
                return XlChartType.xlBarClustered;
            case 18:
                return XlChartType.xlColumnStacked;
            case 19:
                return XlChartType.xlBarStacked;
            case 22:
                return XlChartType.xlColumnStacked100;
            case 23:
                return XlChartType.xlBarStacked100;
            case 32:
                return XlChartType.xlLine;
            case 33:
                return XlChartType.xlLineStacked;
            case 35:
                return XlChartType.xlLineStacked100;
            case 40:
                return XlChartType.xlLineMarkers;
            case 41:
                return XlChartType.xlLineMarkersStacked;
            case 43:
                return XlChartType.xlLineMarkersStacked100;
            case 64:
                return XlChartType.xlPie;
            case 68:
                return XlChartType.xlPieOfPie;
            case 72:
                return XlChartType.xlBarOfPie;
            case 128:
                return XlChartType.xlArea;
            case 129:
                return XlChartType.xlAreaStacked;
            case 131:
                return XlChartType.xlAreaStacked100;
            case 257:
                return XlChartType.xlBubble;
            case 258:
                return XlChartType.xlXYScatterLinesNoMarkers;
            case 259:
                return XlChartType.xlBubble3DEffect;
            case 262:
                return XlChartType.xlXYScatterSmoothNoMarkers;
            case 264:
                return XlChartType.xlXYScatter;
            case 266:
                return XlChartType.xlXYScatterLines;
            case 270:
                return XlChartType.xlXYScatterSmooth;
            case 512:
                return XlChartType.xlStockHLC;
            case 513:
                return XlChartType.xlStockVHLC;
            case 514:
                return XlChartType.xlStockOHLC;
            case 515:
                return XlChartType.xlStockVOHLC;
            case 1088:
                return XlChartType.xlDoughnut;
            case 16384:
                return XlChartType.xlRadar;
            case 16388:
                return XlChartType.xlRadarFilled;
            case 16392:
                return XlChartType.xlRadarMarkers;
            case 65552:
                return XlChartType.xl3DColumnClustered;
            case 65553:
                return XlChartType.xl3DBarClustered;
            case 65554:
                return XlChartType.xl3DColumnStacked;
            case 65555:
                return XlChartType.xl3DBarStacked;
            case 65558:
                return XlChartType.xl3DColumnStacked100;
            case 65559:
                return XlChartType.xl3DBarStacked100;
            case 65600:
                return XlChartType.xl3DPie;
            case 65664:
                return XlChartType.xl3DArea;
            case 65665:
                return XlChartType.xl3DAreaStacked;
            case 65667:
                return XlChartType.xl3DAreaStacked100;
            case 67600:
                return XlChartType.xlCylinderCol;
            case 67601:
                return XlChartType.xlCylinderBarClustered;
            case 67602:
                return XlChartType.xlCylinderColStacked;
            case 67603:
                return XlChartType.xlCylinderBarStacked;
            case 67606:
                return XlChartType.xlCylinderColStacked100;
            case 67607:
                return XlChartType.xlCylinderBarStacked100;
            case 69648:
                return XlChartType.xlConeCol;
            case 69649:
                return XlChartType.xlConeBarClustered;
            case 69650:
                return XlChartType.xlConeColStacked;
            case 69651:
                return XlChartType.xlConeBarStacked;
            case 69654:
                return XlChartType.xlConeColStacked100;
            case 69655:
                return XlChartType.xlConeBarStacked100;
            case 73744:
                return XlChartType.xlPyramidColClustered;
            case 73745:
                return XlChartType.xlPyramidBarClustered;
            case 73746:
                return XlChartType.xlPyramidColStacked;
            case 73747:
                return XlChartType.xlPyramidBarStacked;
            case 73750:
                return XlChartType.xlPyramidColStacked100;
            case 73751:
                return XlChartType.xlPyramidBarStacked100;
            case 98304:
                return XlChartType.xlSurfaceWireframe;
            case 98305:
                return XlChartType.xlSurface;
            case 98306:
                return XlChartType.xlSurfaceTopViewWireframe;
            case 98307:
                return XlChartType.xlSurfaceTopView;
            case 196624:
                return XlChartType.xl3DColumn;
            case 196640:
                return XlChartType.xl3DLine;
            case 198656:
                return XlChartType.xlCylinderColClustered;
            case 200720:
                return XlChartType.xlConeColClustered;
            case 204816:
                return XlChartType.xlPyramidCol;
            case 262208:
                return XlChartType.xlPieExploded;
            case 263232:
                return XlChartType.xlDoughnutExploded;
            case 327744:
                return XlChartType.xl3DPieExploded;
            default:
                throw new RuntimeException("Unsupport chart type " + code);
        }
    }

    /**
     * Codes 2, 3, 4 and 7 map to center, right, justify and distributed. Every other code, for
     * example 5, gives left.
     */
    private static HorizontalAlignment toHorizontalAlignment(int alignmentCode) {
        switch (alignmentCode) {
            case 2:
                return HorizontalAlignment.xlCenter;
            case 3:
                return HorizontalAlignment.xlRight;
            case 4:
                return HorizontalAlignment.xlJustify;
            case 7:
                return HorizontalAlignment.xlDistributed;
            default:
                return HorizontalAlignment.xlLeft;
        }
    }

    /**
     * Codes -1 to 9 each map to one style. Anything outside that range, for example 10, gives
     * none, the same as code 0.
     */
    private static XlMarkerStyle toMarkerStyle(int value) {
        switch (value) {
            case -1:
                return XlMarkerStyle.xlMarkerStyleAutomatic;
            case 0:
                return XlMarkerStyle.xlMarkerStyleNone;
            case 1:
                return XlMarkerStyle.xlMarkerStyleSquare;
            case 2:
                return XlMarkerStyle.xlMarkerStyleDiamond;
            case 3:
                return XlMarkerStyle.xlMarkerStyleTriangle;
            case 4:
                return XlMarkerStyle.xlMarkerStyleX;
            case 5:
                return XlMarkerStyle.xlMarkerStyleStar;
            case 6:
                return XlMarkerStyle.xlMarkerStyleDot;
            case 7:
                return XlMarkerStyle.xlMarkerStyleDash;
            case 8:
                return XlMarkerStyle.xlMarkerStyleCircle;
            case 9:
                return XlMarkerStyle.xlMarkerStylePlus;
            default:
                return XlMarkerStyle.xlMarkerStyleNone;
        }
    }

    /**
     * Codes 1 to 8 map to fixed positions. Code 0 and any other value give best fit.
     */
    private static DataLabelPositionType toLabelPosition(int value) {
        switch (value) {
            case 1:
                return DataLabelPositionType.OUTSIDE_END;
            case 2:
                return DataLabelPositionType.INSIDE_END;
            case 3:
                return DataLabelPositionType.CENTER;
            case 4:
                return DataLabelPositionType.INSIDE_BASE;
            case 5:
                return DataLabelPositionType.ABOVE;
            case 6:
                return DataLabelPositionType.BELOW;
            case 7:
                return DataLabelPositionType.LEFT;
            case 8:
                return DataLabelPositionType.RIGHT;
            default:
                return DataLabelPositionType.BEST_FIT;
        }
    }
}
