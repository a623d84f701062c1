package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solrivex.develop.timer.receiver.NotificationReceiver;

import j.q.b.l_2;
import j.q.c.j_2;
import j.q.c.k_2;

import java.util.Calendar;

public final class AlarmScheduleLambda extends k_2 implements l_2 {

    public final Context context;

    public final AlarmManager alarmManager;

    public AlarmScheduleLambda(Context context, AlarmManager alarmManager) {
        super(1);
        this.context = context;
        this.alarmManager = alarmManager;
    }

    @Override
    public Object m(Object o) {
        Calendar calendar = (Calendar) o;
        j_2.e(calendar, "calendar");
        // 주어진 시각에 알람을 등록
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.putExtra("alarm", calendar);
        intent.putExtra("notification", 978);

        // A fixed request code with FLAG_UPDATE_CURRENT means each call replaces the earlier
        // pending intent's extras, so only one such alarm stays pending.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 978, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Type 0 is RTC_WAKEUP, meaning wall-clock time that wakes the device.
        alarmManager.setExact(0, calendar.getTimeInMillis(), pendingIntent);
        return j.k_2.a;
    }
}
