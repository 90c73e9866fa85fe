package de.ixnora.android.service.tapkey.model

import l5.c_2

/**
 * Contact a grant is issued to; identifier and title may be absent, isActive defaults to false.
 */
data class Contact(

	@c_2("id")
	var id: String,

	@c_2("ownerId")
	var ownerId: String,

	@c_2("ipId")
	var ipId: String,

	@c_2("identifier")
	var identifier: String? = null,

	@c_2("isActive")
	var isActive: Boolean = false,

	@c_2("title")
	var title: String? = null
)
