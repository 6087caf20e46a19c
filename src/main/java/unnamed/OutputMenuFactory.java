package unnamed;

import javax.microedition.lcdui.Choice;

/**
 * The MIDlet's outputMenu switch reads the selected index, so the entries stand in the order of its
 * cases, the last one being back. Each is named by the title the MIDlet logs for the command it
 * sends, or by the title of the form it opens.
 */
public class OutputMenuFactory extends BaseScreen2 {
    private Menu menu;

    public OutputMenuFactory() {
        buildMenu();
    }

    /**
     * Entries are appended in display order. The select command is set on the menu, and back is
     * added as an ordinary command.
     */
    private void buildMenu() {
        this.menu = new Menu("مدیریت دزدگیر و موتور خودرو", Choice.IMPLICIT); //$NON-NLS-1$

        this.menu.addItem("خاموش کردن موتور", null); //$NON-NLS-1$
        this.menu.addItem("راه اندازی مجدد برق موتور", null); //$NON-NLS-1$
        this.menu.addItem("باز کردن صندوق عقب", null); //$NON-NLS-1$
        this.menu.addItem("قفل کردن ارسال گزارش دزدگیر", null); //$NON-NLS-1$
        this.menu.addItem("قفل کردن ارسال گزارش موتور", null); //$NON-NLS-1$
        this.menu.addItem("باز کردن قفل ارسال گزارش دزدگیر", null); //$NON-NLS-1$
        this.menu.addItem("باز کردن قفل ارسال گزارش موتور", null); //$NON-NLS-1$
        this.menu.addItem("خواندن وضعیت دزدگیر", null); //$NON-NLS-1$
        this.menu.addItem("خواندن وضعیت موتور", null); //$NON-NLS-1$
        this.menu.addItem("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
