/*
 * Describes a line and draws it with Java2D. The colour or gradient comes from the Fill
 * superclass, while this class adds style, width and a colour type that setColor, setGradient and
 * reset keep in step with the fill. draw checks isShown, gets a paint using the caller's automatic
 * colour, then strokes the shape with the dash pattern from getStroke.
 */
package com.aspose.charts;

import com.aspose.charts.enums.ColorType;
import com.aspose.charts.enums.XlLineStyle;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;

/**
 * Line format: the fill of a line plus its style, weight and colour type.
 */
public class LineFormat extends Fill {
    private XlLineStyle lineStyle = XlLineStyle.xlContinuous;
    private ColorType colorType = ColorType.AUTOMATIC;
    private float weight = 1f;

    public void setLineStyle(XlLineStyle lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void setColorType(ColorType colorType) {
        this.colorType = colorType;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setColor(Color color) {
        // Switching to SOLID is what makes a NO_LINE line shown again once it is given a colour.
        setPattern(color, 1);
        this.colorType = ColorType.SOLID;
    }

    public void setColor(Color color, float weight) {
        setColor(color);
        this.weight = weight;
    }

    @Override
    public void setGradient(GradientFill gradient) {
        super.setGradient(gradient);
        this.colorType = ColorType.GRADIENT;
    }

    /**
     * Back to a visible, automatic, continuous line one pixel wide.
     */
    public void reset() {
        setVisible(true);
        setAutomatic();
        this.colorType = ColorType.AUTOMATIC;
        this.lineStyle = XlLineStyle.xlContinuous;
        this.weight = 1f;
    }

    /**
     * Whether a line is drawn at all (an automatic line still needs a colour).
     */
    boolean isShown() {
        return isVisible() && colorType != ColorType.NO_LINE && lineStyle != XlLineStyle.xlLineStyleNone;
    }

    Stroke getStroke() {
        // Weights below 0.5 are raised, so even a zero weight gives a visible stroke. Dash lengths
        // scale with the width: xlDash at weight 2 draws 8 on and 6 off.
        float w = Math.max(weight, 0.5f);
        float[] dash;
        switch (lineStyle) {
            case xlSquareDot:
                dash = new float[] { w, w };
                break;
            case xlRoundDot:
                // The round cap set below adds half the width at each end of the 0.1 dash, so each
                // dash shows as a round dot.
                dash = new float[] { 0.1f, 2 * w };
                break;
            case xlDash:
                dash = new float[] { 4 * w, 3 * w };
                break;
            case xlLongDash:
                dash = new float[] { 8 * w, 3 * w };
                break;
            case xlDashDot:
                dash = new float[] { 4 * w, 3 * w, w, 3 * w };
                break;
            case xlLongDashDot:
                dash = new float[] { 8 * w, 3 * w, w, 3 * w };
                break;
            case xlLongDashDotDot:
                dash = new float[] { 8 * w, 3 * w, w, 3 * w, w, 3 * w };
                break;
            default:
                // xlContinuous and xlLineStyleNone get a solid stroke here; draw never reaches
                // this with a none line because isShown rejects it.
                dash = null;
                break;
        }
        int cap = lineStyle == XlLineStyle.xlRoundDot ? BasicStroke.CAP_ROUND : BasicStroke.CAP_BUTT;
        return new BasicStroke(w, cap, BasicStroke.JOIN_ROUND, 10f, dash, 0f);
    }

    /**
     * Draws the shape's outline with this format; automatic lines take the given colour.
     */
    void draw(Graphics2D g2d, Shape shape, Color automatic) {
        if (!isShown()) {
            return;
        }
        Paint paint = getPaint(shape.getBounds2D(), automatic);
        // A null paint from the fill means nothing is drawn.
        if (paint == null) {
            return;
        }
        g2d.setPaint(paint);
        g2d.setStroke(getStroke());
        g2d.draw(shape);
    }
}
