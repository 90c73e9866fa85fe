package de.ixnora.android.service.tapkey.model

import java.util.Date

import l5.c_2

/**
 * Lock health reading; value defaults to 0 and is judged by valueStatus.
 */
data class HealthStatus(

	@c_2("id")
	var id: String,

	@c_2("physicalLockId")
	var physicalLockId: String,

	@c_2("timestamp")
	var timestamp: Date,

	@c_2("type")
	var type: Type,

	@c_2("value")
	var value: Float = 0.toFloat(),

	@c_2("valueStatus")
	var valueStatus: ValueStatus
) {

	/**
	 * Only battery warning level is known; other type strings from the server have no constant
	 * here.
	 */
	enum class Type {
		@c_2("BatteryWarningLevel")
		BatteryWarningLevel
	}

	enum class ValueStatus {
		@c_2("Outdated")
		Outdated,
		@c_2("Ok")
		Ok,
		@c_2("Invalid")
		Invalid
	}
}
