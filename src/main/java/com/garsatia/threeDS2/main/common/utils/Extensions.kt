package com.garsatia.threeDS2.main.common.utils

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import coil.ImageLoader
import coil.request.ImageRequest
import com.garsatia.threeDS2.main.common.model.AppUiMode
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Response

/**
 * Small helpers shared by every part of the SDK, used through `with(Extensions)` or imported by
 * name.
 */
object Extensions {

    /** The theme a list is drawn in. */
    enum class ThemeMode { Light, Dark }

    /**
     * This is the pause between rounds of predicate checks in validateTasksCompletion.
     */
    private const val TASKS_POLL_INTERVAL_MS = 50L

    /**
     * At least one digit is required, so "" and "#" fail.
     */
    private val hexNumber = Regex("^#?[0-9a-fA-F]+$")

    /**
     * Built once from the application context on the first loadImage and then reused, so it holds
     * no activity.
     */
    private var imageLoader: ImageLoader? = null

    fun Any?.orUnit() = Unit

    fun Boolean?.orFalse(): Boolean = this ?: false

    @JvmName("orFalseOf")
    fun orFalse(value: Boolean?): Boolean = value.orFalse()

    fun Int?.orZero(): Int = this ?: 0

    fun Float?.orZero(): Float = this ?: 0f

    @JvmName("orZeroOf")
    fun orZero(value: Int?): Int = value.orZero()

    fun isNull(value: Any?): Boolean = value == null

    /** "#FFFFFFFF" and "FF00FF" pass; anything with other characters does not. */
    fun String.checkHexNumber(): Boolean = hexNumber.matches(this)

    /** Runs [block] with this text unless it is null or empty; returns its result or null. */
    inline fun <R> String?.ifNotEmpty(block: (String) -> R): R? =
        if (isNullOrEmpty()) null else block(this)

    /** This value, or null when it equals the one [value] gives (an "unset" marker). */
    inline fun <T> T.ifNotMatching(value: () -> T): T? = takeIf { it != value() }

    fun String.removeLineBreaks(): String = replace("\r", "").replace("\n", "")

    @JvmName("removeLineBreaksOf")
    fun removeLineBreaks(text: String): String = text.removeLineBreaks()

    /** Decodes standard or URL-safe Base64, with or without padding. */
    fun decodeFromBase64String(text: String): ByteArray =
        Base64.decode(text.replace('-', '+').replace('_', '/'), Base64.DEFAULT)

    /** True when [currentDate] lies within [notBefore, notAfter]; false when a bound is missing. */
    fun checkValidity(currentDate: Date, notAfter: Date?, notBefore: Date?): Boolean =
        notAfter != null && notBefore != null && !currentDate.after(notAfter) && !currentDate.before(notBefore)

    /**
     * The mask is needed because uiMode also packs the device type bits. An undefined night mode
     * reads as light.
     */
    fun Context.uiMode(): AppUiMode =
        if (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) {
            AppUiMode(AppUiMode.DARK)
        } else {
            AppUiMode(AppUiMode.LIGHT)
        }

    fun ImageView.loadImage(uri: Uri) {
        val loader = imageLoader ?: ImageLoader.Builder(context.applicationContext).build().also { imageLoader = it }
        loader.enqueue(ImageRequest.Builder(context).data(uri).target(this).build())
    }

    fun ConstraintSet.setMargins(viewId: Int, start: Int, top: Int, end: Int) {
        setMargin(viewId, ConstraintSet.START, start)
        setMargin(viewId, ConstraintSet.TOP, top)
        setMargin(viewId, ConstraintSet.END, end)
    }

    fun View.fadeIn(duration: Long) {
        // Starting from 0 keeps the view from showing at full opacity before the animation runs.
        alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(duration).start()
    }

    /**
     * The view keeps its space until the end action sets GONE. A cancelled animation never runs
     * that action, so the view stays visible.
     */
    fun View.fadeOut(duration: Long) {
        animate().alpha(0f).setDuration(duration).withEndAction { visibility = View.GONE }.start()
    }

    /**
     * Passes on the first value, then drops every value that comes within [windowDuration] ms of
     * the last one passed on.
     */
    fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
        var lastEmission: Long? = null
        collect { value ->
            val now = System.currentTimeMillis()
            // This uses wall-clock time, so a clock change between values can shorten or stretch
            // the window.
            if (lastEmission.let { it == null || now - it >= windowDuration }) {
                lastEmission = now
                emit(value)
            }
        }
    }

    /**
     * Completes with true once every predicate holds, or with false when they do not within
     * [delayMs]. All predicates are asked on each round, so one that throws fails the result at
     * once.
     */
    fun CoroutineScope.validateTasksCompletion(delayMs: Long, predicates: List<() -> Boolean>): Deferred<Boolean> =
        async {
            // On expiry the loop is cancelled at its next delay, and the null result becomes
            // false.
            withTimeoutOrNull(delayMs) {
                // An empty list holds at once, so the result is true without any wait.
                while (!predicates.map { it() }.all { it }) {
                    delay(TASKS_POLL_INTERVAL_MS)
                }
                true
            } ?: false
        }

    /** [onSuccess] with the body of a 2xx response that has one, else [onError]. */
    fun <T, R> Response<T>.isSuccessfulApiCall(onSuccess: (T) -> R, onError: (Response<T>) -> R): R {
        // A 2xx response with a null body, such as 204, goes to onError.
        val body = body()
        return if (isSuccessful && body != null) onSuccess(body) else onError(this)
    }
}
