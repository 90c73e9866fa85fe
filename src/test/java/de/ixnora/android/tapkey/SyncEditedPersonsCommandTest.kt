package de.ixnora.android.tapkey

import de.ixnora.android.domain.tapkey.logging.TapkeyLogInteractor
import de.ixnora.android.service.tapkey.TapkeyErrorResponseException
import de.ixnora.android.service.tapkey.sync.AddOrUpdateGrantCommand
import de.ixnora.android.service.tapkey.sync.SyncEditedPersonsCommand
import de.ixnora.android.service.tapkey.sync.SyncEditedPersonsCommand.PersonEditData
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import interactor.TapkeySessionInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import person.Person
import status.PersonStatus
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SyncEditedPersonsCommandTest {
    private lateinit var env: TapkeyTestEnvironment
    private lateinit var person: Person

    @Before
    fun setUp() {
        env = TapkeyTestEnvironment()
        env.tapkey.setGrantsLimit(5)
        val contactId = env.api.createContact("+491701", "Person p1").blockingGet().id
        env.addDevice("d1", env.bindLock("lock-1"))
        person = env.addPerson("p1", "+491701", contactId)
        env.addPermission("d1", "p1")
        env.instance<AddOrUpdateGrantCommand>()
            .createOrUpdateGrant(env.database.permissionDao().findPermission("d1", "p1")).blockingGet()
    }

    @After
    fun tearDown() = env.close()

    /**
     * A new command for each sync, given the original and the edited person.
     */
    private fun sync(from: Person, to: Person) = SyncEditedPersonsCommand(env.app).init(PersonEditData(from, to))

    @Test
    fun phoneChangeReplacesTheContactAndItsGrants() {
        val edited = person.copy(phoneNumber = "+491709")
        // The database already holds the edited person when the command runs, as in the other
        // tests.
        env.database.personDao().update(edited)
        sync(person, edited).blockingGet()
        // single() shows the old contact was removed, not kept beside the new one.
        val contact = env.tapkey.contacts().single()
        assertEquals("+491709", contact["identifier"].asString)
        // The new contact id is written back to the person row.
        assertEquals(contact["id"].asString, env.database.personDao().get("p1").contactId)
        // The grant now belongs to the new contact.
        assertEquals(contact["id"].asString, env.tapkey.grants().single()["contactId"].asString)
    }

    @Test
    fun unassignedPersonLosesContactAndGrants() {
        val edited = person.copy(status = PersonStatus.UNASSIGNED)
        env.database.personDao().update(edited)
        sync(person, edited).blockingGet()
        assertTrue(env.tapkey.contacts().isEmpty())
        assertTrue(env.tapkey.grants().isEmpty())
        // Both the person's contact id and the permission's grant id are cleared locally.
        assertNull(env.database.personDao().get("p1").contactId)
        assertNull(env.database.permissionDao().findPermission("d1", "p1").grantId)
    }

    /** A rename in the same edit that unassigns the person or clears the phone creates no contact. */
    @Test
    fun renameWithUnassignOrClearedPhoneAddsNoContact() {
        val unassigned = person.copy(status = PersonStatus.UNASSIGNED, name = "Renamed")
        env.database.personDao().update(unassigned)
        sync(person, unassigned).blockingGet()
        assertTrue(env.tapkey.contacts().isEmpty())

        // A second person with its own contact; an empty list after its sync shows that contact
        // was deleted and not recreated under the new name.
        val other = env.addPerson("p2", "+491702", env.api.createContact("+491702", "Person p2").blockingGet().id)
        val withoutPhone = other.copy(phoneNumber = null, name = "Renamed")
        env.database.personDao().update(withoutPhone)
        sync(other, withoutPhone).blockingGet()
        assertTrue(env.tapkey.contacts().isEmpty())
    }

    @Test
    fun withoutTapkeySessionNothingIsTried() {
        env.instance<TapkeySessionInteractor>().clearSession()
        sync(person, person.copy(name = "Renamed")).test().await()
            .assertError(de.ixnora.android.service.tapkey.sync.SyncTapkeyBaseCommand.TapkeySessionIsNotActiveError::class.java)
        assertEquals("Person p1", env.tapkey.contacts().single()["title"].asString)
    }

    /** Tapkey errors are tried again after 5, 10 and 15 s, then given up; the log lines are uploaded. */
    @Test
    fun tapkeyErrorsAreRetriedThreeTimes() {
        val time = TestScheduler()
        // Installed before the commands are built, so their retry delays run on virtual time.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        val renamed = person.copy(name = "Renamed")

        // Four failures outlast the first try and three retries at 5, 10 and 15 s, 30 s in all: at
        // 29 s the command is still waiting, and at 30 s the 503 comes through.
        env.tapkey.failNext(4, 503)
        // Given the trampoline scheduler, so the steps run on the thread that advances time.
        val failing = SyncEditedPersonsCommand(env.app).init(PersonEditData(person, renamed), Schedulers.trampoline()).test()
        time.advanceTimeBy(29, TimeUnit.SECONDS)
        failing.assertNotComplete().assertNoErrors()
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        failing.assertError { it is TapkeyErrorResponseException && it.httpStatusCode == 503 }

        // Two failures mean retries after 5 and 10 s, 15 s in all, and then the rename succeeds
        // with one value.
        env.tapkey.failNext(2, 500)
        val retried = SyncEditedPersonsCommand(env.app).init(PersonEditData(person, renamed), Schedulers.trampoline()).test()
        time.advanceTimeBy(15, TimeUnit.SECONDS)
        retried.assertValueCount(1)
        assertEquals("Renamed", env.tapkey.contacts().single()["title"].asString)

        env.instance<TapkeyLogInteractor>().uploadLogs("1234", "04A1B2").blockingAwait()
        val (card, upload) = env.backend.logUploads().single()
        assertEquals("1234", card)
        val messages = upload["tapkeyLogs"].asJsonArray.map { it.asJsonObject["message"].asString }
        // Each run logs CREATED, one RETRY per retry, then FAILED or SUCCESS; only the text before
        // " - " is compared, and the SUCCESS entry keeps a trailing space there.
        assertEquals(listOf("CREATED", "RETRY", "RETRY", "RETRY", "FAILED", "CREATED", "RETRY", "RETRY", "SUCCESS "),
            messages.map { it.substringBefore(" - ") })
    }
}
