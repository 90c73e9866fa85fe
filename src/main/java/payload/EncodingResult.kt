/*
 * Carries an encoded schedule block and appends a card id and a key type to it.
 */
package payload


/** A schedule block encoded in the OSS format, [CustomDataEncoder.SCHEDULE_SIZE] bytes long. */
class EncodingResult(val schedule: ByteArray) {
    fun buildCustomData(cardId: ByteArray, keyType: Byte): ByteArray =
        CustomDataEncoder.buildCustomData(schedule, cardId, keyType)
}
