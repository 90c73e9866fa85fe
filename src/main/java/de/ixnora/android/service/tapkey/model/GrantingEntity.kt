package de.ixnora.android.service.tapkey.model

import l5.c_2

/**
 * Entity that a grants limit is counted against, identified by type and id.
 */
data class GrantingEntity(

	@c_2("type")
	var type: String,

	@c_2("id")
	var id: String
)
