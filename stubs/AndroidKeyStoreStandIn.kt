// Stands in for the device's `AndroidKeyStore` JCA provider, which Robolectric lacks: a KeyStore of that type and
// an "AES" KeyGenerator of that provider, as KeyStoreManager calls them. The generator takes a KeyGenParameterSpec
// and keeps the new AES key under the spec's alias; the key store loads with null and reads (getEntry,
// containsAlias) and deletes the kept keys. Keys are plain AES keys, so the usual "AES/GCM/NoPadding" Cipher uses them.
package com.garsatia.stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

class AndroidKeyStoreStandIn : Provider(NAME, "1.0", "Stand-in for the device's AndroidKeyStore") {

    /** The kept keys by alias. */
    private val kept = ConcurrentHashMap<String, SecretKey>()

    init {
        putService(object : Service(this, "KeyStore", NAME, KeyStoreSpi::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Store()
        })
        putService(object : Service(this, "KeyGenerator", "AES", KeyGeneratorSpi::class.java.name, null, null) {
            override fun newInstance(constructorParameter: Any?): Any = Generator()
        })
    }

    private inner class Generator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        private var random = SecureRandom()

        override fun engineInit(random: SecureRandom?) =
            throw UnsupportedOperationException("the AndroidKeyStore generator needs a KeyGenParameterSpec")

        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = requireNotNull(params as? KeyGenParameterSpec) { "a KeyGenParameterSpec is required" }
            random?.let { this.random = it }
        }

        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)

        /**
         * The spec's purposes, block modes and paddings are not applied, so the key accepts any
         * use. On a device, AndroidKeyStore refuses uses the spec did not allow.
         */
        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "not initialized" }
            // With no size in the spec this makes 256-bit keys. On a device, AndroidKeyStore's AES
            // generator defaults to 128 bits.
            val size = if (spec.keySize > 0) spec.keySize else 256
            val key = SecretKeySpec(ByteArray(size / 8).also { random.nextBytes(it) }, "AES")
            kept[spec.keystoreAlias] = key
            return key
        }
    }

    private inner class Store : KeyStoreSpi() {
        override fun engineLoad(stream: InputStream?, password: CharArray?) {
            require(stream == null) { "the AndroidKeyStore loads with null" }
        }

        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            kept[alias]?.let { KeyStore.SecretKeyEntry(it) }

        override fun engineGetKey(alias: String, password: CharArray?): Key? = kept[alias]
        override fun engineContainsAlias(alias: String): Boolean = kept.containsKey(alias)
        override fun engineDeleteEntry(alias: String) {
            kept.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(kept.keys.toList())
        override fun engineSize(): Int = kept.size
        override fun engineIsKeyEntry(alias: String): Boolean = kept.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineGetCreationDate(alias: String): Date? = null

        /**
         * Unlike the device's AndroidKeyStore, which imports a secret key given with
         * KeyProtection, this store only keeps keys made by its generator.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the AndroidKeyStore KeyGenerator")

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("keys are made by the AndroidKeyStore KeyGenerator")

        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("no certificates are kept")

        override fun engineStore(stream: OutputStream?, password: CharArray?) =
            throw UnsupportedOperationException("the AndroidKeyStore is not stored to a stream")
    }

    companion object {
        const val NAME = "AndroidKeyStore"

        /**
         * Installs the stand-in unless this class loader's one is already there; one left by another Robolectric
         * sandbox (another class loader) is replaced.
         */
        fun install() {
            if (Security.getProvider(NAME)?.javaClass == AndroidKeyStoreStandIn::class.java) return
            Security.removeProvider(NAME)
            Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
