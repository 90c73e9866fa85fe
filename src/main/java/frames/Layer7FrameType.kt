/*
 * Maps each command to its tag and frame classes; with no constants, values() is empty and no
 * lookup over it can match.
 */
package frames

/**
 * The Layer-7 commands, each with its request and response frame class. The tree names no plain
 * Layer-7 command, so the table is empty (sub-commands are in commands.Layer8FrameType).
 */
enum class Layer7FrameType(
    private val tag: Byte,
    private val requestClass: Class<out Layer7Frame>,
    private val responseClass: Class<out Layer7Frame>,
) {
    ;

    fun tag(): Byte = tag

    fun requestClass(): Class<out Layer7Frame> = requestClass

    fun responseClass(): Class<out Layer7Frame> = responseClass
}
