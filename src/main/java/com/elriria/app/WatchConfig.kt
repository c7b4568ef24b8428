package com.elriria.app

data class WatchConfig(
    val desktopIndex: Int,
    val refreshX: Int,
    val refreshY: Int,
    val regionLeft: Int,
    val regionTop: Int,
    val regionRight: Int,
    val regionBottom: Int,
    val keywords: List<String>,
    val intervalMinutes: Int,
    val useTimepoint: Boolean,
    val timepointMinute: Int,
    val waitAfterClickMs: Int,
    val monitorEnabled: Boolean,
    val keepScreenOn: Boolean,
    val keywordGroupZhizhen: Boolean,
    val keywordGroupChengse: Boolean
)
