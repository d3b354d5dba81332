/*
 * PDF kinds, each carrying a lowercase snake_case string in value.
 */
package com.yandex.bank.feature.pdf.api

enum class PdfType(val value: String) {
    REPORT("report"),
    DEPOSIT_TERMS("deposit_terms"),
    CREDIT_TERMS("credit_terms");
}
