/*
 * Holds a piece of text with either one font or per-range text runs, measures it into wrapped
 * lines and paints it, optionally rotated about a set point. buildAttributedText turns the text
 * and font data into an AttributedString, splitIntoLines cuts it at newline characters, and
 * updateSize and render feed each piece to a LineBreakMeasurer that wraps to a width. updateSize
 * gives the label the width and height that render's alignment relies on, and render calls it
 * itself first. Labels are made only through createTitle and createLabel, which set font, padding
 * and centred alignment.
 */
package com.aspose.charts;

import com.aspose.charts.enums.HorizontalAlignment;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.UIManager;

/**
 * 文本标签。包括图表标题（Chart title；Axis title）和数据标签（Data labels）。
 */
public final class TextLabel extends ChartObject
{
    //text of textlabel
    private String text;
    /**
     * Used when no text runs are set; setFontColor changes its foreground.
     */
    private Font font;
	/**
	 * Only these three attributes are carried into the per-line iterators used for measuring and
	 * drawing.
	 */
	private AttributedCharacterIterator.Attribute[] textAttributes = { TextAttribute.FONT, TextAttribute.BACKGROUND, TextAttribute.FOREGROUND };
	/**
	 * Degrees; render turns the canvas by minus this angle, which on screen is counterclockwise.
	 * The value 255 means no rotation, with lines wrapped to the label's own width.
	 */
	private int rotation;

	/**
	 * Both factories replace this default with xlCenter.
	 */
	private HorizontalAlignment alignment = HorizontalAlignment.xlRight; 

	/**
	 * Rotation centre in canvas coordinates for render, getOutline and getRotatedOutline; it is
	 * not derived from the bounds, so the owner sets it, as Chart does for its title.
	 */
	private int rotationX;
	private int rotationY;
	/**
	 * Wrap width for measuring and for rotated drawing; the large default means text breaks only
	 * at newlines unless a caller narrows it.
	 */
	private int wrapWidth=999999;
	/**
	 * When non-empty, these runs supply all font data and the single font is ignored.
	 */
	private TextRun[] textRuns = null;

	private TextLabel(String text)
	{
	    this.text = text;

	    // Labels start with neither border nor shadow.
	    this.getLineFormat().reset();
	    this.getLineFormat().setVisible(false);
	    
	    this.getShadow().reset();
	    this.getShadow().setVisible(false);

	}

