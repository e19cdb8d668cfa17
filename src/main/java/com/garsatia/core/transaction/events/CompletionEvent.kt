package com.garsatia.core.transaction.events

import android.os.Parcelable
import com.ul.emvco3ds.sdk.spec.CompletionEvent as SDKCompletionEvent
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompletionEvent(
    @JvmField var sdkTransactionId: String? = "",
    override var transactionStatus: String? = "",
) : SDKCompletionEvent,
    Parcelable
{
    // sdkTransactionId stays a plain @JvmField field; the spec property SDKTransactionID reads
    // it.
    override val SDKTransactionID: String?
        get() = this.sdkTransactionId
}
