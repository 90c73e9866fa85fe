package de.ixnora.android.tapkey

import de.ixnora.android.service.auth.AuthApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** The auth calls against the app backend's stand-in, which answers only what it was given. */
@RunWith(RobolectricTestRunner::class)
class AuthApiClientTest {
    private val env = TapkeyTestEnvironment()
    private val client = env.instance<AuthApiClient>()

    @After
    fun tearDown() = env.close()

    /**
     * Runs the call and returns the HTTP status of its failure; it throws if the call succeeds or
     * fails with anything but HttpException, so only HTTP errors count.
     */
    private fun <T : Any> io.reactivex.rxjava3.core.Single<T>.httpStatus() =
        (runCatching { blockingGet() }.exceptionOrNull() as HttpException).code()

    @Test
    fun userTokenAndKeyVerificationOnlyForWhatTheBackendKnows() {
        env.backend.addUserToken("sign-in-1", "user-token-1")
        env.backend.addKey("door-app", "k-123")

        // The token equals exactly the value registered for that sign-in value.
        assertEquals("user-token-1", client.fetchMobileKeysUserToken(AuthApiClient.AuthParams("sign-in-1")).blockingGet().token)
        assertEquals(401, client.fetchMobileKeysUserToken(AuthApiClient.AuthParams("sign-in-2")).httpStatus())
        // Only a non-empty token is required, not an exact value.
        assertTrue(client.verifyKey(AuthApiClient.KeyParams("door-app", "k-123")).blockingGet().token.isNotEmpty())
        // A right key id with a wrong key is rejected the same way as an unknown sign-in value.
        assertEquals(401, client.verifyKey(AuthApiClient.KeyParams("door-app", "wrong")).httpStatus())
    }
}
