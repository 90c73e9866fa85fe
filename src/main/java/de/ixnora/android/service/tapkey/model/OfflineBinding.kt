/*
 * Gson model carrying binding metadata and a response blob, nested inside
 * FinishOfflineBindingRequest.
 */
package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

data class OfflineBinding(
	@SerializedName("metadata")
	val metadata: String,
	@SerializedName("responseBlob")
	val responseBlob: String,
)
