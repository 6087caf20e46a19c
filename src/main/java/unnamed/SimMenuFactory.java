package unnamed;

import javax.microedition.lcdui.Choice;

/**
 * The MIDlet's simMenu switch reads the selected index, so the entries stand in the order of its
 * cases, the last one being back. Each is named by the title the MIDlet logs for the command it
 * sends, or by the title of the form it opens.
 */
public class SimMenuFactory extends BaseScreen2 {
    private Menu menu;

    public SimMenuFactory() {
        buildMenu();
    }

    /**
     * Entries are appended in display order. The select command is set on the menu, and back is
     * added as an ordinary command.
     */
    private void buildMenu() {
        this.menu = new Menu("مدیریت اعتبار سیم کارت اعتباری", Choice.IMPLICIT); //$NON-NLS-1$

        this.menu.addItem("چک کردن اعتبار", null); //$NON-NLS-1$
        this.menu.addItem("کمینه اعتبار", null); //$NON-NLS-1$
        this.menu.addItem("دستور اپراتور", null); //$NON-NLS-1$
        this.menu.addItem("فعال کردن ویژگی چک کردن اعتبار سیم کارت", null); //$NON-NLS-1$
        this.menu.addItem("غیر فعال کردن ویژگی چک کردن اعتبار سیم کارت", null); //$NON-NLS-1$
        this.menu.addItem("دستور شارژ اعتبار", null); //$NON-NLS-1$
        this.menu.addItem("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
