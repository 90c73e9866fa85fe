package de.ixnora.android.domain.model

/** The outcome of reading a master card. */
sealed class MasterCardReadResult
