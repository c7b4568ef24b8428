/*
 * Registers the app's two notification channels when the process is created: a low-importance
 * monitor channel and a high-importance alert channel.
 */
package com.elriria.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager

class ElriRiaApp : Application() {

    override fun onCreate() {
        super.onCreate()
        val nm = getSystemService(NotificationManager::class.java)
        nm.createNotificationChannel(
            NotificationChannel(
                CHANNEL_MONITOR,
                getString(R.string.channel_monitor),
                NotificationManager.IMPORTANCE_LOW
            )
        )
        // The system applies these settings only when the channel is first created. After that,
        // the user's choices for the channel are kept.
        val alert = NotificationChannel(
            CHANNEL_ALERT,
            getString(R.string.channel_alert),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            setBypassDnd(true)
            enableVibration(true)
        }
        nm.createNotificationChannel(alert)
    }

    /**
     * Other code posts notifications using these IDs; changing an ID creates a separate channel.
     */
    companion object {
        const val CHANNEL_MONITOR = "monitor"
        const val CHANNEL_ALERT = "alert"
    }
}
