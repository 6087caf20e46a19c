package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Graphics;

/**
 * Holds a screen's items and lays them out top to bottom, each as wide as the container. UP and
 * DOWN move the focus over the items that can take it; past the last of them the view scrolls
 * instead, so text below stays reachable. The focused item gets keys and commands first.
 */
public class ItemContainer extends Widget {
    private final Vector items = new Vector();
    private final boolean scrolling;
    private int[] tops = new int[0];
    private int gap;
    private boolean revealFocus;
    public Widget focused;
    public boolean fixedSize;
    public boolean focusOverride;
    public int firstIndex;
    /**
     * The index of the focused item, -1 while none has the focus.
     */
    public int scrollIndex = -1;
    /**
     * How many pixels the content is scrolled up.
     */
    public int visible;
    public int viewportHeight;
    /**
     * The width the items take, handed to the screen for alignment.
     */
    public int margin;

    /**
     * When scrolling is false the view never moves.
     */
    public ItemContainer(boolean scrolling) {
        super(null, 0, 0, null);
        this.scrolling = scrolling;
    }

    protected String getTagName() {
        return "container";
    }

    public void addItem(Widget item) {
        item.screen = screen;
        items.addElement(item);
    }

    public int size() {
        return items.size();
    }

    public Widget[] getItemArray() {
        Widget[] array = new Widget[items.size()];
        items.copyInto(array);
        return array;
    }

    /**
     * The screen's own style: only its item gap is read here, as the screen takes the paddings.
     */
    public void applyStyle(ItemSpec style, boolean relayout) {
        this.style = style;
        gap = style.spacingY;
        if (relayout) {
            invalidate();
        }
    }

    public void invalidate() {
        for (int i = 0; i < items.size(); i++) {
            ((Widget) items.elementAt(i)).invalidateLayout();
        }
    }

    public void resize(int width, int maxWidth) {
        this.width = width;
        this.margin = width;
    }

    public void setViewHeight(int height) {
        viewportHeight = height;
    }

    /**
     * The widest item's outer width.
     */
    public int fitWidth(int firstLineWidth, int maxWidth) {
        measureHeight(firstLineWidth, maxWidth);
        int widest = 0;
        for (int i = 0; i < items.size(); i++) {
            Widget item = (Widget) items.elementAt(i);
            int w = item.outerWidth(item.width);
            if (w > widest) widest = w;
        }
        return widest;
    }

    public int measureHeight(int firstLineWidth, int maxWidth) {
        layout(firstLineWidth, maxWidth);
        return height;
    }

    /**
     * Stacks the items with the style's gap between them. The first item that can take the focus
     * gets it here, once the items know their screen.
     */
    protected void layout(int firstLineWidth, int maxWidth) {
        width = maxWidth;
        margin = maxWidth;
        int count = items.size();
        if (tops.length != count) {
            tops = new int[count];
        }
        if (focused == null) {
            focusNext(-1, 1);
        }
        int total = 0;
        for (int i = 0; i < count; i++) {
            Widget item = (Widget) items.elementAt(i);
            tops[i] = total;
            total += item.measureHeight(maxWidth, maxWidth);
            if (i < count - 1) {
                total += gap;
            }
        }
        height = total;
        if (revealFocus && scrollIndex >= 0) {
            revealFocus = false;
            int bottom = tops[scrollIndex] + focused.itemHeight;
            if (bottom - visible > viewportHeight) {
                visible = bottom - viewportHeight;
            }
            if (tops[scrollIndex] < visible) {
                visible = tops[scrollIndex];
            }
        }
        scrollTo(visible);
    }

    private void scrollTo(int offset) {
        int max = height - viewportHeight;
        if (!scrolling || offset > max) offset = max;
        if (offset < 0) offset = 0;
        visible = offset;
    }

    /**
     * The content's offset from the top of the view: zero, or negative once scrolled.
     */
    public int totalHeight() {
        return -visible;
    }

    public void paint(int x, int y, int left, int right, Graphics g) {
        for (int i = 0; i < items.size() && i < tops.length; i++) {
            ((Widget) items.elementAt(i)).paintBox(left, y - visible + tops[i], right - left, g);
        }
    }

    public boolean onKeyDown(int key, int gameAction) {
        if (focused != null && focused.handleKey(key, gameAction)) {
            return true;
        }
        return onKeyRepeat(key, gameAction);
    }

    public boolean onKeyRepeat(int key, int gameAction) {
        if (gameAction == Canvas.UP) {
            return moveFocus(scrollIndex, -1);
        }
        if (gameAction == Canvas.DOWN) {
            return moveFocus(scrollIndex, 1);
        }
        return false;
    }

    public boolean onKeyUp(int key, int gameAction) {
        return false;
    }

    /**
     * Focuses the next item after from, in the direction step, that can take the focus. When
     * there is none, the view scrolls a third of its height that way. True when anything moved.
     */
    private boolean moveFocus(int from, int step) {
        if (focusNext(from, step)) {
            return true;
        }
        int old = visible;
        scrollTo(visible + step * (viewportHeight / 3));
        return visible != old;
    }

    private boolean focusNext(int from, int step) {
        for (int i = from + step; i >= 0 && i < items.size(); i += step) {
            Widget item = (Widget) items.elementAt(i);
            if (item.selectable != 0) {
                if (focused != null) {
                    focused.setFocused(false);
                }
                focused = item;
                scrollIndex = i;
                revealFocus = true;
                item.setFocused(true);
                return true;
            }
        }
        return false;
    }

    public boolean onCommand(Command c) {
        return focused != null && focused.onCommand(c);
    }

    public void tick(long currentTime, ClipContext clip) {
        for (int i = 0; i < items.size(); i++) {
            ((Widget) items.elementAt(i)).tick(currentTime, clip);
        }
    }

    public void attach() {
        super.attach();
        for (int i = 0; i < items.size(); i++) {
            Widget item = (Widget) items.elementAt(i);
            item.screen = screen;
            item.attach();
        }
    }

    public void detach() {
        super.detach();
        for (int i = 0; i < items.size(); i++) {
            ((Widget) items.elementAt(i)).detach();
        }
    }
}
