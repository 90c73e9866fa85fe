/*
 * Declares the Google sign-in contract: the current account, an initializer for authorized HTTP
 * requests, and Rx sign-in and sign-out calls that need an Activity.
 */
package de.ixnora.android.service

import android.app.Activity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.api.client.http.HttpRequestInitializer
import io.reactivex.rxjava3.core.Single

interface GoogleAuthenticatorService {

    val accountData: AccountData?

    val requestInitializer: HttpRequestInitializer?

    val isSignedIn: Boolean

    fun signIn(activity: Activity): Single<AccountData>

    fun signOut(context: Activity): Single<Unit>

    data class AccountData(val account: GoogleSignInAccount)

    /**
     * Keeps the sign-in error code and whether the user cancelled.
     */
    data class AuthenticationException(
        private val causeException: Throwable,
        val errorCode: Int,
        val cancelled: Boolean
    ) : Exception(causeException)
}
