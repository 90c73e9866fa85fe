/*
 * Both base URLs are read once, when the object is first accessed, so a system property set later
 * has no effect unless the var is assigned.
 */
package de.ixnora.android.service.tapkey

/**
 * Base URLs of the Tapkey API and of the app's own backend, read when the Retrofit clients are
 * built. They come from the system properties `ixnora.tapkey.url` and `ixnora.backend.url`; the
 * defaults point at the local stand-ins (stubs/) on this machine's loopback.
 */
object ServiceUrls {
    var tapkey: String = System.getProperty("ixnora.tapkey.url") ?: "http://127.0.0.1:18480/"
    var backend: String = System.getProperty("ixnora.backend.url") ?: "http://127.0.0.1:18481/"
}
