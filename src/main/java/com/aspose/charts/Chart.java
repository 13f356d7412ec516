/*
 * Assembles a chart from a title, legend, plot area, primary and secondary axes, data table and
 * series, lays these out inside the chart bounds and paints them onto a Graphics2D. render first
 * measures and places the title, then carves the legend's strip out of the remaining area, fits
 * the plot area into what is left, lets the axes and data table settle their layout, and only then
 * paints. saveImage renders into a BufferedImage sized from the chart bounds and writes it through
 * ImageIO. Chart groups and axis titles are built fresh on each request rather than stored.
 */
package com.aspose.charts;

import com.aspose.cells.bT;
import com.aspose.charts.enums.ColorStyle;
import com.aspose.charts.enums.XlAxisGroup;
import com.aspose.charts.enums.XlAxisType;
import com.aspose.charts.enums.XlChartElementPosition;
import com.aspose.charts.enums.XlChartType;
import com.aspose.charts.enums.XlLegendPosition;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import unnamed.ChartConverter;

/**
 * Root chart element: its bounds, padding, border and shadow are inherited, and most sub-elements
 * are constructed with this chart passed in as owner.
 */
public final class Chart extends ChartObject {

	/**
	 * Only the getter and setter here touch the converter; nothing else in this class reads it.
	 */
	private ChartConverter converter;
	/**
	 * 图表默认大小
	 */
	private static Rectangle2D defaultBounds = new Rectangle2D.Double(0, 0, 600, 400);


	/**
	 * 图例
	 */
	private Legend legend;

	/**
	 * 绘图区
	 */
	private PlotArea plotArea;

	/**
	 * 图表标题
	 */
	private TextLabel title;
	/**
	 * 数据表
	 */
	private DataTable dataTable;

	/**
	 * 标题是否覆盖于绘图区
	 */
	private boolean overlay = false;

	/**
	 * 图表类型
	 */
	private XlChartType chartType;

	/**
	 * 主坐标轴集合
	 */
	private Axes primaryAxes;

	/**
	 * 副坐标轴集合
	 */
	private Axes secondaryAxes;

	/**
	 * 数据系列集合
	 */
	private SeriesCollection series = new SeriesCollection(this);

	/**
	 * 图表样式
	 */
	private ColorStyle colorStyle = ColorStyle.EXCEL2007STYLE;


	/**
	 * 构造图表（默认构造函数）
	 */
	public Chart() {
		// Same padding that render reapplies for the 2003 style, followed by a visible one-point
		// grey border.
		setPadding(new Padding(10, 0, 0, 10));

		getLineFormat().setVisible(true);
		getLineFormat().setWeight(1f);
		getLineFormat().setColor(new Color(0x868686));

		// The title starts with the placeholder text "Chart" and the 20-point title font from
		// createTitle.
		title = TextLabel.createTitle("Chart");
		legend = new Legend(this);

		plotArea = new PlotArea(this);
		primaryAxes = new Axes(this, XlAxisGroup.xlPrimary);
		secondaryAxes = new Axes(this, XlAxisGroup.xlSecondary);
		dataTable = new DataTable(this);

		// The shadow is reset to its defaults and tied to this chart as its owner.
		getShadow().reset();
		getShadow().setOwner(this);
	}

	public ChartConverter getConverter() {
		return converter;
	}
	public void setConverter(ChartConverter converter) {
		this.converter = converter;
	}

