/*
 * Base for menu screens that gives each instance its own back command and item-select command,
 * which subclasses attach to their screens, as ManagementMenu does.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public abstract class BaseScreen2 {
    protected Command backCommand = new Command("بازگشت", Command.BACK, 0); //$NON-NLS-1$
    protected Command selectCommand = new Command("انتخاب", Command.ITEM, 1); //$NON-NLS-1$

    protected BaseScreen2() {
    }

    public Command getBackCommand() {
        return this.backCommand;
    }

    public Command getSelectCommand() {
        return this.selectCommand;
    }
}
