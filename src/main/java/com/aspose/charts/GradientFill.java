/*
 * Turns an angle and an unordered list of stops into a LinearGradientPaint stretched over the
 * bounds it is given. Stops are sorted by position, clamped to 0 to 1 and nudged apart so the
 * fractions rise. The start and end points are then placed symmetrically about the centre along
 * the angle.
 */
package com.aspose.charts;

import java.awt.Color;
import java.awt.MultipleGradientPaint;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;

/**
 * A linear gradient: an angle in degrees (0 runs left to right, 90 top to bottom) and its stops.
 */
public final class GradientFill {
    private int angle;
    private final ArrayList<GradientStop> stops = new ArrayList<GradientStop>();

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void addStop(GradientStop stop) {
        stops.add(stop);
    }

    /**
     * The gradient laid across the given bounds; a single stop gives its plain colour, none gives null.
     */
    Paint getPaint(Rectangle2D bounds) {
        if (stops.isEmpty()) {
            return null;
        }
        ArrayList<GradientStop> sorted = new ArrayList<GradientStop>(stops);
        // Sorts a copy, so the stored order of the stops is kept.
        sorted.sort((a, b) -> Double.compare(a.getPosition(), b.getPosition()));
        float[] fractions = new float[sorted.size()];
        Color[] colors = new Color[sorted.size()];
        for (int i = 0; i < fractions.length; i++) {
            // fractions must strictly increase
            float f = (float) Math.max(0, Math.min(1, sorted.get(i).getPosition() / 100.0));
            fractions[i] = i == 0 ? f : Math.max(f, fractions[i - 1] + 1e-4f);
            colors[i] = sorted.get(i).getColor();
        }
        // Nudging can push the last fraction past 1: two stops at 100 give 1 and 1.0001. The paint
        // then falls back to the first colour.
        if (fractions.length == 1 || fractions[fractions.length - 1] > 1) {
            return colors[0];
        }
        double rad = Math.toRadians(angle);
        double dx = Math.cos(rad) * bounds.getWidth() / 2, dy = Math.sin(rad) * bounds.getHeight() / 2;
        Point2D start = new Point2D.Double(bounds.getCenterX() - dx, bounds.getCenterY() - dy);
        // Example: angle 0 over (0, 0, 100, 50) runs from (0, 25) to about (100, 25). The added
        // 0.001 keeps start and end apart when the bounds are empty, which LinearGradientPaint
        // rejects.
        Point2D end = new Point2D.Double(bounds.getCenterX() + dx + 1e-3, bounds.getCenterY() + dy);
        return new LinearGradientPaint(start, end, fractions, colors, MultipleGradientPaint.CycleMethod.NO_CYCLE);
    }
}
