package unnamed;

/**
 * Form for the mobile number of the user to remove from the group.
 */
public class RemoveUserFormFactory extends PhoneNumberForm {
    public RemoveUserFormFactory() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("حذف یک کاربر از گروه", //$NON-NLS-1$
            "لطفاً شماره موبایل کاربری را که باید حذف شود وارد کنید:"); //$NON-NLS-1$
    }
}
