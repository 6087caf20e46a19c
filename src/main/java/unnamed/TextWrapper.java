package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class TextWrapper {
    private TextWrapper() {
    }

    /**
     * Breaks text into lines at spaces and line feeds so that each line fits: the first line in
     * firstLineWidth, every later one in maxWidth. A word wider than a whole line is cut between
     * characters. Always gives at least one line.
     */
    public static String[] wrap(String text, Font font, int firstLineWidth, int maxWidth) {
        Vector lines = new Vector();
        int width = firstLineWidth;
        int lineStart = 0;
        int lastBreak = -1;
        int length = text.length();
        int i = 0;
        while (i < length) {
            char c = text.charAt(i);
            if (c == '\n') {
                lines.addElement(text.substring(lineStart, i));
                lineStart = i + 1;
                lastBreak = -1;
                width = maxWidth;
                i++;
                continue;
            }
            if (c == ' ') {
                lastBreak = i;
            }
            if (i > lineStart && font.substringWidth(text, lineStart, i + 1 - lineStart) > width) {
                int end = lastBreak > lineStart ? lastBreak : i;
                lines.addElement(text.substring(lineStart, end));
                lineStart = end < length && text.charAt(end) == ' ' ? end + 1 : end;
                lastBreak = -1;
                width = maxWidth;
                i = lineStart;
                continue;
            }
            i++;
        }
        lines.addElement(text.substring(lineStart));
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
