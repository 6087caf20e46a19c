/*
 * Fills fixed message templates with arguments. Each template is an array of literal pieces, and
 * format puts argument i after piece i, then appends the pieces that are left.
 */
package unnamed;

public final class MessageFormatter {
    private static short[][] argIndexes;
    private static String[][] templates;
    
    static {
        argIndexes = new short[4][];
        templates = new String[4][];

        templates[0] = new String[] {
            "نقطه ای به طول ",
            " و عرض ",
            " به عنوان مرکز دیواره جغرافیایی تعریف شد."
        };

        templates[1] = new String[] {
            "نقطه به طول ",
            " و عرض ",
            " به عنوان مرکز دیواره جغرافیایی تنظیم گردید."
        };

        templates[2] = new String[] {
            "شماره سریال سخت افزار دستگاه ",
            " و شماره سریال نرم افزار دستگاه ",
            " است."
        };

        templates[3] = new String[] {
            "",
            " send to ",
            ""
        };
    }


    // Interleaves the template pieces with the (optionally reordered) arguments.
    public static final String format(int tplIndex, String[] params) {
        // No argIndexes entry is assigned here, so each lookup gives null and the params are used
        // in the order passed. A non-null entry would put params[indexes[i]] in slot i.
        short[] indexes = argIndexes[tplIndex];
        String[] organizedArgs =  params;
        
        if (indexes != null) {
            organizedArgs = new String[indexes.length];
            for (int i = 0; i < organizedArgs.length; i++) {
                organizedArgs[i] = params[indexes[i]];
            }
        }

        // A tplIndex outside 0..3 throws ArrayIndexOutOfBoundsException.
        String[] message = templates[tplIndex];

        StringBuffer buf = new StringBuffer();
        // For example, format(2, {"A", "B"}) gives piece0 + "A" + piece1 + "B" + piece2. Passing
        // more params than pieces throws.
        for (int i = 0; i < organizedArgs.length; i++) {
            buf.append(message[i]).append(organizedArgs[i]);
        }

        for (int i = organizedArgs.length; i < message.length; i++) {
            buf.append(message[i]);
        }

        return buf.toString();
    }
}
