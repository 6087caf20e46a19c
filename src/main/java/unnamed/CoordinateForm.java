/*
 * Builds, once in the constructor, a form screen with two labelled input fields and confirm (OK)
 * and back (BACK) commands. Callers display the form from getForm and read the two values through
 * the field getters after matching getConfirmCommand.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class CoordinateForm {
    FormScreen form;
    TextLabel longitudeLabel;
    TextLabel latitudeLabel;
    InputField longitudeField;
    InputField latitudeField;

    Command confirmCommand;
    Command backCommand;

    public CoordinateForm() {
        buildForm();
    }

    private void buildForm() {
        form = new FormScreen("\u062a\u0639\u06cc\u06cc\u0646 \u0645\u0631\u06a9\u0632 \u062f\u06cc\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc", Theme.list);

        longitudeLabel = new TextLabel(null, "\u0637\u0648\u0644 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u0646\u0642\u0637\u0647:", Theme.formText);
        form.addItem(longitudeLabel);

        // Both fields accept any characters, up to 8, so the entered text is not restricted to
        // digits and must be checked by whoever reads it.
        longitudeField = new InputField("", "", 8, TextField.ANY, Theme.textBox);
        form.addItem(longitudeField);

        latitudeLabel = new TextLabel(null, "\u0639\u0631\u0636 \u062c\u063a\u0631\u0627\u0641\u06cc\u0627\u06cc\u06cc \u0646\u0642\u0637\u0647:", Theme.formText);
        form.addItem(latitudeLabel);

        latitudeField = new InputField("", "", 8, TextField.ANY, Theme.textBox);
        form.addItem(latitudeField);

        confirmCommand = new Command("\u062a\u0623\u06cc\u06cc\u062f", Command.OK, 0);
        form.addCommand(confirmCommand);
        backCommand = new Command("\u0628\u0627\u0632\u06af\u0634\u062a", Command.BACK, 1);
        form.addCommand(backCommand);
    }

    public FormScreen getForm() {
        return form;
    }

    public InputField getLongitudeField(){
        return longitudeField;
    }

    public InputField getLatitudeField(){
        return latitudeField;
    }

    public Command getConfirmCommand() {
        return confirmCommand;
    }
}
