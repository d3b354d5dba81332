/*
 * Lists the identification statuses a dashboard user can have.
 */
package com.yandex.bank.feature.dashboard.api

enum class DashboardUserIdentificationStatusEntity {
    NOT_REGISTERED, ANONYMOUS, IDENTIFIED, KYC, KYC_EDS
}
