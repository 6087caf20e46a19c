/*
 * An alert screen with one icon message item, which returns to the screen it covered when it is
 * dismissed. showNotify must run before tick, because it sets shownAt and records previousScreen.
 * After that, tick calls commandAction with the dismiss command once the timeout passes.
 * addCommand and removeCommand swap the default dismiss command in and out, and a second added
 * command stops the alert from timing out. A style that carries boolean property 112 sets the
 * persistent flag.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

public class AlertScreen extends BaseScreen implements CommandListener {
    /**
     * Created on the first showMessage call. While it is null, showNotify turns the title into the
     * message.
     */
    private IconItem alertItem;
    private ProgressGauge progressGauge;

    private int timeout;
    private long shownAt;
    /**
     * Set only by showNotify, and only when it is null and the display shows some other non-null
     * screen. commandAction clears it before switching screens, so later dismissals, such as
     * repeated ticks after the timeout, return early.
     */
    protected Displayable previousScreen;
    private boolean persistent;
    /**
     * Counts only the commands passed to addCommand, so the dismiss command that the constructor
     * adds is not counted.
     */
    private int commandCount;
    private ItemSpec defaultStyle;

    public static final Command dismissCommand = Theme.okCommand;

    /**
     * The title becomes the message when the alert is first shown. A timeout of Alert.FOREVER
     * never dismisses; any other is the milliseconds after which tick dismisses. The alert
     * answers its own commands until another listener is set.
     */
    public AlertScreen(String title, int timeout) {
        super(title, null, true);
        this.timeout = timeout;
        this.defaultStyle = Theme.alertContent;
        super.addCommand(dismissCommand);
        setCommandListener(null);
    }

    /**
     * Adding any command hides the default dismiss command. A second command sets timeout to
     * Alert.FOREVER, which tick treats as "never auto-dismiss".
     */
    public void addCommand(Command c) {
        super.removeCommand(dismissCommand);
        super.addCommand(c);
        commandCount++;
        if (commandCount > 1) {
            timeout = Alert.FOREVER;
        } 
    }
    
    public void removeCommand(Command c) {
        super.removeCommand(c);
        commandCount--;
        // When the last added command goes and the alert is persistent or has no timeout, the
        // dismiss command comes back.
        if (commandCount == 0 && (persistent || timeout == Alert.FOREVER)) {
            super.addCommand(dismissCommand);
        }
    }

    public void setCommandListener(CommandListener listener) {
        // A null listener makes the alert handle its own commands. The constructor relies on this.
        if (listener == null) {
            super.setCommandListener(this);
            return;
        }
        super.setCommandListener(listener);
    }

    private void createAlertItem(String text, Image icon, ItemSpec style) {
        if (style == null) {
            alertItem = new IconItem(text, icon, Theme.alert);
        } else {
            alertItem = new IconItem(text, icon, style);
        }
        alertItem.layoutMode = 0;
        itemList.addItem(alertItem);
    }

    public void showMessage(String text) {
        showMessage(text, null);
    }

    public void showMessage(String text, ItemSpec style) {
        if (style == null) {
            // A null style falls back to defaultStyle, which is Theme.alertContent.
            // createAlertItem uses Theme.alert only when both are null.
            style = defaultStyle;
        }
        if (alertItem == null) {
            createAlertItem(text, null, style);
        } else if (style != null) {
            alertItem.loadStyle(style);
        }

        alertItem.setText(text);
    }

    protected String getDefaultTitle() {
        return "alert";
    }

    public void tick(long currentTimeMillis, ClipContext clip) {
        super.tick(currentTimeMillis, clip);
        if (alertItem != null) {
            alertItem.tick(currentTimeMillis, clip);
        }
        if (progressGauge != null) {
            progressGauge.tick(currentTimeMillis, clip);
        }
        // Auto-dismiss happens once the time since showNotify exceeds timeout. A timeout of
        // Alert.FOREVER disables it.
        if (timeout != Alert.FOREVER) {
            // The comparison is strict. With timeout 3000 and shownAt 10000, a tick at 13000 does
            // nothing and a tick at 13001 dismisses.
            if (currentTimeMillis - shownAt > timeout) {
                commandAction(dismissCommand, this);
            }
        }
    }

    /**
     * The command is ignored, so any command that reaches this listener dismisses the alert.
     */
    public void commandAction(Command command, Displayable alert) {
        if (previousScreen == null) return;
        Displayable prev = previousScreen;
        previousScreen = null;
        Theme.setScreen(Theme.display, prev);
    }

    public void showNotify() {
        // Reset on every showing, so the timeout counts from the latest showing.
        shownAt = System.currentTimeMillis();
        
        if (alertItem == null) {
            if (getTitle() != null) {
                showMessage(getTitle());
                // Clearing the title keeps the text from showing both as title and as message.
                setTitle(null);
            }
        }
        
        if (previousScreen == null) {
            Displayable current = Theme.display.getCurrent();
            if (current != this && current != null) {
                previousScreen = current;
            }
        }
        
        super.showNotify();
    }

    public void setStyle(ItemSpec style) {
        super.setStyle(style);

        Boolean propValue = style.getBooleanValue(112);
        if (propValue != null) {
            // The flag changes only when the style carries the property. A false value also
            // removes the dismiss command.
            persistent = propValue.booleanValue();

            if (!persistent) {
                super.removeCommand(dismissCommand);
            }
        }
    }
}
