/*
 * Tests SinglesChain without Robolectric. A TestScheduler installed as the computation scheduler
 * makes timers and timeouts move only when the test advances virtual time. Each task appends its
 * start, success or error to events, which shows order and that tasks run one at a time; tearDown
 * resets RxJava's plugins.
 */
package de.ixnora.android.tapkey

import de.ixnora.android.domain.tapkey.SinglesChain
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.util.concurrent.TimeUnit

class SinglesChainTest {
    private val time = TestScheduler()
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { time }
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Wraps enqueue so each callback appends a tagged line; an error adds the exception's simple
     * class name.
     */
    private fun SinglesChain.add(name: String, single: Single<out Any>) = enqueue(
        single,
        onStart = { events += "start $name" },
        onSuccess = { events += "done $name" },
        onError = { events += "error $name ${it.javaClass.simpleName}" },
    )

    @Test
    fun tasksRunOneAtATimeInOrder() {
        val chain = SinglesChain(timeoutSeconds = 10)
        chain.add("a", Single.timer(1, TimeUnit.SECONDS))
        chain.add("b", Single.just(1))
        // At 1.1 s the 1 s timer of a is past, yet only its start is seen and b has not begun.
        time.advanceTimeBy(1100, TimeUnit.MILLISECONDS)
        assertEquals(listOf("start a"), events)
        // After 200 ms more, a is done and only then does b start; its own success needs another
        // advance.
        time.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        assertEquals(listOf("start a", "done a", "start b"), events)
        time.advanceTimeBy(200, TimeUnit.MILLISECONDS)
        assertEquals(listOf("start a", "done a", "start b", "done b"), events)
    }

    /** A timeout is tried once more after 5 s, then reported as TapkeyGeneralTimeoutException. */
    @Test
    fun timeoutIsRetriedOnceThenReported() {
        val chain = SinglesChain(timeoutSeconds = 2)
        chain.add("slow", Single.never<Any>())
        chain.add("next", Single.just(1))
        // A 2 s timeout, a 5 s pause and a 2 s second try add up to 9 s; one second short of that,
        // only the start is seen and next has not begun.
        time.advanceTimeBy(2 + 5 + 2 - 1, TimeUnit.SECONDS)
        assertEquals(listOf("start slow"), events)
        // At 9 s the second timeout is reported as an error.
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(events.contains("error slow TapkeyGeneralTimeoutException"))
        // next starts only after slow has failed and finishes one second later.
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        assertEquals("done next", events.last())
    }
}
