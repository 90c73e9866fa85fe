package de.ixnora.android.stubs

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.http.HttpRequestInitializer
import de.ixnora.android.service.GoogleAuthenticatorService
import io.reactivex.rxjava3.core.Single

/**
 * Stand-in for Google sign-in, which is not rebuilt here: signing in takes the device's default
 * account at once, without a Google service; the account's Drive calls carry no credential.
 */
class GoogleSignInStandIn : GoogleAuthenticatorService {
    @Volatile
    override var accountData: GoogleAuthenticatorService.AccountData? = null
        private set

    override val requestInitializer: HttpRequestInitializer?
        get() = accountData?.let { HttpRequestInitializer { } }

    override val isSignedIn: Boolean
        get() = accountData != null

    /**
     * The activity is ignored and the call never fails, whereas Google sign-in shows an account
     * picker that the user can cancel.
     */
    override fun signIn(activity: Activity): Single<GoogleAuthenticatorService.AccountData> = Single.fromCallable {
        GoogleAuthenticatorService.AccountData(GoogleSignInAccount.createDefault()).also { accountData = it }
    }

    override fun signOut(context: Activity): Single<Unit> = Single.fromCallable { accountData = null }
}
