package de.ixnora.android.di

import org.kodein.di.Kodein

/** Tapkey sync, its API clients and the app database. */
val tapkeyModule = Kodein.Module("tapkey") {
}
