package com.garsatia.threeDS2.main.common.utils.intentmanager

import android.content.Context
import android.content.Intent

/**
 * Keeps the intents that start the SDK's screens, one per key.
 */
interface IntentManagerContract {

    /**
     * Stores an intent for [cls] under [key], replacing any earlier one, and returns it.
     */
    fun generateIntent(context: Context, cls: Class<*>, key: String): Intent

    /**
     * Does nothing when no intent is stored under key.
     */
    fun addFlagsToIntent(key: String, flags: Int)

    /**
     * Null when no intent was generated for key.
     */
    fun getIntent(key: String): Intent?
}
