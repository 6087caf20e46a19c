/*
 * Persian calendar date and time kept in the six ItemBounds slots: year in x, month in y, day in
 * width, hour in height, minute in baseline and second in depth. The no-argument constructor
 * converts the current Gregorian date through CalendarConverter and copies its slots; the other
 * takes the fields directly. equals and hashCode look only at the date. format renders one of four
 * text layouts, and toString uses the numeric date-and-time one.
 */
package unnamed;

public class PersianDateTime extends ItemBounds {

    /**
     * Number of days in month
     */
    protected static final int[] daysInMonth;

    static {
        // Indexed from zero: six 31-day months, then five of 30 and a last month of 29.
        daysInMonth = new int[12];
        daysInMonth[0] = 31;
        daysInMonth[1] = 31;
        daysInMonth[2] = 31;
        daysInMonth[3] = 31;
        daysInMonth[4] = 31;
        daysInMonth[5] = 31;
        daysInMonth[6] = 30;
        daysInMonth[7] = 30;
        daysInMonth[8] = 30;
        daysInMonth[9] = 30;
        daysInMonth[10] = 30;
        daysInMonth[11] = 29;

    }

    private static final String[] monthNames;

    static {
        // format reads this with month minus one, so months are stored as 1 to 12.
        monthNames = new String[12];
        monthNames[0] = "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646";
        monthNames[1] = "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a";
        monthNames[2] = "\u062e\u0631\u062f\u0627\u062f";
        monthNames[3] = "\u062a\u06cc\u0631";
        monthNames[4] = "\u0645\u0631\u062f\u0627\u062f";
        monthNames[5] = "\u0634\u0647\u0631\u06cc\u0648\u0631";
        monthNames[6] = "\u0645\u0647\u0631";
        monthNames[7] = "\u0622\u0628\u0627\u0646";
        monthNames[8] = "\u0622\u0630\u0631";
        monthNames[9] = "\u062f\u06cc";
        monthNames[10] = "\u0628\u0647\u0645\u0646";
        monthNames[11] = "\u0627\u0633\u0641\u0646\u062f";
    }

    /**
     * Takes a zero-based index like daysInMonth, so month m needs m-1; an index outside 0 to 11
     * throws ArrayIndexOutOfBoundsException.
     */
    static int getDaysInMonth(int month) {
        return daysInMonth[month];
    }

    /**
     * Fixed words placed between the numbers in style 4.
     */
    private final String hourWord = "\u0633\u0627\u0639\u062a";
    private final String minuteWord = "\u062f\u0642\u06cc\u0642\u0647";
    private final String secondWord = "\u062b\u0627\u0646\u06cc\u0647";
    private final String andWord = "\u0648";

    public PersianDateTime() {
        GregorianDate greg = new GregorianDate();
        ItemBounds p = CalendarConverter.convert(greg);
        super.copyFrom(p);
    }

    public PersianDateTime(int year, int month, int day, int hour, int minute, int second) {
        setX(year);
        setY(month);
        setWidth(day);
        setHeight(hour);
        setBaseline(minute);
        setDepth(second);
    }

    /**
     * Time of day is ignored, so two values on the same date are equal.
     */
    public boolean equals(Object dateTime) {
        if (!(dateTime instanceof PersianDateTime)) return false;
        PersianDateTime dt = (PersianDateTime) dateTime;
        return dt.getWidth() == this.getWidth() && dt.getX() == this.getX() && dt.getY() == this.getY();
    }

    /**
     * Uses the same date slots as equals, so equal dates hash alike. Example: 1400/5/10 gives
     * 400*400+150+10=160160.
     */
    public int hashCode() {
        return (getX() - 1000) * 400 + getY() * 30 + getWidth();
    }

    public String toString() {
        return format(2);
    }

    /**
     * Style 1 gives 1400/5/10, and style 2 adds the time as 1400/5/10 8:5:3 without zero padding.
     * Style 3 gives day, month name and year, and style 4 adds hour, minute and second with their
     * words. Any other style returns null, and styles 3 and 4 throw for a month outside 1 to 12.
     */
    public String format(int style) {
        String result = null;
        switch (style) {
            case 1:
                result = new StringBuffer()
                .append(getX()).append("/").append(getY()).append("/").append(getWidth())
                .toString();
                break;
            case 2:
                result = new StringBuffer()
                .append(getX()).append("/").append(getY()).append("/").append(getWidth())
                .append(" ").append(getHeight()).append(":").append(getBaseline()).append(":").append(getDepth())
                .toString();
                break;
            case 3:
                result = new StringBuffer().append(getWidth()).append(" ")
                .append(monthNames[getY() - 1]).append(" ").append(getX())
                .toString();
                break;
            case 4:
                result = new StringBuffer()
                .append(getWidth()).append(" ")
                .append(monthNames[getY() - 1]).append(" ")
                .append(getX()).append(" ")
                .append(hourWord).append(" ")
                .append(getHeight()).append(" ")
                .append(andWord).append(" ")
                .append(getBaseline()).append(" ")
                .append(minuteWord).append(" ")
                .append(andWord).append(" ")
                .append(getDepth()).append(" ")
                .append(secondWord)
                .toString();
                break;
        }
        return result;
    }
}
