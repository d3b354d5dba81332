// Stand-in for the bank SDK's contact of the phone book (missing from this checkout; contacts.ContactEntity
// to its callers): a contact's name and phone number, which the transfer contacts list filters by.
package contacts

data class ContactEntity(val name: String, val phone: PhoneNumber)
