/*
 * Defines the transactions feature entry point: three sub-features, a factory that builds a
 * component from dependencies, and a parcelable transaction-id screen argument.
 */
package com.yandex.bank.feature.transactions.api

import com.yandex.bank.core.navigation.ScreenParams
import kotlinx.parcelize.Parcelize

interface TransactionsFeature {

    val coreFeature: CoreFeature

    val detailsFeature: DetailsFeature

    val listFeature: ListFeature

    fun createFeature(
        dependencies: TransactionsFeatureDependencies
    ): TransactionsFeatureComponent

    @Parcelize
    data class TransactionArgument(val id: String) : ScreenParams
}
