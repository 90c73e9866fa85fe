package de.ixnora.android.service.tapkey.model

import l5.c_2

/**
 * Lock as bound on the Tapkey side; field names map one-to-one to the JSON keys in the
 * annotations.
 */
data class BoundLock(

	@c_2("id")
	var id: String,

	@c_2("targetType")
	var targetType: String,

	@c_2("physicalLockId")
	var physicalLockId: String,

	@c_2("title")
	var title: String,

	@c_2("description")
	var description: String,

	@c_2("healthStatuses")
	var healthStatuses: List<HealthStatus>
)
