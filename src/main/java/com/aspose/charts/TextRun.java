/*
 * Marks a span of a label's text by start index and length, and gives that span a font of its own.
 */
package com.aspose.charts;

import java.awt.Color;

/**
 * A run of a label's text, [start, start + length), drawn in its own font.
 */
public final class TextRun {
    private int start;
    private int length;
    /**
     * Each run builds its own font, Dialog plain 12, so setColor changes this run only.
     */
    private final Font font = new Font("Dialog", java.awt.Font.PLAIN, 12);

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public Font getFont() {
        return font;
    }

    /**
     * Sets the colour of the run's font.
     */
    public void setColor(Color color) {
        font.setForeGround(color);
    }
}
