/*
 * Checks domain models without the app's graph: ScheduleTime arithmetic, comparison and
 * formatting, a default device configuration round-tripped through a Parcel and through Gson, the
 * JSON key mapping of firmware and purchase models, and the defaults of a card read that has no
 * card type. Robolectric provides real resources for formatting and a working Parcel.
 */
package de.ixnora.android.domain.model

import android.os.Parcel
import card.AccessCardData
import card.CardType
import com.google.gson.Gson
import de.ixnora.android.firmware.update.service.model.Firmware
import de.ixnora.android.firmware.update.service.model.FirmwareType
import de.ixnora.android.licensing.PurchaseData
import de.ixnora.android.service.model.AccessTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceModelsTest {

    private val gson = Gson()

    @Test
    fun scheduleTimeCountsQuarterHours() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Counted in quarter hours: 2 h is 8, and 40 min adds 2 whole ones with the rest dropped,
        // giving 10 intervals, which format as 2 h 30 min.
        val time = ScheduleTime(2, 40)

        assertEquals(10, time.intervals)
        assertEquals("2 h 30 min", time.format(resources))
        // Adding changes the receiver: the next line reads 12 intervals from the same object, and
        // 12 quarter hours format as 3 h.
        assertEquals("3 h", (time + 2).format(resources))
        assertEquals(12, time.intervals)
        // The one-argument form compares as an interval count, and compareTo gives exactly 1 or
        // -1: 12 against 11 gives 1.
        assertEquals(1, time.compareTo(ScheduleTime(11)))
        // Subtracting 3 from 12 gives 9, which is below 10, so the result is -1.
        assertEquals(-1, (time - 3).compareTo(ScheduleTime(10)))
    }

    @Test
    fun defaultConfigurationTravelsAsParcelAndJson() {
        val configuration = DefaultDeviceConfigurationDomain(
            AccessTime.SECONDS_5,
            SpecialFunction.MULTI_USER_MODE,
            null,
            MultiUserModeDomain(UserMode.MULTI_USER_MODE, "uuid", ScheduleTime(1, 15)),
            true,
        )
        val parcel = Parcel.obtain()
        parcel.writeParcelable(configuration, 0)
        // Rewinds to the start, so the read begins at what was just written.
        parcel.setDataPosition(0)

        // Both round trips must give an equal object, so equality covers every field, including
        // the nested multi-user mode with its ScheduleTime.
        assertEquals(configuration, parcel.readParcelable(javaClass.classLoader, DefaultDeviceConfigurationDomain::class.java))
        assertEquals(configuration, gson.fromJson(gson.toJson(configuration), DefaultDeviceConfigurationDomain::class.java))
    }

    @Test
    fun firmwareAndPurchaseJsonKeys() {
        // The JSON key md5 must land in the field fileMd5, and version is a nested object whose
        // revision is read back below.
        val json = """{"type":"LOQ","version":{"code":"1.2.3","major":1,"minor":2,"revision":3},"md5":"ab","downloadUrl":"u"}"""
        val firmware = gson.fromJson(json, Firmware::class.java)

        assertEquals(FirmwareType.LOQ, firmware.type)
        assertEquals("ab", firmware.fileMd5)
        assertEquals(3, firmware.version.revision)
        // Parsing the same JSON twice gives equal objects, so Firmware compares by value.
        assertEquals(firmware, gson.fromJson(json, Firmware::class.java))
        // Gson leaves out null fields by default, so the test expects an appVersion key but no
        // voucherCode key.
        val purchase = gson.toJsonTree(PurchaseData(1, "g", false, null, "2.0", null, null, null)).asJsonObject
        assertEquals("2.0", purchase.get("appVersion").asString)
        assertFalse(purchase.has("voucherCode"))
    }

    @Test
    fun cardReadWithoutTypeIsUnknown() {
        // A null type reads as UNKNOWN, and hexId is the bytes in uppercase hex: 0x0A, 0x1B gives
        // "0A1B".
        val read = ReadSuccess(AccessCardData(byteArrayOf(0x0A, 0x1B), null))

        assertEquals("0A1B", read.hexId)
        assertEquals(CardType.UNKNOWN, read.cardType)
        assertFalse(read.isCardTypeKnown)
        assertTrue(ReadSuccess(AccessCardData(byteArrayOf(1), CardType.DESFIRE_EV3)).isCardTypeKnown)
        // A fresh array with the same bytes still compares equal, so equality goes by the array's
        // content.
        assertEquals(read, ReadSuccess(AccessCardData(byteArrayOf(0x0A, 0x1B), null)))
    }
}
