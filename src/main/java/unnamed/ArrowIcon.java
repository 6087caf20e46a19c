package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A left arrow at the left edge of the box and a right arrow at its right edge, in the current
 * colour.
 */
public class ArrowIcon extends Renderer {
    public void paint(int x, int y, int width, int height, Graphics g) {
        int half = height / 2;
        g.fillTriangle(x, y + half, x + half, y, x + half, y + height);
        int right = x + width;
        g.fillTriangle(right, y + half, right - half, y, right - half, y + height);
    }
}
