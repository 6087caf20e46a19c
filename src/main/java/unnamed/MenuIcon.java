package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The menu glyph: three horizontal bars across the box, in the current colour.
 */
public class MenuIcon extends Renderer {
    public void paint(int x, int y, int width, int height, Graphics g) {
        int bar = height / 5;
        for (int i = 0; i < 3; i++) {
            g.fillRect(x, y + (i << 1) * bar, width, bar);
        }
    }
}
