package com.garsatia.core.transaction.events

import android.os.Parcelable
import com.ul.emvco3ds.sdk.spec.CompletionEvent as SDKCompletionEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompletionEvent(
    @JvmField var sdkTransactionId: String? = "",
    @JvmField var transactionStatus: String? = "",
) : SDKCompletionEvent,
    Parcelable
{
    // @JvmField stops Kotlin generating getters whose JVM signatures would clash with these
    // interface overrides.
    override fun getSDKTransactionID(): String? {
        return this.sdkTransactionId
    }
    override fun getTransactionStatus(): String? {
        return this.transactionStatus
    }
}
