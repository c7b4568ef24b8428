/*
 * Runs single watch cycles of ElriRiaService on rendered text images and checks the LastRun
 * record, notification and vibration that each one produces. image draws black text on a white
 * 480×120 bitmap, and cycle hands it to analyze and waits until a LastRun with a nonzero timestamp
 * is saved. Other tests swap in a failing recogniser, fire the cycle receiver directly, or try to
 * start monitoring without activation.
 */
package com.elriria.app

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.Vibrator
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.IOException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WatchCycleTest {

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = WatchPrefs(app)
    private val service = Robolectric.setupService(ElriRiaService::class.java)
    // The saved defaults (keywords 售罄,补货,有货) with the region over the whole image.
    private val cfg = prefs.load().copy(regionRight = 480, regionBottom = 120)

    @After
    fun stopAlert() = AlertPlayer.stop()

    private fun image(text: String): Bitmap {
        val img = BufferedImage(480, 120, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply {
            color = java.awt.Color.WHITE
            fillRect(0, 0, 480, 120)
            color = java.awt.Color.BLACK
            font = Font("WenQuanYi Zen Hei", Font.PLAIN, 64)
            drawString(text, 20, 85)
        }
        // getRGB yields packed ARGB ints row by row with a stride of 480, which is the layout
        // createBitmap takes.
        return Bitmap.createBitmap(img.getRGB(0, 0, 480, 120, null, 0, 480), 480, 120, Bitmap.Config.ARGB_8888)
    }

    private fun cycle(bitmap: Bitmap): LastRun {
        service.analyze(bitmap, cfg, ElriRiaService.generation.get())
        val deadline = System.currentTimeMillis() + 60_000
        // The result may arrive from another thread, so the loop sleeps 50 ms and idles the main
        // looper to run anything posted there. It gives up after 60 seconds and returns whatever
        // was saved.
        while (prefs.loadLastRun().timestamp == 0L && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return prefs.loadLastRun()
    }

    /**
     * A getter, so each read fetches the notifications present at that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun cycleOnKeywordImageRecordsMatchAndAlerts() {
        val run = cycle(image("补货 有货"))
        assertEquals(listOf("补货", "有货"), run.matched)
        assertEquals("", run.error)
        assertEquals(ElriRiaApp.CHANNEL_ALERT, notifications.single().channelId)
        assertTrue(shadowOf(app.getSystemService(Vibrator::class.java)).isVibrating)
    }

    @Test
    fun cycleWithoutKeywordRecordsNoMatch() {
        val run = cycle(image("价格 十元"))
        assertTrue(run.matched.isEmpty())
        assertTrue(run.ocrText.isNotBlank())
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun ocrFailureIsSavedAsError() {
        service.recognizer = object : TextRecognizer {
            // The returned task has already failed, and the test expects its message to appear
            // after the fixed error prefix.
            override fun process(image: InputImage) = Tasks.forException<Text>(IOException("engine down"))
            override fun close() {}
        }
        val run = cycle(image("补货"))
        assertEquals("识别失败：engine down", run.error)
        assertTrue(run.matched.isEmpty())
    }

    @Test
    fun cycleWithoutRunningServiceIsSavedAsError() {
        // The receiver is invoked directly with the cycle action rather than through an alarm.
        CycleAlarmReceiver().onReceive(app, Intent(WatchScheduler.ACTION_CYCLE))
        assertEquals("无障碍服务未运行", prefs.loadLastRun().error)
    }

    @Test
    fun startIsRefusedWithoutActivation() {
        prefs.setMonitorEnabled(true)
        WatchScheduler.start(app)
        // With monitoring enabled but no activation, start must launch no service.
        assertNull(shadowOf(app).nextStartedService)
        assertFalse(LicenseManager.isActivated(app))
    }
}
