package de.ixnora.android.domain.model

/** What checking a card tells; the outcomes are named where the card check is written. */
class CheckCardModel {
    /** The outcome of the data-on-card exchange. */
    enum class DoCResult

    /** The outcome of checking a card. */
    enum class CheckCardResult
}
