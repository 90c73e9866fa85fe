package de.ixnora.android.licensing.utils

import java.util.Date

/** The claims read from a token: its expiry, null when the token has none. */
class JwtPayload(val expiresAt: Date?)
