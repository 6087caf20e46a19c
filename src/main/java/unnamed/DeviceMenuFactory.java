package unnamed;

import javax.microedition.lcdui.Choice;

/**
 * The MIDlet's deviceMenu switch reads the selected index, so the entries stand in the order of its
 * cases, the last one being back. Each is named by the title the MIDlet logs for the command it
 * sends, or by the title of the form it opens.
 */
public class DeviceMenuFactory extends BaseScreen2 {
    private Menu menu;

    public DeviceMenuFactory() {
        buildMenu();
    }

    /**
     * Entries are appended in display order. The select command is set on the menu, and back is
     * added as an ordinary command.
     */
    private void buildMenu() {
        this.menu = new Menu("مدیریت گروه ها", Choice.IMPLICIT); //$NON-NLS-1$

        this.menu.addItem("تعریف کلمه عبور", null); //$NON-NLS-1$
        this.menu.addItem("تعریف کردن شماره مدیر", null); //$NON-NLS-1$
        this.menu.addItem("تعریف کاربر جدید", null); //$NON-NLS-1$
        this.menu.addItem("حذف یک کاربر از گروه", null); //$NON-NLS-1$
        this.menu.addItem("لیست گیری از افراد گروه", null); //$NON-NLS-1$
        this.menu.addItem("پاک کردن همه افراد از لیست گروه", null); //$NON-NLS-1$
        this.menu.addItem("پاک کردن فقط کاربران از یک گروه", null); //$NON-NLS-1$
        this.menu.addItem("پاک کردن رمز و شماره مدیر", null); //$NON-NLS-1$
        this.menu.addItem("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
