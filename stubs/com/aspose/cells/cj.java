// Stand-in for the spreadsheet library: a chart (size, type, areas, axes, series, legend, title).
package com.aspose.cells;

public class cj {
    public Worksheet worksheet = new Worksheet();
    public dM size = new dM();
    public int typeCode;
    public dn chartArea = new dn();
    public bJ plotArea = new bJ();
    public F categoryAxis;
    public F secondaryCategoryAxis;
    public eY valueAxis;
    public eY secondaryValueAxis;
    public ei axis;
    public SeriesList seriesList = new SeriesList();
    public Z legend = new Z();
    public boolean legendShown;
    public boolean legendOverlaps;
    public fc title;
    public boolean titleOverlays;
    public boolean dataTableShown;
    public cb dataTable = new cb();

    public dM a() {
        return size;
    }

    public int c() {
        return typeCode;
    }

    public dn f() {
        return chartArea;
    }

    public bJ g() {
        return plotArea;
    }

    public F h() {
        return categoryAxis;
    }

    public F k() {
        return secondaryCategoryAxis;
    }

    public eY i() {
        return valueAxis;
    }

    public eY l() {
        return secondaryValueAxis;
    }

    public ei j() {
        return axis;
    }

    public SeriesList m() {
        return seriesList;
    }

    public Z n() {
        return legend;
    }

    public boolean o() {
        return legendShown;
    }

    public boolean p() {
        return legendOverlaps;
    }

    public fc q() {
        return title;
    }

    public boolean r() {
        return titleOverlays;
    }

    public boolean t() {
        return dataTableShown;
    }

    public cb u() {
        return dataTable;
    }
}
