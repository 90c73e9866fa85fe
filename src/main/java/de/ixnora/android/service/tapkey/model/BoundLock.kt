/*
 * Gson model of a bound lock: its ids, target type, display title and description, and a list of
 * health status records; as a data class it compares by all six properties.
 */
package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

data class BoundLock(

	@SerializedName("id")
	var id: String,

	@SerializedName("targetType")
	var targetType: String,

	@SerializedName("physicalLockId")
	var physicalLockId: String,

	@SerializedName("title")
	var title: String,

	@SerializedName("description")
	var description: String,

	@SerializedName("healthStatuses")
	var healthStatuses: List<HealthStatus>
)
