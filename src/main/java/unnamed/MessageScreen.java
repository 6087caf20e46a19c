package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

/**
 * The alert shown for every reply: its text and an OK command. The MIDlet builds one per alert,
 * listens for OK and then shows the next screen it was given (or the next queued text).
 */
public class MessageScreen {
    FormScreen form;
    TextLabel messageLabel;
    Command okCommand;
    Displayable nextScreen;

    public MessageScreen(String text, Displayable next) {
        nextScreen = next;

        form = new FormScreen("پیام", Theme.list);

        messageLabel = new TextLabel(null, text, Theme.formText);
        form.addItem(messageLabel);

        okCommand = new Command("تأیید", Command.OK, 0);
        form.addCommand(okCommand);
    }

    public FormScreen getForm() { return form; }
    public Command getOkCommand() { return okCommand; }
    public Displayable getNextScreen() { return nextScreen; }
}
