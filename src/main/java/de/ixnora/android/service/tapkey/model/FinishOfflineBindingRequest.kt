package de.ixnora.android.service.tapkey.model

import l5.c_2

/**
 * Body sent to complete an offline lock binding with the blob returned by the lock.
 */
data class FinishOfflineBindingRequest(
	@c_2("physicalLockId")
	val physicalLockId: String,
	@c_2("offlineBinding")
	val offlineBinding: OfflineBinding,
	@c_2("title")
	val title: String,
	@c_2("description")
	val description: String,
)
