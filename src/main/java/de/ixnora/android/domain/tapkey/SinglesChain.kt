/*
 * Runs enqueued RxJava Singles strictly one at a time, each with start, success and error
 * callbacks. enqueue appends a Task to a synchronized list and calls startNextTask, which also
 * runs every 5 seconds and after each task ends. Finished tasks stay listed, with disposed
 * disposables, until clearTasks. Each run waits retryDelay, is bounded by timeoutSeconds, retries
 * one timeout, and reports a further timeout as TapkeyGeneralTimeoutException.
 */
package de.ixnora.android.domain.tapkey

import disposables.keepAlive
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import org.reactivestreams.Publisher

class SinglesChain(
    private val timeoutSeconds: Long, 
    private val retryDelay: Long = 200L, 
    private val dividerTimeUnit: TimeUnit = TimeUnit.MILLISECONDS
) {
    private val tasks = Collections.synchronizedList(mutableListOf<Task>())

    init {
        // The tick starts waiting tasks even when no enqueue or task completion calls
        // startNextTask.
        Flowable.interval(5L, TimeUnit.SECONDS).subscribeBy { startNextTask() }.keepAlive()
    }

    // Starts the first task that has not run yet, unless another task is still running.
    private fun startNextTask(): Unit = synchronized(tasks) {
        if (tasks.any { it.disposable?.isDisposed == false }) return@synchronized
        val readyTask = tasks.firstOrNull { it.disposable == null } ?: return@synchronized
        readyTask.onStart()
        // Fresh per run and shared with the retry function, so only this run's first timeout is
        // retried.
        val hasTimedOut = AtomicBoolean(false)
        // Example, timeoutSeconds 10: 200 ms delay, then a timeout at 10 s counted from
        // subscription; after 5 s the whole chain, delay included, is resubscribed, and a second
        // timeout fails the task. Disposing before startNextTask stops this task counting as
        // running.
        readyTask.disposable = Single.timer(retryDelay, dividerTimeUnit)
            .flatMap { readyTask.single }
            .timeout(timeoutSeconds, TimeUnit.SECONDS)
            .retryWhen(RetryOnTimeout(hasTimedOut)::retryOnTimeout)
            .onErrorResumeNext(TimeoutErrorMapper.TIMEOUT_MAPPER)
            .subscribeBy(
                onError = {
                    readyTask.onError(it)
                    readyTask.disposable?.dispose()
                    startNextTask()
                },
                onSuccess = {
                    readyTask.onSuccess()
                    readyTask.disposable?.dispose()
                    startNextTask()
                }
            )
    }

    fun clearTasks() {
        synchronized(tasks) {
            // Disposing suppresses a running task's callbacks, so nothing calls startNextTask
            // until the next enqueue or tick.
            tasks.forEach { it.disposable?.dispose() }
            tasks.clear()
        }
    }

    fun enqueue(
        single: Single<out Any>,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: (Throwable) -> Unit
    ) {
        tasks += Task(single, onStart, onSuccess, onError)
        startNextTask()
    }

    private data class Task(
        val single: Single<out Any>,
        val onStart: () -> Unit,
        val onSuccess: () -> Unit,
        val onError: (Throwable) -> Unit,
        var disposable: Disposable? = null
    )

    private class TimeoutErrorMapper : Function<Throwable, SingleSource<out Any>> {
        override fun apply(t: Throwable): SingleSource<out Any> = mapTimeout(t)

        /**
         * Any error holding a TimeoutException becomes TapkeyGeneralTimeoutException, dropping the
         * original; others pass unchanged.
         */
        private fun mapTimeout(it: Throwable): Single<Any> = Single.error(
            it.findTimeout()?.let { TapkeyGeneralTimeoutException() } ?: it
        )

        companion object {
            val TIMEOUT_MAPPER = TimeoutErrorMapper()
        }
    }

    class TapkeyGeneralTimeoutException : Exception()

    // Retries once, after 5 seconds, when the failure was caused by a timeout.
    private class TimeoutRetryFunction(
        private val hasTimedOut: AtomicBoolean
    ) : Function<Throwable, Publisher<out Long>> {

        override fun apply(t: Throwable) = timeoutRetry(t)

        private fun timeoutRetry(it: Throwable): Flowable<Long> =
            if (it.findTimeout() != null && !hasTimedOut.get()) {
                // Set before retrying so a second timeout takes the error branch.
                hasTimedOut.set(true)
                Flowable.timer(5L, TimeUnit.SECONDS)
            } else {
                Flowable.error(it)
            }
    }

    private class RetryOnTimeout(private val hasTimedOut: AtomicBoolean) {
        fun retryOnTimeout(it: Flowable<Throwable>) = it.flatMap(TimeoutRetryFunction(hasTimedOut))
    }

    companion object {
        private fun Throwable.findTimeout(): TimeoutException? =
            when (this) {
                is CompositeException -> {
                    // Only direct members are checked, not their causes.
                    exceptions.firstOrNull { it is TimeoutException } as TimeoutException?
                }
                else -> {
                    // Walks this throwable and its causes until a TimeoutException appears or the
                    // chain ends.
                    generateSequence(this) { it.cause }
                        .firstOrNull { it is TimeoutException } as? TimeoutException
                }
            }
    }
}
