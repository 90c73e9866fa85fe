/*
 * Drives the remove-permission dialog in a started app under Robolectric, against a real database
 * seeded with one person, one lock and a mobile-key permission linking them. The shadow
 * connectivity manager reports internet on the active network. Each test opens the dialog through
 * confirmOrCancel, taps one button and reads the Result the closed dialog leaves in its result
 * bundle, then checks whether the permission row survived. The offline, pending-job and
 * broken-table cases each change one of these shared conditions before calling confirmOrCancel.
 */
package de.ixnora.android.ui.dialog

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.Button
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import de.ixnora.android.R
import de.ixnora.android.domain.BackgroundSyncInteractor
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.ui.StartedApp
import de.ixnora.android.ui.dialog.controller.RemovePermissionDialogController
import de.ixnora.android.ui.dialog.controller.RemovePermissionDialogPresenter.Result
import permission.PermissionWrapper
import model.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import permission.KeyType
import person.Person

@RunWith(RobolectricTestRunner::class)
class RemovePermissionDialogTest {

    private val app = StartedApp()
    private val database = app.instance<AppDatabase>()
    /**
     * The ids match the PermissionWrapper that confirmOrCancel builds, so the dialog acts on this
     * stored row and permissionStored can see whether it is gone.
     */
    private val permission = PermissionEntity("p1", "lock-1", "anna", KeyType.MOBILE_KEY)

    init {
        database.personDao().insert(Person("anna", "Anna"))
        database.deviceDao().insert(Device("lock-1", "Front door"))
        database.permissionDao().insert(permission)
        // The active network is given NET_CAPABILITY_INTERNET so every test starts online;
        // aMobilePermissionStaysWhileOffline then deactivates the default network to go offline.
        val connectivity = app.app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
    }

    /**
     * JUnit makes a new instance of the class for each test, so every test has its own StartedApp,
     * and this closes it.
     */
    @After
    fun close() = app.close()

    /** Opens the dialog for the permission on the running activity's router; the dialog, and then its button [buttonId] tapped. */
    private fun confirmOrCancel(buttonId: Int, isMobile: Boolean = true): RemovePermissionDialogController {
        val dialog = RemovePermissionDialogController.create(PermissionWrapper(isMobile, "p1", "lock-1", "anna"))
        app.push(dialog)
        // Every opening also checks the title, the button texts and the destructive colour of the
        // confirm button, so each test covers the dialog's layout as well.
        assertEquals("Remove permission?", app.view<android.widget.TextView>(R.id.titleTextViewId).text.toString())
        // the confirm text on the button coloured destructive, the cancel text on the other
        val (cancel, confirm) = listOf(R.id.dialogFirstButtonId, R.id.dialogSecondButtonId).map { app.view<Button>(it) }
        assertEquals(listOf("Cancel", "Remove"), listOf(cancel, confirm).map { it.text.toString() })
        assertEquals(app.app.getColor(R.color.destructiveText), confirm.currentTextColor)
        app.view<Button>(buttonId).performClick()
        app.idle()
        // Confirm and cancel must both end with the dialog destroyed; result() is read only after
        // that, from the bundle the closed controller keeps.
        assertTrue(dialog.isDestroyed)
        return dialog
    }

    /**
     * The outcome is stored under the key result; the !! fails the test if the dialog closed
     * without setting a bundle.
     */
    private fun result(dialog: RemovePermissionDialogController) = dialog.result!!.getSerializable("result")

    private fun permissionStored() = database.permissionDao().findPermission("lock-1", "anna") != null

    @Test
    fun confirmDeletesThePermissionAndTheClosingKeepsTheResult() {
        val dialog = confirmOrCancel(R.id.dialogSecondButtonId)
        assertEquals(Result.PERMISSION_DELETED, result(dialog))
        // Besides the Result, the bundle carries the wrapper the dialog was opened with, under
        // selected_permission.
        assertEquals("p1", dialog.result!!.getParcelable<PermissionWrapper>("selected_permission")!!.permissionId)
        assertTrue(!permissionStored())
        // A backstack of one means the dialog removed itself and left only the screen it was
        // pushed over.
        assertEquals(1, app.activity.router.backstackSize)
    }

    @Test
    fun aMobilePermissionStaysWhileOffline() {
        shadowOf(app.app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        assertEquals(Result.CANT_DELETE_MOBILE_PERMISSION_NO_INTERNET, result(confirmOrCancel(R.id.dialogSecondButtonId)))
        // The stored row still has KeyType.MOBILE_KEY, yet the next call deletes it offline, so
        // the test shows that the wrapper's isMobile flag, not the stored key type, decides
        // whether internet is needed.
        assertTrue(permissionStored())
        // a transponder permission needs no internet
        assertEquals(Result.PERMISSION_DELETED, result(confirmOrCancel(R.id.dialogSecondButtonId, isMobile = false)))
    }

    @Test
    fun aLockWithAPendingJobWaitsForTheBackgroundSync() {
        val job = OneTimeWorkRequest.Builder(BackgroundSyncInteractor.SyncWorker::class.java).addTag("lock-1")
            .setConstraints(Constraints.Builder().setRequiresCharging(true).build()).build()
        // get() blocks until the enqueue is recorded, so when confirm is tapped the dialog finds a
        // job tagged lock-1 and answers WAIT_BACKGROUND_SYNC.
        WorkManager.getInstance(app.app).enqueue(job).result.get()
        assertEquals(Result.WAIT_BACKGROUND_SYNC, result(confirmOrCancel(R.id.dialogSecondButtonId)))
        assertTrue(permissionStored())
    }

    @Test
    fun cancelBackAndAFailedLookupResetTheSwipe() {
        // RESET_SWIPE comes three ways: cancel, back while the dialog is on top, and a confirm
        // whose device lookup fails.
        assertEquals(Result.RESET_SWIPE, result(confirmOrCancel(R.id.dialogFirstButtonId)))
        val dialog = RemovePermissionDialogController.create(PermissionWrapper(true, "p1", "lock-1", "anna"))
        app.push(dialog)
        app.activity.onBackPressed()
        app.idle()
        assertEquals(Result.RESET_SWIPE, result(dialog))
        // the devices cannot be read: the dialog closes as if cancelled
        database.openHelper.writableDatabase.execSQL("ALTER TABLE devices RENAME TO devices_gone")
        assertEquals(Result.RESET_SWIPE, result(confirmOrCancel(R.id.dialogSecondButtonId)))
        // Even on that failure the dialog leaves the backstack and a controller stays on top.
        assertNull(app.activity.router.backstack.find { it.controller is RemovePermissionDialogController })
        assertNotNull(app.top)
    }
}
