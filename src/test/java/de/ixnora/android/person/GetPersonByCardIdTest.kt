/*
 * Checks that the person use case finds a stored person through the card's id bytes and fails with
 * DeviceNotFoundInDbError for bytes no person has. It uses the database from the application's
 * graph.
 */
package de.ixnora.android.person

import de.ixnora.android.App
import de.ixnora.android.domain.model.Person
import de.ixnora.android.domain.usecase.person.GetPersonByCardIdUseCase
import de.ixnora.android.service.database.AppDatabase
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GetPersonByCardIdTest {
    private val kodein = (RuntimeEnvironment.getApplication() as App).kodein.direct
    private val useCase = kodein.instance<GetPersonByCardIdUseCase>()

    @Test
    fun findsThePersonByTheCardsIdAndFailsForAnUnknownCard() {
        // The stored card id is the uppercase hex of the bytes queried below: 0x04, 0xA1, 0xB2.
        kodein.instance<AppDatabase>().personDao().insert(person.Person("p1", "Ann", cardId = "04A1B2"))

        // Bytes above 0x7F need toByte(); the result must equal a domain Person holding only id
        // and name.
        useCase.buildUseCaseSingle(byteArrayOf(0x04, 0xA1.toByte(), 0xB2.toByte())).test().assertValue(Person("p1", "Ann"))
        // A one-byte id matches no stored card, so the Single ends with the not-found error
        // instead of a value.
        useCase.buildUseCaseSingle(byteArrayOf(0x04)).test().assertError(GetPersonByCardIdUseCase.DeviceNotFoundInDbError::class.java)
    }
}
