/*
 * Builds the login form: a password label and masked field, then a mobile-number label and numeric
 * field, and a login command. Both constructors run the same build; the one taking a string puts
 * it into the mobile field. Callers read both fields after matching the login command.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class LoginForm {
    FormScreen form;
    TextLabel passwordLabel;
    TextLabel mobileLabel;
    InputField mobileField;
    InputField passwordField;
    Command loginCommand;

    public LoginForm() {
        build(null);
    }

    public LoginForm(String prefill) {
        build(prefill);
    }

    private void build(String prefill) {
        this.form = new FormScreen("ورود به سامانه", Theme.list); //$NON-NLS-1$

        this.passwordLabel = new TextLabel(null, "رمز عبور:", Theme.formText); //$NON-NLS-1$
        this.form.addItem(this.passwordLabel);

        // TextField.PASSWORD masks the entry; 15 is passed in the same position for both fields.
        this.passwordField = new InputField("", "", 15, TextField.PASSWORD, //$NON-NLS-1$ //$NON-NLS-2$
                Theme.textBox);
        this.form.addItem(this.passwordField);

        this.mobileLabel = new TextLabel(null, "شماره موبایل:", Theme.formText); //$NON-NLS-1$
        this.form.addItem(this.mobileLabel);

        // The constructor's prefill value, possibly null, is passed only to mobileField.
        this.mobileField = new InputField("", prefill, 15, TextField.NUMERIC, //$NON-NLS-1$
                Theme.textBox);
        this.form.addItem(this.mobileField);

        // This is the only command this class adds.
        this.loginCommand = new Command("ورود", Command.OK, 0); //$NON-NLS-1$
        this.form.addCommand(this.loginCommand);
    }

    public FormScreen getForm() {
        return this.form;
    }

    public Command getLoginCommand() {
        return this.loginCommand;
    }

    public InputField getMobileField() {
        return this.mobileField;
    }

    public InputField getPasswordField() {
        return this.passwordField;
    }
}
