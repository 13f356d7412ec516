/*
 * Immutable insets that shrink a rectangle; apply returns a new rectangle and leaves its argument
 * unchanged.
 */
package com.aspose.charts;

import java.awt.geom.Rectangle2D;

/**
 * Inner spacing of a chart object, in pixels.
 */
public final class Padding {
    private final double top;
    private final double right;
    private final double bottom;
    private final double left;

    public Padding(double top, double right, double bottom, double left) {
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
    }

    /**
     * Returns a new rectangle: the given one less this padding.
     */
    public Rectangle2D apply(Rectangle2D rect) {
        // There is no clamping: insets of 10 left and right on a 15-wide rectangle give a width of
        // -5.
        return new Rectangle2D.Double(rect.getX() + left, rect.getY() + top, rect.getWidth() - left - right,
                rect.getHeight() - top - bottom);
    }
}
