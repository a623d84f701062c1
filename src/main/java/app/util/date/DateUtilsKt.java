package app.util.date;

import android.app.Application;

import com.solrivex.develop.timer.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;

public final class DateUtilsKt {

    /**
     * getApplication checks this first and uses BaseApplication.instance when it is null.
     */
    public static Application application;

    public static String formatDate(Long l, String str) {
        return formatDate(l, str, null, 4);
    }

    // Bit 4 of the mask selects the default locale (US)
    public static String formatDate(Long l, String str, Locale locale, int i) {
        if ((i & 4) != 0) {
            locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
        }
        Intrinsics.checkNotNullParameter(str, "pattern");
        Intrinsics.checkNotNullParameter(locale, "locale");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(str, locale);
        // A null time formats as millisecond 0.
        long j = 0;
        if (l != null) {
            j = l.longValue();
        }
        String format = simpleDateFormat.format(Long.valueOf(j));
        Intrinsics.checkNotNullExpressionValue(format, "sdf.format(timeInMillis ?: 0)");
        return format;
    }

    /**
     * Throws if neither application nor BaseApplication.instance is set.
     */
    public static final Application getApplication() {
        Application application2 = application;
        if (application2 != null) {
            return application2;
        }
        Application application3 = BaseApplication.instance;
        if (application3 != null) {
            return application3;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    /** The same application, under the name the splash binding uses. */
    public static final Application getAppContext() {
        return getApplication();
    }

    /**
     * "%02d" pads to at least two digits: 5 gives "05" and 123 stays "123". Locale.US keeps the
     * digits ASCII.
     */
    public static final String padTwoDigitsInt(int i) {
        String format = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }

    /**
     * Same padding for long values.
     */
    public static final String padTwoDigitsLong(long j) {
        String format = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(j)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }
}
