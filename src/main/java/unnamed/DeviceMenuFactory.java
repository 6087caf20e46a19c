package unnamed;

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
        this.menu = new Menu("\u0645\u062f\u06cc\u0631\u06cc\u062a \u06af\u0631\u0648\u0647 \u0647\u0627", 3); //$NON-NLS-1$

        this.menu.append("تعریف کلمه عبور", null); //$NON-NLS-1$
        this.menu.append("\u062a\u0639\u0631\u06cc\u0641 \u06a9\u0631\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u0645\u062f\u06cc\u0631", null); //$NON-NLS-1$
        this.menu.append("تعریف کاربر جدید", null); //$NON-NLS-1$
        this.menu.append("\u062d\u0630\u0641 \u06cc\u06a9 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u06af\u0631\u0648\u0647", null); //$NON-NLS-1$
        this.menu.append("\u0644\u06cc\u0633\u062a \u06af\u06cc\u0631\u06cc \u0627\u0632 \u0627\u0641\u0631\u0627\u062f \u06af\u0631\u0648\u0647", null); //$NON-NLS-1$
        this.menu.append("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0647\u0645\u0647 \u0627\u0641\u0631\u0627\u062f \u0627\u0632 \u0644\u06cc\u0633\u062a \u06af\u0631\u0648\u0647", null); //$NON-NLS-1$
        this.menu.append("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0641\u0642\u0637 \u06a9\u0627\u0631\u0628\u0631\u0627\u0646 \u0627\u0632 \u06cc\u06a9 \u06af\u0631\u0648\u0647", null); //$NON-NLS-1$
        this.menu.append("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0631\u0645\u0632 \u0648 \u0634\u0645\u0627\u0631\u0647 \u0645\u062f\u06cc\u0631", null); //$NON-NLS-1$
        this.menu.append("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
