/*
 * Drives the settings screen under Robolectric and checks what it saves, what it rejects and what
 * it writes into its inputs. fillForm types a value into every field and presses save, and the
 * tests then read the stored config through WatchPrefs or the latest toast. pick launches
 * PickerActivity from the intent the settings screen started, touches its overlay and confirms,
 * then resumes the settings screen before its inputs are read.
 */
package com.elriria.app

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set up at field initialisation, so each test's fresh instance gets its own resumed activity.
     */
    private val controller = Robolectric.buildActivity(SettingsActivity::class.java).setup()
    private val settings = controller.get()

    private fun input(id: Int) = settings.findViewById<EditText>(id)

    private fun fillForm(interval: String) {
        // The keyword value mixes a newline and a full-width comma, and validFormIsSaved expects
        // both to split words.
        mapOf(
            R.id.inputDesktop to "1", R.id.inputRefreshX to "100", R.id.inputRefreshY to "200",
            R.id.inputLeft to "10", R.id.inputTop to "20", R.id.inputRight to "300", R.id.inputBottom to "400",
            R.id.inputKeywords to "售罄\n补货，有货", R.id.inputInterval to interval, R.id.inputWait to "3"
        ).forEach { (id, value) -> input(id).setText(value) }
        settings.findViewById<View>(R.id.btnSave).performClick()
    }

    @Test
    fun validFormIsSaved() {
        fillForm("5")
        val cfg = WatchPrefs(app).load()
        assertEquals(listOf("售罄", "补货", "有货"), cfg.keywords)
        // The wait input of 3 is expected back as 3000 in waitAfterClickMs, while the interval
        // stays in minutes.
        assertEquals(listOf(1, 100, 200, 10, 20, 300, 400, 5, 3000),
            listOf(cfg.desktopIndex, cfg.refreshX, cfg.refreshY, cfg.regionLeft, cfg.regionTop,
                cfg.regionRight, cfg.regionBottom, cfg.intervalMinutes, cfg.waitAfterClickMs))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun invalidFormShowsItsReason() {
        fillForm("0")
        assertEquals("刷新间隔需为 1-180 分钟", ShadowToast.getTextOfLatestToast())
        // The rejected form must leave the stored interval at 10.
        assertEquals(10, WatchPrefs(app).load().intervalMinutes)
        val offScreen = WatchPrefs(app).load().copy(refreshX = 5000)
        assertEquals("刷新坐标超出屏幕 1080×2400", WatchPrefs.validate(offScreen, Point(1080, 2400)))
    }

    @Test
    fun keywordGroupsAddAndRemoveTheirWords() {
        val zhizhen = settings.findViewById<CheckBox>(R.id.checkZhizhen)
        zhizhen.isChecked = true
        settings.findViewById<CheckBox>(R.id.checkChengse).isChecked = true
        // Checking a group box appends its words on new lines after the typed keywords, and
        // unchecking removes only that group's words.
        assertEquals("售罄\n补货\n有货\n纸镇\n镇纸\n橙色\n橘色", input(R.id.inputKeywords).text.toString())
        zhizhen.isChecked = false
        assertEquals("售罄\n补货\n有货\n橙色\n橘色", input(R.id.inputKeywords).text.toString())
    }

    private fun pick(button: Int, vararg points: Pair<Float, Float>) {
        settings.findViewById<View>(button).performClick()
        val picker = Robolectric.buildActivity(PickerActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().get()
        val overlay = picker.findViewById<OverlayView>(R.id.overlay)
        // The first point goes down and every later point goes up, so a region pick is a press at
        // one corner and a release at the other.
        points.forEachIndexed { i, (x, y) ->
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP
            overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        picker.findViewById<View>(R.id.btnConfirm).performClick()
        assertTrue(picker.isFinishing)
        controller.pause().resume()
    }

    @Test
    fun pickedPointAndRegionLandInTheInputs() {
        pick(R.id.btnPickPoint, 120f to 340f)
        assertEquals(listOf("120", "340"), listOf(R.id.inputRefreshX, R.id.inputRefreshY).map { input(it).text.toString() })
        // The corners are given right-top first and left-bottom second, and the expected inputs
        // are the smaller and larger value of each axis: 40 and 300, 50 and 200.
        pick(R.id.btnPickRegion, 300f to 50f, 40f to 200f)
        assertEquals(listOf("40", "50", "300", "200"),
            listOf(R.id.inputLeft, R.id.inputTop, R.id.inputRight, R.id.inputBottom).map { input(it).text.toString() })
    }
}
