/*
 * Builds, once in the constructor, a form screen with a prompt label, a numeric input, a note
 * label, and confirm (OK) and back (BACK) commands. Callers display the form from getForm,
 * recognise confirmation with getConfirmCommand and read the entered value from getRangeField.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

public class CheckRangeForm {
    FormScreen form;
    TextLabel rangeLabel;
    TextLabel noteLabel;
    InputField rangeField;

    Command confirmCommand;
    Command backCommand;

    public CheckRangeForm() {
        buildForm();
    }

    private void buildForm() {
        form = new FormScreen("\u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631", Theme.list);

        rangeLabel = new TextLabel(null, "\u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u06cc \u0686\u06a9 \u06a9\u0631\u062f\u0646 \u0627\u0639\u062a\u0628\u0627\u0631 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a:", Theme.formText);
        form.addItem(rangeLabel);

        // NUMERIC with a maximum size of 5 limits input to at most five digits, that is up to
        // 99999.
        rangeField = new InputField("", "", 5, TextField.NUMERIC, Theme.directInputTextBox);
        form.addItem(rangeField);

        noteLabel = new TextLabel(null, "\u062a\u0648\u062c\u0647: \u0648\u0627\u062d\u062f \u062f\u0642\u06cc\u0642\u0647 \u0627\u0633\u062a \u0648 \u062d\u062f\u0627\u06a9\u062b\u0631 99999 \u0627\u0633\u062a.", Theme.formText);
        form.addItem(noteLabel);

        // Priority 0 ranks confirm ahead of back at priority 1.
        confirmCommand = new Command("\u062a\u0623\u06cc\u06cc\u062f", Command.OK, 0);
        form.addCommand(confirmCommand);
        backCommand = new Command("\u0628\u0627\u0632\u06af\u0634\u062a", Command.BACK, 1);
        form.addCommand(backCommand);
    }

    public FormScreen getForm() {
        return form;
    }

    public Command getConfirmCommand() {
        return confirmCommand;
    }

    public InputField getRangeField() {
        return rangeField;
    }
}
