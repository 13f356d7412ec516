/*
 * Plain holder of per-series group settings with fixed defaults: gap width 150, overlap 0, first
 * slice angle 0, hole size 50 and uniform colours. Setters accept any int without range checks,
 * and the package-private getters are what the drawing code reads.
 */
package com.aspose.charts;

/**
 * Group settings carried by a series: gap width and overlap (bars), first slice angle and hole
 * size (pies and doughnuts) and whether each point gets its own colour.
 */
public final class SeriesFormat {
    private int gapWidth = 150;
    private int overlap;
    private int firstSliceAngle;
    private int doughnutHoleSize = 50;
    private boolean varyColors;

    public void setGapWidth(int gapWidth) {
        this.gapWidth = gapWidth;
    }

    public void setOverlap(int overlap) {
        this.overlap = overlap;
    }

    public void setFirstSliceAngle(int firstSliceAngle) {
        this.firstSliceAngle = firstSliceAngle;
    }

    public void setDoughnutHoleSize(int doughnutHoleSize) {
        this.doughnutHoleSize = doughnutHoleSize;
    }

    public void setVaryColors(boolean varyColors) {
        this.varyColors = varyColors;
    }

    int getGapWidth() {
        return gapWidth;
    }

    int getOverlap() {
        return overlap;
    }

    int getFirstSliceAngle() {
        return firstSliceAngle;
    }

    int getDoughnutHoleSize() {
        return doughnutHoleSize;
    }

    boolean isVaryColors() {
        return varyColors;
    }
}
