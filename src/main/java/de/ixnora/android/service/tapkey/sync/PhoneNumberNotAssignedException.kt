/*
 * Exception for a person lacking assigned status or phone number.
 */
package de.ixnora.android.service.tapkey.sync

class PhoneNumberNotAssignedException :
    Exception("Person should have assigned status and phoneNumber to AddContactCommand")
