package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.aspose.cells.cj;
import com.aspose.charts.ColorPalette;

import java.awt.image.BufferedImage;

import org.junit.Test;

public class ChartConverterTest {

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
}
