package unnamed;

/**
 * Manager mobile number form.
 */
public class ManagerNumberForm extends PhoneNumberForm {
    public ManagerNumberForm() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("\u062a\u0639\u0631\u06cc\u0641 \u06a9\u0631\u062f\u0646 \u0634\u0645\u0627\u0631\u0647 \u0645\u062f\u06cc\u0631",
            "لطفاً شماره موبایل مدیر را وارد کنید:");
    }
}
