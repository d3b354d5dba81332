// Stand-in for the bank SDK's application kind in its server DTOs (missing from this checkout; the
// generated adapters ApplicationRequestJsonAdapter and StartSessionApplicationResponseJsonAdapter
// read it): the same kinds as the SDK's ApplicationTypeEntity.
package com.yandex.bank.core.utils.dto.common

enum class ApplicationType {
    UNKNOWN,
    REGISTRATION,
    SIMPLIFIED_IDENTIFICATION,
    DIGITAL_CARD_ISSUE,
    PRODUCT,
    CHANGE_PHONE,
}
