package unnamed;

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
        this.menu = new Menu("\u0645\u062f\u06cc\u0631\u06cc\u062a \u062f\u0632\u062f\u06af\u06cc\u0631 \u0648 \u0645\u0648\u062a\u0648\u0631 \u062e\u0648\u062f\u0631\u0648", 3); //$NON-NLS-1$

        this.menu.append("\u062e\u0627\u0645\u0648\u0634 \u06a9\u0631\u062f\u0646 \u0645\u0648\u062a\u0648\u0631", null); //$NON-NLS-1$
        this.menu.append("\u0631\u0627\u0647 \u0627\u0646\u062f\u0627\u0632\u06cc \u0645\u062c\u062f\u062f \u0628\u0631\u0642 \u0645\u0648\u062a\u0648\u0631", null); //$NON-NLS-1$
        this.menu.append("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0635\u0646\u062f\u0648\u0642 \u0639\u0642\u0628", null); //$NON-NLS-1$
        this.menu.append("\u0642\u0641\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u062f\u0632\u062f\u06af\u06cc\u0631", null); //$NON-NLS-1$
        this.menu.append("\u0642\u0641\u0644 \u06a9\u0631\u062f\u0646 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0645\u0648\u062a\u0648\u0631", null); //$NON-NLS-1$
        this.menu.append("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0642\u0641\u0644 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u062f\u0632\u062f\u06af\u06cc\u0631", null); //$NON-NLS-1$
        this.menu.append("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0642\u0641\u0644 \u0627\u0631\u0633\u0627\u0644 \u06af\u0632\u0627\u0631\u0634 \u0645\u0648\u062a\u0648\u0631", null); //$NON-NLS-1$
        this.menu.append("\u062e\u0648\u0627\u0646\u062f\u0646 \u0648\u0636\u0639\u06cc\u062a \u062f\u0632\u062f\u06af\u06cc\u0631", null); //$NON-NLS-1$
        this.menu.append("\u062e\u0648\u0627\u0646\u062f\u0646 \u0648\u0636\u0639\u06cc\u062a \u0645\u0648\u062a\u0648\u0631", null); //$NON-NLS-1$
        this.menu.append("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
