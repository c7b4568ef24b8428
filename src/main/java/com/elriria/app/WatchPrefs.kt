package com.elriria.app

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import android.graphics.Rect
import android.view.WindowManager
import kotlin.math.max
import kotlin.math.min

class WatchPrefs(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("watch_prefs", Context.MODE_PRIVATE)

    fun load(): WatchConfig {
        val keywordsRaw = prefs.getString("keywords", "售罄,补货,有货") ?: ""
        return WatchConfig(
            desktopIndex = prefs.getInt("desktop_index", 0),
            refreshX = prefs.getInt("refresh_x", 0),
            refreshY = prefs.getInt("refresh_y", 0),
            regionLeft = prefs.getInt("region_l", 0),
            regionTop = prefs.getInt("region_t", 0),
            regionRight = prefs.getInt("region_r", 0),
            regionBottom = prefs.getInt("region_b", 0),
            keywords = keywordsRaw.split('\n', ',')
                .map { it.trim() }
                .filter { it.isNotEmpty() },
            intervalMinutes = prefs.getInt("interval_min", 10).coerceIn(1, 180),
            useTimepoint = prefs.getBoolean("timepoint_enabled", false),
            timepointMinute = prefs.getInt("timepoint_minute", 1).coerceIn(1, 5),
            waitAfterClickMs = prefs.getInt("wait_ms", 2500).coerceIn(500, 15000),
            monitorEnabled = prefs.getBoolean("monitor_enabled", false),
            keepScreenOn = prefs.getBoolean("keep_screen_on", false),
            keywordGroupZhizhen = prefs.getBoolean("group_zhizhen", false),
            keywordGroupChengse = prefs.getBoolean("group_chengse", false)
        )
    }

    fun save(config: WatchConfig) {
        prefs.edit()
            .putInt("desktop_index", config.desktopIndex.coerceIn(0, 9))
            .putInt("refresh_x", config.refreshX)
            .putInt("refresh_y", config.refreshY)
            .putInt("region_l", config.regionLeft)
            .putInt("region_t", config.regionTop)
            .putInt("region_r", config.regionRight)
            .putInt("region_b", config.regionBottom)
            .putString("keywords", config.keywords.joinToString("\n"))
            .putInt("interval_min", config.intervalMinutes.coerceIn(1, 180))
            .putBoolean("timepoint_enabled", config.useTimepoint)
            .putInt("timepoint_minute", config.timepointMinute.coerceIn(1, 5))
            .putInt("wait_ms", config.waitAfterClickMs.coerceIn(500, 15000))
            .putBoolean("monitor_enabled", config.monitorEnabled)
            .putBoolean("keep_screen_on", config.keepScreenOn)
            .putBoolean("group_zhizhen", config.keywordGroupZhizhen)
            .putBoolean("group_chengse", config.keywordGroupChengse)
            .apply()
    }

    fun setMonitorEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("monitor_enabled", enabled).apply()
    }

    fun saveLastRun(run: LastRun) {
        prefs.edit()
            .putLong("last_ts", run.timestamp)
            .putString("", run.ocrText)
            .putString("last_match", run.matched.joinToString("\n"))
            .putString("last_err", run.error)
            .apply()
    }

    fun loadLastRun(): LastRun {
        return LastRun(
            timestamp = prefs.getLong("last_ts", 0L),
            ocrText = prefs.getString("", "") ?: "",
            matched = (prefs.getString("last_match", "") ?: "")
                .split('\n')
                .map { it.trim() }
                .filter { it.isNotEmpty() },
            error = prefs.getString("last_err", "") ?: ""
        )
    }

    companion object {
        fun screenSize(context: Context): Point {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val size = Point()
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getRealSize(size)
            return size
        }

        fun regionOf(config: WatchConfig, screen: Point): Rect {
            val l = config.regionLeft.coerceIn(0, screen.x)
            val t = config.regionTop.coerceIn(0, screen.y)
            val r = config.regionRight.coerceIn(0, screen.x)
            val b = config.regionBottom.coerceIn(0, screen.y)
            return Rect(min(l, r), min(t, b), max(l, r), max(t, b))
        }

        // Returns an error message, or null when the config is usable.
        fun validate(config: WatchConfig, screen: Point): String? {
            if (!config.useTimepoint && config.intervalMinutes < 1) return "刷新间隔需为 1-180 分钟"
            if (config.useTimepoint && config.timepointMinute !in 1..5) return "刷新时间点需为 1-5"
            if (config.refreshX !in 0..screen.x || config.refreshY !in 0..screen.y) {
                return "刷新坐标超出屏幕 ${screen.x}×${screen.y}"
            }
            val region = regionOf(config, screen)
            if (region.width() < 8 || region.height() < 8) return "小组件区域太小"
            if (config.keywords.isEmpty()) return "至少填写一个关键词"
            return null
        }
    }
}
