/*
 * Copies a stored person's id and name into the domain person.
 */
package mapper

import de.ixnora.android.domain.model.Person

/** A stored person as the screens and use cases see it. */
object PersonMapper {
    fun toPerson(person: person.Person): Person = Person(person.id, person.name)
}
