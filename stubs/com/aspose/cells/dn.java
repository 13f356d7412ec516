// Stand-in for the spreadsheet library: a chart's chart area (its fills).
package com.aspose.cells;

public class dn extends ab {
}
