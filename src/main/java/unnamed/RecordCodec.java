package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * Text helpers: the RMS record format (UTF-8 bytes) and the small parsing rules of the replies.
 */
public class RecordCodec {

    public static byte[] encode(String text) throws UnsupportedEncodingException {
        return text.getBytes("UTF-8");
    }

    public static String decode(byte[] data) throws UnsupportedEncodingException {
        return new String(data, "UTF-8");
    }

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * The group list is comma-separated; it has members when any piece, trimmed, is non-empty.
     * trim removes the characters up to ' ', so that is the same as the text holding a character
     * that is neither a comma nor one of those: "," and " , " have none, ",+98912..." has one.
     */
    public static boolean hasMembers(String list) {
        for (int i = 0; i < list.length(); i++) {
            char c = list.charAt(i);
            if (c != ',' && c > ' ') {
                return true;
            }
        }
        return false;
    }

    /**
     * The decimal with exactly digits fraction digits (cut or padded with zeros) and the point
     * removed, so with 2 digits it is the value times 100: "35.7022" gives "3570", "35" gives
     * "3500", "51.4" gives "5140".
     */
    public static String toFixedPoint(String decimal, int digits) {
        int point = decimal.indexOf('.');
        String whole = decimal;
        String fraction = "";
        if (point >= 0) {
            whole = decimal.substring(0, point);
            fraction = decimal.substring(point + 1);
        }
        StringBuffer result = new StringBuffer().append(whole);
        for (int i = 0; i < digits; i++) {
            result.append(i < fraction.length() ? fraction.charAt(i) : '0');
        }
        return result.toString();
    }
}
