package com.garsatia.threeDS2.main.common.utils.retrofit

/**
 * A marker type with no members.
 */
interface ApiClient
