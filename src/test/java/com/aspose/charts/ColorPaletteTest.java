/*
 * Checks that ColorPalette.ofSize picks its colour set from the requested size, that getColor
 * counts from one and wraps past the end of the set, and that index 0 fails with
 * IndexOutOfBoundsException.
 */
package com.aspose.charts;

import static org.junit.Assert.assertEquals;

import java.awt.Color;

import org.junit.Test;

public class ColorPaletteTest {

    @Test
    public void ofSizePicksTheSetBySizeAndGetColorCountsFromOneAndWraps() {
        ColorPalette small = ColorPalette.ofSize(3);
        assertEquals(new Color(0x4F81BD), small.getColor(1));
        assertEquals(new Color(0xC0504D), small.getColor(2));
        assertEquals(new Color(0x9BBB59), small.getColor(3));
        // the small set holds five colours, so the sixth is the first again
        assertEquals(small.getColor(1), small.getColor(6));
        // sizes 6 to 11 take the eleven-colour set, which starts with another colour
        ColorPalette six = ColorPalette.ofSize(6);
        assertEquals(new Color(0x45A772), six.getColor(1));
        assertEquals(six.getColor(1), six.getColor(12));
        // Returning from the catch is the pass; only a colour for index 0 reaches the throw below.
        try {
            small.getColor(0);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        throw new AssertionError("index 0 gave a colour");
    }
}
