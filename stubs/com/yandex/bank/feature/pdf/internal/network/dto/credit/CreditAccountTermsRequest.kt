// Stand-in for the bank SDK's credit account terms request (missing from this checkout): the body of
// PdfService.getAgreementTerms; no file here builds it or names its keys, so it holds none.
package com.yandex.bank.feature.pdf.internal.network.dto.credit

internal class CreditAccountTermsRequest
