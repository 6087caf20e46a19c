package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Geofence alarm type form: whether the alarm is raised on entering the fence or on leaving it.
 */
public class CoordsFormFactory {
    FormScreen form;
    TextLabel typePrompt;
    RadioGroup alarmTypeChoice;

    Command okCommand;
    Command backCommand;

    /**
     * The form is built once here, so the getters always return the same instances.
     */
    public CoordsFormFactory() {
        buildForm();
    }

    private void buildForm() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the type.
        form = new FormScreen("\u062a\u0639\u0631\u064a\u0641 \u0643\u0631\u062f\u0646 \u062d\u0627\u0644\u062a \u062e\u0637\u0627\u064a \u062f\u064a\u0648\u0627\u0631\u0647 \u062c\u063a\u0631\u0627\u0641\u064a\u0627\u064a\u064a", Theme.list);

        typePrompt = new TextLabel(null,
            "لطفاً نوع خطای دیواره جغرافیایی را انتخاب کنید:",
            Theme.formText);
        form.addItem(typePrompt);

        // Index 0 is sent as 'I' (entering) and any other index as 'O' (leaving).
        alarmTypeChoice = new RadioGroup(new String[] { "ورود به دیواره", "خروج از دیواره" });
        form.addItem(alarmTypeChoice);

        okCommand = new Command("تأیید", Command.OK, 0);
        form.addCommand(okCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1);
        form.addCommand(backCommand);
    }

    public FormScreen getForm() { return form; }
    public Command getOkCommand() { return okCommand; }
    public RadioGroup getAlarmTypeChoice() { return alarmTypeChoice; }
}
