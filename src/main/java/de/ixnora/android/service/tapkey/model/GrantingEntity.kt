/*
 * Gson model naming a granting entity by a type string and an id.
 */
package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

data class GrantingEntity(

	@SerializedName("type")
	var type: String,

	@SerializedName("id")
	var id: String
)
