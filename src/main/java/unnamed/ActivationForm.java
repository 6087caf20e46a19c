/*
 * Builds the activation form: an instruction label, a numeric input field, a note label, then
 * confirm and back commands, added top to bottom in that order. Everything is made once in the
 * constructor. Callers fetch the form to show, the confirm command to match in their command
 * handler, and the field to read.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class ActivationForm {
    FormScreen form;
    TextLabel instructionLabel;
    TextLabel noteLabel;
    InputField codeField;
    Command confirmCommand;
    Command backCommand;

    public ActivationForm() {
        build();
    }

    private void build() {
        this.form = new FormScreen("کمینه اعتبار", Theme.list); //$NON-NLS-1$

        this.instructionLabel = new TextLabel(null,
                "کمینه اعتبار سیم کارت را وارد کنید:", Theme.formText); //$NON-NLS-1$
        this.form.addItem(this.instructionLabel);

        // TextField.NUMERIC limits entry to digits; the 6 goes to InputField in the same position
        // where LoginForm passes 15.
        this.codeField = new InputField("", "", 6, TextField.NUMERIC, //$NON-NLS-1$ //$NON-NLS-2$
                Theme.directInputTextBox);
        this.form.addItem(this.codeField);

        this.noteLabel = new TextLabel(null,
                "توجه: عددی بر حسب ریال و حداکثر 200000 ریال وارد کنید.", Theme.formText); //$NON-NLS-1$
        this.form.addItem(this.noteLabel);

        this.confirmCommand = new Command("تأیید", Command.OK, 0); //$NON-NLS-1$
        this.form.addCommand(this.confirmCommand);

        this.backCommand = new Command("بازگشت", Command.BACK, 1); //$NON-NLS-1$
        this.form.addCommand(this.backCommand);
    }

    public FormScreen getForm() {
        return this.form;
    }

    public Command getConfirmCommand() {
        return this.confirmCommand;
    }

    public InputField getCodeField() {
        return this.codeField;
    }
}
