/*
 * Callback that turns a generated EC key pair into an ephemeral key. The public point's
 * coordinates are serialized as JSON into a shared reference, and the private part is kept on the
 * manager. On failure both are set to null, so callers find no key rather than an error.
 */
package com.garsatia.core.transaction

import android.util.Base64

import com.garsatia.core.transaction.model.EphemeralKey
import com.garsatia.sharedtemp.utils.Extensions
import com.garsatia.threeDS2.main.common.utils.callbacks.Callback

import java.math.BigInteger

import kotlin.jvm.internal.Ref

import org.bouncycastle.crypto.params.ECPublicKeyParameters

internal class EphemeralKeyCallback (
    private val ephemeralKeyRef: Ref.ObjectRef<String?>,
    private val manager: TransactionsManager
) : Callback<Pair<BigInteger, ECPublicKeyParameters>, Exception> {
    override fun onSuccess(data: Pair<BigInteger, ECPublicKeyParameters>) {
        // Each coordinate's encoded bytes become URL-safe Base64 with no padding or line breaks,
        // so the string can sit in JSON unchanged.
        val xCoord = Base64.encodeToString(
            data.second
                .q
                .xCoord
                .encoded,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )

        val yCoord = Base64.encodeToString(data.second.q.yCoord.encoded,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        ephemeralKeyRef.element = Extensions.encodeFormatter.encodeToString(
            EphemeralKey.serializer(),
            EphemeralKey(x = xCoord, y = yCoord)
        )
        // The private value is kept on the manager to match the public key written to the
        // reference above.
        manager.ephemeralPrivateKey = data.first
    }

    /**
     * Both values are cleared together, so the manager never keeps a private key without its
     * published public half.
     */
    override fun onFailure(exception: Exception) {
        manager.ephemeralPrivateKey = null
        ephemeralKeyRef.element = null
    }
}
