package unnamed;

import javax.microedition.lcdui.Choice;

/**
 * The MIDlet's soundMenu switch reads the selected index, so the entries stand in the order of its
 * cases, the last one being back. Each is named by the title the MIDlet logs for the command it
 * sends, or by the title of the form it opens.
 */
public class SoundMenuFactory extends BaseScreen2 {
    private Menu menu;

    public SoundMenuFactory() {
        buildMenu();
    }

    /**
     * Entries are appended in display order. The select command is set on the menu, and back is
     * added as an ordinary command.
     */
    private void buildMenu() {
        this.menu = new Menu("مدیریت اجزای ارتباطی سیستم", Choice.IMPLICIT); //$NON-NLS-1$

        this.menu.addItem("فعال کردن شنود", null); //$NON-NLS-1$
        this.menu.addItem("تعریف شماره تلفن برای شنود", null); //$NON-NLS-1$
        this.menu.addItem("غیر فعال کردن شنود", null); //$NON-NLS-1$
        this.menu.addItem("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
