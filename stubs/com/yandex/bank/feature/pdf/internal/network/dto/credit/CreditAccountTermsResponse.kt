// Stand-in for the bank SDK's credit account terms answer (missing from this checkout): the answer of
// PdfService.getAgreementTerms; no file here reads it or names its keys, so it holds none.
package com.yandex.bank.feature.pdf.internal.network.dto.credit

internal class CreditAccountTermsResponse
