/*
 * Carries the scan error code, which the message also shows.
 */
package scanning

class ScanFailedException(val errorCode: Int) : Exception("BLE scan failed with code $errorCode")
