package de.ixnora.android.service.tapkey.logging

import hf.b_2

import l5.c_2

import rl.a_2
import rl.o_2
import rl.s_2

/**
 * Upload endpoint for Tapkey logs, keyed by master card number in the path with the log batch as
 * body.
 */
interface TapkeyLogsApiClient {

	data class RemoteLogBody(
		@c_2("time")
		val time: Long,
		@c_2("message")
		val message: String,
		@c_2("throwable")
		val throwable: String?
	)

	data class LogData(
		@c_2("tapkeyLogs")
		val tapkeyLogs: List<RemoteLogBody>,
		@c_2("appVersion")
		val appVersion: String,
		@c_2("masterCardUid")
		val masterCardUid: String,
	)

	@o_2("logs/{masterCardNumber}/tapkey")
	fun uploadLogs(@s_2("masterCardNumber") masterCardNumber: String, @a_2 logData: LogData): b_2
}
