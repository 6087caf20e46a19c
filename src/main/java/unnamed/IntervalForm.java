package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

/**
 * A report interval form: a number and its unit, seconds first, then minutes. The SMS and the GPRS
 * interval forms differ only in title and prompt, as the MIDlet sends both the same way: unit 0 as
 * 'S', any other as 'M', then the number.
 */
public abstract class IntervalForm {
    FormScreen form;
    TextLabel intervalPrompt;
    TextLabel unitPrompt;
    InputField intervalField;
    RadioGroup unitChoice;

    Command okCommand;
    Command backCommand;

    /**
     * The form is built once here, so the getters always return the same instances.
     */
    protected IntervalForm(String title, String prompt) {
        form = new FormScreen(title, Theme.list);

        intervalPrompt = new TextLabel(null, prompt, Theme.formText);
        form.addItem(intervalPrompt);

        intervalField = new InputField("", "", 5, TextField.NUMERIC, Theme.directInputTextBox);
        form.addItem(intervalField);

        unitPrompt = new TextLabel(null, "واحد زمان:", Theme.formText);
        form.addItem(unitPrompt);

        unitChoice = new RadioGroup(new String[] { "ثانیه", "دقیقه" });
        form.addItem(unitChoice);

        okCommand = new Command("تأیید", Command.OK, 0);
        form.addCommand(okCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1);
        form.addCommand(backCommand);
    }

    public FormScreen getForm() { return form; }
    public Command getOkCommand() { return okCommand; }
    public InputField getTextField() { return intervalField; }
    public RadioGroup getUnitChoice() { return unitChoice; }
}
