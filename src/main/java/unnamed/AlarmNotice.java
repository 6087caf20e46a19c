package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * The alarm alert: its text and a stop command. It never goes away by itself; it stays until the
 * listener handles stop or the alarm ends, and both call dismiss.
 */
public class AlarmNotice extends AlertScreen {
    private final Command stopCommand = new Command("توقف", Command.STOP, 0);
    private final long period;
    private final Display display;
    private final Displayable next;

    /**
     * The backlight flashes for period milliseconds when the notice is shown; dismiss returns to
     * next.
     */
    public AlarmNotice(String text, long period, Display display, Displayable next) {
        super(text, Alert.FOREVER);
        this.period = period;
        this.display = display;
        this.next = next;
        addCommand(stopCommand);
    }

    public Command getStopCommand() {
        return stopCommand;
    }

    public void show() {
        Theme.setScreen(display, this);
        display.flashBacklight((int) period);
    }

    /**
     * Returns to next only while the notice is on the display, so an alarm that ends after stop
     * was pressed leaves the user where they are.
     */
    public void dismiss() {
        if (display.getCurrent() == this) {
            Theme.setScreen(display, next);
        }
    }
}
