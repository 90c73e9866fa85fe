package de.ixnora.android.service.tapkey.model

import android.util.Base64

import entity.PayloadEntity

import java.text.SimpleDateFormat
import java.util.Date

import kh.d_2

import l5.c_2

import payload.GrantPayload

import pg.h_2
import pg.o_2

import util.ByteFormatter

/**
 * Data class for a grant entity.
 */
class Grant(

	@c_2("id")
	var id: String,

	@c_2("contactId")
	var contactId: String,

	@c_2("contact")
	var contact: Contact,

	@c_2("boundLockId")
	var boundLockId: String,

	@c_2("boundLock")
	var boundLock: BoundLock,

	// Base64 encoded payload
	@c_2("customPayload")
	var customPayload: String? = null,

	@c_2("validFrom")
	var validFrom: String? = null,

	@c_2("validBefore")
	var validBefore: String? = null,

	@c_2("timeRestrictionIcal")
	var timeRestrictionIcal: String? = null,

	@c_2("state")
	var state: String? = null,

	@c_2("active")
	var active: Boolean? = null
) {

	/**
	 * SimpleDateFormat is not thread-safe, yet this one instance is shared by every Grant;
	 * concurrent date parsing can corrupt results.
	 */
	companion object {
		/**
		 * The 'Z' is a literal, so the zone is not read from the string and parsing uses the
		 * device default zone.
		 */
		private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
	}

	fun getCustomPayloadBytes(): ByteArray {
		// A missing payload yields an empty array rather than null, so toString and callers need
		// no null check.
		val cp = customPayload ?: return ByteArray(0)

		return Base64.decode(cp.toByteArray(d_2.b), Base64.NO_WRAP)
	}

	override fun toString(): String {
		return "Grant(id='$id', contactId='$contactId', boundLockId='$boundLockId', state=$state, active=$active,customPayload=" +
			ByteFormatter.format(getCustomPayloadBytes()) + ")validBefore=$validBefore, validFrom=$validFrom,"
	}

	/**
	 * Compares every field, including customPayload and nested contact and boundLock; must stay in
	 * step with hashCode.
	 */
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
	 * Uses the same fields as equals so equal grants hash equally.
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

	fun decodeRequest(bytes: ByteArray): GrantPayload {
		val req = GrantPayload()
		req.read(bytes)
		return req
	}

	fun decodeEntity(bytes: ByteArray): PayloadEntity {
		// Drops the first 68 bytes before handing the rest to PayloadEntity, so the input must
		// hold that prefix.
		val bs = o_2.k0(h_2.X(bytes, 68))
		return PayloadEntity.fromBytes(bs)
	}

	/**
	 * Returns null when validFrom is absent; a malformed string throws ParseException instead.
	 */
	fun getValidFromDate(): Date? {
		return validFrom?.let { dateFormat.parse(it) }
	}

	fun getValidBeforeDate(): Date? {
		return validBefore?.let { dateFormat.parse(it) }
	}
}
