package app.util.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import app.util.click.ClickDelegateLambda;
import app.util.click.ThrottledClickListener;
import app.util.date.DateUtilsKt;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's own binding adapters. The binding classes in app.databinding call them directly, the
 * way generated bindings call the adapters the layouts name. Times are whole seconds; digits are
 * formatted with Locale.US so they stay ASCII.
 */
public final class BindingAdapters {

    /** A second click on the same view within this time is ignored. */
    public static final long CLICK_INTERVAL_MILLIS = 500L;

    private BindingAdapters() {
    }

    /** Click listener that drops repeated taps, so one tap cannot start an action twice. */
    @SuppressWarnings("unchecked")
    @BindingAdapter("onSingleClick")
    public static void setOnSingleClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(new ThrottledClickListener(
                (Function1<? super View, Unit>) new ClickDelegateLambda(listener, view), CLICK_INTERVAL_MILLIS));
    }

    /** Enables or disables the view; a disabled view is shown at half opacity. */
    @BindingAdapter("enabledDimmed")
    public static void setEnabledDimmed(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /** Top margin in dp, converted to pixels with the display density. */
    @BindingAdapter("marginTopDp")
    public static void setMarginTopDp(View view, float dp) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin = Math.round(dp * view.getResources().getDisplayMetrics().density);
        view.setLayoutParams(params);
    }

    /** Time of day of a timestamp in milliseconds, e.g. "07:05 PM", in the default time zone. */
    @BindingAdapter("timeOfDay")
    public static void setTimeOfDay(TextView view, long timeMillis) {
        view.setText(DateUtilsKt.formatDate(timeMillis, "hh:mm a"));
    }

    /** A duration in seconds as "mm:ss", or "hh:mm:ss" from one hour on: 125 gives "02:05". */
    @BindingAdapter("durationSeconds")
    public static void setDuration(TextView view, int seconds) {
        int hours = seconds / 3600;
        if (hours == 0) {
            view.setText(formatMinutesSeconds(seconds));
        } else {
            view.setText(String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60));
        }
    }

    /** Seconds as "mm:ss" with the minutes not wrapped at an hour: 90 gives "01:30". */
    @BindingAdapter("minutesSeconds")
    public static void setMinutesSeconds(TextView view, int seconds) {
        view.setText(formatMinutesSeconds(seconds));
    }

    /** As setMinutesSeconds for a value that may not be loaded yet; null leaves the text as it is. */
    @BindingAdapter("secondsText")
    public static void setSecondsText(TextView view, Integer seconds) {
        if (seconds != null) {
            view.setText(formatMinutesSeconds(seconds));
        }
    }

    /** Makes the view visible. A plain helper, not an adapter: it takes no value. */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Removes the view from the layout (GONE). A plain helper, not an adapter: it takes no value. */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Seconds as "mm:ss", the minutes not wrapped at an hour. */
    public static String formatMinutesSeconds(int seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
