/*
 * Draws its one text label, fixed at construction, wherever that label was placed.
 */
package com.aspose.charts;

import java.awt.Graphics2D;

/**
 * The title of an axis: a text label beside it.
 */
public final class AxisTitle {
    private final TextLabel label;

    AxisTitle(TextLabel label) {
        this.label = label;
    }

    public void render(Graphics2D g2d) {
        label.render(g2d);
    }
}