	/**
	 * 获取图表组的集合
	 * 
	 * @return
	 */
	public ChartGroups getChartGroups() {
		// A new ChartGroups is constructed on every call; indexes into it are 1-based, as the
		// loops below show.
		return new ChartGroups(this);
	}
	public ChartGroup getChartGroup(int i){
		return this.getChartGroups().getChartGroup(i);
	}
	public ChartGroup findChartGroup(XlChartType chartType, XlAxisGroup axisGroup) {
		ChartGroups groups = getChartGroups();
		// Scans from the last group to the first, so when several groups share type and axis group
		// the highest index wins; null when none match.
		for (int i = groups.getCount(); i >= 1; i--) {
			ChartGroup group = groups.getChartGroup(i);
			if (group.getAxisGroup() == axisGroup && group.getChartType() == chartType) {
				return group;
			}
		}
		return null;
	}
	/**
    * 按坐标轴获取图表组的集合
    * 
    * @return
    */
   public ChartGroups filterChartGroups(XlAxisGroup axisGroup) {
       ChartGroups groups = getChartGroups();
       // Removal runs backwards so deleting index i leaves indexes 1 to i-1, which are still to be
       // visited, unchanged.
       for (int i = groups.getCount(); i >= 1; i--) {
           if (groups.getChartGroup(i).getAxisGroup() != axisGroup) { groups.removeChartGroup(i); }
       }
       return groups;
   }

	
	/**
	 * 获取坐标轴标题集合
	 */
	public AxisTitles getAxisTitles() {
		// Order is primary category, primary value, secondary category, secondary value, skipping
		// null titles; render draws them in this order.
		AxisTitles titles = new AxisTitles(this);
		if (primaryAxes.getCategoryTitle() != null) { titles.add(primaryAxes.getCategoryTitle()); }
		if (primaryAxes.getValueTitle() != null) { titles.add(primaryAxes.getValueTitle()); }
		if (secondaryAxes.getCategoryTitle() != null) { titles.add(secondaryAxes.getCategoryTitle()); }
		if (secondaryAxes.getValueTitle() != null) { titles.add(secondaryAxes.getValueTitle()); }
		return titles;
	}
	
	/**
	 * 根据坐标轴分组获取坐标轴标题集合
	 * 
	 * @return
	 */
	public AxisTitles getAxisTitlesByGroup(XlAxisGroup axisGroup) {
		// Any axis group other than xlPrimary is treated as secondary.
		AxisTitles titles = new AxisTitles(this);
		// 主坐标
		if (axisGroup == XlAxisGroup.xlPrimary) {
			if (primaryAxes.getCategoryTitle() != null) { titles.add(primaryAxes.getCategoryTitle()); }
			if (primaryAxes.getValueTitle() != null) { titles.add(primaryAxes.getValueTitle()); }
		}
		// 次坐标
		else {
			if (secondaryAxes.getCategoryTitle() != null) { titles.add(secondaryAxes.getCategoryTitle()); }
			if (secondaryAxes.getValueTitle() != null) { titles.add(secondaryAxes.getValueTitle()); }
		}
		return titles;
		
	}

	/**
	 * 获取主或次分类轴或值轴 
	 * 
	 * @param axisType
	 * @param axisGroup
	 * @return
	 */
	public Axis getAxis(XlAxisType axisType, XlAxisGroup axisGroup) {
		if (axisGroup == XlAxisGroup.xlPrimary) {
			return primaryAxes.getAxis(axisType);
		} else {
			return secondaryAxes.getAxis(axisType);
		}
	}

	/**
	 * 获取系列集合
	 */
	public SeriesCollection getSeriesCollection() {
		return series;
	}

	/**
	 * 获取指定索引的系列
	 * 
	 * @param index
	 * @return 系列
	 */
	public Series getSeries(int index) {
		return series.getSeries(index);
	}

	/**
	 * 获取图表样式
	 * 
	 * @return
	 */
	public ColorStyle getColorStyle() {
		return this.colorStyle;
	}

	/**
	 * 设置图表样式
	 * 
	 * @param colorStyle 指定的图表样式
	 */
	public void setColorStyle(ColorStyle colorStyle) {
		this.colorStyle = colorStyle;
	}

	public void setChartType(XlChartType value) {
		// xlCombination is silently ignored because getChartType derives it from mixed series; a
		// value equal to the current type is also a no-op.
		if (value == XlChartType.xlCombination)	{ return; }
		if (value == this.getChartType()) { return; }
		this.chartType = value;
		// The stored field only matters for a chart without series; every existing series
		// (1-based) is switched too, so getChartType then reports the new type.
		for (int i = 1; i <= this.series.getCount(); i++) {
			this.series.getSeries(i).setChartType(value);
		}
	}
	public XlChartType getChartType() {
		// With series present the field is ignored: the first series' type is returned when all
		// agree, otherwise xlCombination. E.g. column, column, line gives xlCombination; with no
		// series the value last set is returned, or null if none was set.
		if (this.series.getCount() > 0) {
			XlChartType type = this.series.getSeries(1).getChartType();
			for (int i = 2; i <= this.series.getCount(); i++) {
				if (this.series.getSeries(i).getChartType() != type) { return XlChartType.xlCombination; }
			}
			return type;
		}
		return this.chartType;
	}

