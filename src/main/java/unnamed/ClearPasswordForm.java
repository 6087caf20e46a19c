package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

/**
 * Form for the code that the MIDlet sends after "#GForget". That command carries no device code.
 */
public class ClearPasswordForm {
    FormScreen form;
    TextLabel codePrompt;
    InputField codeField;

    Command okCommand;
    Command backCommand;

    /**
     * The form is built once here, so the getters always return the same instances.
     */
    public ClearPasswordForm() {
        buildForm();
    }

    private void buildForm() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the field.
        form = new FormScreen("پاک کردن رمز و شماره مدیر", Theme.list); //$NON-NLS-1$

        codePrompt = new TextLabel(null,
            "کد پاک کردن رمز و شماره مدیر را وارد کنید:", //$NON-NLS-1$
            Theme.formText);
        form.addItem(codePrompt);

        codeField = new InputField("", "", 25, TextField.ANY, Theme.textBox); //$NON-NLS-1$ //$NON-NLS-2$
        form.addItem(codeField);

        okCommand = new Command("تأیید", Command.OK, 0); //$NON-NLS-1$
        form.addCommand(okCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1); //$NON-NLS-1$
        form.addCommand(backCommand);
    }

    public FormScreen getForm() { return form; }
    public Command getOkCommand() { return okCommand; }
    public InputField getTextField() { return codeField; }
}
