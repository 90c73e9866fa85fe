/*
 * Gson model of an access-token response, read from the access_token and expires_in JSON keys.
 */
package de.ixnora.android.service.tapkey.model

import com.google.gson.annotations.SerializedName

class TapkeyToken(

	@SerializedName("access_token")
	var accessToken: String,

	@SerializedName("expires_in")
	var expiresIn: Int = 0
) {

	/**
	 * Shows the first ten characters and substring(l - 10, l - 1); for a 30-character token that
	 * is characters 20 to 28. Tokens shorter than ten characters make substring throw.
	 */
	override fun toString(): String {
		val l = accessToken.length
		val first10 = accessToken.substring(0, 10)
		val last10 = accessToken.substring(l - 10, l - 1)
		return "TapkeyToken(accessToken='$first10....$last10', expiresIn=$expiresIn)"
	}
}
