/*
 * Decides mobile-key eligibility from a person's status and phone number and from a permission's
 * key type.
 */
package synchelpers

import permission.KeyType
import permission.PermissionModel
import person.Person
import status.PersonStatus

/** A person holds a mobile key when assigned and reachable under a phone number (the contact identifier). */
fun hasMobileKey(person: Person): Boolean =
    person.status == PersonStatus.ASSIGNED && !person.phoneNumber.isNullOrBlank()

fun isNotMobileKey(keyType: KeyType): Boolean = keyType != KeyType.MOBILE_KEY

/**
 * The key type and the permission's person must both qualify: an assigned person whose phone is "
 * " still fails.
 */
fun isMobileKeyPermission(permission: PermissionModel): Boolean =
    !isNotMobileKey(permission.keyType) && hasMobileKey(permission.person)
