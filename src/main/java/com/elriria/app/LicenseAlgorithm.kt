package com.elriria.app

import java.security.MessageDigest

/**
 * Offline activation-code algorithm:
 *   code = first 12 bytes of SHA-256(normalize(hardwareCode) + "|" + SALT),
 *   rendered over ALPHABET (no 0/1/I/O) as 3 groups of 4: "XXXX-XXXX-XXXX".
 *   Verification = compute the code from the device's own hardware code and
 *   compare it with the normalized input.
 */
object LicenseAlgorithm {
    const val SALT = "SALT_PLACEHOLDER"
    private const val ALPHABET = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ" // len 32

    /** Uppercase + strip every non-alphanumeric so pasted codes compare cleanly. */
    fun normalize(raw: String): String =
        raw.uppercase().filter { it.isLetterOrDigit() }

    fun activationCode(hardwareCode: String): String {
        val hw = normalize(hardwareCode)
        val msg = "$hw|$SALT".toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("SHA-256").digest(msg)
        val sb = StringBuilder(12)
        for (i in 0 until 12) {
            sb.append(ALPHABET[digest[i].toInt() and 0xFF % ALPHABET.length])
        }
        return sb.toString().chunked(4).joinToString("-")
    }

    fun matches(hardwareCode: String, input: String): Boolean {
        val expected = normalize(activationCode(hardwareCode))
        val given = normalize(input)
        return given.isNotEmpty() && given == expected
    }
}
