/*
 * Turns a permission into a schedule, packs it into a fixed 68-byte big-endian block, and appends
 * the card id and key type.
 */
package payload

import interactor.AppModeInteractor
import permission.PermissionModel
import java.nio.ByteBuffer

/**
 * The Tapkey format of a grant's payload: a schedule block of [SCHEDULE_SIZE] bytes (validity in
 * epoch seconds, app mode, up to [MAX_SLOTS] weekly slots), then the card id and the key type.
 */
object CustomDataEncoder {
    const val SCHEDULE_SIZE = 68
    const val MAX_SLOTS = 11

    data class Schedule(
        val validFrom: Long,
        val validUntil: Long,
        val appMode: AppModeInteractor.AppMode,
        val slots: List<Slot>,
    )

    data class Slot(val days: Int, val startMinute: Int, val endMinute: Int)

    /** The person's validity and the permission's live slots (0 = no bound). */
    fun createSchedule(permissionModel: PermissionModel, appMode: AppModeInteractor.AppMode) = Schedule(
        validFrom = permissionModel.person.validFrom?.time?.div(1000) ?: 0L,
        validUntil = permissionModel.person.validUntil?.time?.div(1000) ?: 0L,
        appMode = appMode,
        slots = permissionModel.slots.filter { !it.isDeleted }.sortedBy { it.id }.take(MAX_SLOTS)
            .map { Slot(it.days, it.startMinute, it.endMinute) },
    )

    /**
     * Layout: two 4-byte times, an app mode byte, a slot count byte, then 5 bytes per slot. With
     * 11 slots that is 4+4+1+1+55 = 65 bytes, leaving bytes 65 to 67 zero. More than MAX_SLOTS
     * slots would overflow the buffer, which the take in createSchedule prevents.
     */
    fun encodeSchedule(schedule: Schedule): ByteArray = ByteBuffer.allocate(SCHEDULE_SIZE)
        .putInt(schedule.validFrom.toInt())
        .putInt(schedule.validUntil.toInt())
        .put(schedule.appMode.code)
        .put(schedule.slots.size.toByte())
        .apply {
            schedule.slots.forEach {
                // Each value keeps only its low bits: days its low 8, minutes their low 16, so
                // minute 1439 fits.
                put(it.days.toByte()).putShort(it.startMinute.toShort()).putShort(it.endMinute.toShort())
            }
        }
        .array()

    /**
     * With a 7-byte card id the result is 68 + 7 + 1 = 76 bytes.
     */
    fun buildCustomData(schedule: ByteArray, cardId: ByteArray, keyType: Byte): ByteArray =
        schedule + cardId + byteArrayOf(keyType)
}
