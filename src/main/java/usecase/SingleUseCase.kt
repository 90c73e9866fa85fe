/*
 * Bridges the two forms of a one-result use case across RxJava generations.
 */
package usecase

import io.reactivex.rxjava3.core.Single

/**
 * A use case with one result. Its work is written in one of two forms, and either form can be
 * asked for: [buildUseCaseSingle] on RxJava 3, or [execute] on RxJava 2 (the backup use cases).
 * A subclass overrides one of them.
 */
abstract class SingleUseCase<P, R : Any> {
    /**
     * The defaults call each other, so a subclass must override at least one, or a call recurses
     * until the stack overflows.
     */
    open fun buildUseCaseSingle(params: P): Single<R> = execute(params).toV3()

    open fun execute(params: P): io.reactivex.Single<R> = buildUseCaseSingle(params).toV2()
}
