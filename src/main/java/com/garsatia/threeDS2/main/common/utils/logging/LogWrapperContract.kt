package com.garsatia.threeDS2.main.common.utils.logging

import timber.log.Timber

/**
 * Implementation detail of Common Library to allow for Logging.
 */
interface LogWrapperContract {

    /**
     * Information log with message
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     */
    fun i(tag: String, msg: String?) = Unit

    /**
     * Information log with message and throwable
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     * @param error the error to attach to the msg
     */
    fun i(tag: String, msg: String?, error: Throwable) = Unit

    /**
     * Debug log with message
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     */
    fun d(tag: String, msg: String?) = Unit

    /**
     * Debug log with message and throwable
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     * @param error the error to attach to the msg
     */
    fun d(tag: String, msg: String?, error: Throwable) = Unit

    /**
     * Error log with message
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     */
    fun e(tag: String, msg: String?) = Unit

    /**
     * Error log with message and throwable
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     * @param error the error to attach to the msg
     */
    fun e(tag: String, msg: String?, error: Throwable) = Unit

    /**
     * Verbose log with message
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     */
    fun v(tag: String, msg: String?) = Unit

    /**
     * Verbose log with message and throwable
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     * @param error the error to attach to the msg
     */
    fun v(tag: String, msg: String?, error: Throwable) = Unit

    /**
     * Warn log with message
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     */
    fun w(tag: String, msg: String?) = Unit

    /**
     * Warn log with message and throwable
     *
     * @param tag the tag to use in log output
     * @param msg the message to output
     * @param error the error to attach to the msg
     */
    fun w(tag: String, msg: String?, error: Throwable) = Unit

    /** Initialize the logging mechanism, use provided args to toggle opt-in/opt-out */
    fun init(logEnabled: Boolean) {
        // Every other method in this interface defaults to doing nothing, so an implementer only
        // has to override the levels it cares about. This one instead plants Timber's DebugTree,
        // which prints to logcat with the tag given on each call. Calls made before any tree is
        // planted produce no output, and calling this with false keeps it that way.
        if (logEnabled) {
            // Timber sends each log call to every planted tree, so calling this more than once
            // with true writes each message once per planted tree.
            Timber.plant(Timber.DebugTree())
        }
    }
}
