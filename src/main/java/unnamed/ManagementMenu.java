/*
 * Builds an implicit menu with two text entries and no images. The inherited select command is
 * wired as the menu's select action, and the back command is added as an extra command.
 */
package unnamed;

import javax.microedition.lcdui.Choice;

public class ManagementMenu extends BaseScreen2 {
    private Menu menu;

    public ManagementMenu() {
        buildMenu();
    }

    private void buildMenu() {
        this.menu = new Menu("مدیریت باطری دستگاه", Choice.IMPLICIT); //$NON-NLS-1$

        this.menu.addItem("خواندن باطری داخلی سیستم", null); //$NON-NLS-1$

        this.menu.addItem("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
