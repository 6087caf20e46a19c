package unnamed;

/**
 * The region that a tick pass marked for repainting. Every area given is merged into one
 * bounding box until reset.
 */
public class ClipContext {
    private boolean clipped;
    private int x1;
    private int y1;
    private int x2;
    private int y2;

    /**
     * Marks exactly this area, dropping whatever was marked before.
     */
    public void setClip(int x, int y, int width, int height) {
        reset();
        restrict(x, y, width, height);
    }

    /**
     * Adds this area to the marked region.
     */
    public void restrict(int x, int y, int width, int height) {
        if (!clipped) {
            x1 = x;
            y1 = y;
            x2 = x + width;
            y2 = y + height;
            clipped = true;
            return;
        }
        if (x < x1) x1 = x;
        if (y < y1) y1 = y;
        if (x + width > x2) x2 = x + width;
        if (y + height > y2) y2 = y + height;
    }

    public boolean isClipped() {
        return clipped;
    }

    public int getX() {
        return x1;
    }

    public int getY() {
        return y1;
    }

    public int getWidth() {
        return x2 - x1;
    }

    public int getHeight() {
        return y2 - y1;
    }

    public void reset() {
        clipped = false;
    }
}