	/**
	 * 设置标题是否覆盖于绘图区
	 * 
	 * @param overlay
	 *            是否覆盖
	 */
	public void setOverlay(boolean overlay) {
		this.overlay = overlay;
	}

	public TextLabel getTitle() {
		return title;
	}

	/**
	 * 获取图例对象
	 */
	public Legend getLegend() {
		return legend;
	}

	/**
	 * 获取绘图区对象
	 */
	public PlotArea getPlotArea() {
		return plotArea;
	}

	/**
	 * 获取数据表对象
	 * 
	 * @return
	 */
	public DataTable getDataTable() {
		return dataTable;
	}

	/**
	 * 保存成图片文件
	 * 
	 * @param fileName
	 *            文件路径
	 * @param format
	 *            图片类型
	 */
	public void saveImage(String fileName, bT format) {
		// A null name is rejected before any file is opened; a path that cannot be opened surfaces
		// as a RuntimeException.
		if (fileName == null) { throw new IllegalArgumentException("Null File argument."); }
		BufferedOutputStream os;
		try {
			os = new BufferedOutputStream(new FileOutputStream(new File(fileName)));
		} catch (FileNotFoundException ex) {
			throw new RuntimeException("Can not create OutputStream with given file path.");
		}
		String formatName;
		// Three-byte BGR has no alpha channel, so only png switches to ARGB and keeps
		// transparency.
		int imageType = BufferedImage.TYPE_3BYTE_BGR;
		// The integer from format.a() selects the ImageIO format name; any value outside 0 to 7
		// closes the stream and throws.
		switch (format.a()) {
			case 0:
				formatName = "UNKNOWN";
				break;
			case 1:
				formatName = "bmp";
				break;
			case 2:
				formatName = "emf";
				break;
			case 3:
				formatName = "gif";
				break;
			case 4:
				formatName = "jpg";
				break;
			case 5:
				formatName = "png";
				imageType = BufferedImage.TYPE_INT_ARGB;
				break;
			case 6:
				formatName = "wmf";
				break;
			case 7:
				formatName = "ico";
				break;
			default:
				try { os.close(); } catch (IOException ex) { }
				throw new IllegalArgumentException("Unsupport image format.");
		}

		switch (0) {
		case 0:
			break;
		case 1:
		case 2:
		case 3:
		case 4:
			if (this.colorStyle != ColorStyle.EXCEL2003STYLE) { this.colorStyle = ColorStyle.EXCEL2003STYLE; }
			break;
		default:
			if (this.colorStyle != ColorStyle.EXCEL2007STYLE) { this.colorStyle = ColorStyle.EXCEL2007STYLE; }
			break;
	}


		// The image spans from the origin to the chart's far edge plus one pixel, so a 600 by 400
		// chart at (0,0) gives a 601 by 401 image.
		int imageWidth = (int) (this.getWidth() + this.getX() + 1);
		int imageHeight = (int) (this.getHeight() + this.getY() + 1);
		BufferedImage image = new BufferedImage(imageWidth, imageHeight, imageType);
		Graphics2D g2d = image.createGraphics();
		// The image size is already fixed here, before render repositions title, legend and plot
		// area.
		this.render(g2d);
		g2d.dispose();

		// try-with-resources closes the stream on every path; a name with no registered writer,
		// such as "UNKNOWN", ends in the RuntimeException below.
		try (os) {
			if (ImageIO.getImageWritersByFormatName(formatName).hasNext()) {
				ImageIO.write(image, formatName, os);
			} else {
				throw new RuntimeException("Cannot find output file format encoder.");
			}
		} catch (IOException ex) {
			throw new RuntimeException("Image write error.");
		}
	}

