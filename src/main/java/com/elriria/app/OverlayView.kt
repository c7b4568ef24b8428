/*
 * Takes a tap (mode "point") or a drag (mode "region"), draws the pick and reports it in screen
 * coordinates through onPick.
 */
package com.elriria.app

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max
import kotlin.math.min

class OverlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var mode = "point"
    var onPick: ((String) -> Unit)? = null
    var picked = false
        private set
    private var startX = 0
    private var startY = 0
    var endX = 0
        private set
    var endY = 0
        private set

    private val paint = Paint().apply {
        color = Color.RED
        style = Paint.Style.STROKE
        strokeWidth = 6f
    }

    fun region(): Rect = Rect(min(startX, endX), min(startY, endY), max(startX, endX), max(startY, endY))

    fun describe(): String =
        if (mode == "region") region().let { "区域 (${it.left}, ${it.top}) - (${it.right}, ${it.bottom})" }
        else "刷新点 ($endX, $endY)"

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            startX = x
            startY = y
        }
        endX = x
        endY = y
        picked = true
        invalidate()
        onPick?.invoke(describe())
        return true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(0x33000000)
        if (!picked) return
        val loc = IntArray(2)
        getLocationOnScreen(loc)
        if (mode == "region") {
            val r = region().apply { offset(-loc[0], -loc[1]) }
            canvas.drawRect(r, paint)
        } else {
            canvas.drawCircle((endX - loc[0]).toFloat(), (endY - loc[1]).toFloat(), 24f, paint)
        }
    }
}
