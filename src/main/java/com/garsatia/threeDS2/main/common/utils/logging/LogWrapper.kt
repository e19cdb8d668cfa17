/*
 * Forwards each log level to Timber under the given tag, putting the throwable first as Timber's
 * overloads expect. Output appears only after init(true) plants a DebugTree, because Timber
 * discards messages while no tree is planted.
 */
package com.garsatia.threeDS2.main.common.utils.logging

import timber.log.Timber

/**
 * Implementation of CommonLibrary logger which is used to log various types of messages to logcat
 */
class LogWrapper : LogWrapperContract {

    override fun i(tag: String, msg: String?) {
        Timber.tag(tag).i(msg)
    }

    override fun i(tag: String, msg: String?, error: Throwable) {
        Timber.tag(tag).i(error, msg)
    }

    override fun d(tag: String, msg: String?) {
        Timber.tag(tag).d(msg)
    }

    override fun d(tag: String, msg: String?, error: Throwable) {
        Timber.tag(tag).d(error, msg)
    }

    override fun e(tag: String, msg: String?) {
        Timber.tag(tag).e(msg)
    }

    override fun e(tag: String, msg: String?, error: Throwable) {
        Timber.tag(tag).e(error, msg)
    }

    override fun v(tag: String, msg: String?) {
        Timber.tag(tag).v(msg)
    }

    override fun v(tag: String, msg: String?, error: Throwable) {
        Timber.tag(tag).v(error, msg)
    }

    override fun w(tag: String, msg: String?) {
        Timber.tag(tag).w(msg)
    }

    override fun w(tag: String, msg: String?, error: Throwable) {
        Timber.tag(tag).w(error, msg)
    }

    /**
     * Each call with true plants another DebugTree, so calling it twice makes every message print
     * twice.
     */
    override fun init(logEnabled: Boolean) {
        if (logEnabled) {
            Timber.plant(Timber.DebugTree())
        }
    }
}
