package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three limits are required and have no defaults, so a config missing any of them, or giving
 * null, fails to parse.
 */
@JsonClass(generateAdapter = true)
public data class DivKitTransactionsLimitFeature(
    /**
     * Количество операций которое дополнительно запросим и подгрузим в хранилищо
     * после того как пользователь открыл историю операций
     */
    @Json(name = "limit_next_transactions")
    val nextTransactionsLimit: Int,
    /**
     * Количество операций которое подгрузим в хранилище при первом открытии истории операций за день
     */
    @Json(name = "limit_first_transactions")
    val firstTransactionsLimit: Int,
    /**
     * Лимит операций в ожидании.
     */
    @Json(name = "limit_pending_transactions")
    val pendingTransactionsLimit: Int,
)
