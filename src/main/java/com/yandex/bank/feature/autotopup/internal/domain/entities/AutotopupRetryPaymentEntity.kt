/*
 * Models a retried payment's outcome: a top-level Status plus optional display data (title,
 * description, logo, button) carrying its own separate Status.
 */
package com.yandex.bank.feature.autotopup.internal.domain.entities

import com.yandex.bank.core.common.domain.entities.ActionButtonEntity
import com.yandex.bank.core.common.domain.entities.ThemedImageUrlEntity
import com.yandex.bank.core.utils.text.Text

data class AutotopupRetryPaymentEntity(
    val status: Status,
    val statusData: StatusDataEntity?
) {
    enum class Status {
        INITIATED,
        FAIL
    }

    data class StatusDataEntity(
        val title: Text,
        val description: Text,
        val logo: ThemedImageUrlEntity,
        val status: Status,
        val primaryButton: ActionButtonEntity,
    ) {
        /**
         * Inside StatusDataEntity the name Status resolves to this nested enum, not to the outer
         * one.
         */
        enum class Status {
            SUCCESS,
            ERROR
        }
    }
}
