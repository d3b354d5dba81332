/*
 * Row models for the transfer list: a bank row with a lookup Status, an Unspecified marker that
 * serves as the header item, and a phone row tagged with a Kind.
 */
package com.yandex.bank.feature.transfer.version2.internal.screens.common

import com.yandex.bank.core.transfer.utils.domain.entities.BankEntity as BankModel
import contacts.PhoneNumber
import listitems.ItemData

internal sealed class TransferListItemData : ItemData {
    /**
     * status defaults to DEFAULT, so a bank row only shows CHECKING, NOT_FOUND or FOUND when one
     * is passed explicitly.
     */
    data class BankWithAction(val bank: BankModel, val status: Status = Status.DEFAULT) :
        TransferListItemData() {
        enum class Status {
            DEFAULT,
            CHECKING,
            NOT_FOUND,
            FOUND
        }
    }

    object Unspecified : TransferListItemData()

    data class Phone(val phone: PhoneNumber, val kind: Kind) : TransferListItemData() {

        /**
         * Kind is a plain interface rather than a sealed one, so a when over it needs an else
         * branch.
         */
        interface Kind {
            object SecondaryKind : Kind

            object TertiaryKind : Kind

            object DefaultKind : Kind
        }
    }
}
