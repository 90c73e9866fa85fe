/*
 * Packs a permission's schedule into a byte array, big-endian as ByteBuffer writes by default.
 */
package usecase

import payload.EncodingResult
import io.reactivex.rxjava3.core.Single
import permission.PermissionModel
import payload.CustomDataEncoder
import java.nio.ByteBuffer

/**
 * The OSS format of a schedule: validity (epoch seconds), then for each weekday from Monday the
 * first live slot covering it as start and end minute (0/0 = no access that day).
 */
class PrepareOssDataUseCase {

    data class Params(val permissionModel: PermissionModel)

    fun execute(params: Params): Single<EncodingResult> = Single.fromCallable {
        val model = params.permissionModel
        val slots = model.slots.filter { !it.isDeleted }.sortedBy { it.id }
        /**
         * Validity takes 8 bytes and the 7 days take 4 bytes each, 36 in all, so SCHEDULE_SIZE
         * must be at least that or a put overflows. A missing date is written as 0, and 1500 ms
         * gives 1.
         */
        val buffer = ByteBuffer.allocate(CustomDataEncoder.SCHEDULE_SIZE)
            .putInt((model.person.validFrom?.time?.div(1000) ?: 0L).toInt())
            .putInt((model.person.validUntil?.time?.div(1000) ?: 0L).toInt())
        for (day in 0 until 7) {
            // Bit number day of days selects that weekday, so days 0b101 covers day 0 and day 2.
            val slot = slots.firstOrNull { it.days and (1 shl day) != 0 }
            buffer.putShort((slot?.startMinute ?: 0).toShort()).putShort((slot?.endMinute ?: 0).toShort())
        }
        EncodingResult(buffer.array())
    }
}
