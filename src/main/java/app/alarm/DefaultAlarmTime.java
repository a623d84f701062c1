package app.alarm;

import java.util.Calendar;

public final class DefaultAlarmTime {

    public static final DefaultAlarmTime INSTANCE = new DefaultAlarmTime();

    public final static long defaultTimeMillis;

    static {
        // Today's date at 6:00:00 AM, fixed once at class load. It never advances to later days.
        Calendar instance1 = Calendar.getInstance();
        instance1.set(Calendar.HOUR, 6);
        instance1.set(Calendar.MINUTE, 0);
        instance1.set(Calendar.SECOND, 0);
        instance1.set(Calendar.AM_PM, Calendar.AM);
        long timeInMillis = instance1.getTimeInMillis();
        defaultTimeMillis = timeInMillis;
    }
}
