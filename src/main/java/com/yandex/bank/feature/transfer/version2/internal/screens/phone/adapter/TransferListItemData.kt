/*
 * Defines the closed set of rows the phone transfer list holds: an empty row, a phone number row
 * tagged Primary, Secondary or Tertiary, and a bank row carrying a status.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.phone.adapter

import contacts.PhoneNumber
import com.yandex.bank.core.transfer.utils.domain.entities.BankEntity as Bank

internal sealed class TransferListItemData {
    object EmptyItem : TransferListItemData()

    data class Phone(
        val phone: PhoneNumber,
        val kind: Kind
    ) : TransferListItemData() {

        sealed interface Kind {
            object Primary : Kind
            object Secondary : Kind
            object Tertiary : Kind
        }
    }

    data class BankWithAction(
        val bank: Bank,
        val status: Status = Status.DEFAULT
    ) : TransferListItemData() {

        enum class Status {
            DEFAULT, CHECKING, NOT_FOUND, FOUND
        }
    }
}
