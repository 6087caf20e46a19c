/*
 * Sets the colour once, then strokes weight rounded rectangles, each one pixel further in.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A rounded outline of the given weight, drawn as nested one-pixel lines inwards.
 */
public class RoundedBorder extends Renderer {
    private final int color;
    private final int arcWidth;
    private final int arcHeight;

    public RoundedBorder(int color, int weight, int arcWidth, int arcHeight) {
        this.color = color;
        this.weight = weight;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(color);
        for (int i = 0; i < weight; i++) {
            // Pass i insets by i on every side, so weight 3 on a 20 by 10 box draws 19x9, 17x7 and
            // 15x5; a weight of 0 or less draws nothing.
            g.drawRoundRect(x + i, y + i, width - 1 - (i << 1), height - 1 - (i << 1), arcWidth, arcHeight);
        }
    }
}
