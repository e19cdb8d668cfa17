/*
 * Exposes one configured Retrofit instance through a read-only property.
 */
package com.garsatia.threeDS2.main.common.utils.retrofit

import retrofit2.Retrofit

interface RetrofitContract {
    val retrofit: Retrofit
}
