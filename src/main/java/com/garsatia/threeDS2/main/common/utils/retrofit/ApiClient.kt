package com.garsatia.threeDS2.main.common.utils.retrofit

import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * A marker type with no members.
 */
interface ApiClient

/**
 * What an [ApiClient] answers for a request it never sent: an error response with code 0 and an
 * empty body. Retrofit's Response.error(code, body) only takes codes from 400 up, so the raw
 * response is built here.
 */
fun <T> notSentResponse(): Response<T> = Response.error(
    "".toResponseBody(null),
    okhttp3.Response.Builder()
        .code(0)
        .message("request not sent")
        .protocol(Protocol.HTTP_1_1)
        .request(Request.Builder().url("http://localhost/").build())
        .build()
)
