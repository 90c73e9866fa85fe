package de.ixnora.android.domain.model

/** A product option of the production data; the tree names none of its values. */
enum class OuterCover
