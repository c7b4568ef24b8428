package com.elriria.app

import android.content.Context
import android.os.Build
import android.provider.Settings
import java.security.MessageDigest

/**
 * Holds this install's hardware-bound activation state. Code logic lives in LicenseAlgorithm.
 */
object LicenseManager {
    private const val PREFS = "license_prefs"
    private const val KEY_CODE = "activation_code"

    /**
     * Hardware identifier: SHA-256 of android_id + a few Build
     * fields, first 8 bytes hex → 16 chars rendered 4-4-4-4.
     */
    fun hardwareCode(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"
        val raw = listOf(androidId, Build.BRAND, Build.MODEL, Build.DEVICE, Build.MANUFACTURER, Build.HARDWARE, Build.BOARD)
            .joinToString("|")
        val digest = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray(Charsets.UTF_8))
        return digest.take(8).joinToString("") { "%02X".format(it) }.chunked(4).joinToString("-")
    }

    fun activationCodeFor(context: Context): String =
        LicenseAlgorithm.activationCode(hardwareCode(context))

    fun isActivated(context: Context): Boolean {
        val stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_CODE, null) ?: return false
        return LicenseAlgorithm.matches(hardwareCode(context), stored)
    }

    /** Validate `input` against this device; on success persist + return true. */
    fun activate(context: Context, input: String): Boolean {
        if (!LicenseAlgorithm.matches(hardwareCode(context), input)) return false
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(KEY_CODE, LicenseAlgorithm.normalize(input)).apply()
        return true
    }
}
