/*
 * A Retrofit interface that POSTs JSON bodies to two endpoints, each answering with a single token
 * field.
 */
package de.ixnora.android.service.auth

import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiClient {

    /**
     * Retrofit's Singles are cold, so nothing is sent until they are subscribed to.
     */
    @POST("mastercard/mobileKeysUserToken")
    fun fetchMobileKeysUserToken(@Body params: AuthParams): Single<ResponseData>

    @POST("keys/verify")
    fun verifyKey(@Body params: KeyParams): Single<ResponseData>

    /**
     * Gson still serializes private fields, under the names given in SerializedName.
     */
    data class AuthParams(
        @SerializedName("token")
        private val firebaseMobileKeysToken: String
    )

    data class KeyParams(
        @SerializedName("name")
        private val name: String,
        @SerializedName("key")
        private val key: String
    )

    data class ResponseData(
        @SerializedName("token")
        var token: String
    )
}
