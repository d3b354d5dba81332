/*
 * Names the two transfer kinds, each carrying a matching string value.
 */
package com.yandex.bank.core.transfer.utils.domain.entities

enum class TransferType(val value: String) {
    C2C("C2C"),
    ME2ME("ME2ME"),
}
