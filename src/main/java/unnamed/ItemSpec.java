package unnamed;

import javax.microedition.lcdui.Font;

/**
 * One style: margins, spacings, paddings, layout flags, text colour, font, backdrop, border and a
 * table of extra properties. keys[i] holds values[i]; key 1 holds the style a widget takes while
 * it has the focus.
 */
public class ItemSpec {
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
    public static final Boolean FALSE_VALUE = Boolean.FALSE;

    public String name;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int marginBottom;
    public int spacingX;
    public int spacingY;
    /**
     * The gap inside a widget between its parts, such as a choice icon and its label.
     */
    public int padding;
    /**
     * Top padding.
     */
    public int paddingTop;
    /**
     * Left and right padding.
     */
    public int paddingSides;
    /**
     * Bottom padding.
     */
    public int paddingBottom;
    public int flags;
    private final int color;
    private final IntValueRef colorRef;
    public Font font;
    /**
     * The backdrop, painted behind the content.
     */
    public Renderer backdrop;
    /**
     * The border, painted around the content.
     */
    public Renderer border;
    private final short[] keys;
    private final Object[] values;

    public ItemSpec(int marginLeft, int marginRight, int marginTop, int marginBottom,
            int spacingX, int spacingY, int padding, int paddingTop, int paddingSides,
            int paddingBottom, int flags, int color, IntValueRef colorRef, Font font,
            Renderer backdrop, Renderer border, short[] keys, Object[] values) {
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.marginTop = marginTop;
        this.marginBottom = marginBottom;
        this.spacingX = spacingX;
        this.spacingY = spacingY;
        this.padding = padding;
        this.paddingTop = paddingTop;
        this.paddingSides = paddingSides;
        this.paddingBottom = paddingBottom;
        this.flags = flags;
        this.color = color;
        this.colorRef = colorRef;
        this.font = font;
        this.backdrop = backdrop;
        this.border = border;
        this.keys = keys;
        this.values = values;
    }

    public ItemSpec(int marginLeft, int marginRight, int marginTop, int marginBottom,
            int spacingX, int spacingY, int padding, int paddingTop, int paddingSides,
            int paddingBottom, int flags, int color, Font font, Renderer backdrop,
            Renderer border, short[] keys, Object[] values) {
        this(marginLeft, marginRight, marginTop, marginBottom, spacingX, spacingY, padding,
                paddingTop, paddingSides, paddingBottom, flags, color, null, font, backdrop,
                border, keys, values);
    }

    /**
     * Null when the key is not in the table.
     */
    public Object getValue(int key) {
        if (keys != null) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == key) {
                    return values[i];
                }
            }
        }
        return null;
    }

    public Boolean getBooleanValue(int key) {
        return (Boolean) getValue(key);
    }

    public Integer getIntValue(int key) {
        return (Integer) getValue(key);
    }

    /**
     * The text colour: the colour reference's value when there is one, else the plain colour.
     */
    public int getValueOrDefault() {
        return colorRef != null ? colorRef.value : color;
    }

    /**
     * Tells the painters that this style is being let go, so they can drop what they hold.
     */
    public void fireAction() {
        if (backdrop != null) {
            backdrop.onDetach();
        }
        if (border != null) {
            border.onDetach();
        }
    }
}
