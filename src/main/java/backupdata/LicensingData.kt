package backupdata

import de.ixnora.android.licensing.TapkeyData

/** The licensing data a backup holds: the voucher redeemed last and the Tapkey owner account. */
data class LicensingData(
    val voucher: String?,
    val tapkeyData: TapkeyData
)
