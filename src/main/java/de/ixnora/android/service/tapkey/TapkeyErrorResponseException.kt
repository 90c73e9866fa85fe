/*
 * Exception that doubles as a Gson target: the four SerializedName fields map an error JSON body,
 * while Gson skips the Transient request, status code and action type by default.
 */
package de.ixnora.android.service.tapkey

import com.google.gson.annotations.SerializedName

import okhttp3.Request

data class TapkeyErrorResponseException constructor(
    @Transient val request: Request?,
    @Transient val httpStatusCode: Int,
    @Transient val failedActionType: FailedActionType,
    @SerializedName("ErrorCode") val errorCode: String?,
    @SerializedName("ErrorMessage") val errorMessage: String?,
    @SerializedName("ErrorDetails") val errorDetails: String?,
    @SerializedName("UserErrorMessage") val userErrorMessages: String?
) : Exception()
