/*
 * A progress bar widget with two modes. When not animated, value is clamped to 0..maxValue and
 * drawn as a solid rectangle (style 0), as a clipped fillImage, or as a prerendered buffer sized
 * to the value. When animated, value is a state code from 0 to 3 and animPos drives a frame drawn
 * into buffer. In state 2 the gauge is registered with ScreenTicker, so advance moves the pattern
 * on each pass. layout sets size, maxValue and buffer, so it must run before paint. showNotify and
 * hideNotify keep the ticker registration in step with visibility.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ProgressGauge extends Widget {
    private static int defaultLayout = 1;

    private int value;
    /**
     * The decimal text of value, drawn as the label. Only setValue sets it.
     */
    private String valueText;
    /**
     * In animated mode, layout overwrites this with a step range derived from the width.
     */
    private int maxValue;
    private boolean interactive;
    
    private int fillColor;
    private int style;
    private int stripeOffset;
    private int stripeWidth;
    private int stripeColor;
    
    private Image fillImage;
    private int imageOffsetY;
    
    private Image buffer;
    private boolean animated;
    /**
     * The pixel shift of the stripes or image in state 2, or the step count in state 3.
     */
    private int animPos;
    
    private boolean showLabel;
    private int labelColor;
    private Font labelFont;
    /**
     * The width of maxValue's text plus labelGap. Sizing it from the largest value keeps the bar
     * width fixed as the value grows. For example, maxValue 100 reserves the width of "100". It is
     * 0 when there is no label.
     */
    private int labelWidth; 
    // 0: left of the bar, 1: right aligned, 2: centered
    private int labelAlign;

    public void setValue(int newValue) throws IllegalArgumentException {
        if (animated) {
            // Leaving state 2 unregisters from the ticker.
            if (value == 2 && newValue != 2) ScreenTicker.unregister(this);
            
            if (newValue == 0) animPos = 0;
            else if (newValue == 1) animPos = 0;
            else if (newValue == 2) {
                // Registers only while the gauge is shown and not already in state 2, so the
                // ticker never holds a duplicate.
                if (registered && value != 2) ScreenTicker.register(this);
            }
            else if (newValue == 3) {
                animPos++;
                // State 3 steps animPos and wraps it to 0 past maxValue.
                if (animPos > maxValue) animPos = 0;
            } else throw new IllegalArgumentException();
        } else {
            // For example, with maxValue 10, 15 is stored as 10 and -3 as 0.
            if (newValue < 0) newValue = 0;
            else if (newValue > maxValue) newValue = maxValue;
        }
        value = newValue;
        valueText = Integer.toString(newValue);
        
        // Buffers are rebuilt here only while screen is null and the gauge is shown. Otherwise
        // layout builds them.
        if (screen == null && shown) {
            if (animated) createAnimFrame();
            else if (fillImage == null && style != 0) createFillImage();
        }
        
        if (shown) requestRepaint();
    }
    
    private void createFillImage() {
        // The percentage is truncated first. With value 30, maxValue 120, width 220 and labelWidth
        // 20, the percentage is 25 and the fill is 25 * 200 / 100 = 50 px.
        int fillWidth = value * 100 / maxValue * (width - labelWidth) / 100;
        // A fill below one percent gives 0, and Image.createImage needs a positive width.
        if (fillWidth == 0) fillWidth = 1;
        
        buffer = Image.createImage(fillWidth, height);
        Graphics g = buffer.getGraphics();
        
        if (fillImage != null) {
            int fillImageWidth = fillImage.getWidth();
            int x = 0;
            while (x < fillWidth) {
                g.drawImage(fillImage, x, 0, Graphics.LEFT|Graphics.TOP);
                x += fillImageWidth;
            }
        } else if (style == 1) {
            g.setColor(fillColor);
            g.fillRect(0, 0, fillWidth, height);
            
            g.setColor(stripeColor);
            // Stripes start at stripeOffset and repeat every stripeWidth + stripeOffset. With
            // offset 4 and width 2 they fall at x = 4, 10, 16 and so on.
            int xOffset = stripeOffset;
            while (xOffset < fillWidth) {
                g.fillRect(xOffset, 0, stripeWidth, height);
                xOffset += stripeWidth + stripeOffset;
            }
        } else {
            g.setColor(fillColor);
            g.fillRect(0, 0, fillWidth, height);
        }
    }
    
    private void createAnimFrame() {
        // Draws into the buffer that layout created, so layout must have run first.
        Graphics g = buffer.getGraphics();
        
        if (value == 0 || value == 1) {
            g.setColor(stripeColor);
            g.fillRect(0, 0, width, height);
        } else if (value == 2) {
            g.setColor(fillColor);
            g.fillRect(0, 0, width, height);
            
            g.setColor(stripeColor);
            int stripeMoveStep = stripeWidth + stripeOffset;
            // Drawing starts one period left of animPos so that a stripe entering from the left
            // edge is partly drawn. With step 6 and animPos 3, stripes fall at x = -3, 3, 9 and so
            // on.
            int currentXPos = animPos - stripeMoveStep;
            while (currentXPos < width) {
                g.fillRect(currentXPos, 0, stripeWidth, height);
                currentXPos += stripeMoveStep;
            }
        } else {
            // With animPos 5, maxValue 20 and width 100, the result is 25 px, filled with blocks
            // stripeOffset wide, one per period.
            int fillProgressWidth = animPos * 100 / maxValue * width / 100;
            
            g.setColor(stripeColor);
            g.fillRect(0, 0, width, height);
            
            g.setColor(fillColor);
            int stepX = stripeOffset + stripeWidth;
            int drawX = 0;
            while (drawX < fillProgressWidth) {
                g.fillRect(drawX, 0, stripeOffset, height);
                drawX += stepX;
            }
        }
    }

    public void paint(int startX, int startY, int left, int right, Graphics g) {
        // A left-aligned label is drawn first and shifts the bar right by labelWidth.
        if (showLabel && labelAlign == 0) {
            g.setFont(labelFont);
            g.setColor(labelColor);
            g.drawString(valueText, startX, startY, Graphics.LEFT | Graphics.TOP);
            startX += labelWidth;
        }

        if (animated) {
            if (fillImage != null) {
                g.drawImage(fillImage, startX + animPos, startY + imageOffsetY, Graphics.LEFT | Graphics.TOP);
            } else if (buffer != null) {
                g.drawImage(buffer, startX, startY + imageOffsetY, Graphics.LEFT | Graphics.TOP);
            }
        } else if (fillImage != null) {
            if (value != 0) {
                // For example, an 80 px image with value 3 of 4 shows 60 px. The old clip is
                // restored afterwards so later drawing is not cut off.
                int partialWidth = (fillImage.getWidth() * value / maxValue);
                int oldClipX = g.getClipX();
                int oldClipY = g.getClipY();
                int oldClipWidth = g.getClipWidth();
                int oldClipHeight = g.getClipHeight();
                
                g.clipRect(startX, oldClipY, partialWidth, oldClipHeight);
                g.drawImage(fillImage, startX, startY + imageOffsetY, Graphics.LEFT | Graphics.TOP);
                g.setClip(oldClipX, oldClipY, oldClipWidth, oldClipHeight);
            }
        } else {
            if (style == 0) {
                g.setColor(fillColor);
                int gaugeWidth = width;
                // A centred label overlaps the bar, so it takes no width from it.
                if (showLabel && labelAlign != 2) gaugeWidth -= labelWidth;
                // The +1 makes value 0 still draw a 1 px bar. With value 5, maxValue 10 and
                // gaugeWidth 100, the bar is 51 px wide.
                g.fillRect(startX, startY, value * gaugeWidth / maxValue + 1, height + 1);
            } else {
                g.drawImage(buffer, startX, startY, Graphics.LEFT | Graphics.TOP);
            }
        }

        if (showLabel) {
            if (labelAlign == 1) {
                g.setFont(labelFont);
                g.setColor(labelColor);
                g.drawString(valueText, right, startY, Graphics.RIGHT | Graphics.TOP);
            } else if (labelAlign == 2) {
                g.setFont(labelFont);
                g.setColor(labelColor);
                // >> binds more loosely than -, so this is the midpoint of left and right.
                g.drawString(valueText, left + (right - left >> 1), startY, Graphics.HCENTER | Graphics.TOP);
            }
        }
    }

    protected void layout(int largestItemWidth, int maxItemWidth) {
        labelWidth = 0;
        int labelHeight = 0;
        
        // An animated gauge never shows a label.
        if (animated) showLabel = false;
        
        if (showLabel) {
            if (labelFont == null) labelFont = Font.getDefaultFont();
            
            labelHeight = labelFont.getHeight();
            labelWidth = labelFont.stringWidth(maxValue+"") + labelGap;
        }
        
        if (preferredHeight > 0) {
            height = preferredHeight;
            if (fillImage != null) {
                int imageHeight = fillImage.getHeight();
                // With preferredHeight set, the layout bits under mask 0x30 place the image: 32
                // puts it at the bottom and 48 centres it. Otherwise the offset stays as it was.
                if ((layout & 0x30) == 32) {
                    imageOffsetY = preferredHeight - imageHeight;
                } else if ((layout & 0x30) == 48) {
                    imageOffsetY = (preferredHeight - imageHeight) / 2;
                }
            }
        } else if (fillImage != null) {
            height = fillImage.getHeight();
        } else {
            height = 10;
        }
        // The height is raised to at least the label height.
        if (height < labelHeight) height = labelHeight;
        
        if (fillImage != null && !animated && preferredWidth == 0) {
            width = fillImage.getWidth() + labelWidth;
        } else if (preferredWidth > 0) {
            width = preferredWidth + labelWidth;
        } else if (fillWidth) {
            width = maxItemWidth;
        } else if ((layout & 0x400) == 1024) {
            width = Math.max(maxItemWidth / 3, 10);
        } else {
            width = largestItemWidth;
        }

        // maxValue depends on the state at layout time. In states 0 and 2 with an image it is the
        // pixel width. Otherwise it is the number of image widths that fit, so width 100 with a 25
        // px image gives 4. Without an image it is 20.
        if (animated) {
            if (fillImage != null) {
                if (value == 0 || value == 2) {
                    maxValue = width;
                } else {
                    maxValue = width / fillImage.getWidth();
                }
            } else {
                maxValue = 20;
            }

            int bufferWidth = width - labelWidth;
            int bufferHeight = height;
            // Image.createImage needs positive sizes, so this is checked first.
            if (bufferHeight <= 0 || bufferWidth <= 0) throw new IllegalArgumentException();
            buffer = Image.createImage(bufferWidth, bufferHeight);
            createAnimFrame();
        } else if (fillImage == null && style != 0) {
            createFillImage();
        }
    }

    protected String getTagName() {
        return "gauge";
    }
    
    public void applyStyle(ItemSpec style) {
        super.applyStyle(style);
        if (maxValue != -1) {
            if (style.font != null) labelFont = style.font;
            labelColor = style.getValueOrDefault();
        }
    }

    protected boolean handleKey(int key, int keyCode) {
        // The arrow keys change the value only when interactive. At either limit the key is still
        // consumed.
        if (!interactive) return false;
        
        if (keyCode == Canvas.RIGHT) {
            if (value < maxValue) {
                setValue(++value);
                notifyStateChanged();
            }
            return true;
        } else if (keyCode == Canvas.LEFT) {
            if (value > 0) {
                setValue(--value);
                notifyStateChanged();
            }
            return true;
        }
        return false;
    }

    /**
     * Only state 2 animates. Without an image, animPos loops over one stripe period and the frame
     * is redrawn. With an image, animPos runs to maxValue and then restarts at -imageWidth, so the
     * image slides back in from the left.
     */
    public boolean advance() {
        boolean updated = super.advance();
        if (screen != null) return updated;
        
        if (animated && value == 2 && shown) {
            animPos++;
            if (fillImage == null) {
                if (animPos > stripeOffset + stripeWidth) animPos = 0;
                createAnimFrame();
            } else if (animPos > maxValue) {
                animPos = -fillImage.getWidth();
            }
            return true;
        }
        
        return updated;
    }
    
    protected void hideNotify() {
        super.hideNotify();
        if (animated && value == 2) ScreenTicker.unregister(this);
        // setValue reads this flag to decide whether entering state 2 should register the gauge.
        registered = false;
    }

    protected void showNotify() {
        super.showNotify();
        if (animated && value == 2) ScreenTicker.register(this);
        registered = true;
    }
}