	/**
	 * Title, legend, plot area and data table each narrow the space left by the step before, so
	 * this order must be kept. Painting then goes background, plot area, chart groups, axis
	 * titles, title, legend, border, with later items drawn over earlier ones.
	 */
	@Override
	public void render(Graphics2D g2d) {

		// 开启抗锯齿
		g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);

		// 图表默认大小
		if (this.getBounds().isEmpty()) { this.getBounds().setRect(defaultBounds); }

		//设置图表内边距
		if (colorStyle == ColorStyle.EXCEL2003STYLE) { this.setPadding(new Padding(10, 0, 0, 10)); }

		// availableArea starts as the inner bounds and is narrowed first by the title, then by the
		// legend.
		Rectangle2D availableArea = this.getInnerBounds();

		// 主标题
		title.setWrapWidth((int) (getWidth() * 0.8));
		// Measurement uses the wrap width just set, 80% of the chart width, e.g. 480 pixels for a
		// 600-wide chart.
		title.updateSize(g2d);
		// The title's current x acts as an offset from the centred position and its y as an offset
		// below the area top; it is then kept 10 pixels inside the left and right chart edges.
		title.setCenterX(availableArea.getCenterX() + title.getX());
		title.setY(availableArea.getY() + title.getY());
		if (title.getX() < 0) { title.setX(10); }
		if (title.getMaxX() > this.getWidth()) { title.setMaxX(this.getMaxX() - 10); }
		// The 2003 style adds a 10-pixel gap below the title. E.g. a 30-high title over an area at
		// y 10, height 390 leaves y 40, height 360 in 2007 style, or y 50, height 350 in 2003
		// style.
		int inset = 0;
		if (this.colorStyle == ColorStyle.EXCEL2003STYLE) { inset = 10; }
		if (title.isDisplayed() && overlay == false) {
			availableArea.setRect(availableArea.getX(), availableArea.getY() + title.getHeight() + inset,
					availableArea.getWidth(), availableArea.getHeight() - title.getHeight() - inset);
		}

		// 图例
		legend.updateSize(g2d);
		// legendRect is what stays for the plot if the legend takes part in layout; each branch
		// places the legend and removes its strip from that side.
		Rectangle2D legendRect = new Rectangle2D.Double();
		if (legend.getPosition() == XlLegendPosition.xlLegendPositionBottom) {
			legend.setCenterX(availableArea.getCenterX());
			legend.setMaxY(availableArea.getMaxY());
			legendRect.setRect(availableArea.getX(), availableArea.getY(), availableArea.getWidth(),
					availableArea.getHeight() - legend.getHeight());
		} else if (legend.getPosition() == XlLegendPosition.xlLegendPositionTop) {
			legend.setX(availableArea.getCenterX() - legend.getWidth() / 2);
			legend.setY(availableArea.getY());
			legendRect.setRect(availableArea.getX(), availableArea.getY() + legend.getHeight(), availableArea.getWidth(),
					availableArea.getHeight() - legend.getHeight());
		} else if (legend.getPosition() == XlLegendPosition.xlLegendPositionRight) {
			legend.setX(availableArea.getMaxX() - legend.getWidth());
			legend.setY(availableArea.getCenterY() - legend.getHeight() / 2);
			// The right position also leaves an 8-pixel gap between the plot and the legend.
			legendRect.setRect(availableArea.getX(), availableArea.getY(), availableArea.getWidth() - legend.getWidth()
					- 8, availableArea.getHeight());
		} else if (legend.getPosition() == XlLegendPosition.xlLegendPositionLeft) {
			legend.setX(availableArea.getX());
			legend.setY(availableArea.getCenterY() - legend.getHeight() / 2);
			legendRect.setRect(availableArea.getX() + legend.getWidth(), availableArea.getY(), availableArea.getWidth()
					- legend.getWidth(), availableArea.getHeight());
		} else if (legend.getPosition() == XlLegendPosition.xlLegendPositionCorner) {
			// Corner puts the legend at the top right and takes both its height from the top and
			// its width from the right.
			legend.setX(availableArea.getMaxX() - legend.getWidth());
			legend.setY(availableArea.getY());
			legendRect.setRect(availableArea.getX(), availableArea.getY() + legend.getHeight(), availableArea.getWidth()
					- legend.getWidth(), availableArea.getHeight() - legend.getHeight());
		} else if (legend.getPosition() == XlLegendPosition.xlLegendPositionCustom) {
			legend.setIncludedInLayout(false);
			legendRect.setRect(availableArea.getX(), availableArea.getY(), plotArea.getWidth(), plotArea.getHeight());
		}
		// Only a displayed legend that takes part in layout gives up its strip.
		if (legend.isDisplayed() && legend.isLayoutIncluded()) { availableArea.setRect(legendRect); }

