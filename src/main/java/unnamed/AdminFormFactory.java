package unnamed;

/**
 * Outbox: one entry per command sent that MessageLog holds, in stored order. The MIDlet makes a
 * new one on each opening, so the list is current; it listens only for back.
 */
public class AdminFormFactory extends BaseScreen2 {
    private Menu menu;

    public AdminFormFactory() {
        this.menu = MessageLogMenu.build("\u0635\u0646\u062f\u0648\u0642 \u067e\u06cc\u0627\u0645 \u0647\u0627\u06cc \u062e\u0631\u0648\u062c\u06cc", //$NON-NLS-1$
                MessageLog.getInstance().getOutgoing(), this.backCommand);
    }

    public Menu getForm() {
        return this.menu;
    }
}
