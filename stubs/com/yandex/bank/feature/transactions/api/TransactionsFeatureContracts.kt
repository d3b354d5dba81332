// Stand-ins for the bank SDK's transactions feature contracts (missing from this checkout;
// features.*, dependencies.TransactionsFeatureDependencies to TransactionsFeature): the feature's
// parts, what it needs from the SDK and the component it is built into. Nothing in the checkout calls
// a member of them, so they are empty.
package com.yandex.bank.feature.transactions.api

interface CoreFeature

interface DetailsFeature

interface ListFeature

interface TransactionsFeatureDependencies

interface TransactionsFeatureComponent
