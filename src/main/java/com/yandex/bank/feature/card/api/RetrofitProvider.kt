/*
 * Supplies a Retrofit instance for either the regular or the PCI DSS type.
 */
package com.yandex.bank.feature.card.api

import retrofit2.Retrofit

interface RetrofitProvider {

    fun getRetrofit(type: Type): Retrofit

    enum class Type{
        REGULAR, PCI_DSS
    }

}
