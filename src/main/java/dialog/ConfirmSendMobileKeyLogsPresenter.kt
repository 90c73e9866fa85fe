/*
 * A confirmed upload runs on the I/O scheduler and its subscription joins the global set, so it
 * goes on after the dialog closes; the outcome is only logged.
 */
package dialog

import de.ixnora.android.domain.SessionInteractor
import de.ixnora.android.domain.tapkey.logging.TapkeyLogInteractor
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import disposables.addToGlobalDisposables

/** Confirmed, the Tapkey logs go to the app's backend under the session's master card; the dialog closes at once. */
class ConfirmSendMobileKeyLogsPresenter(
    private val sessionInteractor: SessionInteractor,
    private val tapkeyLogInteractor: TapkeyLogInteractor,
) : DialogPresenter<DialogView>() {

    override fun onPositive() {
        // Without an active session nothing is sent, but the dialog still closes.
        if (sessionInteractor.isSessionActive()) {
            val masterCard = sessionInteractor.requireSession().masterCard
            tapkeyLogInteractor.uploadLogs(masterCard.number, masterCard.uid)
                .subscribeOn(Schedulers.io())
                .subscribe({ Timber.i("Mobile key logs sent") }, { Timber.w(it, "Mobile key logs not sent") })
                .addToGlobalDisposables()
        }
        navigator().dismiss()
    }
}
