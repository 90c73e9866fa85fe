package de.ixnora.android.service.tapkey.model

import l5.c_2

/**
 * Binding data from the lock, passed back in FinishOfflineBindingRequest.
 */
data class OfflineBinding(
	@c_2("metadata")
	val metadata: String,
	@c_2("responseBlob")
	val responseBlob: String,
)
