/*
 * Callback that stores a generated key pair, a BigInteger with its EC public key parameters, in a
 * shared reference that the caller reads after generation.
 */
package com.garsatia.core.transaction

import com.garsatia.threeDS2.main.common.utils.callbacks.Callback
import com.ul.emvco3ds.sdk.spec.SDKRuntimeException

import java.math.BigInteger

import kotlin.jvm.internal.Ref

import org.bouncycastle.crypto.params.ECPublicKeyParameters

class EncryptionKeyCallback(
    private val keyPairRef: Ref.ObjectRef<Pair<BigInteger, ECPublicKeyParameters>?>
) : Callback<Pair<BigInteger, ECPublicKeyParameters>, Exception> {
    override fun onSuccess(data: Pair<BigInteger, ECPublicKeyParameters>) {
        keyPairRef.element = data
    }

    /**
     * Nothing is stored on failure; the error becomes an SDKRuntimeException and the given
     * exception is dropped.
     */
    override fun onFailure(exception: Exception) {
        throw SDKRuntimeException(RuntimeException("failed to generate encryption keys"))
    }
}
