/*
 * Request body that pairs a physical lock id with its offline binding, holding metadata and a
 * response blob, plus a title and description, serialized by Gson.
 */
package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

data class FinishOfflineBindingRequest(
	@SerializedName("physicalLockId")
	val physicalLockId: String,
	@SerializedName("offlineBinding")
	val offlineBinding: OfflineBinding,
	@SerializedName("title")
	val title: String,
	@SerializedName("description")
	val description: String,
)
