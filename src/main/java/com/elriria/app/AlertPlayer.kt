/*
 * Plays the alarm sound in a loop and vibrates in a repeating pattern until stopped.
 */
package com.elriria.app

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.VibrationEffect
import android.os.Vibrator

object AlertPlayer {

    private var ringtone: Ringtone? = null

    fun play(context: Context) {
        stop()
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
            ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        ringtone = RingtoneManager.getRingtone(context.applicationContext, uri)?.apply {
            audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
            isLooping = true
            play()
        }
    }

    fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Vibrator::class.java) ?: return
        vibrator.vibrate(VibrationEffect.createWaveform(longArrayOf(0, 800, 400), 0))
    }

    fun stop() {
        ringtone?.stop()
        ringtone = null
    }

    fun stopVibrate(context: Context) {
        context.getSystemService(Vibrator::class.java)?.cancel()
    }
}
