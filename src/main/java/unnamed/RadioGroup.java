/*
 * Owns an array of exclusive ChoiceItems and lays them out, paints them and routes keys to them as
 * one widget. focusIndex marks the entry that shows the focus and selectedIndex the chosen one;
 * they stay apart until FIRE copies the first into the second. layout stacks the entry heights at
 * the full width, and paint walks the same order, moving down by each itemHeight.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Graphics;

/**
 * One-of-many choice: radio ChoiceItems stacked in one widget, the first selected at the start.
 * While the group has the focus, UP and DOWN move over its entries before the focus leaves it,
 * and FIRE selects the entry under the focus.
 */
public class RadioGroup extends Widget {
    private final ChoiceItem[] entries;
    private int focusIndex;
    private int selectedIndex;

    public RadioGroup(String[] labels) {
        super(null, 0, 1, null);
        entries = new ChoiceItem[labels.length];
        for (int i = 0; i < labels.length; i++) {
            entries[i] = new ChoiceItem(labels[i], null, Choice.EXCLUSIVE, Theme.choiceItem);
            entries[i].parent = this;
        }
        // Needs at least one label; selectedIndex starts at 0 to match this entry.
        entries[0].setSelected(true);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    protected String getTagName() {
        return "choicegroup";
    }

    protected void layout(int firstLineWidth, int maxWidth) {
        int total = 0;
        for (int i = 0; i < entries.length; i++) {
            entries[i].screen = screen;
            total += entries[i].measureHeight(maxWidth, maxWidth);
        }
        width = maxWidth;
        height = total;
    }

    public void paint(int x, int y, int left, int right, Graphics g) {
        for (int i = 0; i < entries.length; i++) {
            entries[i].paintBox(left, y, right - left, g);
            y += entries[i].itemHeight;
        }
    }

    void setFocused(boolean focused) {
        super.setFocused(focused);
        // Only the entry under focusIndex follows the group's focus; the layout is redone because
        // a focused entry may take another style.
        entries[focusIndex].setFocused(focused);
        invalidateLayout();
    }

    protected boolean handleKey(int keyCode, int gameAction) {
        int next = focusIndex;
        if (gameAction == Canvas.UP) {
            next--;
        } else if (gameAction == Canvas.DOWN) {
            next++;
        } else if (gameAction == Canvas.FIRE) {
            entries[selectedIndex].setSelected(false);
            selectedIndex = focusIndex;
            entries[selectedIndex].setSelected(true);
            notifyStateChanged();
            return true;
        }
        // Returning false at either end, or for any other key, lets the focus leave the group: UP
        // on entry 0 gives next -1.
        if (next == focusIndex || next < 0 || next >= entries.length) {
            return false;
        }
        entries[focusIndex].setFocused(false);
        focusIndex = next;
        entries[focusIndex].setFocused(true);
        invalidateLayout();
        return true;
    }
}
