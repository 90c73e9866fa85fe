/*
 * Gson model of an owner with an id, a name and an active flag that defaults to false.
 */
package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

data class Owner(

	@SerializedName("id")
	var id: String,

	@SerializedName("name")
	var name: String,

	@SerializedName("active")
	var active: Boolean = false
)
