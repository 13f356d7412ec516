/*
 * Builds chart records in the shape the converter reads and turns them into images. record fills
 * the record's fields and adds one series per row of values, cell makes the value cells, and image
 * runs ChartConverter into a temporary PNG. extent and count then scan that image for one colour,
 * ignoring alpha.
 */
package unnamed;

import com.aspose.cells.H;
import com.aspose.cells.bT;
import com.aspose.cells.cj;
import com.aspose.cells.eT;
import com.aspose.cells.eY;
import com.aspose.cells.F;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Test helper: chart records filled as the spreadsheet fills them, and their converted images.
 */
final class Records {

    /** A 600 x 400 record of the given type: a series per row of values, categories C1, C2, ... */
    static cj record(int type, double[]... values) {
        cj record = new cj();
        record.typeCode = type;
        record.size.width = 600;
        record.size.height = 400;
        record.legendShown = true;
        record.legend.positionCode = 3;
        record.categoryAxis = new F();
        record.valueAxis = new eY();
        for (int i = 0; i < values.length; i++) {
            H series = new H();
            // Each series carries the same type code as the record, and its name cell is S1, S2
            // and so on.
            series.typeCode = type;
            series.names = new Object[] { "S" + (i + 1) };
            series.values = new Object[values[i].length];
            series.xValues = new Object[values[i].length];
            for (int k = 0; k < values[i].length; k++) {
                // Values are number cells of type 5 and categories are text cells of type 6, so
                // every series shares the categories C1, C2 and so on.
                series.values[k] = cell(5, values[i][k], null);
                series.xValues[k] = cell(6, null, "C" + (k + 1));
            }
            series.pointFormats.pointCount = values[i].length;
            record.seriesList.series.add(series);
        }
        return record;
    }

    /**
     * Callers here set only one of number and text: a number with 5, a text with 6.
     */
    static eT cell(int typeCode, Double number, String text) {
        eT value = new eT();
        value.typeCode = typeCode;
        value.number = number;
        value.text = text;
        return value;
    }

    /** Converts the record, saves it as a PNG and reads the image back. */
    static BufferedImage image(cj record) throws IOException {
        File file = File.createTempFile("chart", ".png");
        file.deleteOnExit();
        // setText is the call that writes the converted image to the path.
        new ChartConverter(record).setText(file.getPath(), new bT(5));
        return ImageIO.read(file);
    }

    /** The leftmost and rightmost x, then the top and bottom y, of the pixels of the given colour. */
    static int[] extent(BufferedImage image, java.awt.Color color) {
        // Starts from an empty range, so when no pixel matches it returns width, -1, height, -1,
        // and differences taken by callers turn negative.
        int[] range = { image.getWidth(), -1, image.getHeight(), -1 };
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                if ((image.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff)) {
                    range[0] = Math.min(range[0], x);
                    range[1] = Math.max(range[1], x);
                    range[2] = Math.min(range[2], y);
                    range[3] = Math.max(range[3], y);
                }
            }
        }
        return range;
    }

    /** How many pixels of the image have the given colour. */
    static int count(BufferedImage image, java.awt.Color color) {
        int count = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                count += (image.getRGB(x, y) & 0xffffff) == (color.getRGB() & 0xffffff) ? 1 : 0;
            }
        }
        return count;
    }
}
