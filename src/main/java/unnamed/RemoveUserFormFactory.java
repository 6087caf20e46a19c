package unnamed;

/**
 * Form for the mobile number of the user to remove from the group.
 */
public class RemoveUserFormFactory extends PhoneNumberForm {
    public RemoveUserFormFactory() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("\u062d\u0630\u0641 \u06cc\u06a9 \u06a9\u0627\u0631\u0628\u0631 \u0627\u0632 \u06af\u0631\u0648\u0647",
            "لطفاً شماره موبایل کاربری را که باید حذف شود وارد کنید:");
    }
}
