package com.fenvobex.www.alig.utils;

import java.util.Calendar;
import java.util.Locale;

/**
 * Dates as the screens show and send them. Months returned here are 1-based.
 */
public class DateUtils {
    /**
     * Formats a picked date as "yyyy-MM-dd". month is the DatePicker's, 0-based: ("7", "2",
     * "2024") gives "2024-03-07".
     */
    public static String dateFormate(String day, String month, String year) {
        return String.format(Locale.US, "%04d-%02d-%02d", Integer.parseInt(year), Integer.parseInt(month) + 1, Integer.parseInt(day));
    }

    public static int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** The month being assessed: the one before the current month, so 12 in January. */
    public static int getCurrentMonthAssessments() {
        int month = getCurrentMonth() - 1;
        return month == 0 ? 12 : month;
    }
}
