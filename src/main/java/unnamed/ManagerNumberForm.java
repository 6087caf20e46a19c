package unnamed;

/**
 * Manager mobile number form.
 */
public class ManagerNumberForm extends PhoneNumberForm {
    public ManagerNumberForm() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("تعریف کردن شماره مدیر", //$NON-NLS-1$
            "لطفاً شماره موبایل مدیر را وارد کنید:"); //$NON-NLS-1$
    }
}
