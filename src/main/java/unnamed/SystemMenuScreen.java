package unnamed;

import javax.microedition.lcdui.Choice;

/**
 * The MIDlet's deviceInfoMenu switch reads the selected index, so the entries stand in the order of its
 * cases, the last one being back. Each is named by the title the MIDlet logs for the command it
 * sends, or by the title of the form it opens.
 */
public class SystemMenuScreen extends BaseScreen2 {
    private Menu menu;

    public SystemMenuScreen() {
        buildMenu();
    }

    /**
     * Entries are appended in display order. The select command is set on the menu, and back is
     * added as an ordinary command.
     */
    private void buildMenu() {
        this.menu = new Menu("مدیریت سایر اجزای سیستم", Choice.IMPLICIT); //$NON-NLS-1$

        this.menu.addItem("دریافت مقدار آنتن دهی GSM دستگاه", null); //$NON-NLS-1$
        this.menu.addItem("فعال کردن حالت سکوت سیستم", null); //$NON-NLS-1$
        this.menu.addItem("غیرفعال کردن حالت سکوت سیستم", null); //$NON-NLS-1$
        this.menu.addItem("خواندن شماره سریال دستگاه", null); //$NON-NLS-1$
        this.menu.addItem("خواندن شماره نسخه سخت افزار و نرم افزار", null); //$NON-NLS-1$
        this.menu.addItem("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
