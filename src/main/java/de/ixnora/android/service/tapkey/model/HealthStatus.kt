/*
 * Gson model of one health reading for a physical lock; type and valueStatus are enums whose
 * constants map from the JSON strings given in their SerializedName annotations.
 */
package de.ixnora.android.service.tapkey.model

import java.util.Date

import com.google.gson.annotations.SerializedName

data class HealthStatus(

	@SerializedName("id")
	var id: String,

	@SerializedName("physicalLockId")
	var physicalLockId: String,

	@SerializedName("timestamp")
	var timestamp: Date,

	@SerializedName("type")
	var type: Type,

	@SerializedName("value")
	var value: Float = 0.toFloat(),

	@SerializedName("valueStatus")
	var valueStatus: ValueStatus
) {

	/**
	 * Only the battery warning level is declared; Gson deserializes a JSON type string with no
	 * matching constant as null.
	 */
	enum class Type {
		@SerializedName("BatteryWarningLevel")
		BatteryWarningLevel
	}

	enum class ValueStatus {
		@SerializedName("Outdated")
		Outdated,
		@SerializedName("Ok")
		Ok,
		@SerializedName("Invalid")
		Invalid
	}
}
