/*
 * Gson model of a grant that links a contact to a bound lock, with an optional Base64 custom
 * payload, a validity window and state. getCustomPayloadBytes decodes the payload string to bytes;
 * toString uses those bytes, and callers can pass them to decodeRequest or decodeEntity. A single
 * shared UTC formatter parses the validity strings into Dates. equals and hashCode are written by
 * hand over the same eleven properties, so they stay consistent.
 */
package de.ixnora.android.service.tapkey.model

import android.util.Base64

import entity.PayloadEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

import com.google.gson.annotations.SerializedName

import payload.GrantPayload

import util.ByteFormatter

/**
 * Data class for a grant entity.
 */
class Grant(

	@SerializedName("id")
	var id: String,

	@SerializedName("contactId")
	var contactId: String,

	@SerializedName("contact")
	var contact: Contact,

	@SerializedName("boundLockId")
	var boundLockId: String,

	@SerializedName("boundLock")
	var boundLock: BoundLock,

	// Base64 encoded payload
	@SerializedName("customPayload")
	var customPayload: String? = null,

	@SerializedName("validFrom")
	var validFrom: String? = null,

	@SerializedName("validBefore")
	var validBefore: String? = null,

	@SerializedName("timeRestrictionIcal")
	var timeRestrictionIcal: String? = null,

	@SerializedName("state")
	var state: String? = null,

	@SerializedName("active")
	var active: Boolean? = null
) {

	companion object {
		/**
		 * The 'Z' is a literal, so the zone is not read from the string; the times are UTC.
		 */
		private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
	}

	/**
	 * Returns an empty array when there is no payload, so callers never get null; malformed Base64
	 * makes Base64.decode throw IllegalArgumentException.
	 */
	fun getCustomPayloadBytes(): ByteArray {
		val cp = customPayload ?: return ByteArray(0)

		return Base64.decode(cp.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
	}

	/**
	 * Prints the payload as formatted bytes rather than Base64, so every toString call decodes the
	 * payload and fails the same way on malformed Base64.
	 */
	override fun toString(): String {
		return "Grant(id='$id', contactId='$contactId', boundLockId='$boundLockId', state=$state, active=$active,customPayload=" +
			ByteFormatter.format(getCustomPayloadBytes()) + ")validBefore=$validBefore, validFrom=$validFrom,"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is Grant) return false

		if (id != other.id) return false
		if (contactId != other.contactId) return false
		if (contact != other.contact) return false
		if (boundLockId != other.boundLockId) return false
		if (boundLock != other.boundLock) return false
		if (validFrom != other.validFrom) return false
		if (validBefore != other.validBefore) return false
		if (timeRestrictionIcal != other.timeRestrictionIcal) return false
		if (state != other.state) return false
		if (active != other.active) return false
		if (customPayload != other.customPayload) return false

		return true
	}

	/**
	 * Folds in the same properties that equals compares, with null ones counted as 0, so equal
	 * grants always hash equally.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + contactId.hashCode()
		result = 31 * result + contact.hashCode()
		result = 31 * result + boundLockId.hashCode()
		result = 31 * result + boundLock.hashCode()
		result = 31 * result + (validFrom?.hashCode() ?: 0)
		result = 31 * result + (validBefore?.hashCode() ?: 0)
		result = 31 * result + (timeRestrictionIcal?.hashCode() ?: 0)
		result = 31 * result + (state?.hashCode() ?: 0)
		result = 31 * result + (active?.hashCode() ?: 0)
		result = 31 * result + (customPayload?.hashCode() ?: 0)

		return result
	}

	/**
	 * Creates an empty GrantPayload and lets its read method fill it from the given bytes; this
	 * grant's own payload is not used unless the caller passes it in.
	 */
	fun decodeRequest(bytes: ByteArray): GrantPayload {
		val req = GrantPayload()
		req.read(bytes)
		return req
	}

	fun decodeEntity(bytes: ByteArray): PayloadEntity {
		// Skips the first 68 bytes and hands the rest to PayloadEntity.fromBytes; input of 68
		// bytes or fewer reaches fromBytes as an empty array.
		val bs = bytes.drop(68).toByteArray()
		return PayloadEntity.fromBytes(bs)
	}

	/**
	 * Returns null when validFrom is null; a string that does not fit the pattern, for example one
	 * without the .SSS milliseconds part, makes parse throw ParseException.
	 */
	fun getValidFromDate(): Date? {
		return validFrom?.let { dateFormat.parse(it) }
	}

	/**
	 * Parses validBefore the same way getValidFromDate parses validFrom, giving the end of the
	 * validity window.
	 */
	fun getValidBeforeDate(): Date? {
		return validBefore?.let { dateFormat.parse(it) }
	}
}
