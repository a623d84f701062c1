/*
 * Handles the reminder broadcast: it reads whether the reminder is on, posts the notification,
 * then has the alarm routine schedule the next alarm. Both routine calls block inside runBlocking
 * on the IO dispatcher, so their work is done before onReceive returns. When the reminder is off,
 * nothing is posted and no new alarm is set.
 */
package com.solrivex.develop.timer.receiver

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.alarm.AlarmScheduleLambda
import app.alarm.AlarmTimeMillisRoutine
import app.alarm.IsOnReminderRoutine
import com.solrivex.develop.timer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Target of the daily reminder alarm (AlarmScheduleLambda): posts the reminder notification while
 * the reminder is on, then schedules the next day's alarm.
 */
class NotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Without the extra the id falls back to NOTIFICATION_ID, 978; a repeated id replaces the
        // earlier notification.
        val notificationId = intent.getIntExtra(EXTRA_NOTIFICATION, NOTIFICATION_ID)
        var isOn = false
        // isOn stays false unless the routine's callback sets it while runBlocking waits.
        runBlocking(Dispatchers.IO) { IsOnReminderRoutine(context) { isOn = it }() }
        if (!isOn) return
        postNotification(context, notificationId)
        // The routine moves the stored time to its next occurrence, i.e. tomorrow.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        runBlocking(Dispatchers.IO) { AlarmTimeMillisRoutine(context, AlarmScheduleLambda(context, alarmManager))() }
    }

    private fun postNotification(context: Context, notificationId: Int) {
        // From Android 8 a notification needs an existing channel, so it is created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.notification_title))
            .setContentText(context.getString(R.string.notification_text))
            .setAutoCancel(true)
        // A tap opens the app at its launcher screen.
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // notificationId is also the request code, so each id gets its own PendingIntent;
            // FLAG_UPDATE_CURRENT refreshes its intent, and FLAG_IMMUTABLE is required from
            // Android 12.
            builder.setContentIntent(PendingIntent.getActivity(context, notificationId, it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        }
        // Without POST_NOTIFICATIONS (Android 13+) the system drops it silently.
        NotificationManagerCompat.from(context).notify(notificationId, builder.build())
    }

    companion object {
        const val CHANNEL_ID = "daily_reminder"
        const val EXTRA_NOTIFICATION = "notification"
        const val NOTIFICATION_ID = 978
    }
}
