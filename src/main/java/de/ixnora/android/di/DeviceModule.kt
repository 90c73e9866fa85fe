package de.ixnora.android.di

import org.kodein.di.Kodein

/** Lock communication, device models and firmware. */
val deviceModule = Kodein.Module("device") {
}
