/*
 * Paints a vertical color gradient by drawing one full-width horizontal line per pixel row. The
 * band between min and max, in pixels or in percent of the height, takes its colors from the
 * ColorGradient.build table. Rows above the band use startColor, and rows below it keep the band's
 * last color. Width is reduced by one because drawLine includes both end points.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class GradientLine extends Renderer {
    private int startColor;
    private int endColor;
    private int strokeStyle;
    private int minValue;
    private int maxValue;
    private boolean percent;
    private int[] gradientColors;
    private int cachedHeight;
    private int fromPixel;
    private int toPixel;

    public GradientLine(int startColor, int endColor, int strokeStyle, int min, int max, boolean percent) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.strokeStyle = strokeStyle;
        this.minValue = min;
        this.maxValue = max;
        this.percent = percent;
    }

    /**
     * Draws one horizontal line per pixel row, colored by a gradient over rows fromPixel to
     * toPixel. The color table is rebuilt only when the height changes, and cachedHeight holds that
     * height.
     */
    public void paint(int x, int y, int width, int height, Graphics g) {
        width--;
        g.setStrokeStyle(this.strokeStyle);
        int gradientHeight = height;
        int fromY = this.fromPixel;
        int toY = this.toPixel;
        if (this.gradientColors == null || this.cachedHeight != gradientHeight) {
            int totalHeight = gradientHeight;
            if (this.minValue != this.maxValue) {
                totalHeight = this.maxValue - this.minValue;
                if (this.percent) {
                    // Example: min 20, max 80 and height 100 give rows 20 to 79 and a 60-entry
                    // table; the same values without percent also mean pixel rows 20 to 79.
                    this.fromPixel = (this.minValue * gradientHeight) / 100;
                    this.toPixel = (this.maxValue * gradientHeight) / 100;
                    totalHeight = this.toPixel - this.fromPixel;
                } else {
                    this.fromPixel = this.minValue;
                    this.toPixel = this.maxValue;
                }
                fromY = this.fromPixel;
                toY = this.toPixel;
            } else {
                // With min equal to max, the band starts at fromPixel, which stays 0 here, and
                // covers the whole height with one color per row.
                toY = height;
                this.toPixel = toY;
            }
            this.gradientColors = ColorGradient.build(this.startColor, this.endColor, totalHeight);
            this.cachedHeight = gradientHeight;
        }
        g.setColor(this.startColor);
        for (int i = 0; i < gradientHeight; i++) {
            if (i >= fromY && i < toY) {
                g.setColor(this.gradientColors[i - fromY]);
            }
            g.drawLine(x, y, x + width, y);
            y++;
        }
        // The stroke style goes back to solid for later painters.
        g.setStrokeStyle(Graphics.SOLID);
    }

    public GradientLine() {
    }

}
