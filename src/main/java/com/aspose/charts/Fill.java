/*
 * Keeps one active fill kind plus a visible flag, and turns them into an AWT paint for a given
 * area, where null means draw nothing. Only setPattern stores a colour. So an automatic fill given
 * no automatic colour has nothing to draw until a pattern has been set.
 */
package com.aspose.charts;

import java.awt.Color;
import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

/**
 * Area format of a chart object: automatic, none, a colour with a pattern, or a gradient.
 */
public class Fill {
    private static final int AUTOMATIC = 0;
    private static final int NONE = 1;
    private static final int PATTERN = 2;
    private static final int GRADIENT = 3;

    private boolean visible = true;
    private int kind = AUTOMATIC;
    private Color color;
    private int pattern;
    private GradientFill gradient;

    public void setNone() {
        // Leaves the visible flag as it is, unlike the other kind setters.
        this.kind = NONE;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Setting a kind other than none shows the fill again.
     */
    public void setAutomatic() {
        this.kind = AUTOMATIC;
        this.visible = true;
    }

    /**
     * Pattern 0 and 1 are solid; any other code hatches the colour over a transparent ground.
     */
    public void setPattern(Color color, int pattern) {
        this.kind = PATTERN;
        this.visible = true;
        this.color = color;
        this.pattern = pattern;
    }

    public void setGradient(GradientFill gradient) {
        this.kind = GRADIENT;
        this.visible = true;
        this.gradient = gradient;
    }

    boolean isAutomatic() {
        // A hidden fill never counts as automatic.
        return visible && kind == AUTOMATIC;
    }

    /**
     * The paint for the given bounds, or null when nothing is to be drawn. An automatic fill takes
     * the given automatic colour, or when that is null the colour its owner set before.
     */
    Paint getPaint(Rectangle2D bounds, Color automatic) {
        if (!visible || kind == NONE) {
            return null;
        }
        if (kind == AUTOMATIC) {
            return automatic != null ? automatic : color;
        }
        if (kind == GRADIENT) {
            return gradient == null ? null : gradient.getPaint(bounds);
        }
        // Codes 0 and 1, and a missing colour, end here with the plain colour or null.
        if (pattern <= 1 || color == null) {
            return color;
        }
        // an 8 x 8 tile: the code picks the spacing of diagonal hatch lines
        BufferedImage tile = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        // The codes cycle through steps of 6, 2 and 4: code 2 gives 6, code 3 gives 2 and code 4
        // gives 4.
        int step = 2 + pattern % 3 * 2;
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                // Even codes draw lines along x + y and odd codes along x - y. Pixels off the
                // lines stay transparent.
                if ((x + (pattern % 2 == 0 ? y : 8 - y)) % step == 0) {
                    tile.setRGB(x, y, color.getRGB());
                }
            }
        }
        // The tile repeats every 8 pixels from the origin.
        return new TexturePaint(tile, new Rectangle2D.Double(0, 0, 8, 8));
    }
}