	/**
	 * 设置字体颜色
	 * 
	 * @param color
	 */
	public void setFontColor(Color color) {
		// Ignored when either the color or the font is null.
		if(color == null || this.font == null) return;
		this.font.setForeGround(color);
	}
	
	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
	    if(font == null) throw new IllegalArgumentException("Cannot set font as null.");
	    this.font = font;
	}

	public void setRotationX(int rotationX)
	{
		this.rotationX = rotationX;
	}

	public void setRotationY(int rotationY)
	{
		this.rotationY = rotationY;
	}
	public void setWrapWidth(int wrapWidth)
	{
		this.wrapWidth = wrapWidth;
	}

	/**
	 * 获取标签或标题的旋转角度
	 */
    public int getRotation()
	{
		return this.rotation;
	}

	/**
	 * 设置标签或标题的旋转角度
	 * 
	 * @param value
	 */
    public void setRotation(int value)
	{
		this.rotation = value;
	}

	/**
	 * 获取标签或标题的文本内容
	 * 
	 * @return 标签或标题的文本内容
	 */
	public String getText()
	{
		return this.text;
	}

	/**
	 * 设置标签或标题的文本内容
	 * 
	 * @param value
	 *            the text to set
	 */
	public void setText(String value)
	{
		if(value == null) throw new IllegalArgumentException("Cannot set title text as null.");
		this.text = value;
	}

	/**
	 * 设置TextLabel的水平对齐方式
	 * 
	 * @param value
	 *            alignment的新值
	 */
	public void setAlignment(HorizontalAlignment value)
	{
		this.alignment = value;
	}

	@Override
	public void render(Graphics2D g2d)
	{
			// A hidden label draws nothing and keeps its previous size.
			if(this.isHidden()) return;

			// Refreshed first because alignment below reads getWidth, getCenterX and getMaxX.
			this.updateSize(g2d);

			// 旋转角度为 255 时不旋转画布，按标签宽度换行
			if(this.rotation == 255)
			{
				// For 255 the inherited rendering runs without rotation and lines wrap to the
				// label width instead of wrapWidth.
				super.render(g2d);
				ArrayList<AttributedCharacterIterator> lines = this.splitIntoLines(this.buildAttributedText());
				FontRenderContext frc = g2d.getFontRenderContext();
				float y = (float)this.getY();
				for(int k = 0; k < lines.size(); k++)
				{
					LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(lines.get(k), frc);
					while(lineMeasurer.getPosition() < lines.get(k).getEndIndex())
					{
						TextLayout layout = lineMeasurer.nextLayout((float)this.getWidth());
						// The baseline sits one ascent below the running y, which then moves on by
						// descent plus leading. E.g. from y 100 with ascent 15, descent 4, leading
						// 1: baseline 115, next y 120.
						float baseline = y + layout.getAscent();
						// xlCenter centres each wrapped line on the label, xlRight aligns it to
						// the right edge, any other value starts it at the left edge.
						switch(this.alignment)
						{
							case xlCenter:
								layout.draw(g2d, (float)(this.getCenterX() - layout.getBounds().getWidth() / 2.0), baseline);
								break;
							case xlRight:
								layout.draw(g2d, (float)(this.getMaxX() - layout.getBounds().getWidth()), baseline);
								break;
							default:
								layout.draw(g2d, (float)this.getX(), baseline);
								break;
						}
						y = baseline + (layout.getDescent() + layout.getLeading());
					}
				}
				return;
			}

			// 按旋转角度绕旋转中心旋转画布后绘制，绘制完毕后旋转回来
			g2d.rotate(-this.rotation * Math.PI / 180.0, this.rotationX, this.rotationY);
			super.render(g2d);
			ArrayList<AttributedCharacterIterator> lines = this.splitIntoLines(this.buildAttributedText());
			FontRenderContext frc = g2d.getFontRenderContext();
			float y = (float)this.getY();
			for(int k = 0; k < lines.size(); k++)
			{
				LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(lines.get(k), frc);
				while(lineMeasurer.getPosition() < lines.get(k).getEndIndex())
				{
					TextLayout layout = lineMeasurer.nextLayout(wrapWidth);
					float baseline = y + layout.getAscent();
					switch(this.alignment)
					{
						case xlCenter:
							// Centre and right offsets use the width of the line's bounds after
							// rotation; at rotation 0 this equals the plain line width.
							layout.draw(g2d, (float)(this.getCenterX() - getRotatedOutline(layout).getBounds().getWidth() / 2.0), baseline);
							break;
						case xlRight:
							layout.draw(g2d, (float)(this.getMaxX() - getRotatedOutline(layout).getBounds().getWidth()), baseline);
							break;
						default:
							layout.draw(g2d, (float)this.getX(), baseline);
							break;
					}
					y = baseline + (layout.getDescent() + layout.getLeading());
				}
			}
			g2d.rotate(this.rotation * Math.PI / 180.0, this.rotationX, this.rotationY);
		}

	//AttributedCharacterIterator类定义了一种迭代器协议,它将字体属性映射到应用于文本中某个范围中字符的属性值上.
	//  TextLayout类可以访问字体和文本属性来定义文本图形的外观(角度). TextLayout布局完整的一行文字. Graphics 类呈现布局好的文字.
	private ArrayList<AttributedCharacterIterator>  splitIntoLines(AttributedString attributedString)
	{
	    // Each newline closes one iterator and starts the next at the newline's own index; the
	    // rest after the last newline always forms a final iterator. E.g. "a\nb" gives ranges 0 to
	    // 1 and 1 to 3.
	    ArrayList<AttributedCharacterIterator> lines = new ArrayList<AttributedCharacterIterator>();
        int current = 0;
       
        for(int i = 0; i < text.length(); i++)
        {
            if(text.charAt(i) == '\n')
            {
                lines.add(attributedString.getIterator(textAttributes, current, i));
                current = i;
            }
        }
        lines.add(attributedString.getIterator(textAttributes, current, text.length()));
        
		return lines;
	}

	/**
	 * 更新size。根据文本及换行宽度计算标签的宽和高
	 */
	public void updateSize(Graphics2D g2d) {
		// Hidden or empty text returns early, leaving the previous width and height.
		if(isHidden()) return;
        if(text == null || text.length() <= 0) return;
  
        ArrayList<AttributedCharacterIterator> lines = this.splitIntoLines(this.buildAttributedText());
  
        FontRenderContext frc = g2d.getFontRenderContext();
        // height starts at getY and has it subtracted at the end, leaving the sum of ascent,
        // descent and leading over all wrapped lines; width is the widest line.
        float width = 0, height = (float)this.getY();
        for(int k = 0; k < lines.size(); k++)
        {
            LineBreakMeasurer lineMeasurer = new LineBreakMeasurer(lines.get(k), frc);
            while(lineMeasurer.getPosition() < lines.get(k).getEndIndex())
            {
                TextLayout layout = lineMeasurer.nextLayout(wrapWidth);
                height += layout.getAscent();
                height += layout.getDescent() + layout.getLeading();
                width = Math.max(width, (float)layout.getBounds().getWidth());
            }
        }
  
        this.setHeight(height - this.getY());
        this.setWidth(width);
	}
	
	private AttributedString buildAttributedText()
	{
		AttributedString attributedString = new AttributedString(this.text);
		// Each run covers the range from start to start plus length.
		if (this.textRuns != null && this.textRuns.length > 0) {
	        for(int i=0;i < this.textRuns.length;i++) {   
	        	int start=this.textRuns[i].getStart();
				int end = start + this.textRuns[i].getLength();
				
		        attributedString.addAttribute(TextAttribute.FONT, this.textRuns[i].getFont().getAWTFont(), start, end);
		        
		        Map<TextAttribute, Object> attr = this.textRuns[i].getFont().getAttributes();
		        Color bgcolor = (Color) attr.get(TextAttribute.BACKGROUND);
		        // A missing background falls back to white and a missing foreground to black, for
		        // runs and the single font alike.
		        if(bgcolor == null)  bgcolor = Color.white; 
		        attributedString.addAttribute(TextAttribute.BACKGROUND, bgcolor, start, end);
		        
		        Color fgcolor = (Color) attr.get(TextAttribute.FOREGROUND);
		        if(fgcolor == null)  fgcolor = Color.black; 
		        attributedString.addAttribute(TextAttribute.FOREGROUND, fgcolor, start, end);
		        
			} 	
		} else if(font != null) {
			Map<TextAttribute, Object> attr = this.font.getAttributes();
			attributedString.addAttribute(TextAttribute.FONT, this.font.getAWTFont());
			
            Color bgcolor = (Color) attr.get(TextAttribute.BACKGROUND);
            if(bgcolor == null)  bgcolor = Color.white;
            attributedString.addAttribute(TextAttribute.BACKGROUND, bgcolor);
            
            Color fgcolor = (Color) attr.get(TextAttribute.FOREGROUND);
            if(fgcolor == null)  fgcolor = Color.black;
            attributedString.addAttribute(TextAttribute.FOREGROUND, fgcolor);

		}
		return attributedString;
	}

	/**
	 * 返回一个值，指示是否应显示此文本标签
	 * 
	 * @return 如果应显示此文本标签则为 true；否则为 false。
	 */
	@Override
    public boolean isDisplayed()
	{
	    // Whitespace-only text counts as not displayed, on top of the inherited check.
	    return super.isDisplayed() && this.text != null && this.text.trim().length() > 0;
	}

	/**
	 * 创建一个标题类型的TextLabel
	 */
	public static TextLabel createTitle(String text)
	{
        {
            TextLabel label = new TextLabel(text);
            // When UIManager has a Label.font entry the logical font Dialog is chosen, otherwise
            // the name given below; both are plain 20-point.
            java.awt.Font systemFont = (java.awt.Font) UIManager.get("Label.font");  
            if(systemFont != null)
            	label.font = new Font("Dialog", java.awt.Font.PLAIN, 20);
            else
            	label.font = new Font("ScanSerif", java.awt.Font.PLAIN, 20);
            
            // Titles get horizontal padding and centred alignment.
            label.setPadding(new Padding(0, 9, 0, 9));
            label.alignment = HorizontalAlignment.xlCenter;
            return label;
        }
	}

	/**
	 * 创建一个标签类型的TextLabel
	 */
	public static TextLabel createLabel(String text)
	{
        {
            TextLabel label = new TextLabel(text);
            java.awt.Font systemFont = (java.awt.Font) UIManager.get("Label.font");  
            if(systemFont != null)
            	label.font = new Font("Dialog", java.awt.Font.PLAIN, 9);
            else
            	label.font = new Font("ScanSerif", java.awt.Font.PLAIN, 9);
            
            // Data labels get the smaller 9-point font and no padding.
            label.setPadding(new Padding(0, 0, 0, 0));
            label.alignment = HorizontalAlignment.xlCenter;
            return label;
        }
	}

	/**
	 * 设置文字块属性列表
	 */
	public void setTextRuns(TextRun[] runs){
		// The array is stored as given and read again by every measure and draw.
		this.textRuns=runs;
	}

	/**
	 * The label bounds are rotated as render draws them: by minus the rotation angle in degrees
	 * about (rotationX, rotationY).
	 */
	public GeneralPath getOutline() {
		// A new path is returned on each call.
		Rectangle2D rect = this.getBounds();
		GeneralPath gp = new GeneralPath(rect);
		gp.transform(AffineTransform.getRotateInstance(Math.toRadians(-this.rotation),
			this.rotationX, this.rotationY));
		return gp;
	}

	private GeneralPath getRotatedOutline(TextLayout layout) {
		// Same rotation as getOutline, applied to one line's bounds; render uses its width for
		// centre and right alignment.
		Rectangle2D rect = layout.getBounds();
		GeneralPath gp = new GeneralPath(rect);
		gp.transform(AffineTransform.getRotateInstance(Math.toRadians(-this.rotation),
				this.rotationX, this.rotationY));
		return gp;
	}
}
