package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills the box with a colour held by reference.
 */
public class Indicator extends Renderer {
    private final IntValueRef color;

    public Indicator(IntValueRef color) {
        this.color = color;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(color.value);
        g.fillRect(x, y, width, height);
    }
}
