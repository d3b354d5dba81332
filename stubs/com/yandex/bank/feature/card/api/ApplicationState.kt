// Stand-in for the bank SDK's card application state (missing from this checkout; imported as
// application.ApplicationState): what CardApplicationsRepository.observeApplication emits, whose
// members nothing in the checkout reads.
package com.yandex.bank.feature.card.api

class ApplicationState
