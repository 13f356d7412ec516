/*
 * Every chart type a chart or series may take. Series copies the chart's type when built, and
 * ChartGroup.isStacked100 uses it to give a value axis percent labels. Chart groups are formed per
 * type and axis group.
 */
package com.aspose.charts.enums;

public enum XlChartType {
    xlColumnClustered, xlBarClustered, xlColumnStacked, xlBarStacked,
    xlColumnStacked100, xlBarStacked100, xlLine, xlLineStacked,
    xlLineStacked100, xlLineMarkers, xlLineMarkersStacked, xlLineMarkersStacked100,
    xlPie, xlPieOfPie, xlBarOfPie, xlArea,
    xlAreaStacked, xlAreaStacked100, xlBubble, xlXYScatterLinesNoMarkers,
    xlBubble3DEffect, xlXYScatterSmoothNoMarkers, xlXYScatter, xlXYScatterLines,
    xlXYScatterSmooth, xlStockHLC, xlStockVHLC, xlStockOHLC,
    xlStockVOHLC, xlDoughnut, xlRadar, xlRadarFilled,
    xlRadarMarkers, xl3DColumnClustered, xl3DBarClustered, xl3DColumnStacked,
    xl3DBarStacked, xl3DColumnStacked100, xl3DBarStacked100, xl3DPie,
    xl3DArea, xl3DAreaStacked, xl3DAreaStacked100, xlCylinderCol,
    xlCylinderBarClustered, xlCylinderColStacked, xlCylinderBarStacked, xlCylinderColStacked100,
    xlCylinderBarStacked100, xlConeCol, xlConeBarClustered, xlConeColStacked,
    xlConeBarStacked, xlConeColStacked100, xlConeBarStacked100, xlPyramidColClustered,
    xlPyramidBarClustered, xlPyramidColStacked, xlPyramidBarStacked, xlPyramidColStacked100,
    xlPyramidBarStacked100, xlSurfaceWireframe, xlSurface, xlSurfaceTopViewWireframe,
    xlSurfaceTopView, xl3DColumn, xl3DLine, xlCylinderColClustered,
    xlConeColClustered, xlPyramidCol, xlPieExploded, xlDoughnutExploded,
    /**
     * This is not a drawing type of its own: Chart.getChartType reports it once the series have
     * more than one type, as ChartTest checks.
     */
    xl3DPieExploded, xlCombination
}
