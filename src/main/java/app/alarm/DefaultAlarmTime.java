/*
 * Computes the epoch milliseconds for 6:00:00 AM on the current day in the default time zone,
 * once, when the class is initialized.
 */
package app.alarm;

import java.util.Calendar;

public final class DefaultAlarmTime {

    public static final DefaultAlarmTime INSTANCE = new DefaultAlarmTime();

    public final static long defaultTimeMillis;

    static {
        Calendar calendar = Calendar.getInstance();
        // HOUR is the 12-hour field, so together with AM_PM set to AM this gives 6 AM.
        // Milliseconds keep the current value.
        calendar.set(Calendar.HOUR, 6);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.AM_PM, Calendar.AM);
        defaultTimeMillis = calendar.getTimeInMillis();
    }
}
