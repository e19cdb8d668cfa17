/*
 * Checks that cancelling an asset load that is still waiting on its callback lets no exception
 * escape the launching scope.
 */
package com.garsatia.threeDS2.main.common.utils.files

import com.garsatia.threeDS2.main.common.utils.logging.LogWrapper
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssetsFilesLoaderTest {

    @Test
    fun `a load cancelled before the loader answers ends without an error`() = runBlocking {
        val loader = AssetsFilesLoader(RuntimeEnvironment.getApplication(), LogWrapper())
        val errors = CopyOnWriteArrayList<Throwable>()
        // The handler collects whatever escapes the scope's coroutines; cancellation itself is
        // never passed to it, so any entry means some other error.
        val scope = CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, error -> errors += error })

        // A loader that never calls back.
        val load = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            loader.fetchFileFromAssets<String>("schemes.json") { _, _ -> }
        }
        // UNDISPATCHED ran the body up to its first suspension inside fetchFileFromAssets, so the
        // cancel reaches the load while it waits.
        load.cancelAndJoin()

        assertEquals(listOf<Throwable>(), errors)
    }
}
