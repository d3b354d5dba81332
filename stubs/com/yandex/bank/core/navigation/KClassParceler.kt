// Stand-in for the bank SDK's KClass parceler (missing from this checkout; parcelers.KClassParceler):
// a class reference travels in a Parcel as its class name.
package com.yandex.bank.core.navigation

import android.os.Parcel
import kotlin.reflect.KClass

object KClassParceler {

    fun writeToParcel(value: KClass<*>, parcel: Parcel, flags: Int) {
        parcel.writeString(value.java.name)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> readFromParcel(parcel: Parcel): KClass<T>? =
        parcel.readString()?.let { Class.forName(it).kotlin as KClass<T> }
}
