package unnamed;

/**
 * SMS report interval form.
 */
public class LockFormFactory extends IntervalForm {
    public LockFormFactory() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("تعريف كردن بازه زماني ارسال پياپي گزارشها با SMS", //$NON-NLS-1$
            "لطفاً بازه زمانی ارسال پیاپی گزارشها با پیامک را وارد کنید:"); //$NON-NLS-1$
    }
}
