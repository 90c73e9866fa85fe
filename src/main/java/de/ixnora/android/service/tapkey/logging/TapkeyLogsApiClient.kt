/*
 * Declares a Retrofit endpoint that POSTs a batch of log entries, the app version and a card UID
 * as a Gson-serialized JSON body to a path keyed by a card number, and returns an RxJava
 * Completable.
 */
package de.ixnora.android.service.tapkey.logging

import io.reactivex.rxjava3.core.Completable

import com.google.gson.annotations.SerializedName

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface TapkeyLogsApiClient {

	data class RemoteLogBody(
		@SerializedName("time")
		val time: Long,
		@SerializedName("message")
		val message: String,
		@SerializedName("throwable")
		val throwable: String?
	)

	data class LogData(
		@SerializedName("tapkeyLogs")
		val tapkeyLogs: List<RemoteLogBody>,
		@SerializedName("appVersion")
		val appVersion: String,
		@SerializedName("masterCardUid")
		val masterCardUid: String,
	)

	/**
	 * The request is sent only when the returned Completable is subscribed to.
	 */
	@POST("logs/{masterCardNumber}/tapkey")
	fun uploadLogs(@Path("masterCardNumber") masterCardNumber: String, @Body logData: LogData): Completable
}
