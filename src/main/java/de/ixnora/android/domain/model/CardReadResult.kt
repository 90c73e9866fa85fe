package de.ixnora.android.domain.model

/** The outcome of reading an access card. */
sealed class CardReadResult
