/*
 * Supplies a seeded SecureRandom and byte arrays of a requested size.
 */
package com.garsatia.threeDS2.main.common.utils.rng

import java.security.SecureRandom

interface RandomNumberGeneratorContract {
    fun generateSeededSecureRandom(): SecureRandom
    fun getSomeBytes(size: Int): ByteArray
}
