package unnamed;

/**
 * Six int fields: position, size, baseline and depth of an item. PersianDateTime reuses them for
 * its date and time parts.
 */
public class ItemBounds {
    private int x;
    private int y;
    private int width;
    private int height;
    private int baseline;
    private int depth;

    public ItemBounds() {
    }

    /**
     * Takes all six fields of other.
     */
    public void copyFrom(ItemBounds other) {
        x = other.x;
        y = other.y;
        width = other.width;
        height = other.height;
        baseline = other.baseline;
        depth = other.depth;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getBaseline() {
        return baseline;
    }

    public void setBaseline(int baseline) {
        this.baseline = baseline;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }
}
