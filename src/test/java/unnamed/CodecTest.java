/*
 * Checks CalendarConverter, MessageFormatter and RecordCodec against fixed expected strings, with
 * no emulator involved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The rules under the replies and the logs: the Persian calendar, the reply templates and the
 * text helpers.
 */
public class CodecTest {
    /**
     * Wraps the three numbers in an anonymous GregorianDate for CalendarConverter.convert and
     * gives the result's format(1) text, in which month and day carry no leading zeros.
     */
    private static String persian(final int year, final int month, final int day) {
        return CalendarConverter.convert(new GregorianDate() {
            public int getYear() {
                return year;
            }

            public int getMonth() {
                return month;
            }

            public int getDay() {
                return day;
            }
        }).format(1);
    }

    @Test
    public void calendarConverterOnKnownDates() {
        assertEquals("1378/10/11", persian(2000, 1, 1));
        // A Gregorian leap day, then the last day of 1403 and the next day, which starts 1404.
        assertEquals("1402/12/10", persian(2024, 2, 29));
        assertEquals("1403/12/30", persian(2025, 3, 20));
        assertEquals("1404/1/1", persian(2025, 3, 21));
    }

    @Test
    public void messageFormatterPutsTheValuesBetweenThePieces() {
        assertEquals("a send to b", MessageFormatter.format(3, new String[] {"a", "b"}));
        assertEquals("شماره سریال سخت افزار دستگاه 1.2 و شماره سریال نرم افزار دستگاه 3.4 است.",
                MessageFormatter.format(2, new String[] {"1.2", "3.4"}));
    }

    @Test
    public void toFixedPointCutsOrPadsTheFraction() {
        // Two fraction digits are kept, cut or padded with zeros, and the point dropped: "35.7022"
        // becomes 35.70, then "3570"; "35" becomes "3500".
        assertEquals("3570", RecordCodec.toFixedPoint("35.7022", 2));
        assertEquals("3500", RecordCodec.toFixedPoint("35", 2));
        assertEquals("5140", RecordCodec.toFixedPoint("51.4", 2));
    }

    @Test
    public void hasMembersWantsMoreThanCommasAndBlanks() {
        // An empty list or one of only commas and blanks has no members.
        assertFalse(RecordCodec.hasMembers(""));
        assertFalse(RecordCodec.hasMembers(" , ,"));
        assertTrue(RecordCodec.hasMembers(",+989121234567"));
    }
}
