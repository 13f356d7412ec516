/*
 * Builds a single record in code and hands it, with an output format picked from the file's
 * extension, to ChartConverter. The record gets a size, a title, a legend, two axes and one series
 * per row of names and values. Each point carries a value, a category text and a bubble size, all
 * packed by cell. Everything happens in main; cell only fills one value object.
 */
import com.aspose.cells.H;
import com.aspose.cells.bT;
import com.aspose.cells.cj;
import com.aspose.cells.eT;
import com.aspose.cells.eY;
import com.aspose.cells.fc;
import com.aspose.cells.F;

import unnamed.ChartConverter;

/**
 * Example: fills a chart record the way the spreadsheet would (three named series over four
 * categories, a title and a legend; a stock chart's price and volume series instead) and converts it
 * to an image.
 *
 * Usage: java -cp target/classes ConvertChart <file.png|.jpg|.bmp|.gif> [chart type code, 16 by default]
 */
public class ConvertChart {
    public static void main(String[] args) {
        // The first argument is required; with none the array access throws before anything is
        // built.
        String file = args[0];
        // A second argument that is not an integer makes parseInt throw NumberFormatException.
        int type = args.length > 1 ? Integer.parseInt(args[1]) : 16;

        cj record = new cj();
        record.typeCode = type;
        record.size.width = 600;
        record.size.height = 400;
        record.title = new fc();
        record.title.text = "Sales by region";
        record.title.font.size = 16;
        record.title.font.bold = true;
        record.title.alignmentCode = 2;
        record.legendShown = true;
        record.legend.positionCode = 3;
        record.categoryAxis = new F();
        record.valueAxis = new eY();
        record.valueAxis.hasMajorGridlines = true;

        String[] names = { "North", "South", "West" };
        double[][] values = { { 9, 11, 8, 12 }, { 4, 6, 3, 5 }, { 6, 8, 5, 9 } };
        // For the four stock type codes the three regional rows are swapped for five rows, in the
        // order volume, open, high, low, close.
        boolean stock = type >= 512 && type <= 515;
        if (stock) {
            names = new String[] { "Volume", "Open", "High", "Low", "Close" };
            values = new double[][] { { 3, 5, 4, 6 }, { 8, 10, 9, 11 }, { 12, 13, 11, 14 }, { 6, 8, 7, 9 },
                    { 10, 9, 10, 13 } };
        }
        String[] categories = { "Q1", "Q2", "Q3", "Q4" };
        // i indexes names, so skipped rows still count. For type 512 volume (row 0, even type) and
        // open (row 1, below 514) are both skipped, leaving high, low and close. For 515 all five
        // are kept.
        for (int i = 0; i < names.length; i++) {
            // a stock chart's series: volume only in the V types (513, 515), open only in the O types (514, 515)
            if (stock && (i == 0 && type % 2 == 0 || i == 1 && type < 514)) {
                continue;
            }
            H series = new H();
            series.typeCode = type;
            series.names = new Object[] { names[i] };
            series.values = new Object[values[i].length];
            series.xValues = new Object[categories.length];
            series.bubbleSizes = new Object[values[i].length];
            for (int k = 0; k < values[i].length; k++) {
                series.values[k] = cell(5, values[i][k], null);
                series.xValues[k] = cell(6, null, categories[k]);
                // Bubble sizes grow with point and row: row 0 gives 1, 2, 3, 4 and row 2 gives 3,
                // 4, 5, 6.
                series.bubbleSizes[k] = cell(5, (double) (k + i + 1), null);
            }
            series.pointFormats.pointCount = values[i].length;
            record.seriesList.series.add(series);
        }

        // With no dot in the name lastIndexOf gives -1, so the whole lower-cased name is taken as
        // the extension and the format falls to 5.
        String extension = file.substring(file.lastIndexOf('.') + 1).toLowerCase();
        // jpg and jpeg both start with jp and give 4; png and any unknown extension give 5.
        int format = extension.equals("bmp") ? 1 : extension.equals("gif") ? 3 : extension.startsWith("jp") ? 4 : 5;
        new ChartConverter(record).setText(file, new bT(format));
    }

    /** A cell value: type code 5 for a number, 6 for a text. */
    private static eT cell(int typeCode, Double number, String text) {
        eT value = new eT();
        value.typeCode = typeCode;
        value.number = number;
        value.text = text;
        return value;
    }
}
