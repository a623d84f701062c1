/*
 * Schedules one exact wake-up alarm that broadcasts to NotificationReceiver at the time held in a
 * given Calendar. The context and AlarmManager are supplied once at construction, and each invoke
 * schedules one alarm.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solrivex.develop.timer.receiver.NotificationReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Calendar;

public final class AlarmScheduleLambda extends Lambda<Unit> implements Function1<Calendar, Unit> {

    public final Context context;

    public final AlarmManager alarmManager;

    public AlarmScheduleLambda(Context context, AlarmManager alarmManager) {
        super(1);
        this.context = context;
        this.alarmManager = alarmManager;
    }

    @Override
    public Unit invoke(Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        // 주어진 시각에 알람을 등록
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("alarm", calendar);
        intent.putExtra(NotificationReceiver.EXTRA_NOTIFICATION, NotificationReceiver.NOTIFICATION_ID);

        // The request code is the fixed NOTIFICATION_ID and FLAG_UPDATE_CURRENT is set, so a later
        // call matches the same PendingIntent and replaces its extras. The following setExact then
        // replaces the earlier alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, NotificationReceiver.NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // RTC_WAKEUP means wall-clock time that wakes the device.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        return Unit.INSTANCE;
    }
}
