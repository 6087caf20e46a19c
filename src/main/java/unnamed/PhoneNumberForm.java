package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

/**
 * A form for one mobile number, typed with its leading 0 (11 digits), which the MIDlet turns into
 * +98 before sending. The manager, remove-user and listen number forms differ only in title and
 * prompt.
 */
public abstract class PhoneNumberForm {
    FormScreen form;
    TextLabel numberPrompt;
    InputField phoneField;

    Command okCommand;
    Command backCommand;

    /**
     * The form is built once here, so the getters always return the same instances.
     */
    protected PhoneNumberForm(String title, String prompt) {
        form = new FormScreen(title, Theme.list);

        numberPrompt = new TextLabel(null, prompt, Theme.formText);
        form.addItem(numberPrompt);

        phoneField = new InputField("", "", 11, TextField.PHONENUMBER, Theme.directInputTextBox);
        form.addItem(phoneField);

        okCommand = new Command("تأیید", Command.OK, 0);
        form.addCommand(okCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1);
        form.addCommand(backCommand);
    }

    public FormScreen getForm() { return form; }
    public Command getOkCommand() { return okCommand; }
    public InputField getTextField() { return phoneField; }
}
