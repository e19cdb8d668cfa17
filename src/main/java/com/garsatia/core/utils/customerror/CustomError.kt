package com.garsatia.core.utils.customerror

/**
 * Interface for custom 3DS SDK errors
 *
 */
interface CustomError {
    /**
     * Extra payload attached to the error; may be null when nothing accompanies it.
     */
    val data: Any?
    val errorCode: String
    val requestorCode: String
    val requestorMessage: String
    val error: Throwable
}
