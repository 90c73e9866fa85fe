/*
 * Gson model of a grant limit of some type: the limit value, how much of it is consumed, and the
 * granting entity it applies to.
 */
package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

data class GrantsLimit(

	@SerializedName("type")
	var type: String,

	@SerializedName("limitValue")
	var limitValue: Int = 0,

	@SerializedName("consumedValue")
	var consumedValue: Int = 0,

	@SerializedName("grantingEntity")
	var grantingEntity: GrantingEntity
)
