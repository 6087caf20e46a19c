package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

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
        form = new FormScreen("تنظیم ساعت و تاریخ سیستم", Theme.list); //$NON-NLS-1$

        yearPrompt = new TextLabel(null, "سال (دو رقم آخر، مانند 88):", Theme.formText); //$NON-NLS-1$
        form.addItem(yearPrompt);
        yearField = new InputField("", "", 2, TextField.NUMERIC, Theme.directInputTextBox); //$NON-NLS-1$ //$NON-NLS-2$
        form.addItem(yearField);

        monthPrompt = new TextLabel(null, "ماه:", Theme.formText); //$NON-NLS-1$
        form.addItem(monthPrompt);
        monthField = new InputField("", "", 2, TextField.NUMERIC, Theme.directInputTextBox); //$NON-NLS-1$ //$NON-NLS-2$
        form.addItem(monthField);

        dayPrompt = new TextLabel(null, "روز:", Theme.formText); //$NON-NLS-1$
        form.addItem(dayPrompt);
        dayField = new InputField("", "", 2, TextField.NUMERIC, Theme.directInputTextBox); //$NON-NLS-1$ //$NON-NLS-2$
        form.addItem(dayField);

        hourPrompt = new TextLabel(null, "ساعت:", Theme.formText); //$NON-NLS-1$
        form.addItem(hourPrompt);
        hourField = new InputField("", "", 2, TextField.NUMERIC, Theme.directInputTextBox); //$NON-NLS-1$ //$NON-NLS-2$
        form.addItem(hourField);

        minutePrompt = new TextLabel(null, "دقیقه:", Theme.formText); //$NON-NLS-1$
        form.addItem(minutePrompt);
        minuteField = new InputField("", "", 2, TextField.NUMERIC, Theme.directInputTextBox); //$NON-NLS-1$ //$NON-NLS-2$
        form.addItem(minuteField);

        okCommand = new Command("تأیید", Command.OK, 0); //$NON-NLS-1$
        form.addCommand(okCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1); //$NON-NLS-1$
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
