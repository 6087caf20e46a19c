/*
 * Adds a selection-icon column to list entries of radio and checkbox kinds and keeps icon and
 * label vertically aligned in one box. The icons are drawn once into four shared static images, a
 * checked and an unchecked one for each kind. layout must run before an icon shows, since it
 * creates the icons, sets iconSpace and both offsets and picks currentIcon; later setSelected
 * calls only swap currentIcon.
 */
package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * List entry that may draw a radio or checkbox icon before its label. Only the kinds
 * Choice.EXCLUSIVE and Choice.MULTIPLE get an icon.
 */
public class ChoiceItem extends IconItem {
    /**
     * Shared by all instances and drawn on first use, so they carry the iconColor of whichever
     * item created them first.
     */
    private static Image circleIcon;
    private static Image unselectedCircleIcon;
    private static Image squareIcon;
    private static Image unselectedSquareIcon;
    private boolean isCheckbox;
    private Image checkedIcon;
    private Image uncheckedIcon;
    public boolean selected;
    private Image currentIcon;
    private int iconSpace;
    private int labelOffsetY;
    public boolean hasIcon;
    private int kind;
    private int iconColor;
    private boolean noUncheckedIcon;
    private boolean noCheckedIcon;
    private int iconOffsetY;

    public ChoiceItem(String id, Image icon, int kind, ItemSpec style) {
        super(id, icon, style);
        this.kind = kind;
        // hasIcon and isCheckbox are fixed by kind here; other kinds fall through to IconItem's
        // layout and paint.
        this.hasIcon = kind == Choice.EXCLUSIVE || kind == Choice.MULTIPLE;
        this.isCheckbox = kind == Choice.MULTIPLE;
        this.type = 3;
    }

    protected String getTagName() {
        if (this.kind == Choice.EXCLUSIVE) {
            return "radiobox";
        }
        if (this.kind == Choice.MULTIPLE) {
            return "checkbox";
        }
        if (this.kind == Choice.IMPLICIT) {
            return "listitem";
        }
        // Every kind not matched above, such as Choice.POPUP, maps to popup.
        return "popup";
    }

    protected void layout(int firstLineWidth, int maxWidth) {
        if (!this.hasIcon) {
            super.layout(firstLineWidth, maxWidth);
            return;
        }
        // Each item fetches its icons once. The no-icon flags let one state go without an icon,
        // and that state then counts as zero size.
        if (this.checkedIcon == null && !this.noCheckedIcon) {
            this.checkedIcon = createCheckedIcon();
        }
        if (this.uncheckedIcon == null && !this.noUncheckedIcon) {
            this.uncheckedIcon = createUncheckedIcon();
        }
        int iconWidth = this.checkedIcon == null ? 0 : this.checkedIcon.getWidth();
        if (!this.noUncheckedIcon && this.uncheckedIcon.getWidth() > iconWidth) {
            iconWidth = this.uncheckedIcon.getWidth();
        }
        // Example: a 12 px checkbox icon and padding 2 give iconSpace 14, so the label is laid out
        // in widths 14 px narrower and the item's width then grows by 14.
        int space = iconWidth + this.padding;
        this.iconSpace = space;
        int iconHeight = this.checkedIcon == null ? 0 : this.checkedIcon.getHeight();
        if (!this.noUncheckedIcon && this.uncheckedIcon.getHeight() > iconHeight) {
            iconHeight = this.uncheckedIcon.getHeight();
        }
        super.layout(firstLineWidth - space, maxWidth - space);
        this.width += space;
        // When the icon is taller, the label moves within the icon height: flag 16 keeps it at the
        // top, 32 puts it at the bottom, and otherwise it is centered. For example, icon 12 and
        // label 8 give labelOffsetY 2 and height 12. When the label is taller, the icon moves the
        // same way instead.
        if (this.height < iconHeight) {
            this.iconOffsetY = 0;
            if ((this.layoutFlags & 16) == 16) {
                this.labelOffsetY = 0;
            } else if ((this.layoutFlags & 32) == 32) {
                this.labelOffsetY = iconHeight - this.height;
            } else {
                this.labelOffsetY = (iconHeight - this.height) / 2;
            }
            this.height = iconHeight;
        } else {
            if ((this.layoutFlags & 16) == 16) {
                this.iconOffsetY = 0;
            } else if ((this.layoutFlags & 32) == 32) {
                this.iconOffsetY = this.height - iconHeight;
            } else {
                this.iconOffsetY = (this.height - iconHeight) / 2;
            }
            this.labelOffsetY = 0;
        }
        if (this.selected) {
            this.currentIcon = this.checkedIcon;
        } else {
            this.currentIcon = this.uncheckedIcon;
        }
    }

    private Image createCheckedIcon() {
        if (this.isCheckbox) {
            // Checked checkbox: a 12 px double-line square border crossed by both diagonals.
            if (squareIcon == null) {
                squareIcon = Image.createImage(12, 12);
                Graphics gp = squareIcon.getGraphics();
                gp.setColor(this.iconColor);
                gp.drawRect(0, 0, 11, 11);
                gp.drawRect(1, 1, 9, 9);
                gp.drawLine(0, 0, 11, 11);
                gp.drawLine(11, 0, 0, 11);
            }
            return squareIcon;
        }
        // Radio icon: an 11 px square filled with iconColor, a 9 px white disk inside it and, when
        // checked, a 5 px dot in iconColor. setColor takes 0xRRGGBB, so 16777215 is white.
        if (circleIcon == null) {
            circleIcon = Image.createImage(11, 11);
            Graphics gp = circleIcon.getGraphics();
            gp.setColor(this.iconColor);
            gp.fillRect(0, 0, 12, 12);
            gp.setColor(16777215);
            gp.fillArc(1, 1, 9, 9, 0, 360);
            gp.setColor(this.iconColor);
            gp.fillArc(3, 3, 5, 5, 0, 360);
        }
        return circleIcon;
    }

    private Image createUncheckedIcon() {
        if (this.isCheckbox) {
            // Unchecked checkbox: the same double border without the diagonals.
            if (unselectedSquareIcon == null) {
                unselectedSquareIcon = Image.createImage(12, 12);
                Graphics gp = unselectedSquareIcon.getGraphics();
                gp.setColor(this.iconColor);
                gp.drawRect(0, 0, 11, 11);
                gp.drawRect(1, 1, 9, 9);
            }
            return unselectedSquareIcon;
        }
        if (unselectedCircleIcon == null) {
            unselectedCircleIcon = Image.createImage(11, 11);
            Graphics gp = unselectedCircleIcon.getGraphics();
            gp.setColor(this.iconColor);
            gp.fillRect(0, 0, 12, 12);
            gp.setColor(16777215);
            gp.fillArc(1, 1, 9, 9, 0, 360);
        }
        return unselectedCircleIcon;
    }

    /**
     * The label is shifted right by iconSpace on every line and down by labelOffsetY.
     */
    public void paint(int x, int y, int left, int right, Graphics canvas) {
        if (this.hasIcon) {
            if (this.currentIcon != null) {
                canvas.drawImage(this.currentIcon, x, y + this.iconOffsetY, Graphics.TOP | Graphics.LEFT);
            }
            x += this.iconSpace;
            left += this.iconSpace;
            y += this.labelOffsetY;
        }
        super.paint(x, y, left, right, canvas);
    }

    /**
     * The icon changes without a new layout, since both states share iconSpace. Before the first
     * layout both icons are null, so nothing is drawn until layout runs.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selected) {
            this.currentIcon = this.checkedIcon;
        } else {
            this.currentIcon = this.uncheckedIcon;
        }
    }

}
