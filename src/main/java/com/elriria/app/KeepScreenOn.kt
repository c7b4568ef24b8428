/*
 * While monitoring is on with keepScreenOn set, and the app may draw over other apps, a 1×1
 * overlay window with FLAG_KEEP_SCREEN_ON keeps the screen on; otherwise the window is removed.
 */
package com.elriria.app

import android.content.Context
import android.graphics.PixelFormat
import android.provider.Settings
import android.view.View
import android.view.WindowManager

object KeepScreenOn {

    private var view: View? = null

    fun apply(context: Context) {
        val app = context.applicationContext
        val cfg = WatchPrefs(app).load()
        val wm = app.getSystemService(WindowManager::class.java)
        val wanted = cfg.monitorEnabled && cfg.keepScreenOn && Settings.canDrawOverlays(app)
        if (wanted && view == null) {
            val v = View(app)
            wm.addView(
                v,
                WindowManager.LayoutParams(
                    1, 1,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    PixelFormat.TRANSLUCENT
                )
            )
            view = v
        } else if (!wanted && view != null) {
            wm.removeView(view)
            view = null
        }
    }
}
