/*
 * Gives core.utils a short name for the shared threeDS2 RetrofitContract.
 */
package com.garsatia.core.utils

internal typealias RetrofitContract =
        com.garsatia.threeDS2.main.common.utils.retrofit.RetrofitContract
