package com.elriria.app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun text(id: Int) = activity.findViewById<android.widget.TextView>(id).text.toString()

    @Test
    fun mainScreenShowsStateLicenceAndAbout() {
        assertEquals(app.getString(R.string.monitor_off), text(R.id.statusTitle))
        assertEquals(LicenseManager.hardwareCode(app), text(R.id.hardwareCode))
        assertEquals(app.getString(R.string.about_version), text(R.id.aboutVersion))
        assertEquals(app.getString(R.string.last_run) + "：无", text(R.id.lastRun))
        assert(text(R.id.configSummary).contains("售罄、补货、有货"))
    }

    @Test
    fun wrongOrEmptyCodeIsRefused() {
        for (code in listOf("", "0000-0000-0000-0000")) {
            activity.findViewById<android.widget.EditText>(R.id.inputRegistration).setText(code)
            activity.findViewById<android.view.View>(R.id.btnActivate).performClick()
            assertEquals(app.getString(R.string.license_invalid), ShadowToast.getTextOfLatestToast())
            assertFalse(LicenseManager.isActivated(app))
            assertEquals(app.getString(R.string.license_hint), text(R.id.licenseStatus))
        }
    }

    @Test
    fun switchRefusesToStartWithoutActivation() {
        val switch = activity.findViewById<android.widget.CompoundButton>(R.id.switchMonitor)
        switch.isChecked = true
        assertEquals(app.getString(R.string.license_required), ShadowToast.getTextOfLatestToast())
        assertFalse(switch.isChecked)
        assertFalse(WatchPrefs(app).load().monitorEnabled)
        assertNull(shadowOf(app).nextStartedService)
    }
}
