package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A rounded outline weight pixels thick: the outer line in color, the lines inside it in
 * innerColor.
 */
public class Border extends Renderer {
    private final int color;
    private final int arcWidth;
    private final int arcHeight;
    private final int innerColor;

    public Border(int color, int arcWidth, int arcHeight, int innerColor, int weight) {
        this.color = color;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
        this.innerColor = innerColor;
        this.weight = weight;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(color);
        for (int i = 0; i < weight; i++) {
            g.drawRoundRect(x + i, y + i, width - 1 - (i << 1), height - 1 - (i << 1), arcWidth, arcHeight);
            g.setColor(innerColor);
        }
    }
}
