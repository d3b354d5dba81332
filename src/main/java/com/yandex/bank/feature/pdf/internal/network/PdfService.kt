/*
 * Retrofit interface for the PDF feature's backend. It has one raw GET that downloads any URL as
 * an OkHttp body, and five suspend POST calls with fixed paths. Each POST sends a request DTO and
 * wraps the reply in ApiResponse around DataWithStatusResponse. The interface holds no state and
 * each call stands alone, so callers decide any order between them.
 */
package com.yandex.bank.feature.pdf.internal.network

import okhttp3.ResponseBody as SettingPayload
import com.yandex.bank.core.utils.network.ApiResponse
import com.yandex.bank.core.utils.dto.DataWithStatusResponse
import com.yandex.bank.feature.pdf.internal.network.dto.CreateLinkRequest
import com.yandex.bank.feature.pdf.internal.network.dto.DepositPersonalTermsLink
import com.yandex.bank.feature.pdf.internal.network.dto.DepositPersonalTermsRequest
import com.yandex.bank.feature.pdf.internal.network.dto.FileLinkResponse
import com.yandex.bank.feature.pdf.internal.network.dto.GenerateReportRequest
import com.yandex.bank.feature.pdf.internal.network.dto.GenerateReportResponse
import com.yandex.bank.feature.pdf.internal.network.dto.ReportStatusRequest
import com.yandex.bank.feature.pdf.internal.network.dto.ReportStatusResponse
import com.yandex.bank.feature.pdf.internal.network.dto.credit.CreditAccountTermsRequest
import com.yandex.bank.feature.pdf.internal.network.dto.credit.CreditAccountTermsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

internal interface PdfService {
    @GET
    suspend fun getPdf(
        @Url url: String,
        @Tag tag: String = "SKIP_PERFORMANCE"
    ): SettingPayload

    /**
     * Call this method to generate a report
     */
    @POST("/v1/report/generate")
    suspend fun generateReport(@Body request: GenerateReportRequest):
        ApiResponse<DataWithStatusResponse<GenerateReportResponse>>

    /**
     * Call this method for get status of report
     */
    @POST("/v1/report/get")
    suspend fun getReportStatus(@Body request: ReportStatusRequest):
        ApiResponse<DataWithStatusResponse<ReportStatusResponse>>

    /**
     * Call this method to generate a link to a pdf
     */
    @POST("/v1/link/create")
    suspend fun createLink(@Body request: CreateLinkRequest):
        ApiResponse<DataWithStatusResponse<FileLinkResponse>>

    /**
     * Call this method to fetch terms
     */
    @POST("/v1/credit_account/agreement_terms")
    suspend fun getAgreementTerms(@Body request: CreditAccountTermsRequest):
        ApiResponse<DataWithStatusResponse<CreditAccountTermsResponse>>

    /**
     * Sends the agreement id under the key agreement_id and expects a single url field back.
     */
    @POST("/v1/savings-account/deposit/personal-terms")
    suspend fun getDepositPersonalTerms(@Body request: DepositPersonalTermsRequest): ApiResponse<DataWithStatusResponse<DepositPersonalTermsLink>>
}
