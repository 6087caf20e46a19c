/*
 * Abstract MIDP Canvas that lays out and paints one screen. A style supplies the backdrop, border,
 * padding and alignment flags, and an optional ItemContainer holds the content widgets. Layout is
 * lazy: the first showNotify or paint calls relayout once the canvas has a non-zero size. Later
 * help or command changes set layoutPending, which paint consumes. Key handlers set inKeyEvent, so
 * repaint requests made meanwhile are gathered into canDraw and served by one repaint at the end.
 * The lock object serialises tick, paint, keyPressed and keyReleased.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Graphics;

// キャンバスです。プログラムの画面に対応したすべてのウィジットは、このクラスによって表示されます
public abstract class BaseScreen extends Canvas implements KeyMapper {
    private Widget header;
    protected int headerHeight;
    /**
     * Extra space above the header. It is subtracted from content height, added to content y, and
     * added to the drawn height when the style is scrollable.
     */
    protected int topOffset;
    protected Renderer backdrop;
    protected Renderer border;
    protected ItemSpec style;
    protected int height;
    /**
     * Height from the previous layout, compared in sizeChanged to detect a real size change.
     */
    protected int lastHeight;
    protected int width;
    protected String title;
    private ScreenCommandAdapter commandAdapter;
    protected ItemContainer itemList;
    private boolean centerAligned;
    private boolean leftAligned;
    private boolean bottomAligned;
    private boolean rightAligned;
    private boolean fillItemHeight;
    private boolean scrollable;
    /**
     * Set once relayout has run. Until then paint and showNotify trigger relayout, and tick does
     * nothing.
     */
    boolean laidOut;
    Widget focusedItem;
    /**
     * Scroll arrow flags are recomputed by paintItems during each paint and read by the arrow
     * drawing at the end of the same paint.
     */
    private boolean showArrows;
    private boolean showUpArrow;
    private boolean showDownArrow;
    private int arrowColor;
    private int arrowX;
    private int arrowY;
    private int arrowSize;
    private TextLabel helpText;
    private boolean hasHelp;
    protected int helpHeight;
    /**
     * Content rectangle computed by layoutContent inside padding, border, topOffset, header and
     * help band; paintItems clips to it.
     */
    protected int contentX;
    protected int contentY;
    protected int contentWidth;
    protected int contentHeight;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;
    private int paddingBottom;
    protected ExitListener exitListener;
    /**
     * Keeps close from notifying exitListener twice within one key press; keyPressed clears it in
     * its finally block.
     */
    private boolean exiting;
    protected Listener selectionListener;
    /**
     * Assigned last in the constructor, so sizeChanged can tell from null that construction has
     * not finished.
     */
    private final Object lock;
    /**
     * Commands this screen added to the canvas through setCommands, kept so they can be removed
     * again.
     */
    private CommandList commands;
    protected long lastInputTime;
    /**
     * True while a key handler runs. requestRepaint then only sets canDraw, and requestRepaintArea
     * drops the request.
     */
    protected boolean inKeyEvent;
    protected boolean canDraw;
    protected boolean layoutPending;
    /**
     * Application listener used by handleCommand; the platform itself keeps commandAdapter,
     * registered in the constructor.
     */
    private CommandListener commandListener;
    /**
     * While set, paint returns at once; showNotify clears it.
     */
    private boolean suspended;

    /**
     * hasContent decides whether an ItemContainer is created. Without it, the item-list forwarding
     * in key handling, layout and paintItems is skipped.
     */
    public BaseScreen(String title, ItemSpec style, boolean hasContent) {
        if (hasContent) {
            itemList = new ItemContainer(true);
            itemList.screen = this;
            itemList.root = true;
        }
        this.style = style;
        commandAdapter = new ScreenCommandAdapter(this);
        // Calls the superclass directly because this class overrides setCommandListener to only
        // store the listener; this call is what routes platform commands into commandAdapter.
        super.setCommandListener(commandAdapter);
        this.setTitle(title);
        lock = new Object();
    }

    /**
     * Full layout: it stores the size, ensures the shared ticker exists, applies the style or a
     * theme style, places the arrows and measures the help text, then computes content bounds. A
     * zero width or height returns without setting laidOut, so a later call retries.
     */
    private void relayout(int newWidth, int newHeight) {
        if (newHeight == 0) return;
        if (newWidth == 0) return;
        height = newHeight;
        lastHeight = height;
        width = newWidth;
        boolean started = false;
        // Only the first screen to lay out creates Theme.ticker, and it starts it only after its
        // own layout is complete.
        if (Theme.ticker == null) {
            Theme.ticker = new ScreenTicker();
            started = true;
        }
        // Re-applying the same style object does not fire the old style's action, since setStyle
        // fires only on a change.
        if (style != null) {
            setStyle(style);
        }
        // With no style, the title comes from the subclass's getDefaultTitle and the theme chooses
        // a style for this screen.
        if (style == null) {
            title = getDefaultTitle();
            setStyle(Theme.styleOfScreen(this));
        } else {
            title = style.name;
        }
        // Arrows sit in the bottom-right corner: on a 240x320 canvas arrowX is 240-12=228 and
        // arrowY is 320-13=307.
        arrowSize = 12;
        arrowY = (height - (arrowSize + 1));
        arrowX = width - arrowSize;
        if (itemList != null) {
            itemList.screen = this;
        }
        // Height is re-read from the canvas, replacing the value passed in.
        height = getHeight();
        if (helpText != null) {
            helpHeight = helpText.measureHeight(width, width);
            hasHelp = true;
        }
        layoutContent(0, 0, width, height);
        laidOut = true;
        if (started) {
            Theme.ticker.start();
        }
    }

    /**
     * Only styles that size the drawn box from content (fill width or scrollable) need a new
     * layout; paint applies it on its next call.
     */
    protected void requestRelayout() {
        if (fillItemHeight || scrollable) {
            layoutPending = true;
        }
    }

    /**
     * Inside a key event the repaint is deferred: canDraw makes the key handler repaint once after
     * its onKey call returns.
     */
    protected void requestRepaint() {
        if (inKeyEvent) {
            canDraw = true;
            return;
        }
        super.repaint();
    }

    protected void requestRepaintArea(int x1, int y1, int x2, int y2) {
        if (inKeyEvent) return;
        super.repaint(x1, y1, x2, y2);
    }

    /**
     * Content bounds are the outer rectangle minus padding, twice the border weight, topOffset,
     * headerHeight and helpHeight. The origin and visible height go to the item list. Example:
     * width 240, side padding 4, border 2, no header or help gives contentX 6 and contentWidth
     * 228.
     */
    protected void layoutContent(int outerX, int outerY, int outerWidth, int outerHeight) {
        if (outerWidth < 1) return;
        if (outerHeight < 1) return;
        // The header width is measured from the screen width, not from outerWidth.
        int regionWidth = width;
        regionWidth -= paddingLeft;
        regionWidth -= paddingRight;
        if (border != null) {
            regionWidth -= border.weight << 1;
        }
        if (header != null) {
            header.posX = paddingLeft;
            header.posY = topOffset;
            headerHeight = header.measureHeight(regionWidth, regionWidth);
        }
        int contentX = outerX;
        contentX += paddingLeft;
        int contentWidth = outerWidth;
        contentWidth -= paddingLeft;
        contentWidth -= paddingRight;
        int contentY = outerY;
        contentY += paddingTop;
        int contentHeight = outerHeight;
        contentHeight -= paddingTop;
        contentHeight -= paddingBottom;
        if (border != null) {
            int bs = border.weight;
            contentWidth -= bs << 1;
            contentHeight -= bs << 1;
            contentX += bs;
            contentY += bs;
        }
        contentHeight -= topOffset;
        contentHeight -= headerHeight;
        contentHeight -= helpHeight;
        contentY += topOffset;
        contentY += headerHeight;
        contentY += helpHeight;
        this.contentX = contentX;
        this.contentY = contentY;
        this.contentWidth = contentWidth;
        this.contentHeight = contentHeight;
        if (itemList != null) {
            itemList.posX = contentX;
            itemList.posY = contentY;
            itemList.setViewHeight(contentHeight);
        }
    }

    /**
     * Exceptions from layout or attaching are swallowed, so the screen still becomes
     * Theme.currentScreen, renderers are attached and the input time is reset.
     */
    public void showNotify() {
        try {
            if (!laidOut) {
                relayout(getCanvasWidth(), getCanvasHeight());
            }
            Widget[] items = getItems();
            for (int i = 0; i < items.length; ++i) {
                Widget item = items[i];
                item.screen = this;
                item.attach();
            }
            if (itemList != null) {
                itemList.attach();
            }
            // Once laid out, including by the call just above, the item list is resized to the
            // width minus side padding unless it is fixedSize, and the bounds are recomputed.
            if (laidOut) {
                int wd = width;
                wd -= paddingLeft;
                wd -= paddingRight;
                if (itemList != null && !itemList.fixedSize) {
                    itemList.resize(wd, wd);
                }
                layoutContent(0, 0, width, height);
            }
        } catch (Exception ignored) { }
        Theme.currentScreen = this;
        if (backdrop != null) {
            backdrop.onAttach();
        }
        if (border != null) {
            border.onAttach();
        }
        lastInputTime = System.currentTimeMillis();
        suspended = false;
    }

    /**
     * Clears Theme.currentScreen only if it still points here, so a screen registered in the
     * meantime keeps its place.
     */
    public void hideNotify() {
        if (Theme.currentScreen == this) {
            Theme.currentScreen = null;
        }
        Widget[] items = getItems();
        for (int i = 0; i < items.length; ++i) {
            items[i].detach();
        }
        if (itemList != null) {
            itemList.detach();
        }
        if (backdrop != null) {
            backdrop.onDetach();
        }
        if (border != null) {
            border.onDetach();
        }
    }

    /**
     * style must not be null. The previous style gets fireAction only when a different style
     * replaces it. Left and right padding both come from style.paddingSides.
     */
    public void setStyle(ItemSpec style) {
        if (style != this.style) {
            if (this.style != null) {
                this.style.fireAction();
            }
        }
        this.style = style;
        this.backdrop = style.backdrop;
        this.border = style.border;
        this.paddingTop = style.paddingTop;
        this.paddingBottom = style.paddingBottom;
        this.paddingLeft = style.paddingSides;
        this.paddingRight = style.paddingSides;
        if (itemList != null) {
            itemList.applyStyle(style, true);
        }
        // Flags are bit masks. Flags 48 (bits 16 and 32) give bottomAligned and not rightAligned;
        // bit 32 alone gives rightAligned. Likewise 3 gives centerAligned and 2 alone gives
        // leftAligned.
        bottomAligned = (style.flags & 48) == 48;
        rightAligned = !bottomAligned && (style.flags & 32) == 32;
        centerAligned = (style.flags & 3) == 3;
        leftAligned = !centerAligned && (style.flags & 2) == 2;
        fillItemHeight = (style.flags & 1024) == 1024;
        scrollable = (style.flags & 4096) == 4096;
    }

    /**
     * Animation step. Under lock, the backdrop, border and item list advance by frameTime against
     * the clip context; any exception ends this tick silently.
     */
    public void tick(long frameTime, ClipContext clip) {
        if (!laidOut) return;
        synchronized (lock) {
            try {
                if (isClipped()) {
                    clip.setClip(0, 0, width, height);
                }
                if (backdrop != null) {
                    backdrop.render(this, null, frameTime, clip);
                }
                if (border != null) {
                    border.render(this, null, frameTime, clip);
                }
                if (itemList != null) {
                    itemList.tick(frameTime, clip);
                }
            } catch (Exception ignored) { }
        }
    }

    /**
     * A subclass returning true makes tick clip to the full screen first.
     */
    public boolean isClipped() {
        return false;
    }

    /**
     * Lays out first if needed. Then, under lock, it draws in order: backdrop (or white fill),
     * header, items, help text, border and scroll arrows. paintItems must run before the arrow
     * block because it sets this frame's arrow flags.
     */
    public void paint(Graphics g) {
        if (suspended) return;
        if (!laidOut) {
            relayout(getCanvasWidth(), getCanvasHeight());
        } else if (layoutPending) {
            layoutContent(0, 0, width, height);
            layoutPending = false;
        }
        synchronized (lock) {
            // bd is the border weight; the drawable box is the screen inset by padding plus bd on
            // each side.
            int bd = border != null
                    ? border.weight
                    : 0;
            int drawWidth = width;
            drawWidth -= paddingLeft;
            drawWidth -= paddingRight;
            drawWidth -= bd << 1;
            int drawX = paddingLeft;
            drawX += bd;
            int drawXR = drawX;
            drawXR += drawWidth;
            int drawHeight = height;
            drawHeight -= paddingTop;
            drawHeight -= paddingBottom;
            drawHeight -= bd << 1;
            int drawY = paddingTop;
            drawY += bd;
            // The box width shrinks to what the item list needs. Example: drawX 6, drawXR 234,
            // fitted width 100 and centred gives diff=(234-6-100)>>1=64, so the box spans 70 to
            // 170. With leftAligned the box ends at drawXR.
            if (fillItemHeight) {
                int itemWidth = contentWidth;
                if (itemList != null) {
                    itemWidth = itemList.fitWidth(drawWidth, drawWidth);
                }
                drawWidth = itemWidth;
                if (leftAligned) {
                    drawX = drawXR;
                    drawX -= drawWidth;
                } else if (centerAligned) {
                    int diff = drawXR;
                    diff -= drawX;
                    diff -= drawWidth;
                    diff = diff >> 1;
                    drawX += diff;
                    drawXR -= diff;
                } else {
                    drawXR = drawX;
                    drawXR += drawWidth;
                }
            }
            // The height shrinks to the smaller of contentHeight and the list's measured height,
            // plus topOffset. Example with bottomAligned: height 320, padding 4 and 4, drawHeight
            // 100 gives drawY=4+(312-100)/2=110. With rightAligned the box sits one pixel above
            // the bottom padding.
            if (scrollable) {
                int itemHeight = contentHeight;
                if (itemList != null) {
                    int fit = itemList.measureHeight(drawWidth, drawWidth);
                    if (fit < itemHeight) itemHeight = fit;
                }
                drawHeight = itemHeight;
                drawHeight += topOffset;
                if (rightAligned) {
                    drawY = height;
                    drawY -= paddingBottom;
                    drawY -= drawHeight;
                    drawY -= 1;
                } else if (bottomAligned) {
                    int diff = height;
                    diff -= paddingTop;
                    diff -= paddingBottom;
                    diff -= drawHeight;
                    drawY = paddingTop + (diff >> 1);
                }
            }
            int clipY1 = g.getClipY();
            int clipY2 = drawHeight;
            clipY2 += drawY;
            clipY2 += bd;
            clipY1 = drawY;
            clipY1 += bd;
            if (backdrop != null) {
                backdrop.paint(drawX, clipY1, drawWidth, clipY2 - clipY1, g);
            } else {
                g.setColor(0xffffff);
                g.fillRect(drawX, clipY1, drawWidth, clipY2 - clipY1);
            }
            int contentOffset = drawY;
            // header.posY records where the header was drawn, and content starts headerHeight
            // below it.
            if (header != null) {
                header.paint(drawX, contentOffset, drawX, drawXR, g);
                header.posY = contentOffset;
                contentOffset += headerHeight;
            }
            // Help text goes directly under the header, in the helpHeight band that layoutContent
            // reserved above the content.
            int helpOffset = contentOffset;
            paintItems(g);
            if (hasHelp) {
                helpText.paint(paddingLeft, helpOffset, paddingLeft, drawXR, g);
            }
            // The border is drawn after the content, around the box grown by bd on every side.
            if (border != null) {
                border.paint(drawX - bd, drawY - bd, drawWidth + (bd << 1), drawHeight + (bd << 1), g);
            }
            int arrHalf;
            int arrX = 0;
            int arrY = 0;
            int arrW = width;
            // With arrowSize 12, the up triangle has its base at arrowY+5 and its apex at arrowY.
            // The down triangle has its base at arrowY+7 and its apex at arrowY+12, so row
            // arrowY+6 stays empty between them.
            if (showArrows) {
                g.setColor(this.arrowColor);
                arrX = this.arrowX;
                arrY = this.arrowY;
                arrW = this.arrowSize;
                arrHalf = arrW / 2;
                if (showUpArrow) {
                    g.fillTriangle(arrX, arrY + arrHalf - 1, arrX + arrW, arrY + arrHalf - 1, arrX + arrHalf, arrY);
                }
                if (showDownArrow) {
                    g.fillTriangle(arrX, arrY + arrHalf + 1, arrX + arrW, arrY + arrHalf + 1, arrX + arrHalf, arrY + arrW);
                }
            }
        }
    }

    /**
     * Saves the caller's clip and clips to the content rectangle. It then decides the arrows and
     * alignment offsets, positions and paints the item list, and finally restores the saved clip
     * for the help, border and arrow drawing.
     */
    protected void paintItems(Graphics g) {
        if (itemList == null) return;
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipWidth = g.getClipWidth();
        int clipHeight = g.getClipHeight();
        int offsetY = this.contentY;
        int areaX = this.contentX;
        int areaHeight = this.contentHeight;
        int areaWidth = this.contentWidth;
        int contentHeight = itemList.measureHeight(areaWidth, areaWidth);
        g.clipRect(areaX, offsetY, areaWidth, areaHeight);
        // If the content rectangle lies outside the current clip, nothing is painted and the arrow
        // flags keep their previous values.
        if (g.getClipHeight() > 0) {
            showArrows = false;
            // Taller content shows arrows instead of being aligned. Up appears when visible is
            // non-zero. Down appears when the scroll index is not on the last item, or when the
            // focused item is taller than the viewport, provided totalHeight plus contentHeight
            // exceeds the viewport.
            if (contentHeight > itemList.viewportHeight) {
                showArrows = true;
                showUpArrow = itemList.visible != 0;
                showDownArrow = (itemList.scrollIndex != itemList.size() - 1
                                 || itemList.focused != null
                                    && itemList.focused.itemHeight > itemList.viewportHeight)
                                 && itemList.totalHeight() + contentHeight > itemList.viewportHeight;
            } else if (bottomAligned) {
                int diff = areaHeight;
                diff -= contentHeight;
                diff = diff >> 1;
                offsetY += diff;
            } else if (rightAligned) {
                int diff = areaHeight;
                diff -= contentHeight;
                offsetY += diff;
            }
            int margin = itemList.margin;
            // Both branches leave a width of margin. Centring moves x by (areaWidth-margin)/2, and
            // leftAligned moves it by areaWidth-margin; width 228 with margin 28 gives offsets of
            // 100 and 200.
            if (centerAligned) {
                int center = areaWidth;
                center -= margin;
                center = center >> 1;
                areaX += center;
                areaWidth -= areaWidth;
                areaWidth += margin;
            } else if (leftAligned) {
                int space = areaWidth;
                space -= margin;
                areaX += space;
                areaWidth -= space;
            }
            itemList.posX = areaX;
            itemList.posY = offsetY;
            itemList.paint(areaX, offsetY, areaX, areaX + areaWidth, g);
        }
        g.setClip(clipX, clipY, clipWidth, clipHeight);
    }

    /**
     * Creates the label on first use. Null text hides the help. Otherwise the height is measured
     * only once a width is known, and before that relayout measures it. A changed helpHeight
     * requests a relayout.
     */
    public void setHelpText(String text) {
        if (helpText == null) {
            helpText = new TextLabel(null, text, Theme.defaultStyle);
            helpText.screen = this;
        } else {
            helpText.setText(text);
        }
        int oldHeight = helpHeight;
        if (text == null) {
            helpHeight = 0;
            hasHelp = false;
        } else if (width != 0) {
            helpHeight = helpText.measureHeight(width, width);
            hasHelp = true;
        }
        if (helpHeight != oldHeight) {
            requestRelayout();
        }
    }

    /**
     * Under lock, this translates the key (-1 if getGameAction throws) and offers it to onKeyDown.
     * When the key is handled or a repaint was deferred, it calls close, which notifies
     * exitListener at most once, and repaints. The finally block clears inKeyEvent and exiting for
     * the next press.
     */
    public void keyPressed(int key) {
        lastInputTime = System.currentTimeMillis();
        synchronized (lock) {
            try {
                inKeyEvent = true;
                int gameAction = -1;
                try {
                    gameAction = getGameAction(key);
                } catch (Exception ignored) { }
                if (onKeyDown(key, gameAction) || canDraw) {
                    canDraw = false;
                    close();
                    this.repaint();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                inKeyEvent = false;
                exiting = false;
            }
        }
    }

    /**
     * Same flow as keyPressed but without close and without taking lock; the fallback game action
     * is 0.
     */
    public void keyRepeated(int key) {
        try {
            inKeyEvent = true;
            lastInputTime = System.currentTimeMillis();
            int gameAction = 0;
            try {
                gameAction = getGameAction(key);
            } catch (Exception ignored) { }
            if (onKeyRepeat(key, gameAction) || canDraw) {
                canDraw = false;
                this.repaint();
            }
        } finally {
            inKeyEvent = false;
        }
    }

    /**
     * Like keyRepeated, but it runs under lock.
     */
    public void keyReleased(int key) {
        try {
            synchronized (lock) {
                inKeyEvent = true;
                lastInputTime = System.currentTimeMillis();
                int gameAction = 0;
                try {
                    gameAction = getGameAction(key);
                } catch (Exception ignored) { }
                if (onKeyUp(key, gameAction) || canDraw) {
                    canDraw = false;
                    repaint();
                }
            }
        } finally {
            inKeyEvent = false;
        }
    }

    /**
     * Used by relayout as the title when the screen was given no style.
     */
    protected abstract String getDefaultTitle();

    /**
     * Widgets outside the item list that showNotify attaches and hideNotify detaches; the default
     * list is empty.
     */
    protected Widget[] getItems() {
        return new Widget[0];
    }

    /**
     * The result decides whether the key handler repaints.
     */
    protected boolean onKeyDown(int key, int gameAction) {
        if (itemList == null) return false;
        return itemList.onKeyDown(key, gameAction);
    }

    protected boolean onKeyRepeat(int key, int gameAction) {
        if (itemList == null) return false;
        return itemList.onKeyRepeat(key, gameAction);
    }

    protected boolean onKeyUp(int key, int gameAction) {
        if (itemList == null) return false;
        return itemList.onKeyUp(key, gameAction);
    }

    /**
     * Only the first call per key press reaches exitListener; exiting is reset after keyPressed
     * finishes.
     */
    public void close() {
        if (exitListener != null && !exiting) {
            exiting = true;
            exitListener.onExit(this);
        }
    }

    /**
     * Stores the listener for handleCommand without replacing commandAdapter on the platform.
     */
    public void setCommandListener(CommandListener l) {
        commandListener = l;
    }

    public CommandListener getCommandListener() {
        return commandListener;
    }

    /**
     * Replaces the commands on the canvas: previously added ones are removed, then the new entries
     * are added and tracked up to the first null. A null list only empties the tracked list.
     * focused becomes focusedItem.
     */
    protected void setCommands(CommandList commands, Widget focused) {
        if (commands != null) {
            Object[] commandArray = commands.toArray();
            if (this.commands == null) {
                this.commands = new CommandList(commandArray.length);
            } else {
                if (this.commands.size() > 0) {
                    removeCommands(focused);
                }
                this.commands.clear();
            }
            for (int i = 0; i < commandArray.length; i++) {
                Command cmd = (Command) commandArray[i];
                if (cmd == null) break;
                addCommand(cmd);
                this.commands.add(cmd);
            }
        } else if (this.commands != null) {
            this.commands.clear();
        }
        focusedItem = focused;
    }

    /**
     * Removes the tracked commands from the canvas up to the first null but keeps the tracked
     * list; focusedItem is cleared only if it is the given widget.
     */
    protected void removeCommands(Widget focused) {
        if (this.commands != null) {
            Object[] commandArray = this.commands.toArray();
            for (int i = 0; i < commandArray.length; i++) {
                Command cmd = (Command) commandArray[i];
                if (cmd == null) break;
                removeCommand(cmd);
            }
        }
        if (this.focusedItem == focused) {
            this.focusedItem = null;
        }
    }

    /**
     * Sends a command through the same adapter the platform uses; exceptions are swallowed.
     */
    protected void dispatchCommand(Command c) {
        if (commandAdapter != null) {
            try {
                commandAdapter.commandAction(c, this);
            } catch (Exception ignored) { }
        }
    }

    /**
     * Offers the command to the item list (or to the focused widget when there is no list), then
     * to the application listener. It returns true when either takes the command. The finally
     * block requests a relayout on every path.
     */
    protected boolean handleCommand(Command c) {
        try {
            Widget item = itemList;
            if (item == null) {
                item = getFocusedItem();
            }
            if (item != null) {
                boolean handled = item.onCommand(c);
                if (handled) return true;
            }
            if (commandListener != null) {
                commandListener.commandAction(c, this);
                return true;
            }
            return false;
        } finally {
            requestRelayout();
        }
    }

    public void setFullScreenMode(boolean flag) {
        super.setFullScreenMode(flag);
        requestRepaint();
    }

    /**
     * Returns early while lock is still null. A change means the width differs from the stored
     * width or the height differs from lastHeight; it invalidates the item list and runs a full
     * relayout at the new size.
     */
    public void sizeChanged(int width, int height) {
        if (lock == null) return;
        boolean sizeChanged = width == this.width && height == lastHeight
                ? false : true;
        if (sizeChanged) {
            lastHeight = this.height;
            this.width = width;
            this.height = height;
        }
        if (sizeChanged) {
            if (itemList != null) {
                itemList.invalidate();
            }
            relayout(width, height);
        }
    }

    public int getScreenHeight() {
        return height;
    }

    /**
     * With focusOverride set, the first item at firstIndex or later whose selectable is non-zero
     * wins; otherwise the list's focused item is returned. Without a list, the result is
     * focusedItem from setCommands.
     */
    public Widget getFocusedItem() {
        if (itemList != null) {
            if (itemList.focusOverride) {
                Widget[] items = itemList.getItemArray();
                for (int i = 0; i < items.length; ++i) {
                    if (i >= itemList.firstIndex && items[i].selectable != 0) {
                        return items[i];
                    }
                }
            }
            return itemList.focused;
        }
        return focusedItem;
    }

    /**
     * Exceptions from the listener are swallowed.
     */
    protected void notifySelection(Widget item) {
        if (selectionListener != null) {
            try {
                selectionListener.onAction(item);
            } catch (Exception ignored) { }
        }
    }

    protected int getTopInset() {
        return 0;
    }

    public int getCanvasHeight() {
        return getHeight();
    }

    public int getCanvasWidth() {
        return getWidth();
    }

    /**
     * FIRE counts as clear except when it comes from KEY_NUM5.
     */
    public boolean isClearKey(int c, int gameAction) {
        return gameAction == Canvas.FIRE && c != Canvas.KEY_NUM5;
    }

    /**
     * Key code -6 counts only when the platform does not map it to a direction.
     */
    public final boolean isLeftSoftKey(int c, int gameAction) {
        if (gameAction != Canvas.LEFT && gameAction != Canvas.RIGHT
            && gameAction != Canvas.UP && gameAction != Canvas.DOWN) {
            return c == -6;
        }
        return false;
    }

    /**
     * Key code -7 counts under the same direction rule as the left soft key.
     */
    public final boolean isRightSoftKey(int c, int gameAction) {
        if (gameAction != Canvas.LEFT && gameAction != Canvas.RIGHT
            && gameAction != Canvas.UP && gameAction != Canvas.DOWN) {
            return c == -7;
        }
        return false;
    }

    public final boolean isNoOpKey(int c, int gameAction) {
        if (gameAction != Canvas.LEFT && gameAction != Canvas.RIGHT
            && gameAction != Canvas.UP && gameAction != Canvas.DOWN) {
            return false;
        }
        return false;
    }

    public boolean isSoftKey(int c, int gameAction) {
        return isLeftSoftKey(c, gameAction)
                || isRightSoftKey(c, gameAction)
                || isNoOpKey(c, gameAction);
    }
}
