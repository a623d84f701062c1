/*
 * Provides two-digit zero padding, date formatting with a pattern and locale, and a lookup of the
 * Application object.
 */
package app.util.date;

import android.app.Application;

import com.solrivex.develop.timer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public final class DateUtilsKt {

    /**
     * Checked first by getApplication; when it is null, the lookup falls back to
     * BaseApplication.instance.
     */
    public static Application application;

    public static String formatDate(Long timeInMillis, String pattern) {
        // Mask 4 makes the four-argument overload replace the null locale with Locale.US.
        return formatDate(timeInMillis, pattern, null, 4);
    }

    // Bit 4 of the mask selects the default locale (US)
    public static String formatDate(Long timeInMillis, String pattern, Locale locale, int mask) {
        if ((mask & 4) != 0) {
            locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
        }
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Intrinsics.checkNotNullParameter(locale, "locale");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        // A null time is formatted as epoch zero.
        long millis = 0;
        if (timeInMillis != null) {
            millis = timeInMillis.longValue();
        }
        // A new SimpleDateFormat is built on each call. It accepts a Long and treats it as epoch
        // milliseconds.
        String format = simpleDateFormat.format(Long.valueOf(millis));
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(timeInMillis ?: 0)");
        return format;
    }

    public static final Application getApplication() {
        if (application != null) {
            return application;
        }
        if (BaseApplication.instance != null) {
            return BaseApplication.instance;
        }
        // When neither source is set, this throws Kotlin's uninitialized-property exception naming
        // instance. The throw null after it is never reached, but it satisfies Java's rule that
        // the method must end in a return or a throw.
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    public static final String padTwoDigitsInt(int value) {
        // %02d pads to at least two digits with zeros: 5 gives 05, 123 stays 123, and -5 stays -5.
        String format = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }

    public static final String padTwoDigitsLong(long value) {
        // Same as padTwoDigitsInt for a long. TimePickerDialog passes int hours and minutes, which
        // are widened to long.
        String format = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(value)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }
}
