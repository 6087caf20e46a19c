package unnamed;

/**
 * Listen phone number form.
 */
public class ListenNumberForm extends PhoneNumberForm {
    public ListenNumberForm() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("\u062a\u0639\u0631\u06cc\u0641 \u0634\u0645\u0627\u0631\u0647 \u062a\u0644\u0641\u0646 \u0628\u0631\u0627\u06cc \u0634\u0646\u0648\u062f",
            "لطفاً شماره تلفن برای شنود را وارد کنید:");
    }
}
