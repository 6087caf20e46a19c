package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;

/**
 * Builds the list the inbox and the outbox show: one entry per logged record, its title and its
 * date.
 */
class MessageLogMenu {
    private MessageLogMenu() {
    }

    /**
     * Records are "title|...|date", with a trailing "|0" on all but the alarm and location
     * events. The title is the text before the first '|', the date the last field once a trailing
     * "|0" is cut off, so an incoming reply's body may hold '|' itself.
     */
    static Menu build(String title, Vector records, Command backCommand) {
        Menu menu = new Menu(title, Choice.IMPLICIT);
        for (int i = 0; i < records.size(); i++) {
            String text = ((IdNamePair) records.elementAt(i)).getName();
            String rest = text.endsWith("|0") ? text.substring(0, text.length() - 2) : text;
            String date = rest.substring(rest.lastIndexOf('|') + 1);
            menu.addItem(text.substring(0, text.indexOf('|')) + " - " + date, null);
        }
        menu.addCommand(backCommand);
        return menu;
    }
}
