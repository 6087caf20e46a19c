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
        form = new FormScreen("\u067e\u0627\u06a9 \u06a9\u0631\u062f\u0646 \u0631\u0645\u0632 \u0648 \u0634\u0645\u0627\u0631\u0647 \u0645\u062f\u06cc\u0631", Theme.list);

        codePrompt = new TextLabel(null,
            "کد پاک کردن رمز و شماره مدیر را وارد کنید:",
            Theme.formText);
        form.addItem(codePrompt);

        codeField = new InputField("", "", 25, TextField.ANY, Theme.textBox);
        form.addItem(codeField);

        okCommand = new Command("تأیید", Command.OK, 0);
        form.addCommand(okCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1);
        form.addCommand(backCommand);
    }

    public FormScreen getForm() { return form; }
    public Command getOkCommand() { return okCommand; }
    public InputField getTextField() { return codeField; }
}
