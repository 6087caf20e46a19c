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
        form = new FormScreen("تعريف كردن حالت خطاي ديواره جغرافيايي", Theme.list); //$NON-NLS-1$

        typePrompt = new TextLabel(null,
            "لطفاً نوع خطای دیواره جغرافیایی را انتخاب کنید:", //$NON-NLS-1$
            Theme.formText);
        form.addItem(typePrompt);

        // Index 0 is sent as 'I' (entering) and any other index as 'O' (leaving).
        alarmTypeChoice = new RadioGroup(new String[] { "ورود به دیواره", "خروج از دیواره" }); //$NON-NLS-1$ //$NON-NLS-2$
        form.addItem(alarmTypeChoice);

        okCommand = new Command("تأیید", Command.OK, 0); //$NON-NLS-1$
        form.addCommand(okCommand);
        backCommand = new Command("بازگشت", Command.BACK, 1); //$NON-NLS-1$
        form.addCommand(backCommand);
    }

    public FormScreen getForm() { return form; }
    public Command getOkCommand() { return okCommand; }
    public RadioGroup getAlarmTypeChoice() { return alarmTypeChoice; }
}
