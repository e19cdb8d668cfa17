/*
 * Wraps the Retrofit passed in and returns that same instance on every read.
 */
package com.garsatia.threeDS2.main.common.utils.retrofit

import retrofit2.Retrofit

internal class RetrofitImpl(private val _retrofitObj: Retrofit) : RetrofitContract {

    override val retrofit: Retrofit
        get() = _retrofitObj
}
