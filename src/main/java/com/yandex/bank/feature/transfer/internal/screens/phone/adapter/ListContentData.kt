/*
 * A sealed list-item model for a bank row that pairs a bank entity with a status, which starts at
 * DEFAULT.
 */
package com.yandex.bank.feature.transfer.internal.screens.phone.adapter

import com.yandex.bank.core.transfer.utils.domain.entities.BankEntity

sealed class ListContentData {

    data class Bank(
        val bank: BankEntity,
        val status: Status = Status.DEFAULT,
    ) : ListContentData() {
        enum class Status {
            DEFAULT, CHECKING, NOT_FOUND, FOUND
        }
    }
}
