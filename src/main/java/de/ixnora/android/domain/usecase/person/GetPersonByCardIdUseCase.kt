/*
 * Looks up a person by raw card id bytes in the local database and maps the row to the domain
 * Person model. The query runs only when the Single is subscribed.
 */
package de.ixnora.android.domain.usecase.person

import de.ixnora.android.domain.model.Person
import de.ixnora.android.service.database.AppDatabase
import io.reactivex.rxjava3.core.Single
import mapper.PersonMapper
import usecase.SingleUseCase

class GetPersonByCardIdUseCase(
    private val database: AppDatabase
) : SingleUseCase<ByteArray, Person>() {

    class DeviceNotFoundInDbError : Error()

    override fun buildUseCaseSingle(cardId: ByteArray): Single<Person> =
        Single.fromCallable { findPersonByCardId(cardId) }

    /**
     * A null lookup result fails the Single with DeviceNotFoundInDbError.
     */
    private fun findPersonByCardId(bytes: ByteArray): Person =
        (database.personDao().findByCardId(bytes)?.let(PersonMapper::toPerson)
            ?: throw DeviceNotFoundInDbError())
}
