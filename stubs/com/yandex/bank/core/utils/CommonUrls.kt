// Stand-in for the bank SDK's help page addresses (missing from this checkout; urls.CommonUrls to
// its callers): the pages the SDK's texts link to, as the host configures them.
package com.yandex.bank.core.utils

class CommonUrls(
    val secondDocumentUrl: String
)
