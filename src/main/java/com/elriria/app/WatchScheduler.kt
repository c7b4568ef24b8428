/*
 * Starts and stops a monitoring cycle driven by a single exact alarm that broadcasts ACTION_CYCLE
 * to CycleAlarmReceiver. start requires activation, brings up the foreground service, then arms an
 * alarm about 800 ms out; stop cancels that alarm and shuts down the service, pending watch work,
 * sound and vibration. scheduleNext arms one alarm per call. scheduleNext and cancel build the
 * same PendingIntent, so cancel removes exactly what scheduleNext set.
 */
package com.elriria.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import java.util.Calendar

object WatchScheduler {

    fun start(context: Context) {
        val app = context.applicationContext
        if (!LicenseManager.isActivated(app)) return
        MonitorForegroundService.start(app)
        KeepScreenOn.apply(app)
        scheduleNext(app, immediate = true)
    }

    fun stop(context: Context) {
        val app = context.applicationContext
        cancel(app)
        MonitorForegroundService.stop(app)
        ElriRiaService.requestCancel()
        AlertPlayer.stop()
        AlertPlayer.stopVibrate(app)
        KeepScreenOn.apply(app)
    }

    /** 预约下一次 */
    fun scheduleNext(context: Context, immediate: Boolean) {
        val prefs = WatchPrefs(context)
        val cfg = prefs.load()
        // When monitoring is disabled or unlicensed, no alarm is armed, so the cycle ends here.
        if (!cfg.monitorEnabled || !LicenseManager.isActivated(context)) return

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pi = pending(context)

        val trigger: Long
        val type: Int
        // The timepoint mode applies only to non-immediate calls; an immediate call always uses
        // the short elapsed-realtime delay.
        if (cfg.useTimepoint && !immediate) {
            type = AlarmManager.RTC_WAKEUP
            trigger = nextTimepointMillis(cfg.timepointMinute)
        } else if (immediate) {
            type = AlarmManager.ELAPSED_REALTIME_WAKEUP
            trigger = SystemClock.elapsedRealtime() + 800L
        } else {
            type = AlarmManager.ELAPSED_REALTIME_WAKEUP
            // The value is widened to Long before multiplying, so large intervals do not overflow
            // Int; 5 minutes gives 300000 ms.
            trigger =
                SystemClock.elapsedRealtime() + cfg.intervalMinutes.toLong() * 60_000L
        }

        // Because the PendingIntent is the same each time, a new call replaces any alarm still
        // pending.
        am.setExactAndAllowWhileIdle(type, trigger, pi)
    }

    /**
     * Returns the next wall-clock minute whose last digit equals the target, with the target
     * clamped to 1..5, and always at least one minute ahead. For example, at :23 with target 5,
     * mod is 3 and delta is 2, giving :25:00. At :25, delta is 0 and becomes 10, giving :35:00.
     */
    fun nextTimepointMillis(minuteOfTen: Int): Long {
        val now = Calendar.getInstance()
        val cal = (now.clone() as Calendar).apply {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            val current = get(Calendar.MINUTE)
            val target = minuteOfTen.coerceIn(1, 5)
            val mod = current % 10
            var delta = (target - mod + 10) % 10
            if (delta == 0) delta = 10
            add(Calendar.MINUTE, delta)
        }
        return cal.timeInMillis
    }

    fun cancel(context: Context) {
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        am.cancel(pending(context))
    }

    private fun pending(context: Context): PendingIntent {
        val intent = Intent(context, CycleAlarmReceiver::class.java).apply { action = ACTION_CYCLE }
        // The fixed request code and action keep a single PendingIntent identity, which both
        // scheduling and cancel depend on.
        return PendingIntent.getBroadcast(
            context,
            1001,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    const val ACTION_CYCLE = "com.elriria.app.ACTION_CYCLE"
}