		// 绘图区
		if (plotArea.getPositionType() != XlChartElementPosition.xlChartElementPositionCustom) {
			// Unless custom-positioned, the plot area fills availableArea shrunk by the style
			// padding from getPadding.
			plotArea.setX(getPadding().apply(availableArea).getX());
			plotArea.setY(getPadding().apply(availableArea).getY());
			plotArea.setHeight(getPadding().apply(availableArea).getHeight());
			plotArea.setWidth(getPadding().apply(availableArea).getWidth());
		}

		// 排版
		dataTable.updateSize(g2d);
		// The axes are rendered here, during layout, before the plot area is shortened for the
		// data table; their updateLayout calls come only after that.
		secondaryAxes.render(g2d);
		primaryAxes.render(g2d);
		// 调整绘图区高度以排布数据表
		if (plotArea.getPositionType() != XlChartElementPosition.xlChartElementPositionCustom) {
			// Shortening the height keeps the plot area's y, so the data table's measured height
			// is freed at the bottom.
			if (dataTable.isDisplayed()) { plotArea.setHeight(plotArea.getHeight() - dataTable.getHeight()); }
		}
		dataTable.updateLayout();
		primaryAxes.updateLayout();
		secondaryAxes.updateLayout();

		// Excel2003 样式下图例靠右时按绘图区调整图例位置
		if (colorStyle == ColorStyle.EXCEL2003STYLE && legend.getPosition() == XlLegendPosition.xlLegendPositionRight) {
			legend.setLegendGap(plotArea.getLegendGap());

		}

		// 避免图例被截断
		if (legend.getY() < 2) legend.setY(2);

		// 绘图
		super.renderBackground(g2d);
		plotArea.render(g2d);
		ChartGroups chartGroups = this.getChartGroups();
		for (int i = 1; i <= chartGroups.getCount(); i++) {
			ChartGroup group = chartGroups.getChartGroup(i);
			group.render(g2d);
		}

		AxisTitles axisTitles = this.getAxisTitles();
		for (int i = 1; i <= axisTitles.getCount(); i++) {
			AxisTitle axisTitle = axisTitles.getTitle(i);
			axisTitle.render(g2d);
		}
		// A rotated title turns about its own centre.
		title.setRotationX((int) title.getCenterX());
		title.setRotationY((int) (title.getY() + title.getHeight() / 2));
		title.render(g2d);
		legend.render(g2d);
		// The border is drawn last so it sits above every other element.
		super.renderBorder(g2d);
	}
	
	private Padding getPadding() {
		// A new Padding on each call; the 2003 style uses 18 as its first value where the 2007
		// style uses 8.
		if (this.colorStyle == ColorStyle.EXCEL2003STYLE) {
			return new Padding(18, 8, 8, 8);
		} else {
			// EXCEL 2007
			return new Padding(8, 8, 8, 8);
		}
	}

	/**
	 * 清除主或次坐标轴
	 * 
	 * @param axisGroup
	 *            主或次坐标轴
	 */
	public void clearAxes(XlAxisGroup axisGroup) {
		// Any group other than xlPrimary clears the secondary axes.
		if (axisGroup == XlAxisGroup.xlPrimary) {
			this.primaryAxes.clear();
		} else {
			this.secondaryAxes.clear();
		}
	}

	/**
	 * 清除所有主次坐标轴
	 */
	public void clearAllAxes() {
		this.primaryAxes.clear();
		this.secondaryAxes.clear();
	}
	
	@Override
	public Paint getPaint() {
		// Fixed white regardless of colorStyle.
		return Color.white;
	}
}
