package de.ixnora.android.di

import org.kodein.di.Kodein

/** Backups, locking-plan export, person lookup and the workers. */
val backupModule = Kodein.Module("backup") {
}
