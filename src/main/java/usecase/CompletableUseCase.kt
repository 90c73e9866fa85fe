/*
 * Bridges the two forms of a result-less use case across RxJava generations.
 */
package usecase

import io.reactivex.rxjava3.core.Completable

/**
 * A use case without a result. Its work is written in one of two forms, and either form can be
 * asked for: [buildUseCaseCompletable] on RxJava 3, or [execute] on RxJava 2 (the backup use
 * cases). A subclass overrides one of them.
 */
abstract class CompletableUseCase<P> {
    /**
     * Each default calls the other, so a subclass that overrides neither recurses until the stack
     * overflows.
     */
    open fun buildUseCaseCompletable(params: P): Completable = execute(params).toV3()

    open fun execute(params: P): io.reactivex.Completable = buildUseCaseCompletable(params).toV2()
}
