/*
 * Pairs an AWT font with a mutable map of text attributes. The map is merged into the font only
 * when getAWTFont is called, so attribute changes take effect on the next call.
 */
package com.aspose.charts;

import java.awt.Color;
import java.awt.font.TextAttribute;
import java.text.AttributedCharacterIterator;
import java.util.HashMap;
import java.util.Map;

/**
 * A font with text attributes (colour, background, underline, strikethrough) kept beside it.
 */
public final class Font {
    private final java.awt.Font awtFont;
    private final HashMap<TextAttribute, Object> attributes = new HashMap<TextAttribute, Object>();

    /**
     * @param style 1 for bold plus 2 for italic
     * @param size  in pixels
     */
    public Font(String name, int style, int size) {
        this.awtFont = new java.awt.Font(name, style, size);
    }

    private Font(java.awt.Font awtFont, Map<TextAttribute, Object> attributes) {
        this.awtFont = awtFont;
        // The map is copied, so the new font's attributes change independently of the source's.
        this.attributes.putAll(attributes);
    }

    public void setForeGround(Color color) {
        attributes.put(TextAttribute.FOREGROUND, color);
    }

    public Map<TextAttribute, Object> getAttributes() {
        return attributes;
    }

    /**
     * The AWT font with this font's attributes; attributes that are no font attributes are ignored.
     */
    public java.awt.Font getAWTFont() {
        // With no attributes, the plain font is returned without deriving a new one.
        return attributes.isEmpty() ? awtFont : awtFont.deriveFont(attributes);
    }

    /**
     * A new font with the given attributes added to this font's.
     */
    @SuppressWarnings("unchecked")
    public Font deriveFont(Map<? extends AttributedCharacterIterator.Attribute, ?> attributes) {
        Font font = new Font(awtFont, this.attributes);
        // The cast is not checked at run time, and the given keys replace equal keys from this
        // font.
        font.attributes.putAll((Map<TextAttribute, Object>) attributes);
        return font;
    }
}
