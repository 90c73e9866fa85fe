/*
 * Hands the voucher unchanged to the licence server; the Completable completes or fails as the
 * server's does.
 */
package usecase

import de.ixnora.android.service.billing.LicenceServer
import io.reactivex.rxjava3.core.Completable

/**
 * Completes only when the licence server accepts the voucher.
 */
class CheckVoucherValidityUseCase(private val licenceServer: LicenceServer) : (String) -> Completable {
    override fun invoke(voucher: String): Completable = licenceServer.checkVoucher(voucher)
}
