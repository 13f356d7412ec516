/*
 * Converts chart records built by Records into PNG images through ChartConverter, then counts or
 * bounds the pixels of each palette colour to see that series were drawn and placed. Also checks
 * the errors raised for an unknown type code, a bad line style and a type that has no code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.cells.aP;
import com.aspose.cells.cj;
import com.aspose.charts.ColorPalette;
import com.aspose.charts.enums.XlChartType;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ChartConverterTest {

    /**
     * Three series of four points with type code 16; the image comes out one pixel larger each way
     * than the record's 600 by 400.
     */
    @Test
    public void convertsAColumnRecordIntoAPngWithEachSeriesInItsColour() throws Exception {
        BufferedImage image = Records.image(Records.record(16, new double[] { 9, 11, 8, 12 },
                new double[] { 4, 6, 3, 5 }, new double[] { 6, 8, 5, 9 }));
        assertEquals(601, image.getWidth());
        assertEquals(401, image.getHeight());
        for (int i = 1; i <= 3; i++) {
            assertTrue("series " + i, Records.count(image, ColorPalette.ofSize(3).getColor(i)) > 1000);
        }
    }

    /**
     * Each code gets bubble sizes 1 to 4, with both series sharing one array. The bar of 40 pixels
     * is lower than the 1000 used for columns.
     */
    @Test
    public void lineAreaScatterBubbleAndRadarRecordsDrawEachSeriesInItsColour() throws Exception {
        for (int type : new int[] { 32, 40, 128, 264, 270, 257, 16384, 16388 }) {
            cj record = Records.record(type, new double[] { 9, 11, 8, 12 }, new double[] { 4, 6, 3, 5 });
            record.seriesList.series.get(1).bubbleSizes = new Object[] { Records.cell(5, 1.0, null),
                    Records.cell(5, 2.0, null), Records.cell(5, 3.0, null), Records.cell(5, 4.0, null) };
            record.seriesList.series.get(0).bubbleSizes = record.seriesList.series.get(1).bubbleSizes;
            BufferedImage image = Records.image(record);
            for (int i = 1; i <= 2; i++) {
                assertTrue(type + " series " + i, Records.count(image, ColorPalette.ofSize(2).getColor(i)) > 40);
            }
        }
    }

    /**
     * The legend is off so its key does not count in the extent. Number x values of 0 and 100
     * spread the two points over more than 400 pixels, while the text x values C1 and C2 that
     * Records puts in keep them within 250.
     */
    @Test
    public void scatterXValuesComeFromNumberCellsAndTextCellsCountPoints() throws Exception {
        cj record = Records.record(264, new double[] { 5, 5 });
        record.seriesList.series.get(0).xValues = new Object[] { Records.cell(5, 0.0, null), Records.cell(5, 100.0, null) };
        record.legendShown = false;
        int[] numbers = Records.extent(Records.image(record), ColorPalette.ofSize(1).getColor(1));
        // texts put the points at 1 and 2 on a scale from 0 to 3
        cj texts = Records.record(264, new double[] { 5, 5 });
        texts.legendShown = false;
        int[] columns = Records.extent(Records.image(texts), ColorPalette.ofSize(1).getColor(1));
        assertTrue(numbers[1] - numbers[0] > 400);
        assertTrue(columns[1] - columns[0] < 250);
    }

    /**
     * Font sizes 10 and 30; the single series' pixel counts are compared.
     */
    @Test
    public void aShownDataTableTakesTheRecordsFont() throws Exception {
        int[] areas = new int[2];
        for (int i = 0; i < 2; i++) {
            cj record = Records.record(16, new double[] { 1, 2 });
            record.legendShown = false;
            record.dataTableShown = true;
            record.dataTable.font.size = 10 + 20 * i;
            areas[i] = Records.count(Records.image(record), ColorPalette.ofSize(1).getColor(1));
        }
        // the larger font makes the table taller, so the columns are shorter
        assertTrue(areas[1] < areas[0] * 0.9);
    }

    @Test
    public void anUnsupportedChartTypeCodeFailsTheConversion() {
        try {
            new ChartConverter(Records.record(999, new double[] { 1 }));
        } catch (RuntimeException e) {
            assertEquals("Unsupport chart type 999", e.getMessage());
            return;
        }
        throw new AssertionError("converted");
    }

    /**
     * A value axis line style of 3 is refused when the converter is built.
     */
    @Test
    public void anInvalidLineStyleFailsTheConversion() {
        cj record = Records.record(16, new double[] { 1 });
        record.valueAxis.line.style = 3;
        try {
            new ChartConverter(record);
        } catch (IllegalArgumentException e) {
            assertEquals("Invalid line type", e.getMessage());
            return;
        }
        throw new AssertionError("converted");
    }

    /**
     * The three parts of the returned code are packed as bytes, with a lowest, and compared with
     * 1088; xlCombination has no code and throws.
     */
    @Test
    public void toChartTypeCodeGivesTheCodeTheConverterReadsAndRefusesUnsupportedTypes() {
        ChartConverter converter = new ChartConverter(Records.record(16, new double[] { 1 }));
        aP code = converter.toChartTypeCode(XlChartType.xlDoughnut, 0);
        assertEquals(1088, code.a() | code.b() << 8 | code.c() << 16);
        try {
            converter.toChartTypeCode(XlChartType.xlCombination, 0);
        } catch (RuntimeException e) {
            assertEquals("Unsupport chart type.", e.getMessage());
            return;
        }
        throw new AssertionError("converted");
    }
}
