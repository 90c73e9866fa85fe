/*
 * Gson model of a contact with required ids, an optional identifier and title, and an active flag;
 * as a data class it compares by all six properties.
 */
package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

data class Contact(

	@SerializedName("id")
	var id: String,

	@SerializedName("ownerId")
	var ownerId: String,

	@SerializedName("ipId")
	var ipId: String,

	@SerializedName("identifier")
	var identifier: String? = null,

	@SerializedName("isActive")
	var isActive: Boolean = false,

	@SerializedName("title")
	var title: String? = null
)
