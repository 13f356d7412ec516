// Stand-in for the spreadsheet library: a cell value (type code, number, text).
package com.aspose.cells;

public class eT {
    public int typeCode;
    public Double number;
    public String text;

    public int h() {
        return typeCode;
    }

    public Double f() {
        return number;
    }

    public String g() {
        return text;
    }
}
