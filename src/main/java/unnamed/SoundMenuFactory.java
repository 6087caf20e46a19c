package unnamed;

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
        this.menu = new Menu("\u0645\u062f\u06cc\u0631\u06cc\u062a \u0627\u062c\u0632\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637\u06cc \u0633\u06cc\u0633\u062a\u0645", 3); //$NON-NLS-1$

        this.menu.append("\u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0634\u0646\u0648\u062f", null); //$NON-NLS-1$
        this.menu.append("\u062a\u0639\u0631\u06cc\u0641 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0628\u0631\u0627\u06cc \u0634\u0646\u0648\u062f", null); //$NON-NLS-1$
        this.menu.append("\u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u0646 \u0634\u0646\u0648\u062f", null); //$NON-NLS-1$
        this.menu.append("بازگشت", null); //$NON-NLS-1$

        this.menu.setSelectCommand(this.selectCommand);
        this.menu.addCommand(this.backCommand);
    }

    public Menu getMenu() {
        return this.menu;
    }
}
