package de.ixnora.android.tapkey

import android.app.Application
import androidx.work.testing.WorkManagerTestInitHelper
import de.ixnora.android.App
import de.ixnora.android.service.database.AppDatabase
import de.ixnora.android.service.database.entity.PermissionEntity
import de.ixnora.android.service.tapkey.ServiceUrls
import de.ixnora.android.service.tapkey.TapkeyApiService
import de.ixnora.android.service.tapkey.TapkeyStore
import de.ixnora.android.stubs.AppBackendStandInServer
import de.ixnora.android.stubs.TapkeyStandInServer
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import model.Device
import org.junit.Assert.fail
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import person.Person

/** The app with both stand-in servers started, the URLs pointed at them and a Tapkey session. */
class TapkeyTestEnvironment {
    val tapkey = TapkeyStandInServer().start() as TapkeyStandInServer
    val backend = AppBackendStandInServer().start() as AppBackendStandInServer
    val app: Application = RuntimeEnvironment.getApplication()

    init {
        ServiceUrls.tapkey = tapkey.url
        ServiceUrls.backend = backend.url
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        instance<TapkeyStore>().apply {
            accessToken = "test-token"
            ownerAccountId = "owner-1"
        }
    }

    inline fun <reified T : Any> instance(): T = (app as App).kodein.direct.instance()

    val database: AppDatabase get() = instance()
    val api: TapkeyApiService get() = instance()

    /** A lock bound on the stand-in through the API; its bound lock id. */
    fun bindLock(physicalLockId: String): String = api.createBoundLock(physicalLockId, "blob", "Door $physicalLockId", "").blockingGet().id

    fun addPerson(id: String, phone: String?, contactId: String? = null) =
        Person(id, "Person $id", phone, contactId).also { database.personDao().insert(it) }

    fun addPermission(deviceId: String, personId: String) =
        PermissionEntity("$deviceId-$personId", deviceId, personId).also { database.permissionDao().insert(it) }

    fun addDevice(id: String, boundLockId: String?) = Device(id, "Door $id", boundLockId).also { database.deviceDao().insert(it) }

    fun close() {
        tapkey.stop()
        backend.stop()
        RxJavaPlugins.reset()
    }

    companion object {
        fun await(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (!condition()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
                Thread.sleep(50)
            }
        }
    }
}
