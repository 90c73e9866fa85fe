/*
 * Checks that starting MainActivity signs the stored card in to Tapkey and that stopping it signs
 * out, and that a failed sign-in shows a dialog whose retry signs in. The environment is built
 * with signedIn false, so the only sign-in here is the one the activity starts from the card data
 * written in setUp. WorkManager is initialized on its own thread and the main looper is drained by
 * hand with idle, so the await loops that depend on UI or work state call idle on every poll
 * before testing their condition.
 */
package de.ixnora.android.tapkey

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import de.ixnora.android.MainActivity
import de.ixnora.android.R
import de.ixnora.android.domain.tapkey.TapkeyInteractor
import de.ixnora.android.initializeWorkManagerOnItsOwnThread
import de.ixnora.android.service.model.Token
import de.ixnora.android.tapkey.TapkeyTestEnvironment.Companion.CARD
import de.ixnora.android.tapkey.TapkeyTestEnvironment.Companion.CARD_TOKEN
import de.ixnora.android.tapkey.TapkeyTestEnvironment.Companion.await
import de.ixnora.android.ui.dialog.controller.MobileKeyFeatureLoginFailedDialogController
import interactor.SensitiveDataInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The session signs its card in to Tapkey from the launcher's start, and out at its end. */
@RunWith(RobolectricTestRunner::class)
class TapkeySessionTest {
    /**
     * A field initializer, so the servers run before setUp; with signedIn false the backend does
     * not yet know the card's token, and each test adds it only when sign-in should succeed.
     */
    private val env = TapkeyTestEnvironment(signedIn = false)

    @Before
    fun setUp() {
        initializeWorkManagerOnItsOwnThread(env.app)
        // the card's session as it is stored (default password), with its mobile-keys token
        env.instance<SensitiveDataInteractor>().updateSensitiveData(CARD, "Office", false, "Tasdfk&*8", null, Token(CARD_TOKEN))
    }

    @After
    fun tearDown() = env.close()

    /**
     * Polled by await; true while TapkeyInteractor holds an active Tapkey session.
     */
    private fun signedIn() = env.instance<TapkeyInteractor>().isTapkeySessionActive()

    /**
     * Runs every task queued on the main looper, so posted UI work and callbacks finish before the
     * next check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun newPersonWithPermissionReachesTapkeyAndTheStopSignsOut() {
        // The backend must know CARD_TOKEN before the activity starts so the launcher's sign-in
        // succeeds, and the server's grants limit is set to 1 for the single grant this test
        // expects.
        env.backend.addUserToken(CARD_TOKEN, "user-token-1001")
        env.tapkey.setGrantsLimit(1)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        await("Tapkey login", condition = ::signedIn)

        // Writing a bound device, a person with a phone and a permission between them to the
        // database is all the test does; it then waits for one contact with that phone and one
        // grant on the server, and the grant's contactId must equal that contact's id.
        env.addDevice("d1", env.bindLock("lock-1"))
        env.addPerson("p1", "+491701")
        env.addPermission("d1", "p1")
        await("contact and grant") { env.tapkey.grants().size == 1 }
        assertEquals("+491701", env.tapkey.contacts().single()["identifier"].asString)
        assertEquals(env.tapkey.contacts().single()["id"].asString, env.tapkey.grants().single()["contactId"].asString)

        // Stopping the activity is expected to enqueue the unique work stop_application_work_id;
        // each poll drains the main looper so the enqueue can happen, and the loop ends only when
        // that work has SUCCEEDED, after which the session must be inactive.
        activity.pause().stop()
        await("the stop worker") {
            idle()
            WorkManager.getInstance(env.app).getWorkInfosForUniqueWork("stop_application_work_id").get()
                .singleOrNull()?.state == WorkInfo.State.SUCCEEDED
        }
        assertFalse(signedIn())
    }

    /** The backend does not know the card's token at first: the dialog's "Try again" signs in once it does. */
    @Test
    fun failedSignInOpensTheLoginFailedDialogWhoseRetrySignsIn() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The login-failed dialog counts as shown when its controller is the last entry on the
        // router's backstack.
        fun dialogShown() = activity.router.backstack.last().controller is MobileKeyFeatureLoginFailedDialogController
        // Clicks the dialog's second button, the retry, and drains the looper so the retry starts.
        fun tryAgain() = activity.requireViewById<Button>(R.id.dialogSecondButtonId).performClick().also { idle() }
        await("the login-failed dialog") { idle(); dialogShown() }
        assertEquals("Mobile key login failed", activity.requireViewById<TextView>(R.id.titleTextViewId).text.toString())

        // While the backend still lacks the token, the retry fails again, the dialog returns and
        // no session is active.
        tryAgain()
        await("the dialog again") { idle(); dialogShown() }
        assertFalse(signedIn())

        // After the token is added, the same retry signs in, and once the looper is drained the
        // dialog is gone, leaving a single controller on the backstack.
        env.backend.addUserToken(CARD_TOKEN, "user-token-1001")
        tryAgain()
        await("Tapkey login", condition = ::signedIn)
        idle()
        assertEquals(1, activity.router.backstackSize)
    }
}
