package unnamed;

/**
 * GPRS report interval form.
 */
public class RadiusFormFactory extends IntervalForm {
    public RadiusFormFactory() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("تعريف كردن بازه زماني ارسال پياپي گزارشها با GPRS", //$NON-NLS-1$
            "لطفاً بازه زمانی ارسال پیاپی گزارشها با GPRS را وارد کنید:"); //$NON-NLS-1$
    }
}
