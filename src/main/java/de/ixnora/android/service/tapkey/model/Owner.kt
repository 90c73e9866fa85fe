package de.ixnora.android.service.tapkey.model

import l5.c_2

data class Owner(

	@c_2("id")
	var id: String,

	@c_2("name")
	var name: String,

	@c_2("active")
	var active: Boolean = false
)
