/*
 * A function from Unit, so callers write useCase(Unit); it only forwards to prefetch.
 */
package firebase

import io.reactivex.rxjava3.core.Completable

class PrefetchFirebaseDataUseCase(private val firebaseDataSource: FirebaseDataSource) : (Unit) -> Completable {
    override fun invoke(params: Unit): Completable = firebaseDataSource.prefetch()
}
