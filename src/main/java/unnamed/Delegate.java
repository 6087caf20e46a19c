package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * The native TextBox that edits an InputField. OK writes its text into the field; either command
 * returns to target, the form the field is on.
 */
public class Delegate extends TextBox implements CommandListener {
    public final Displayable target;
    private final InputField field;

    Delegate(InputField field, String label, String text, int maxSize, int constraints, Displayable target) {
        super(label, text, maxSize, constraints);
        this.field = field;
        this.target = target;
        addCommand(Theme.okCommand);
        addCommand(Theme.cancelCommand);
        setCommandListener(this);
    }

    public void commandAction(Command c, Displayable d) {
        if (c == Theme.okCommand) {
            field.setValue(getString());
        }
        Theme.setScreen(Theme.display, target);
    }
}
