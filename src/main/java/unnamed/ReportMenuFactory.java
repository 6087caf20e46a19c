package unnamed;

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
        this.menu = new Menu("\u0645\u062f\u06cc\u0631\u06cc\u062a \u062a\u0642\u0648\u06cc\u0645 \u0648 \u0633\u0627\u0639\u062a", 3); //$NON-NLS-1$

        this.menu.append("\u062a\u0646\u0638\u06cc\u0645 \u0633\u0627\u0639\u062a \u0648 \u062a\u0627\u0631\u06cc\u062e \u0633\u06cc\u0633\u062a\u0645", null); //$NON-NLS-1$
        this.menu.append("\u062e\u0648\u0627\u0646\u062f\u0646 \u0633\u0627\u0639\u062a \u0648 \u062a\u0642\u0648\u06cc\u0645 \u0633\u06cc\u0633\u062a\u0645", null); //$NON-NLS-1$
        this.menu.append("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
