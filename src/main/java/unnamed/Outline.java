/*
 * Sets its colour on the Graphics, then strokes one rounded rectangle fitted to the box, passing
 * the arc sizes straight to drawRoundRect.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A one-pixel rounded outline around the box.
 */
public class Outline extends Renderer {
    private final int color;
    private final int arcWidth;
    private final int arcHeight;

    public Outline(int color, int arcWidth, int arcHeight) {
        this.color = color;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(color);
        // drawRoundRect covers width+1 by height+1 pixels, so subtracting one keeps the outline
        // inside the box.
        g.drawRoundRect(x, y, width - 1, height - 1, arcWidth, arcHeight);
    }
}
