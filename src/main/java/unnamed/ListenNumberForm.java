package unnamed;

/**
 * Listen phone number form.
 */
public class ListenNumberForm extends PhoneNumberForm {
    public ListenNumberForm() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("تعریف شماره تلفن برای شنود", //$NON-NLS-1$
            "لطفاً شماره تلفن برای شنود را وارد کنید:"); //$NON-NLS-1$
    }
}
