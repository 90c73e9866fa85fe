/*
 * Compares two person lists by id inside Single.fromCallable, so the comparison runs on the thread
 * that subscribes, once per subscription.
 */
package de.ixnora.android.domain.tapkey

import io.reactivex.rxjava3.core.Single
import person.Person

/** Splits two states of the person list into added, changed (old and new state) and removed persons. */
class PreparePersonChangedDataUseCase {

    data class Result(
        val added: List<Person>,
        val changedFrom: List<Person>,
        val changedTo: List<Person>,
        val removed: List<Person>,
    )

    fun execute(params: Pair<List<Person>, List<Person>>): Single<Result> = Single.fromCallable {
        val (previous, current) = params
        val previousById = previous.associateBy { it.id }
        val currentIds = current.map { it.id }.toSet()
        /**
         * Example: previous [A(id 1, name x), B(id 2)] and current [A'(id 1, name y), C(id 3)]
         * give added [C], changedFrom [A], changedTo [A'] and removed [B]. Persons with the same
         * id that are still equal are left out. changedFrom and changedTo stay aligned by index.
         * If previous holds a duplicate id, associateBy keeps the last one.
         */
        val changed = current.mapNotNull { person -> previousById[person.id]?.takeIf { it != person }?.let { it to person } }
        Result(
            added = current.filter { it.id !in previousById },
            changedFrom = changed.map { it.first },
            changedTo = changed.map { it.second },
            removed = previous.filter { it.id !in currentIds },
        )
    }
}
