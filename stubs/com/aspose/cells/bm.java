// Stand-in for the spreadsheet library: a font (bold, italic, size, name, colour, underline).
package com.aspose.cells;

public class bm {
    public boolean bold;
    public boolean italic;
    public double size = 10;
    public String name = "Arial";
    public aP color = aP.a;
    public boolean strikethrough;
    public int underlineCode;

    public boolean a() {
        return bold;
    }

    public boolean b() {
        return italic;
    }

    public double h() {
        return size;
    }

    public String g() {
        return name;
    }

    public aP d() {
        return color;
    }

    public boolean c() {
        return strikethrough;
    }

    public int j() {
        return underlineCode;
    }
}
