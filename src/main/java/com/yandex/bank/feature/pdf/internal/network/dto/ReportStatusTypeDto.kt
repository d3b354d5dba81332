/*
 * The status values a report can carry, read from its "status" key.
 */
package com.yandex.bank.feature.pdf.internal.network.dto

internal enum class ReportStatusTypeDto {
    PROCESSING,
    SUCCESS,
    FAIL
}
