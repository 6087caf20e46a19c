package unnamed;

import java.util.Calendar;

/**
 * The current local date and time, read once when made, in the phone's time zone.
 */
public class GregorianDate {

    /**
     * Days of each month of a common year, indexed 0 to 11. CalendarConverter adds the leap day
     * itself.
     */
    private static final int[] daysInMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private final int year;
    private final int month;
    private final int day;
    private final int hour;
    private final int minute;
    private final int second;

    public GregorianDate() {
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        // Calendar counts months from 0; getMonth gives 1 to 12.
        month = now.get(Calendar.MONTH) + 1;
        day = now.get(Calendar.DAY_OF_MONTH);
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        second = now.get(Calendar.SECOND);
    }

    /**
     * Takes a zero-based month, unlike getMonth.
     */
    public static int getDaysInMonth(int month0) {
        return daysInMonth[month0];
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSecond() {
        return second;
    }
}
