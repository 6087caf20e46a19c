package unnamed;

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
        this.menu = new Menu("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0633\u0627\u06cc\u0631 \u0627\u062c\u0632\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645", 3); //$NON-NLS-1$

        this.menu.append("\u062f\u0631\u06cc\u0627\u0641\u062a \u0645\u0642\u062f\u0627\u0631 \u0622\u0646\u062a\u0646 \u062f\u0647\u06cc GSM \u062f\u0633\u062a\u06af\u0627\u0647", null); //$NON-NLS-1$
        this.menu.append("\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0633\u06cc\u0633\u062a\u0645", null); //$NON-NLS-1$
        this.menu.append("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u0633\u06a9\u0648\u062a \u0633\u06cc\u0633\u062a\u0645", null); //$NON-NLS-1$
        this.menu.append("\u062e\u0648\u0627\u0646\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u0633\u0631\u06cc\u0627\u0644 \u062f\u0633\u062a\u06af\u0627\u0647", null); //$NON-NLS-1$
        this.menu.append("\u062e\u0648\u0627\u0646\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u0646\u0633\u062e\u0647 \u0633\u062e\u062a \u0627\u0641\u0632\u0627\u0631 \u0648 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631", null); //$NON-NLS-1$
        this.menu.append("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
