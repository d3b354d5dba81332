/*
 * Lists the kinds of report input parameter that each request value is tagged with.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

enum class InputParameterType {
    TEXT,
    DATE_RANGE,
    DATE,
    PRODUCT
}
