/*
 * Gson model of an offline binding request that holds a Base64 request blob and metadata, with
 * hand-written equals, hashCode and toString over both fields.
 */
package de.ixnora.android.service.tapkey.model

import android.util.Base64

import com.google.gson.annotations.SerializedName

class OfflineBindingRequest(

	@SerializedName("requestBlob")
	var requestBlob: String,

	@SerializedName("metadata")
	var metadata: String
) {

	/**
	 * Decodes requestBlob again on every access, so each read returns a new array, and malformed
	 * Base64 throws IllegalArgumentException.
	 */
	val requestBlobBytes: ByteArray
		get() = Base64.decode(requestBlob.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

	override fun toString(): String {
		return "OfflineBindingRequest(" +
			"metadata=" + metadata + ", " +
			"requestBlob=" + requestBlob + ")"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OfflineBindingRequest) return false

		if (metadata != other.metadata) return false
		if (requestBlob != other.requestBlob) return false

		return true
	}

	override fun hashCode(): Int {
		var result = metadata.hashCode()
		result = 31 * result + requestBlob.hashCode()

		return result
	}
}
