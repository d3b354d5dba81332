/*
 * Next step after a card is issued: go back or open card details.
 */
package com.yandex.bank.feature.card.api

enum class SuccessIssueAction {
    Back, OpenCardDetails
}
