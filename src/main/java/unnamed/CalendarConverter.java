/*
 * Converts a Gregorian date and time into a Persian calendar date. It counts days since Gregorian
 * 1600-01-01, shifts that count so Persian 979 month 1 day 1 is day 0, and splits it by 33-year
 * and 4-year cycles; hour, minute and second pass through unchanged.
 */
package unnamed;

/**
 * Calendar utility class for Persian (Jalali) date conversions
 */
public class CalendarConverter {
    /**
     * Converts a Gregorian date to Persian (Jalali) date
     * @param gregorianDate the Gregorian date to convert
     * @return the equivalent Persian date
     */
    public static PersianDateTime convert(GregorianDate gregorianDate) {
        int gy = gregorianDate.getYear();
        int gm = gregorianDate.getMonth();
        int gd = gregorianDate.getDay();
        int gy_ = gy - 1600;
        int gm_ = gm - 1;
        int gd_ = gd - 1;
        
        // Days in whole years since 1600, plus one for each leap year passed, using the 4, 100 and
        // 400 rules.
        long gDayNo = 365 * gy_ + (gy_ + 3) / 4 - (gy_ + 99) / 100 + (gy_ + 399) / 400;
        for (int i = 0; i < gm_; i++) {
            gDayNo += GregorianDate.getDaysInMonth(i);
        }
        if (gm_ > 1 && ((gy_ % 4 == 0 && gy_ % 100 != 0) || (gy_ % 400 == 0))) {
            gDayNo++;
        }
        gDayNo += gd_;
        
        // Example: a gDayNo of 79 gives jDayNo 0, so year 979, month 1, day 1.
        long jDayNo = gDayNo - 79;
        int jNp = (int) (jDayNo / 12053L);
        jDayNo %= 12053L;
        int jy = (int) (979 + 33 * jNp + 4 * (jDayNo / 1461L));
        jDayNo %= 1461L;
        
        // In this code only the first year of a 4-year block has 366 days; e.g. jDayNo 400 adds 1
        // year and leaves day 34.
        if (jDayNo >= 366L) {
            jy += (jDayNo - 1) / 365L;
            jDayNo = (jDayNo - 1) % 365L;
        }
        
        int jm = 0;
        while (jm < 11 && jDayNo >= PersianDateTime.getDaysInMonth(jm)) {
            jDayNo -= PersianDateTime.getDaysInMonth(jm);
            jm++;
        }
        
        int jd = (int) (jDayNo + 1);
        return new PersianDateTime(jy, jm + 1, jd, gregorianDate.getHour(), gregorianDate.getMinute(), gregorianDate.getSecond());
    }
}
