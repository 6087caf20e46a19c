/*
 * Holds the application's shared look and state: a fixed set of ItemSpec styles, a name-keyed
 * style table, an image cache and the current display references. The static initialiser names
 * each style and files it in the table. styleOf resolves a widget's style from its screen title,
 * its parent's tag and its own tag, and caches the combined key back into that same table.
 * setScreen shows a displayable and records the screen an alert returns to, and clearAll empties
 * the image cache and calls fireAction on every table entry.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public final class Theme {

    /**
     * Passed only to the list style below; being static, one instance serves every use.
     */
    public static final Renderer focusPaint = new GradientLine(0xffffff, 0x8000, 0, 0, 100, true);
    public static final Font defaultFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    /**
     * Both are null; defaultStyle passes them in its two renderer positions, where other entries
     * pass null or a renderer directly.
     */
    public static final Renderer nullPaint = null;
    public static final Renderer emptyRenderer = null;

    /**
     * Resource names that both horizontal choice styles pass under keys 135 and 134, next to an
     * ArrowIcon under key 39.
     */
    public static final String ARROW_LEFT_FILE = "/arrow-left.png";
    public static final String ARROW_RIGHT_FILE = "/arrow-right.png";


    /**
     * This is the 18-argument form: twelve integers, then an IntValueRef or null, a font, two
     * renderer slots, and key and value arrays matched by index. Both arrays must keep the same
     * length and order.
     */
    public static final ItemSpec defaultStyle = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        null,
        defaultFont,
        nullPaint,
        emptyRenderer,
        /* property keys and the values assigned to them */
        null,
        null
        );
    /**
     * This is the 17-argument form, also used by choiceGroupLabel and browserTextItalic; it lacks
     * the IntValueRef that 18-argument entries place before the font.
     */
    public static final ItemSpec browserTextBoldItalic = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_MEDIUM),
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    /**
     * Where an IntValueRef is given, as here, it repeats the twelfth integer; every entry below
     * that passes one follows the same pattern.
     */
    public static final ItemSpec alertContent = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0xffffff,
        new IntValueRef(0xffffff, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    /**
     * Its GradientLine is a separate instance from focusPaint, and the two differ only in their
     * second colour argument.
     */
    public static final ItemSpec alert = new ItemSpec(
        5,
        5,
        5,
        5,
        0xf,
        0xf,
        5,
        5,
        5,
        5,
        2099,
        0xffffff,
        new IntValueRef(0xffffff, false),
        Font.getDefaultFont(),
        new GradientLine(0xffffff, 0xff, 0, 0, 100, true),
        null,
        new short[]{209, 112},
        new Object[]{ ItemSpec.FALSE_VALUE,
        ItemSpec.TRUE_VALUE}
        );
    /**
     * Key 39 carries a MenuIcon here, while both horizontal choice styles put an ArrowIcon under
     * the same key.
     */
    public static final ItemSpec menu = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        null,
        defaultFont,
        null,
        null,
        new short[]{
            16,
            39
        },
        new Object[]{
            new IntValueRef(0xffff00, false), new MenuIcon()
        }
        );
    public static final ItemSpec browserText = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        null,
        defaultFont,
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    /**
     * Both ConfirmForm and PasswordForm build their screens with this style.
     */
    public static final ItemSpec list = new ItemSpec(
        0,
        0,
        0,
        0,
        5,
        5,
        5,
        5,
        5,
        5,
        2051,
        0,
        null,
        defaultFont,
        focusPaint,
        null,
        new short[]{209, 5, 4},
        new Object[]{ItemSpec.FALSE_VALUE,
        "equal",
        new Integer(1)}
        );
    public static final ItemSpec browserTextBold = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        new IntValueRef(0, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    /**
     * The label style of both forms; it passes no property arrays at all.
     */
    public static final ItemSpec formText = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        2,
        0,
        new IntValueRef(0, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
        null,
        null,
        null,
        null
        );
    public static final ItemSpec browserTextItalic = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM),
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    public static final ItemSpec browserOption = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        2049,
        0,
        null,
        defaultFont,
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    /**
     * Keys 119 and 120 appear in no other entry.
     */
    public static final ItemSpec scrollBar = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        null,
        defaultFont,
        new Indicator(new IntValueRef(0xffffff, false)),
        null,
        new short[]{209, 119, 120},
        new Object[]{ItemSpec.FALSE_VALUE,
        new Integer(3),
        new IntValueRef(0xc0c0c0, false)}
        );
    public static final ItemSpec browser = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        null,
        defaultFont,
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    public static final ItemSpec browserOptionItem = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        null,
        defaultFont,
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    public static final ItemSpec rssDescriptionAlert = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        null,
        defaultFont,
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    /**
     * It stores Integer 1 under key 7, the same value as listItem, so both give an IconItem
     * right-hand placement.
     */
    public static final ItemSpec listItemFocused = new ItemSpec(
        0,
        0,
        0,
        0,
        5,
        5,
        5,
        5,
        5,
        5,
        2051,
        0xeef1e5,
        new IntValueRef(0xeef1e5, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
        new Shadow(0x073b46, 0x042931, -50, 8, 8),
        null,
        new short[]{209, 7},
        new Object[]{ItemSpec.FALSE_VALUE,
        new Integer(1)}
        );
    /**
     * Keys 149, 148 and 147 appear only here and in menuItem, with equal values (0xff is 255).
     */
    public static final ItemSpec menuItemFocused = new ItemSpec(
        0,
        0,
        0,
        0,
        9,
        9,
        2,
        2,
        2,
        2,
        2049,
        0x222211,
        new IntValueRef(0x222211, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL),
        new Border(0x222211, 8, 8, 0x222211, 1),
        null,
        new short[]{149, 148, 147},
        new Object[]{new Integer(10),
        new Integer(8),
        new IntValueRef(255, false)}
        );
    public static final ItemSpec choiceItemFocused = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0xff0000,
        new IntValueRef(0xff0000, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE),
        null,
        null,
        new short[]{150},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    public static final ItemSpec browserLinkFocused = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0xff0000,
        new IntValueRef(0xff0000, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
        null,
        null,
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    /**
     * It differs from browserInput in its integers five to ten (1 here, 2 there) and in its
     * RoundedBorder's colour and second argument.
     */
    public static final ItemSpec browserInputFocused = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        2049,
        0,
        null,
        defaultFont,
        null,
        new RoundedBorder(0x142850, 2, 10, 10),
        new short[]{209},
        new Object[]{ItemSpec.FALSE_VALUE}
        );
    /**
     * Used as the value under key 3 in both horizontal choice styles, which are declared after it.
     */
    public static final ItemSpec choiceGroupLabel = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        512,
        0,
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE),
        null,
        null,
        null,
        null
        );
    public static final ItemSpec textBoxFocused = new ItemSpec(
        0,
        0,
        0,
        0,
        3,
        3,
        3,
        3,
        3,
        3,
        2049,
        0,
        null,
        defaultFont,
        new Outline(0xffffff, 8, 8),
        null,
        new short[]{
            80,
            150,
            132
        },
        new Object[]{
            ItemSpec.FALSE_VALUE,
            ItemSpec.FALSE_VALUE,
            ItemSpec.TRUE_VALUE
        }
        );
    public static final ItemSpec directInputTextBoxFocused = new ItemSpec(
        0,
        0,
        0,
        0,
        5,
        3,
        3,
        3,
        1,
        3,
        2049,
        0,
        null,
        defaultFont,
        new Outline(0xc0c0c0, 8, 8),
        null,
        new short[]{
            29,
            80,
            150,
            132
        },
        new Object[]{
            ItemSpec.TRUE_VALUE,
            ItemSpec.FALSE_VALUE,
            ItemSpec.FALSE_VALUE,
            ItemSpec.TRUE_VALUE
        }
        );
    /**
     * It differs from horizontalChoice only in its outline colour and in lacking key 1.
     */
    public static final ItemSpec horizontalChoiceFocused = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        2050,
        0,
        null,
        defaultFont,
        new Outline(0xffffff, 8, 8),
        null,
        new short[]{
            3,
            132,
            39,
            135,
            134
        },
        new Object[]{
            choiceGroupLabel,
            ItemSpec.TRUE_VALUE,
            new ArrowIcon(),
            ARROW_LEFT_FILE,
            ARROW_RIGHT_FILE
        }
        );
    /**
     * The border sits in the border slot, where most styles use the backdrop slot. Key 1 points
     * at browserInputFocused.
     */
    public static final ItemSpec browserInput = new ItemSpec(
        0,
        0,
        0,
        0,
        2,
        2,
        2,
        2,
        2,
        2,
        2049,
        0,
        null,
        defaultFont,
        null,
        new RoundedBorder(0x1e5556, 1, 10, 10),
        new short[]{209, 1},
        new Object[]{ItemSpec.FALSE_VALUE, browserInputFocused}
        );
    /**
     * Each style that names a focused variant under key 1 is declared after that variant, because
     * static initialisers run in textual order.
     */
    public static final ItemSpec menuItem = new ItemSpec(
        0,
        0,
        0,
        0,
        10,
        10,
        3,
        3,
        3,
        3,
        1,
        0x1e5556,
        new IntValueRef(0x1e5556, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL),
        null,
        null,
        new short[]{149, 148, 147, 1},
        new Object[]{
            new Integer(10),
            new Integer(8),
            new IntValueRef(0xff, false),
            menuItemFocused
        }
        );
    public static final ItemSpec browserLink = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0x0000ff,
        new IntValueRef(0x0000ff, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM),
        null,
        null,
        new short[]{209, 1},
        new Object[]{ItemSpec.FALSE_VALUE, browserLinkFocused}
        );
    /**
     * It has the same integers, font and outline as directInputTextBoxFocused and textBox; the
     * three differ only in their property arrays.
     */
    public static final ItemSpec directInputTextBox = new ItemSpec(
        0,
        0,
        0,
        0,
        5,
        3,
        3,
        3,
        1,
        3,
        2049,
        0,
        null,
        defaultFont,
        new Outline(0xc0c0c0, 8, 8),
        null,
        new short[]{
            29,
            80,
            1,
            150,
            132
        },
        new Object[]{ItemSpec.TRUE_VALUE,
        ItemSpec.FALSE_VALUE,
        directInputTextBoxFocused,
        ItemSpec.FALSE_VALUE,
        ItemSpec.TRUE_VALUE}
        );
    public static final ItemSpec choiceItem = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        0,
        0,
        new IntValueRef(0, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
        null,
        null,
        new short[]{
            150,
            1
        },
        new Object[]{
            ItemSpec.FALSE_VALUE,
            choiceItemFocused
        }
        );
    /**
     * Key 1 gives textBoxFocused, whose integers five to ten are all 3 and whose outline colour is
     * 0xffffff.
     */
    public static final ItemSpec textBox = new ItemSpec(
        0,
        0,
        0,
        0,
        5,
        3,
        3,
        3,
        1,
        3,
        2049,
        0,
        null,
        defaultFont,
        new Outline(0xc0c0c0, 8, 8),
        null,
        new short[]{
            80,
            150,
            132,
            1
        },
        new Object[]{ItemSpec.FALSE_VALUE,
        ItemSpec.FALSE_VALUE,
        ItemSpec.TRUE_VALUE,
        textBoxFocused}
        );
    public static final ItemSpec horizontalChoice = new ItemSpec(
        0,
        0,
        0,
        0,
        1,
        1,
        1,
        1,
        1,
        1,
        2050,
        0,
        null,
        defaultFont,
        new Outline(8687456, 8, 8),
        null,
        new short[]{
            3,
            132,
            39,
            135,
            134,
            1
        },
        new Object[]{
            choiceGroupLabel,
            ItemSpec.TRUE_VALUE,
            new ArrowIcon(),
            ARROW_LEFT_FILE,
            ARROW_RIGHT_FILE,
            horizontalChoiceFocused
        }
        );
    /**
     * Apart from alert, this is the only style whose first four integers are non-zero.
     */
    public static final ItemSpec listItem = new ItemSpec(
        2,
        2,
        2,
        2,
        5,
        5,
        5,
        5,
        5,
        5,
        2051,
        0x1e5556,
        new IntValueRef(0x1e5556, false),
        Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL),
        null,
        null,
        new short[]{209, 7, 1},
        new Object[]{ItemSpec.FALSE_VALUE,
        new Integer(1),
        listItemFocused}
        );

    public static ItemSpec currentStyle = Theme.defaultStyle;
    /**
     * The one table for named styles and for the composite keys that styleOf caches; 32 is only
     * the starting capacity.
     */
    static final Hashtable styles = new Hashtable(32);
    public static ItemSpec lastStyle;
    public static BaseScreen currentScreen;
    public static Display display;
    public static MIDlet midlet;
    public static ScreenTicker ticker;
    /**
     * Created on first use by loadImage, so null means nothing has been cached yet.
     */
    protected static Hashtable imageCache;
    public static final Command cancelCommand = new Command("Cancel", Command.CANCEL, 3);
    public static final Command okCommand = new Command("OK", Command.OK, 2);

    static {
        // Every style above already exists when this block runs. The digit keys map to
        // choiceGroupLabel and the focused variants, and these same objects are also filed below
        // under their names.
        Theme.styles.put("0", Theme.choiceGroupLabel);
        Theme.styles.put("1", Theme.browserInputFocused);
        Theme.styles.put("2", Theme.menuItemFocused);
        Theme.styles.put("3", Theme.browserLinkFocused);
        Theme.styles.put("4", Theme.directInputTextBoxFocused);
        Theme.styles.put("5", Theme.choiceItemFocused);
        Theme.styles.put("6", Theme.textBoxFocused);
        Theme.styles.put("7", Theme.horizontalChoiceFocused);
        Theme.styles.put("8", Theme.listItemFocused);
        // Both keys are put again below with the same objects, which leaves these entries
        // unchanged.
        Theme.styles.put("list", Theme.list);
        Theme.styles.put("listitem", Theme.listItem);

        // Naming changes the shared instance. Each name set below equals the key it is filed
        // under, so a style's name finds it again.
        Theme.defaultStyle.name = "default";
        Theme.styles.put(Theme.defaultStyle.name, Theme.defaultStyle);

        Theme.menu.name = "menu";
        Theme.styles.put(Theme.menu.name, Theme.menu);
        Theme.list.name = "list";
        Theme.styles.put( Theme.list.name, Theme.list );
        Theme.alert.name = "alert";
        Theme.styles.put( Theme.alert.name, Theme.alert );
        Theme.alertContent.name = "alertcontent";
        Theme.styles.put( Theme.alertContent.name, Theme.alertContent );
        Theme.scrollBar.name = "scrollbar";
        Theme.styles.put( Theme.scrollBar.name, Theme.scrollBar );
        Theme.listItem.name = "listitem";
        Theme.styles.put(Theme.listItem.name, Theme.listItem);

        Theme.browser.name = "browser";
        Theme.styles.put(Theme.browser.name, Theme.browser);
        Theme.browserTextBoldItalic.name = "browsertextbolditalic";
        Theme.styles.put(Theme.browserTextBoldItalic.name, Theme.browserTextBoldItalic);
        Theme.browserText.name = "browsertext";
        Theme.styles.put(Theme.browserText.name, Theme.browserText);
        Theme.browserTextBold.name = "browsertextbold";
        Theme.styles.put(Theme.browserTextBold.name, Theme.browserTextBold);
        Theme.browserTextItalic.name = "browsertextitalic";
        Theme.styles.put(Theme.browserTextItalic.name, Theme.browserTextItalic);
        Theme.browserOption.name = "browseroption";
        Theme.styles.put(Theme.browserOption.name, Theme.browserOption);
        Theme.browserOptionItem.name = "browseroptionitem";
        Theme.styles.put(Theme.browserOptionItem.name, Theme.browserOptionItem);
        Theme.browserInput.name = "browserinput";
        Theme.styles.put(Theme.browserInput.name, Theme.browserInput);
        Theme.browserInputFocused.name = "browserinputfoc";
        Theme.styles.put("browserinputfoc", Theme.browserInputFocused);
        Theme.browserLink.name = "browserlink";
        Theme.styles.put(Theme.browserLink.name, Theme.browserLink);
        Theme.browserLinkFocused.name = "browserlinkfoc";
        Theme.styles.put("browserlinkfoc", Theme.browserLinkFocused);

        Theme.rssDescriptionAlert.name = "rssdescriptionalert";
        Theme.styles.put("rssdescriptionalert", Theme.rssDescriptionAlert);

        //menu
        Theme.menuItem.name = "menuitem" ;
        Theme.styles.put("menuitem", Theme.menuItem);
        Theme.menuItemFocused.name = "menuitemfocused";
        Theme.styles.put("menuitemfocused", Theme.menuItemFocused);

        //list
        Theme.listItemFocused.name = "listitemfocused";
        Theme.styles.put("listitemfocused", Theme.listItemFocused);
        Theme.formText.name = "formtext";
        Theme.styles.put("formtext", Theme.formText);

        Theme.choiceItem.name = "choiceitem";
        Theme.styles.put("choiceitem", Theme.choiceItem);
        Theme.choiceItemFocused.name = "choiceitemfocused";
        Theme.styles.put("choiceitemfocused", Theme.choiceItemFocused);
        Theme.choiceGroupLabel.name = "choicegrouplabel";
        Theme.styles.put("choicegrouplabel", Theme.choiceGroupLabel);
        Theme.horizontalChoice.name = "horizontalchoice";
        Theme.styles.put("horizontalchoice", Theme.horizontalChoice);
        Theme.horizontalChoiceFocused.name = "horizontalchoicefocused";
        Theme.styles.put("horizontalchoicefocused", Theme.horizontalChoiceFocused);

        //inputs
        Theme.textBox.name = "textbox";
        Theme.styles.put("textbox", Theme.textBox);
        Theme.textBoxFocused.name = "textboxfocused";
        Theme.styles.put("textboxfocused", Theme.textBoxFocused);

        Theme.directInputTextBox.name = "directinputtextbox";
        Theme.styles.put("directinputtextbox", Theme.directInputTextBox);
        Theme.directInputTextBoxFocused.name = "directinputtextboxfocused";
        Theme.styles.put("directinputtextboxfocused", Theme.directInputTextBoxFocused);
        // lastStyle starts as the default style once the table is complete.
        Theme.lastStyle = Theme.defaultStyle;
    }

    public Theme() {
    }

    // Loads an image resource, reusing a cached copy; caches it when asked to.
    public static Image loadImage(String file, Object transparentColor, boolean asTransparent) throws IOException {
        // Until the table exists, no lookup happens. A cached image is returned whatever
        // asTransparent is.
        if(imageCache != null) {
            Image image = (Image)imageCache.get(file);

            if(image != null){
                return image;
            }
        }

        Image image;
        // Image.createImage throws IOException for a missing resource, and the exception reaches
        // the caller.
        image = Image.createImage(file);

        // Only calls with asTransparent true store the image, and the first such call creates the
        // table. Loads with false read the resource again each time.
        if(asTransparent){
            if(imageCache == null){
                imageCache = new Hashtable();
            }
            imageCache.put(file, image);
            return image;
        }

        return image;
    }

    /*
    Finds the style of a widget, trying in turn:
     - title>tag (top level) or title>parenttag>tag (second level), also cached
     - title tag
     - title*tag, parenttag>tag, parenttag tag (second level only)
     - tag
     - the default style
     */
    public static ItemSpec styleOf(Widget item) {
        // An item not on a screen gets defaultStyle, and nothing is cached.
        if(item.screen == null) {
            return defaultStyle;
        }
        String key = item.tagName != null ? item.tagName : item.getTagName();
        // A null title still builds keys, because StringBuffer.append and string concatenation
        // both turn it into the text null.
        String pageid = item.screen.title;
        ItemSpec itemStyle = null;
        StringBuffer sbuf = new StringBuffer();
        sbuf.append(pageid);
        String id;

        // Example: a top-level item tagged listitem on a screen titled Main tries Main>listitem,
        // then Main listitem, then listitem. It finds Theme.listItem and stores it under
        // Main>listitem.
        if(item.parent == null) {
            sbuf.append( '>' ).append(key);
            id = sbuf.toString();
            // Cached ids live beside the named styles, so once Main>listitem is stored, a style
            // later put under Main listitem is not seen for that item.
            ItemSpec cachedStyle = (ItemSpec) styles.get(id);
            if(cachedStyle != null){
                return cachedStyle;
            }

            itemStyle = (ItemSpec) styles.get( pageid + " " + key);

        }else if(item.parent.parent == null) {
            Widget parent = item.parent;
            String ptag = parent.tagName ;
            if( ptag == null ){
              ptag = parent.getTagName();
            }

            sbuf.append( '>' ).append(ptag)
            .append( '>' ).append(key);
            id = sbuf.toString();
            ItemSpec cachedStyle = (ItemSpec) styles.get(id);
            if(cachedStyle != null){
                return cachedStyle;
            }

            itemStyle = (ItemSpec) styles.get(pageid + " " + key);
            if(itemStyle == null) {
                itemStyle = (ItemSpec) styles.get(pageid + "*" + key);
                if(itemStyle == null) {
                    itemStyle = (ItemSpec) styles.get(ptag + ">" + key);
                    if(itemStyle == null) {
                        itemStyle = (ItemSpec) styles.get(ptag + " " + key);
                    }
                }
            }
        } else {
            // Items whose parent has a parent of its own skip every title and parent lookup and
            // are never cached.
            id = null;
        }
        if(itemStyle == null) {
            // key falls back to getTagName, as the parent's tag does, since Hashtable.get throws
            // NullPointerException on a null key.
            itemStyle = (ItemSpec) Theme.styles.get(key);
            itemStyle = (itemStyle == null) ? Theme.defaultStyle : itemStyle;
        }
        if(id != null && itemStyle != null){
            styles.put(id, itemStyle);
        }

        return itemStyle;
    }

    public static ItemSpec styleOfScreen(BaseScreen screen) {
        // Looks up the bare title, so a title equal to a style name such as list returns that
        // style. Hashtable.get throws NullPointerException on a null title.
        ItemSpec itemStyle = (ItemSpec) styles.get(screen.title);
        if(itemStyle == null) {
            itemStyle = defaultStyle;
        }
        return itemStyle;
    }

    public static void setScreen(Display display, Displayable d){
        // When the current displayable is a Delegate, its target is recorded instead of the
        // wrapper.
        Object c = display.getCurrent();
        if(c instanceof Delegate) {
            c = ((Delegate)c).target;
        }

        if(d instanceof AlertScreen){
            AlertScreen alert = (AlertScreen) d;
            // Only the first show records a return screen, so showing the alert again keeps the
            // screen it first came from. If nothing is current, previousScreen stays null.
            if(alert.previousScreen == null) {
                alert.previousScreen = (Displayable) c;
            }
        }
        display.setCurrent(d);
    }

    public static void clearAll(){
        if(imageCache != null) {
            imageCache.clear();
        }
        // Walks every value, including ids cached by styleOf, so an ItemSpec filed under several
        // keys gets fireAction once per key. For example, choiceGroupLabel is filed under 0 and
        // choicegrouplabel.
        Enumeration enem = styles.elements();
        while(enem.hasMoreElements()) {
            ((ItemSpec)enem.nextElement()).fireAction();
        }
    }
}
