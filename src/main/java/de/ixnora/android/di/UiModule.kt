package de.ixnora.android.di

import org.kodein.di.Kodein

/** Screens, dialogs and their presenters. */
val uiModule = Kodein.Module("ui") {
}
