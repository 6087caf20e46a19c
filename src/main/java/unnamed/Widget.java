package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * The base of every item a screen shows. A widget lays its content out in layout(), which sets
 * width and height, and paints it in paint(). Around the content come the style's paddings and
 * margins; itemHeight is the whole outer height. The style is loaded on first use: the one given
 * to the constructor, or else the one Theme.styleOf finds for the widget's tag.
 */
public abstract class Widget {
    protected String id;
    public String tagName;
    public BaseScreen screen;
    /**
     * The widget that holds this one, or null for an item placed directly on a screen.
     */
    public Widget parent;
    public boolean root;
    /**
     * Non-zero when the widget can take the focus.
     */
    public int selectable;
    protected int type;
    public ItemSpec style;
    private ItemSpec normalStyle;
    private boolean styleLoaded;
    protected boolean focused;
    public int posX;
    public int posY;
    /**
     * Content size, set by layout.
     */
    public int width;
    public int height;
    public int itemHeight;
    private boolean layoutValid;
    private int layoutWidth;
    protected int lineSpacing;
    protected boolean centered;
    protected boolean rightAligned;
    protected int layoutFlags;
    protected int spacingX;
    protected int spacingY;
    protected int padding;
    protected int anchor;
    protected boolean fixedWidth;
    protected int layoutMode;
    protected boolean shown;
    protected boolean registered;
    protected int labelGap;
    protected int preferredWidth;
    protected int preferredHeight;
    protected int layout;
    protected boolean fillWidth;

    protected Widget() {
        this(null, 0, 0, null);
    }

    protected Widget(String id, int type, int flags, ItemSpec style) {
        this.id = id;
        this.type = type;
        this.selectable = flags;
        this.style = style;
    }

    protected abstract String getTagName();

    /**
     * Sets width and height for the given room: the first line's and every later line's.
     */
    protected abstract void layout(int firstLineWidth, int maxWidth);

    /**
     * Paints the content with its first line at (x, y); later lines run from left to right.
     */
    public abstract void paint(int x, int y, int left, int right, Graphics g);

    /**
     * Makes the style current and reads its layout values.
     */
    public void loadStyle(ItemSpec style) {
        this.style = style;
        styleLoaded = true;
        applyStyle(style);
    }

    protected void applyStyle(ItemSpec style) {
        layoutFlags = style.flags;
        centered = (style.flags & 3) == 3;
        rightAligned = !centered && (style.flags & 2) == 2;
        spacingX = style.spacingX;
        spacingY = style.spacingY;
        padding = style.padding;
        invalidateLayout();
    }

    void ensureStyle() {
        if (styleLoaded) return;
        if (tagName == null) {
            tagName = getTagName();
        }
        loadStyle(style != null ? style : Theme.styleOf(this));
    }

    /**
     * A focused widget is drawn with the style its own style holds under key 1, if any, and gets
     * its own style back when the focus leaves.
     */
    void setFocused(boolean focused) {
        if (this.focused == focused) return;
        this.focused = focused;
        ensureStyle();
        if (focused) {
            ItemSpec focusStyle = (ItemSpec) style.getValue(1);
            if (focusStyle != null) {
                normalStyle = style;
                loadStyle(focusStyle);
            }
        } else if (normalStyle != null) {
            loadStyle(normalStyle);
            normalStyle = null;
        }
    }

    public void invalidateLayout() {
        layoutValid = false;
    }

    /**
     * Invalidates the layout and asks the screen for a repaint, which lays it out again.
     */
    public void requestLayout() {
        invalidateLayout();
        requestRepaint();
    }

    public void requestRepaint() {
        if (screen != null) {
            screen.requestRepaint();
        }
    }

    /**
     * Lays the widget out for the outer width maxWidth when needed and gives its outer height.
     */
    public int measureHeight(int firstLineWidth, int maxWidth) {
        ensureStyle();
        if (!layoutValid || layoutWidth != maxWidth) {
            int inner = maxWidth - outerWidth(0);
            layout(inner - (maxWidth - firstLineWidth), inner);
            layoutValid = true;
            layoutWidth = maxWidth;
        }
        itemHeight = height + style.marginTop + style.marginBottom + style.paddingTop
                + style.paddingBottom;
        return itemHeight;
    }

    /**
     * The content width plus the horizontal margins and paddings.
     */
    int outerWidth(int contentWidth) {
        return contentWidth + style.marginLeft + style.marginRight + (style.paddingSides << 1);
    }

    /**
     * Paints the backdrop, the content and the border into the outer box of the given width at
     * (x, y). measureHeight must have run for that width.
     */
    void paintBox(int x, int y, int boxWidth, Graphics g) {
        posX = x;
        posY = y;
        int bx = x + style.marginLeft;
        int by = y + style.marginTop;
        int bw = boxWidth - style.marginLeft - style.marginRight;
        int bh = itemHeight - style.marginTop - style.marginBottom;
        if (style.backdrop != null) {
            style.backdrop.paint(bx, by, bw, bh, g);
        }
        int left = bx + style.paddingSides;
        paint(left, by + style.paddingTop, left, bx + bw - style.paddingSides, g);
        if (style.border != null) {
            style.border.paint(bx, by, bw, bh, g);
        }
    }

    /**
     * One animation step; true when something changed and must be repainted.
     */
    public boolean advance() {
        return false;
    }

    public void tick(long currentTime, ClipContext clip) {
        if (advance()) {
            clip.restrict(posX, posY, width, itemHeight);
        }
    }

    /**
     * Handles a key while focused; true when it was used.
     */
    protected boolean handleKey(int keyCode, int gameAction) {
        return false;
    }

    /**
     * Takes a command before the screen's listener does; true when it was used.
     */
    public boolean onCommand(Command c) {
        return false;
    }

    protected void notifyStateChanged() {
        if (screen != null) {
            screen.notifySelection(this);
        }
    }

    public void attach() {
        shown = true;
        showNotify();
    }

    public void detach() {
        shown = false;
        hideNotify();
    }

    protected void showNotify() {
    }

    protected void hideNotify() {
    }
}
