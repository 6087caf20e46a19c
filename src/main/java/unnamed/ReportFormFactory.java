package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Date and time form. The MIDlet checks the five fields when OK is pressed (a two-character year,
 * the others in range) and shows its error alert for a wrong entry, so this class checks nothing.
 */
public class ReportFormFactory {
    FormScreen form;
    TextLabel yearPrompt;
    TextLabel monthPrompt;
    TextLabel dayPrompt;
    TextLabel hourPrompt;
    TextLabel minutePrompt;
    InputField yearField;
    InputField monthField;
    InputField dayField;
    InputField hourField;
    InputField minuteField;

    Command okCommand;
    Command backCommand;

    /**
     * The form is built once here, so the getters always return the same instances.
     */
    public ReportFormFactory() {
        buildForm();
    }

    private void buildForm() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the date and time.
        form = new FormScreen("\u062a\u0646\u0638\u06cc\u0645 \u0633\u0627\u0639\u062a \u0648 \u062a\u0627\u0631\u06cc\u062e \u0633\u06cc\u0633\u062a\u0645", Theme.list);

        yearPrompt = new TextLabel(null, "سال (دو رقم آخر، مانند 88):", Theme.formText);
        form.addItem(yearPrompt);
        yearField = new InputField("", "", 2, 2, Theme.directInputTextBox);
        form.addItem(yearField);

        monthPrompt = new TextLabel(null, "ماه:", Theme.formText);
        form.addItem(monthPrompt);
        monthField = new InputField("", "", 2, 2, Theme.directInputTextBox);
        form.addItem(monthField);

        dayPrompt = new TextLabel(null, "روز:", Theme.formText);
        form.addItem(dayPrompt);
        dayField = new InputField("", "", 2, 2, Theme.directInputTextBox);
        form.addItem(dayField);

        hourPrompt = new TextLabel(null, "ساعت:", Theme.formText);
        form.addItem(hourPrompt);
        hourField = new InputField("", "", 2, 2, Theme.directInputTextBox);
        form.addItem(hourField);

        minutePrompt = new TextLabel(null, "دقیقه:", Theme.formText);
        form.addItem(minutePrompt);
        minuteField = new InputField("", "", 2, 2, Theme.directInputTextBox);
        form.addItem(minuteField);

        okCommand = new Command("تأیید", Command.OK, 0);
        form.addCommand(okCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1);
        form.addCommand(backCommand);
    }

    public FormScreen getForm() { return form; }
    public Command getOkCommand() { return okCommand; }
    public InputField getYearField() { return yearField; }
    public InputField getMonthField() { return monthField; }
    public InputField getDayField() { return dayField; }
    public InputField getHourField() { return hourField; }
    public InputField getMinuteField() { return minuteField; }
}
