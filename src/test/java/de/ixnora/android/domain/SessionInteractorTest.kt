/*
 * Checks SessionInteractor against the stored sensitive data. A session starts only with the
 * stored password, hands its master card to the device interactor and enables BLE; finishing it
 * disables all connections and ends the observed session. Updates made during a session are
 * written to storage, and unlockDefault lets the next start skip the password. setUp initialises
 * the test WorkManager before storing the card with label Office, password secret and token t1.
 */
package de.ixnora.android.domain

import androidx.work.testing.WorkManagerTestInitHelper
import de.ixnora.android.App
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.model.Token
import interactor.DomDeviceInteractor
import interactor.SensitiveDataInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import connection.ConnectionType

@RunWith(RobolectricTestRunner::class)
class SessionInteractorTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val sensitiveData = app.kodein.direct.instance<SensitiveDataInteractor>()
    private val sessions = app.kodein.direct.instance<SessionInteractor>()
    private val device = app.kodein.direct.instance<DomDeviceInteractor>()
    private val card = MasterCard("04A1B2C3", "1001", "card-key")

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        sensitiveData.updateSensitiveData(card, "Office", false, "secret", null, Token("t1"), "x")
    }

    @Test
    fun startsTheStoredCardsSessionAndFinishesItWithConnectionsOff() {
        val observed = sessions.observeSession().test()
        sessions.startSession("secret")

        assertEquals(card, sessions.requireSession().masterCard)
        // The session stream carries the stored label and token as well as the card.
        observed.assertValue { it.label == "Office" && it.token == Token("t1") }
        assertEquals(card, device.masterCard)
        assertTrue(ConnectionType.BLE in device.enabledConnections())

        sessions.finishSession()
        assertFalse(sessions.isSessionActive())
        // Finishing removes every enabled connection. requireSession then throws
        // SessionWasFinishedException, and a new subscriber gets no value.
        assertTrue(device.enabledConnections().isEmpty())
        assertThrows(SessionInteractor.SessionWasFinishedException::class.java) { sessions.requireSession() }
        sessions.observeSession().test().assertNoValues()
    }

    @Test
    fun updatesAreStoredAndUnlockDefaultStartsWithoutPassword() {
        sessions.startSession("secret")
        // After this the stored record is found by "new", as the read below shows.
        sessions.updatePassword("new")
        sessions.updateToken(Token("t2"))
        sessions.updateFlag(true)
        sessions.updateLabel("Lobby")
        sessions.updateFirmwareToken(Token("fw"))

        val stored = sensitiveData.getSensitiveDataByPassword("new").blockingGet()!!
        assertEquals(listOf("Lobby", true, Token("t2"), Token("fw")), listOf(stored.label, stored.flag, stored.token, stored.fwuToken))
        assertEquals(stored.label, sessions.requireSession().label)

        // After unlockDefault, finishing and then calling startSession with no password still
        // leaves a session active.
        sessions.unlockDefault()
        sessions.finishSession()
        sessions.startSession()
        assertTrue(sessions.isSessionActive())
    }

    @Test
    fun noSessionWithoutMatchingPasswordAndUpdatesNeedOne() {
        // A wrong password leaves no session, and updates made without one throw
        // IllegalAccessException.
        sessions.startSession("wrong")
        assertFalse(sessions.isSessionActive())
        assertThrows(IllegalAccessException::class.java) { sessions.updateLabel("Lobby") }

        sessions.startSession("secret")
        sessions.finishSession()
        // After the session is finished this update throws nothing, yet the stored label stays
        // Office.
        sessions.updateLabel("Lobby")
        assertEquals("Office", sensitiveData.getSensitiveDataByPassword("secret").blockingGet()?.label)
    }
}
