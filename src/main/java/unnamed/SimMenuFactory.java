package unnamed;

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
        this.menu = new Menu("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u0627\u0639\u062a\u0628\u0627\u0631\u06cc", 3); //$NON-NLS-1$

        this.menu.append("\u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631", null); //$NON-NLS-1$
        this.menu.append("کمینه اعتبار", null); //$NON-NLS-1$
        this.menu.append("دستور اپراتور", null); //$NON-NLS-1$
        this.menu.append("\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0648\u06cc\u0698\u06af\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a", null); //$NON-NLS-1$
        this.menu.append("\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0648\u06cc\u0698\u06af\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a", null); //$NON-NLS-1$
        this.menu.append("دستور شارژ اعتبار", null); //$NON-NLS-1$
        this.menu.append("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
