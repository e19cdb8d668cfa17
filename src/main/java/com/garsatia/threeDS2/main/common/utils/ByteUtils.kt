package com.garsatia.threeDS2.main.common.utils

/**
 * Big-endian byte helpers for the JWE length fields.
 */
object ByteUtils {

    /**
     * "1" gives [0x01], "100" gives [0x01, 0x00]: an odd count of digits is read with a leading 0.
     */
    fun hexStringToBytes(hex: String): ByteArray {
        // Empty input gives an empty array, and a pair that is not hex throws
        // NumberFormatException.
        val even = if (hex.length % 2 == 0) hex else "0$hex"
        return ByteArray(even.length / 2) { i -> even.substring(2 * i, 2 * i + 2).toInt(16).toByte() }
    }

    /** Left-pads with zero bytes to a 32-bit big-endian value. */
    fun byteArrayComplementTo32BitEndian(bytes: ByteArray): ByteArray = complementTo(bytes, 4)

    /** Left-pads with zero bytes to a 64-bit big-endian value. */
    fun byteArrayComplementTo64BitEndian(bytes: ByteArray): ByteArray = complementTo(bytes, 8)

    /**
     * [0x01, 0x00] padded to 4 gives [0, 0, 0x01, 0x00]. Input longer than size comes back whole,
     * not cut.
     */
    private fun complementTo(bytes: ByteArray, size: Int): ByteArray =
        ByteArray(maxOf(size - bytes.size, 0)) + bytes
}
