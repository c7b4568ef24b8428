/*
 * Record of one run: timestamp, ocrText, matched strings and error text.
 */
package com.elriria.app

data class LastRun(
    val timestamp: Long,
    val ocrText: String,
    val matched: List<String>,
    val error: String
)
