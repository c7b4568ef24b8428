/*
 * Holds the pending pick for SettingsActivity (consumePending is true once per pick) and shows the
 * picker over the home screen: a full-screen OverlayView and the overlay_picker_panel window.
 */
package com.elriria.app

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.elriria.app.databinding.OverlayPickerPanelBinding

object OverlayPicker {

    var pendingMode: String? = null
        private set
    var pendingX = 0
        private set
    var pendingY = 0
        private set
    var pendingL = 0
        private set
    var pendingT = 0
        private set
    var pendingR = 0
        private set
    var pendingB = 0
        private set
    private var pending = false

    fun consumePending(): Boolean {
        val had = pending
        pending = false
        return had
    }

    fun store(view: OverlayView) {
        pendingMode = view.mode
        pendingX = view.endX
        pendingY = view.endY
        val r = view.region()
        pendingL = r.left
        pendingT = r.top
        pendingR = r.right
        pendingB = r.bottom
        pending = true
    }

    fun hintFor(mode: String): String = if (mode == "region") "拖动框选小组件区域" else "点击小组件的刷新点"

    fun show(context: Context, mode: String) {
        val app = context.applicationContext
        val wm = app.getSystemService(WindowManager::class.java)
        val overlay = OverlayView(app).apply { this.mode = mode }
        val panel = OverlayPickerPanelBinding.inflate(LayoutInflater.from(app))
        panel.hint.text = hintFor(mode)
        overlay.onPick = { panel.hint.text = it }

        fun params(size: Int, flags: Int) = WindowManager.LayoutParams(
            size, size, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, flags, PixelFormat.TRANSLUCENT
        ).apply { gravity = Gravity.TOP or Gravity.START }
        wm.addView(
            overlay,
            params(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            )
        )
        wm.addView(
            panel.root,
            params(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        )

        fun close() {
            wm.removeView(panel.root)
            wm.removeView(overlay)
        }
        panel.btnCancel.setOnClickListener { close() }
        panel.btnConfirm.setOnClickListener {
            if (overlay.picked) store(overlay)
            close()
            app.startActivity(
                Intent(app, SettingsActivity::class.java).addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            )
        }
    }
}
