package unnamed;

import javax.microedition.lcdui.Choice;

/**
 * The MIDlet's reportMenu switch reads the selected index, so the entries stand in the order of its
 * cases, the last one being back. Each is named by the title the MIDlet logs for the command it
 * sends, or by the title of the form it opens.
 */
public class ReportMenuFactory extends BaseScreen2 {
    private Menu menu;

    public ReportMenuFactory() {
        buildMenu();
    }

    /**
     * Entries are appended in display order. The select command is set on the menu, and back is
     * added as an ordinary command.
     */
    private void buildMenu() {
        this.menu = new Menu("مدیریت تقویم و ساعت", Choice.IMPLICIT); //$NON-NLS-1$

        this.menu.addItem("تنظیم ساعت و تاریخ سیستم", null); //$NON-NLS-1$
        this.menu.addItem("خواندن ساعت و تقویم سیستم", null); //$NON-NLS-1$
        this.menu.addItem("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
