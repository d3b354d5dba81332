/*
 * Tests the filterItems extension of TransferContactsUtils over two contacts whose phones are
 * written with spaces, brackets and dashes. The calls run inside with(utils), so the member
 * extension is in scope. A lowercase query matches a capitalised name, "999 123" matches a phone
 * despite its separators, and a query that matches nothing gives an empty list.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.common

import com.yandex.bank.feature.transfer.version2.internal.screens.common.TransferContactsUtils.Companion.ElementsType
import contacts.ContactEntity
import contacts.PhoneNumber
import org.junit.Assert.assertEquals
import org.junit.Test

/** The contacts list's filter: names match by text, phones by digits whatever their format. */
class TransferContactsUtilsTest {

    private val utils = TransferContactsUtils(ElementsType.TRANSFERS)
    private val anna = ContactEntity("Anna", PhoneNumber("+7 (999) 123-45-67"))
    private val boris = ContactEntity("Boris", PhoneNumber("+7 (912) 000-00-00"))

    @Test
    fun filterMatchesNamesIgnoringCaseAndPhonesByDigitsOnly() = with(utils) {
        val contacts = listOf(anna, boris)

        // The query is lowercase and the name capitalised, so the match ignores case.
        assertEquals(listOf(anna), contacts.filterItems("anna"))
        // The digits 999 and 123 are in the number +7 (999) 123-45-67 once the brackets, spaces
        // and dashes are left aside.
        assertEquals(listOf(anna), contacts.filterItems("999 123"))
        // A prefix of the name is enough to match.
        assertEquals(listOf(boris), contacts.filterItems("bor"))
        assertEquals(emptyList<ContactEntity>(), contacts.filterItems("Zoe"))
    }
}
