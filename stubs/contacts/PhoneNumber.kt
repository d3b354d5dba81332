// Stand-in for the bank SDK's phone number of a contact (missing from this checkout; contacts.PhoneNumber and
// phone.PhoneNumber to its callers): the number as the transfer lists show it and filter by it.
package contacts

data class PhoneNumber(val formatted: String)
