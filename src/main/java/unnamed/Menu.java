package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Image;

/**
 * A list screen of ChoiceItems of the given choice type (Choice.IMPLICIT for a plain list, tag
 * "listitem"). FIRE on an entry fires the select command to the listener; getSelectedIndex tells
 * which entry.
 */
public class Menu extends BaseScreen {
    private final int type;
    private Command selectCommand;

    public Menu(String title, int type) {
        super(title, Theme.list, true);
        this.type = type;
    }

    /**
     * Returns the new entry's index.
     */
    public int addItem(String text, Image icon) {
        ChoiceItem item = new ChoiceItem(text, icon, type, null);
        itemList.addItem(item);
        return itemList.size() - 1;
    }

    /**
     * The command is also added to the screen, so the soft keys offer it too.
     */
    public void setSelectCommand(Command c) {
        selectCommand = c;
        addCommand(c);
    }

    /**
     * The focused entry, or -1 for an empty menu.
     */
    public int getSelectedIndex() {
        return itemList.scrollIndex;
    }

    protected boolean onKeyDown(int key, int gameAction) {
        if (gameAction == Canvas.FIRE && selectCommand != null && getSelectedIndex() >= 0) {
            handleCommand(selectCommand);
            return true;
        }
        return super.onKeyDown(key, gameAction);
    }

    protected String getDefaultTitle() {
        return "menu";
    }
}
