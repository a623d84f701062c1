/*
 * Holds one process-wide Calendar in a mutable static field, null until some code assigns it.
 */
package app.alarm;

import java.util.Calendar;

public final class CalendarHolder {
    public static Calendar calendar = null;
}
