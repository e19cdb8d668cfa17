/*
 * Checks two coroutine helpers from Extensions: validateTasksCompletion, whose awaited result
 * tells whether all predicates held within a time limit, and throttleFirst on a Flow.
 */
package com.garsatia.threeDS2.main.common.utils

import com.garsatia.threeDS2.main.common.utils.Extensions.throttleFirst
import com.garsatia.threeDS2.main.common.utils.Extensions.validateTasksCompletion
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ExtensionsTest {

    @Test
    fun `tasks complete once every predicate holds, and not past the limit`() = runTest {
        var metadataReady = false
        // runTest runs on virtual time, so the 5 s wait below and the 20 s limit pass without real
        // waiting; the result must be true once the second predicate turns true at 5 s.
        val ready = validateTasksCompletion(delayMs = 20_000L, predicates = listOf({ true }, { metadataReady }))
        launch {
            delay(5_000L)
            metadataReady = true
        }
        assertTrue(ready.await())

        // A predicate that never holds must give false, not hang, once the 20 s limit runs out.
        assertFalse(validateTasksCompletion(delayMs = 20_000L, predicates = listOf({ true }, { false })).await())
    }

    @Test
    fun `a failing predicate fails the validation at once`() {
        assertThrows(IllegalStateException::class.java) {
            runTest {
                validateTasksCompletion(
                    delayMs = 20_000L,
                    predicates = listOf({ false }, { throw IllegalStateException("metadata failed") })
                ).await()
            }
        }
    }

    @Test
    fun `throttleFirst passes the first value of each window and drops the rest`() = runBlocking {
        // 1 opens a 200 ms window and 2 falls inside it; the 300 ms pause outlasts it, so 3 opens
        // a new window and 4 is dropped.
        val passed = flow {
            emit(1)
            emit(2)
            delay(300L)
            emit(3)
            emit(4)
        }.throttleFirst(200L).toList()

        assertEquals(listOf(1, 3), passed)
    }
}
