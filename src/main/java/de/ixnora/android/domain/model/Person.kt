package de.ixnora.android.domain.model

/** A person of the locking plan, as the screens and use cases see it. */
data class Person(
    val id: String,
    val name: String
)
