/*
 * Text widget that turns its string into lines during layout and paints them in its font and color
 * with right, centered or left alignment. With wrapping set, the text stays one line. If that line
 * is wider than maxWidth, it is marked overflowing and laid out at maxWidth, and paint clips to
 * the widget box and draws it from x plus scrollX. Otherwise TextWrapper splits the text using the
 * first-line and full widths. layout must run before paint, which walks lines.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextLabel extends Widget {
    protected String text;
    protected String[] lines;
    protected int color;
    protected Font font;
    protected boolean wrapping;
    protected boolean overflowing;
    protected int scrollX;
    private int overflowWidth;
    private boolean fitted;
    protected boolean visible = true;

    public TextLabel(String id, String text) {
        this(id, text, 0);
    }

    public TextLabel(String id, String text, ItemSpec style) {
        this(id, text, 0, style);
    }

    public TextLabel(String id, String text, int flags) {
        this(id, text, flags, null);
    }

    public TextLabel(String id, String text, int flags, ItemSpec style) {
        super(id, 0, flags, style);
        this.text = text;
    }

    protected void applyStyle(ItemSpec style) {
        super.applyStyle(style);
        // A restyled overflowing label starts again at its left end.
        if (this.overflowing) {
            this.scrollX = 0;
        }
    }

    public void setText(String text) {
        setText(text, null);
    }

    public void setText(String text, ItemSpec style) {
        if (style != null) {
            loadStyle(style);
        }
        this.text = text;
        // A null text drops the old lines at once, and layout then reports zero size.
        if (text == null) {
            this.lines = null;
        }
        requestLayout();
    }

    public Font getFont() {
        // Resolved once and cached: the style's font if there is one, else the device default.
        if (this.font == null) {
            if (this.style != null) {
                this.font = this.style.font;
            }
            if (this.font == null) {
                this.font = Font.getDefaultFont();
            }
        }
        return this.font;
    }

    public void paint(int x, int y, int left, int right, Graphics canvas) {
        if (this.text != null) {
            int clipX = 0;
            int clipY = 0;
            int clipWidth = 0;
            int clipHeight = 0;
            // The clip is saved and narrowed only for overflowing single-line text, and restored
            // after the loop.
            if (this.wrapping && this.overflowing) {
                clipX = canvas.getClipX();
                clipY = canvas.getClipY();
                clipWidth = canvas.getClipWidth();
                clipHeight = canvas.getClipHeight();
                canvas.clipRect(x, y, this.width, this.height);
            }
            canvas.setFont(this.font);
            canvas.setColor(this.color);
            // Each following line moves down by font height plus lineSpacing.
            int lineHeight = textHeight() + this.lineSpacing;
            int center = 0;
            if (this.centered) {
                center = left + ((right - left) / 2);
            }
            for (int i = 0; i < this.lines.length; i++) {
                String line = this.lines[i];
                int lineX = x;
                int lineY = y;
                int align;
                if (this.rightAligned) {
                    lineX = right;
                    align = Graphics.TOP | Graphics.RIGHT;
                } else if (this.centered) {
                    lineX = center;
                    align = Graphics.TOP | Graphics.HCENTER;
                } else {
                    align = Graphics.TOP | Graphics.LEFT;
                }
                // Overflow wins over alignment: the line is left-anchored and shifted by scrollX,
                // so scrollX -20 starts it 20 px left of x.
                if (this.overflowing) {
                    align = Graphics.TOP | Graphics.LEFT;
                    lineX = x + this.scrollX;
                }
                canvas.drawString(line, lineX, lineY, align);
                // following lines start at the left edge
                x = left;
                y += lineHeight;
            }
            if (this.wrapping && this.overflowing) {
                canvas.setClip(clipX, clipY, clipWidth, clipHeight);
            }
        }
    }

    public int textWidth(String line) {
        return getFont().stringWidth(line);
    }

    public int textHeight() {
        return getFont().getHeight();
    }

    protected void layout(int firstLineWidth, int maxWidth) {
        // A text without a resolved font gets the default here, so width and height are measured
        // with a real font.
        if (this.text != null && this.font == null) {
            this.font = Font.getDefaultFont();
        }
        if (this.text == null) {
            this.height = 0;
            this.width = 0;
            this.lines = null;
            return;
        }
        if (this.wrapping) {
            this.lines = new String[]{this.text};
            int fullWidth = textWidth(this.text);
            // Example: text 180 px wide with maxWidth 120 gives width 120 with overflowing set;
            // text 100 px wide gives width 100.
            if (fullWidth > maxWidth) {
                this.overflowing = true;
                this.overflowWidth = fullWidth;
                this.fitted = false;
                this.width = maxWidth;
            } else {
                this.overflowing = false;
                this.width = fullWidth;
            }
            this.height = textHeight();
        } else {
            this.overflowing = false;
            String[] wrappedText = TextWrapper.wrap(this.text, this.font, firstLineWidth, maxWidth);
            int h = textHeight();
            // Example: 3 lines of height 14 with lineSpacing 2 give 3 x 16 - 2 = 46, since there
            // is no gap after the last line.
            this.height = (wrappedText.length * (h + this.lineSpacing)) - this.lineSpacing;
            int w = 0;
            for (int i = 0; i < wrappedText.length; i++) {
                int lineWidth = textWidth(wrappedText[i]);
                if (lineWidth > w) {
                    w = lineWidth;
                }
            }
            this.width = w;
            this.lines = wrappedText;
        }
    }

    public void loadStyle(ItemSpec style) {
        super.loadStyle(style);
        // Color and font are replaced on every load, even by a null font, which getFont or layout
        // later swap for the default.
        this.color = style.getValueOrDefault();
        this.font = style.font;
        // ItemSpec value 150 is stored inverted, so true there sets wrapping to false.
        Boolean wrap = style.getBooleanValue(150);
        if (wrap != null) {
            this.wrapping = !wrap.booleanValue();
        }
    }

    protected String getTagName() {
        // Type 2 is tagged button, 1 is a, and anything else is p.
        if (this.type == 2) {
            return "button";
        }
        if (this.type == 1) {
            return "a";
        }
        return "p";
    }

}
