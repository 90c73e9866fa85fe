/*
 * Sealed set of four license failure exceptions, each carrying an expired flag, so a when over
 * them can be exhaustive.
 */
package de.ixnora.android.domain.usecase.sync

sealed class LicenseCheckFailedException(val expired: Boolean) : Exception() {
    class BigFacilityLicenseExpiredException(expired: Boolean): LicenseCheckFailedException(expired)
    class NonDomTransponderLicenseExpiredException(expired: Boolean): LicenseCheckFailedException(expired)
    class BigFacilityNoLicenseException(expired: Boolean) : LicenseCheckFailedException(expired)
    /**
     * count defaults to -1 when the thrower gives none.
     */
    class NonDomTransponderNoLicenseException(expired: Boolean, val count: Int = -1) : LicenseCheckFailedException(expired)
}
