package de.ixnora.android.service.tapkey.model

import hl.a_2

import kh.d_2

import l5.c_2

class OfflineBindingRequest(

	@c_2("requestBlob")
	var requestBlob: String,

	@c_2("metadata")
	var metadata: String
) {

	/**
	 * Decoded on every access from the string form; nothing is cached.
	 */
	val requestBlobBytes: ByteArray
		get() = a_2.a(requestBlob.toByteArray(d_2.b))

	override fun toString(): String {
		return "OfflineBindingRequest(" +
			"metadata=" + metadata + ", " +
			"requestBlob=" + requestBlob + ")"
	}

	/**
	 * Equality and hashCode cover both fields only, matching each other.
	 */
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
