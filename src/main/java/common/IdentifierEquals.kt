/*
 * Equality checks that compare identity fields only, so objects that differ in any other field
 * still count as equal.
 */
package common

import identification.LocalIdentification
import permission.UserCaseUserPermission

/**
 * Compares the identifier values with ==, which in Kotlin calls equals.
 */
fun localIdentificationIdentifierEquals(first: LocalIdentification, second: LocalIdentification): Boolean =
    first.identifier == second.identifier

/** Two permissions are the same when they join the same device and person. */
fun permissionIdentifierEquals(first: UserCaseUserPermission, second: UserCaseUserPermission): Boolean =
    first.permission.deviceId == second.permission.deviceId && first.permission.personId == second.permission.personId
