/*
 * Drives three confirm dialogs in the started app: the send-logs dialog from the drawer, the
 * mobile-key login-failed dialog pushed directly, and the special-function dialog opened from the
 * device editor. In each, the first button cancels and the second confirms, and only the confirm
 * has an effect: an upload on the backend server, a result carrying KEY_RETRY, or a changed field
 * and a saved device. StartedApp runs I/O work on the test thread, so once tap has drained the
 * main looper each effect can be checked at once.
 */
package de.ixnora.android.ui.dialog

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import android.widget.TextView
import de.ixnora.android.R
import de.ixnora.android.domain.model.SpecialFunction
import de.ixnora.android.domain.tapkey.logging.TapkeyLogInteractor
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.model.SensitiveData
import de.ixnora.android.service.tapkey.ServiceUrls
import de.ixnora.android.stubs.AppBackendStandInServer
import de.ixnora.android.ui.StartedApp
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDrawerlessDialogController
import de.ixnora.android.ui.dialog.controller.ConfirmSendMobileKeyLogsDialogController
import de.ixnora.android.ui.dialog.controller.MobileKeyFeatureLoginFailedDialogController
import de.ixnora.android.ui.screen.person.addedit.AddEditDeviceController
import dialog.MobileKeyFeatureLoginFailedPresenter
import store.SessionMemoryStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogsTest {

    /**
     * A new StartedApp per test; close removes the scheduler hooks it installed.
     */
    private val app = StartedApp()

    @After
    fun close() = app.close()

    /**
     * Clicks a button in the top controller's view and drains the looper so the dialog's outcome
     * is applied before the next check.
     */
    private fun tap(buttonId: Int) {
        app.view<Button>(buttonId).performClick()
        app.idle()
    }

    @Test
    fun sendLogsFromTheDrawerUploadsUnderTheSessionCardOnlyWhenConfirmed() {
        // This test starts its own backend server and stops it in finally, so the server stops
        // even when an assertion fails.
        val backend = AppBackendStandInServer().start() as AppBackendStandInServer
        try {
            ServiceUrls.backend = backend.url
            // The session is stored in memory with the card uid-7 and 4711; the upload must be
            // filed under 4711, and uid-7 must appear in its body.
            app.instance<SessionMemoryStore>().store(SensitiveData(MasterCard("uid-7", "4711", "key"), null, false, "pw", null, null, null))
            // One known log line, so the uploaded body can be searched for it.
            app.instance<TapkeyLogInteractor>().log("grant sent")

            app.openFromDrawer(R.id.menu_send_mobile_key_logs)
            val dialog = app.top as ConfirmSendMobileKeyLogsDialogController
            assertEquals("Send the mobile key logs to support?", app.view<TextView>(R.id.messageTextViewId).text.toString())
            // The dialog must be placed in the view with id viewFrameLayoutId inside the top
            // controller's view.
            assertTrue(dialog.container === app.view(R.id.viewFrameLayoutId))
            // The first button dismisses the dialog and nothing reaches the backend.
            tap(R.id.dialogFirstButtonId)
            assertTrue(backend.logUploads().isEmpty())

            app.openFromDrawer(R.id.menu_send_mobile_key_logs)
            tap(R.id.dialogSecondButtonId)
            // Confirming makes exactly one upload: the value 4711 paired with a JSON body holding
            // the log line, uid-7 and appVersion 1.0, after which only one controller is left on
            // the backstack.
            val (card, body) = backend.logUploads().single()
            assertEquals("4711", card)
            assertTrue(body.toString().contains("grant sent") && body.toString().contains("uid-7"))
            assertEquals("1.0", body["appVersion"].asString)
            assertEquals(1, app.activity.router.backstackSize)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun loginFailedReportsARetryOnlyWhenConfirmed() {
        val cancelled = MobileKeyFeatureLoginFailedDialogController.create()
        app.push(cancelled)
        assertEquals("Mobile key login failed", app.view<TextView>(R.id.titleTextViewId).text.toString())
        // The first button destroys the dialog and leaves its result null.
        tap(R.id.dialogFirstButtonId)
        assertTrue(cancelled.isDestroyed)
        assertNull(cancelled.result)

        val confirmed = MobileKeyFeatureLoginFailedDialogController.create()
        app.push(confirmed)
        tap(R.id.dialogSecondButtonId)
        // The second button sets a result whose KEY_RETRY flag is true.
        assertTrue(confirmed.result!!.getBoolean(MobileKeyFeatureLoginFailedPresenter.KEY_RETRY))
    }

    @Test
    fun choosingASpecialFunctionInTheDeviceEditorAppliesItOnlyWhenConfirmed() {
        // The drawer's add-device entry opens the device editor, whose field editText_13 this test
        // taps to choose a special function.
        app.openFromDrawer(R.id.menu_add_device)
        val field = app.view<EditText>(R.id.editText_13)
        // The field is tapped with a raw down and up at point 1,1 and the looper drained; the test
        // expects this to push the apply-special-function dialog.
        val tapField = {
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
            app.idle()
        }
        tapField()
        assertTrue(app.top is ApplySpecialFunctionDrawerlessDialogController)
        assertEquals("Apply special function?", app.view<TextView>(R.id.titleTextViewId).text.toString())
        assertEquals("Multi-user mode", app.view<TextView>(R.id.messageTextViewId).text.toString())
        // Cancelling returns to AddEditDeviceController and leaves the field at None.
        tap(R.id.dialogFirstButtonId)
        assertTrue(app.top is AddEditDeviceController)
        assertEquals("None", field.text.toString())

        tapField()
        // Confirming sets the field to Multi-user mode and hides inputLayout_12; once a name is
        // entered and save is picked from the toolbar menu, the database must hold exactly one
        // device, whose specialFunction is MULTI_USER_MODE.
        tap(R.id.dialogSecondButtonId)
        assertEquals("Multi-user mode", field.text.toString())
        assertEquals(View.GONE, app.view<View>(R.id.inputLayout_12).visibility)
        app.view<EditText>(R.id.editText_8).setText("Front door")
        app.view<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_save, 0)
        app.idle()
        assertEquals(listOf(SpecialFunction.MULTI_USER_MODE), app.instance<AppDatabase>().deviceDao().getAll().map { it.specialFunction })
    }
}
