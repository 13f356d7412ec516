/*
 * An immutable gradient stop whose colour is rebuilt with an alpha from the transparency on every
 * read.
 */
package com.aspose.charts;

import java.awt.Color;

/**
 * One colour of a gradient: its position (0 to 100) and transparency (0 to 100, in percent).
 */
public final class GradientStop {
    private final double position;
    private final Color color;
    private final double transparency;

    public GradientStop(double position, Color color, double transparency) {
        this.position = position;
        this.color = color;
        this.transparency = transparency;
    }

    double getPosition() {
        return position;
    }

    /**
     * The colour with the transparency applied as alpha.
     */
    Color getColor() {
        // Example: transparency 0 gives alpha 255, 25 gives 191 and 100 gives 0. Values outside 0
        // to 100 make the Color constructor throw.
        return new Color(color.getRed(), color.getGreen(), color.getBlue(),
                (int) Math.round(255 * (1 - transparency / 100.0)));
    }
}
