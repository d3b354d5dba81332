// Stand-ins for the bank SDK's remote-config value classes of this package (missing from this
// checkout). Their generated Moshi adapters (XJsonAdapter.kt beside them in src/main/java) are
// present and fix the JSON names, types and nullability written here.
package com.yandex.bank.sdk.rconfig.configs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.yandex.bank.core.analytics.DeeplinkParamsFilter
import com.yandex.bank.core.common.data.network.dto.ThemedParameter

@JsonClass(generateAdapter = true)
data class BackupHostsWithPciDss(@Json(name = "hosts") val hosts: List<HostsWithPciDss>)

@JsonClass(generateAdapter = true)
data class BankCreditLimitDashboardConfig(@Json(name = "url") val url: String)

@JsonClass(generateAdapter = true)
internal data class BankDeeplinksForUrls(@Json(name = "items") val items: List<BankDeeplinkTemplateForUrl>)

// the adapter reads and writes one object under the literal key "jsonValues"
@JsonClass(generateAdapter = true)
data class BankMobileCommonAnimationsImpl(@Json(name = "jsonValues") val jsonValues: Map<String, Int>)

@JsonClass(generateAdapter = true)
data class BankQrScanAllowedUrlsForOpen(@Json(name = "urls") val urls: List<String>)

@JsonClass(generateAdapter = true)
data class CodeRange(
    @Json(name = "lower_bound") val lowerBound: Int,
    @Json(name = "upper_bound") val upperBound: Int,
)

@JsonClass(generateAdapter = true)
data class DeeplinkAllowedHosts(@Json(name = "hosts") val hosts: List<String>)

@JsonClass(generateAdapter = true)
data class DeeplinkParamsFilterSchema(@Json(name = "filters") val filters: Map<String, DeeplinkParamsFilter>)

@JsonClass(generateAdapter = true)
data class FpsPayReturnDeeplink(@Json(name = "prefix") val prefix: String)

@JsonClass(generateAdapter = true)
data class IncomeWidgetProgressAnimationConfig(
    @Json(name = "min_duration_ms") val minDurationMs: Int,
    @Json(name = "max_duration_ms") val maxDurationMs: Int,
)

@JsonClass(generateAdapter = true)
data class NfcAutoContinueConfig(@Json(name = "auto_continue_delay_sec") val autoContinueDelaySec: Int)

@JsonClass(generateAdapter = true)
data class QrReaderSupportedProtocolsConfig(
    @Json(name = "supported_protocols") val supportedProtocols: List<String>,
)

@JsonClass(generateAdapter = true)
data class SavingsAccountGoal(
    @Json(name = "amount_max") val amountMax: Int,
    @Json(name = "year_from_now_max") val yearFromNowMax: Int,
)

@JsonClass(generateAdapter = true)
data class SavingsAccountLengthMax(@Json(name = "length") val length: Int)

// shimmer durations by name, read as a flat object (ShimmersConfigJsonAdapter) or under "jsonValues"
@JsonClass(generateAdapter = true)
data class ShimmersConfigImpl(@Json(name = "jsonValues") val jsonValues: Map<String, Int?>)

@JsonClass(generateAdapter = true)
data class SplitQrIconTooltipForProductScreen(@Json(name = "tooltip_text") val tooltipText: String)

@JsonClass(generateAdapter = true)
data class SpoilersOnboarding(@Json(name = "image") val image: ThemedParameter<String>)

@JsonClass(generateAdapter = true)
data class TransfersDashboardTopButtonsConfig(
    @Json(name = "buttons") val buttons: List<TransfersDashboardQrButton>,
)

@JsonClass(generateAdapter = true)
data class WebCookieAuthorizationScheme(
    @Json(name = "cookie_bank_auth_proxy_url") val cookieBankAuthProxyUrl: String,
)
