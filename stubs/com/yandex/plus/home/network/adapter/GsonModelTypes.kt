// Stand-in for the Plus Home SDK's missing Gson enum contracts used by its adapter factories: an enum constant's JSON
// value (EnumAdapterFactory) and the model class a type constant stands for (RuntimeTypeEnumAdapterFactory).
package com.yandex.plus.home.network.adapter

interface GsonEnumValueProvider {
    val gsonValue: String
}

interface RuntimeTypeResolver<T : Any> {
    val type: Class<out T>
}
