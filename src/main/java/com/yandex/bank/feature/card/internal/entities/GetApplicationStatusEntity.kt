/*
 * Application status with title and description texts and optional timeout variants of both. It
 * also holds an optional card id and support URL.
 */
package com.yandex.bank.feature.card.internal.entities

import com.yandex.bank.core.utils.text.Text

internal data class GetApplicationStatusEntity(
    val status: Status,
    val title: Text,
    val description: Text,
    val titleTimeout: Text?,
    val descriptionTimeout: Text?,
    val cardId: String?,
    val supportUrl: String?
) {
    enum class Status {
        PROCESSING, SUCCESS, FAILED,
    }
}
