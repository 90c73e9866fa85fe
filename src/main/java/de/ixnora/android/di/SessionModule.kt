package de.ixnora.android.di

import org.kodein.di.Kodein

/** Session lifecycle, billing and licence state. */
val sessionModule = Kodein.Module("session") {
}
