// Stand-ins for the bank SDK's remote-config value classes of this package (missing from this
// checkout). Their generated Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are
// present and fix the JSON names, types and nullability written here.
package com.yandex.bank.sdk.rconfig

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankSupportConfig(@Json(name = "support_url") val supportUrl: String)

@JsonClass(generateAdapter = true)
data class BankPaymentServiceToken(@Json(name = "token") val token: String)

@JsonClass(generateAdapter = true)
data class BankXPayTokenTitleConfig(@Json(name = "google_token") val googleToken: String)

@JsonClass(generateAdapter = true)
data class DashboardWalletIcon(@Json(name = "icon") val icon: String)

@JsonClass(generateAdapter = true)
data class EsiaUpgrade(@Json(name = "uri") val uri: String)

@JsonClass(generateAdapter = true)
data class HttpLoggingMaxLength(@Json(name = "length") val length: Int)

@JsonClass(generateAdapter = true)
data class ProCredit(@Json(name = "uri") val uri: String)

@JsonClass(generateAdapter = true)
data class TitleLabelOnDashboard(@Json(name = "title") val title: String)
