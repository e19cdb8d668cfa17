package com.garsatia.threeDS2.main.common.utils.keystoremanager

/**
 * Encrypts and decrypts text with keys kept in the Android key store, one key per alias.
 */
interface KeyStoreManagerContract {
    /**
     * A null result means the operation gave no text.
     */
    suspend fun encryptData(keyAlias: String, plainText: String): String?

    suspend fun decryptData(keyAlias: String, cipherText: String): String?

    fun clear(aliases: List<String>)
}
