/*
 * isTapkeyFormat is true for TAPKEY alone.
 */
package permission

/** How a grant's payload is encoded: Tapkey's schedule format or the OSS format. */
enum class DataFormat {
    TAPKEY, OSS;

    val isTapkeyFormat: Boolean
        get() = this == TAPKEY
}
