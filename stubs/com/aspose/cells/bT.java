// Stand-in for the spreadsheet library: an image format code (1 bmp, 3 gif, 4 jpg, 5 png).
package com.aspose.cells;

public class bT {
    public int code;

    public bT(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
