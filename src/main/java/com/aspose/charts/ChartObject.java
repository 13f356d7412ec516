/*
 * Holds the geometry and look shared by every drawn chart part. Every position setter rewrites the
 * one bounds rectangle and keeps the values it does not change, and rendering reads that rectangle
 * directly: the fill's paint covers the background first, then the line format draws the border
 * over it. Visibility is only a flag here; subclasses check it before drawing.
 */
package com.aspose.charts;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Rectangle2D;

/**
 * Base of every drawn part of a chart: its bounds, padding, fill, border, shadow and visibility.
 */
public abstract class ChartObject {
    private final Rectangle2D bounds = new Rectangle2D.Double();
    private Padding padding = new Padding(0, 0, 0, 0);
    private final Fill fill = new Fill();
    private final LineFormat lineFormat = new LineFormat();
    private final Shadow shadow = new Shadow();
    private boolean visible = true;

    public void setBounds(double x, double y, double width, double height) {
        bounds.setRect(x, y, width, height);
    }

    /**
     * The live rectangle, not a copy, so changing it moves the object.
     */
    public Rectangle2D getBounds() {
        return bounds;
    }

    public double getX() {
        return bounds.getX();
    }

    public double getY() {
        return bounds.getY();
    }

    public double getWidth() {
        return bounds.getWidth();
    }

    public double getHeight() {
        return bounds.getHeight();
    }

    public double getMaxX() {
        return bounds.getMaxX();
    }

    public double getMaxY() {
        return bounds.getMaxY();
    }

    public double getCenterX() {
        return bounds.getCenterX();
    }

    public void setX(double x) {
        // Keeps the size and y, so the object moves without being resized.
        bounds.setRect(x, getY(), getWidth(), getHeight());
    }

    public void setY(double y) {
        bounds.setRect(getX(), y, getWidth(), getHeight());
    }

    public void setWidth(double width) {
        bounds.setRect(getX(), getY(), width, getHeight());
    }

    public void setHeight(double height) {
        bounds.setRect(getX(), getY(), getWidth(), height);
    }

    /**
     * Moves the object so that its centre lies at x.
     */
    public void setCenterX(double x) {
        // Example: width 40 and x 100 give a left edge of 80.
        setX(x - getWidth() / 2);
    }

    /**
     * Moves the object so that its right edge lies at x.
     */
    public void setMaxX(double x) {
        setX(x - getWidth());
    }

    /**
     * Moves the object so that its bottom edge lies at y.
     */
    public void setMaxY(double y) {
        setY(y - getHeight());
    }

    public void setPadding(Padding padding) {
        // Padding starts at zero on all four sides; only getInnerBounds reads it.
        this.padding = padding;
    }

    /**
     * A new rectangle: the bounds less the padding.
     */
    public Rectangle2D getInnerBounds() {
        return padding.apply(bounds);
    }

    public Fill getFill() {
        return fill;
    }

    public LineFormat getLineFormat() {
        return lineFormat;
    }

    public Shadow getShadow() {
        return shadow;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isDisplayed() {
        // isHidden is derived from this, so a subclass that overrides it changes both answers.
        return visible;
    }

    public boolean isHidden() {
        return !isDisplayed();
    }

    /**
     * The background paint: the fill's, or null when the fill draws nothing.
     */
    public Paint getPaint() {
        // No automatic colour is passed, so an automatic fill uses the colour stored in the fill
        // itself.
        return fill.getPaint(bounds, null);
    }

    /**
     * Draws the background, then the border.
     */
    public void render(Graphics2D g2d) {
        renderBackground(g2d);
        // Order matters: the border is drawn over the filled background.
        renderBorder(g2d);
    }

    public void renderBackground(Graphics2D g2d) {
        Paint paint = getPaint();
        // A null paint, from a hidden or empty fill, leaves the area untouched.
        if (paint != null) {
            g2d.setPaint(paint);
            g2d.fill(bounds);
        }
    }

    public void renderBorder(Graphics2D g2d) {
        lineFormat.draw(g2d, bounds, null);
    }
}
