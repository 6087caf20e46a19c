package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A two-tone rounded box: the top split per cent of its height in color, the rest in the darker
 * shadowColor. The sign of split is ignored, so -50 splits the box in half.
 */
public class Shadow extends Renderer {
    private final int color;
    private final int shadowColor;
    private final int split;
    private final int arcWidth;
    private final int arcHeight;

    public Shadow(int color, int shadowColor, int split, int arcWidth, int arcHeight) {
        this.color = color;
        this.shadowColor = shadowColor;
        this.split = split < 0 ? -split : split;
        this.arcWidth = arcWidth;
        this.arcHeight = arcHeight;
    }

    public void paint(int x, int y, int width, int height, Graphics g) {
        g.setColor(shadowColor);
        g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        g.clipRect(x, y, width, height * split / 100);
        g.setColor(color);
        g.fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }
}
