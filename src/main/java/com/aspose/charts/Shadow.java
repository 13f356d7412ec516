/*
 * Holds a shadow's on/off flag and its owning object; reset clears the flag, and the setters only
 * store values.
 */
package com.aspose.charts;

/**
 * Shadow settings of a chart object. No caller turns a shadow on, so none is drawn.
 */
public final class Shadow {
    private ChartObject owner;
    private boolean visible;

    public void reset() {
        this.visible = false;
    }

    public void setOwner(ChartObject owner) {
        this.owner = owner;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
