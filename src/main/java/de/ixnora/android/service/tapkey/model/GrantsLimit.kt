package de.ixnora.android.service.tapkey.model

import l5.c_2

/**
 * Grant quota: limitValue caps, consumedValue counts; both default to 0 when absent.
 */
data class GrantsLimit(

	@c_2("type")
	var type: String,

	@c_2("limitValue")
	var limitValue: Int = 0,

	@c_2("consumedValue")
	var consumedValue: Int = 0,

	@c_2("grantingEntity")
	var grantingEntity: GrantingEntity
)
