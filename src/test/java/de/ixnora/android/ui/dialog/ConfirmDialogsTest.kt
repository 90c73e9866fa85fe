package de.ixnora.android.ui.dialog

import android.widget.Button
import android.widget.TextView
import de.ixnora.android.R
import de.ixnora.android.domain.model.SpecialFunction
import de.ixnora.android.domain.tapkey.logging.TapkeyLogInteractor
import de.ixnora.android.service.model.MasterCard
import de.ixnora.android.service.model.SensitiveData
import de.ixnora.android.service.tapkey.ServiceUrls
import de.ixnora.android.stubs.AppBackendStandInServer
import de.ixnora.android.ui.StartedApp
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDialogController.Companion.ApplySpecialFunctionData
import de.ixnora.android.ui.dialog.controller.ApplySpecialFunctionDrawerlessDialogController
import de.ixnora.android.ui.dialog.controller.ConfirmSendMobileKeyLogsDialogController
import de.ixnora.android.ui.dialog.controller.MobileKeyFeatureLoginFailedDialogController
import hb.MobileKeyFeatureLoginFailedPresenter
import ma.SessionMemoryStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogsTest {

    private val app = StartedApp()

    @After
    fun close() = app.close()

    private fun tap(buttonId: Int) {
        app.view<Button>(buttonId).performClick()
        app.idle()
    }

    @Test
    fun sendLogsFromTheDrawerUploadsUnderTheSessionCardOnlyWhenConfirmed() {
        val backend = AppBackendStandInServer().start() as AppBackendStandInServer
        try {
            ServiceUrls.backend = backend.url
            app.instance<SessionMemoryStore>().store(SensitiveData(MasterCard("uid-7", "4711", "key"), null, false, "pw", null, null, null))
            app.instance<TapkeyLogInteractor>().log("grant sent")

            app.openFromDrawer(R.id.menu_send_mobile_key_logs)
            val dialog = app.top as ConfirmSendMobileKeyLogsDialogController
            assertEquals("Send the mobile key logs to support?", app.view<TextView>(R.id.messageTextViewId).text.toString())
            assertTrue(dialog.container === app.view(R.id.viewFrameLayoutId))
            tap(R.id.dialogSecondButtonId)
            assertTrue(backend.logUploads().isEmpty())

            app.openFromDrawer(R.id.menu_send_mobile_key_logs)
            tap(R.id.dialogFirstButtonId)
            val (card, body) = backend.logUploads().single()
            assertEquals("4711", card)
            assertTrue(body.toString().contains("grant sent") && body.toString().contains("uid-7"))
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
        tap(R.id.dialogSecondButtonId)
        assertTrue(cancelled.isDestroyed)
        assertNull(cancelled.result)

        val confirmed = MobileKeyFeatureLoginFailedDialogController.create()
        app.push(confirmed)
        tap(R.id.dialogFirstButtonId)
        assertTrue(confirmed.result!!.getBoolean(MobileKeyFeatureLoginFailedPresenter.KEY_RETRY))
    }

    @Test
    fun applySpecialFunctionNamesTheFunctionAndHandsItsDataBack() {
        val dialog = ApplySpecialFunctionDrawerlessDialogController.create(SpecialFunction.MULTI_USER_MODE, "lock-1", "loq", null, null, true)
        app.push(dialog)
        assertEquals("Multi-user mode", app.view<TextView>(R.id.messageTextViewId).text.toString())
        tap(R.id.dialogFirstButtonId)
        val data = dialog.result!!.getParcelable<ApplySpecialFunctionData>("special_function_key")!!
        assertEquals(ApplySpecialFunctionData(SpecialFunction.MULTI_USER_MODE, "lock-1", "loq", null, null, true), data)
        assertEquals(1, app.activity.router.backstackSize)
    }
}
