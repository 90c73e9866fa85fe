/*
 * Maps each firmware-update phase to the three bytes that identify its frame, and to the classes
 * used to build its request and read its answer. All phases share tag 0x30 and first subtag 1, so
 * only the second subtag tells them apart: 1 for VTAG, 2 for CHUNK and 3 for START.
 */
package commands

import frames.Layer7Frame

/**
 * Sub-commands: a Layer-7 tag and two subtags (which follow the status byte in a response).
 * Only the firmware-update phases that service.model.FwUpdateState reports on are here.
 */
enum class Layer8FrameType(
    private val tag: Byte,
    private val firstSubtag: Byte,
    private val secondSubtag: Byte,
    private val requestClass: Class<out Layer7Frame>,
    private val responseClass: Class<out Layer7Frame>,
) {
    FW_UPDATE_VTAG(FW_UPDATE_TAG, 1, 1, Layer7Frame::class.java, FwUpdateResponse::class.java),
    FW_UPDATE_CHUNK(FW_UPDATE_TAG, 1, 2, Layer7Frame::class.java, FwUpdateResponse::class.java),
    FW_UPDATE_START(FW_UPDATE_TAG, 1, 3, Layer7Frame::class.java, FwUpdateResponse::class.java);

    fun tag(): Byte = tag

    fun firstSubtag(): Byte = firstSubtag

    fun secondSubtag(): Byte = secondSubtag

    fun requestClass(): Class<out Layer7Frame> = requestClass

    fun responseClass(): Class<out Layer7Frame> = responseClass
}

private const val FW_UPDATE_TAG: Byte = 0x30
