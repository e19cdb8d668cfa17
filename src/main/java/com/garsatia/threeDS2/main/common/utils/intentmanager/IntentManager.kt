/*
 * Stores intents in a thread-safe map by key, so one call can create an intent and later calls can
 * flag or fetch it.
 */
package com.garsatia.threeDS2.main.common.utils.intentmanager

import android.content.Context
import android.content.Intent
import java.util.concurrent.ConcurrentHashMap

class IntentManager : IntentManagerContract {

    private val intents = ConcurrentHashMap<String, Intent>()

    override fun generateIntent(context: Context, cls: Class<*>, key: String): Intent =
        Intent(context, cls).also { intents[key] = it }

    override fun addFlagsToIntent(key: String, flags: Int) {
        // With an unknown key nothing happens. Flags are OR-ed into the stored object, which
        // callers may already hold.
        intents[key]?.addFlags(flags)
    }

    override fun getIntent(key: String): Intent? = intents[key]
}
