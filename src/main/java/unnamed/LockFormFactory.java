package unnamed;

/**
 * SMS report interval form.
 */
public class LockFormFactory extends IntervalForm {
    public LockFormFactory() {
        // Titled, like its menu entry, by what the MIDlet logs when OK sends the form.
        super("\u062a\u0639\u0631\u064a\u0641 \u0643\u0631\u062f\u0646 \u0628\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u064a \u0627\u0631\u0633\u0627\u0644 \u067e\u064a\u0627\u067e\u064a \u06af\u0632\u0627\u0631\u0634\u0647\u0627 \u0628\u0627 SMS",
            "لطفاً بازه زمانی ارسال پیاپی گزارشها با پیامک را وارد کنید:");
    }
}
