package io.appmetrica.analytics.modulesapi.internal.service

import io.appmetrica.analytics.coreapi.internal.data.Converter
import io.appmetrica.analytics.coreapi.internal.data.JsonParser

/** Stand-in for the maker's AppMetrica module API: which remote-config features a module reads, and how. */
interface RemoteConfigExtensionConfiguration<T : Any> {
    val features: List<String>
    val blocks: Map<String, Int>
    val jsonParser: JsonParser<T>
    val protobufConverter: Converter<T, ByteArray>
    val remoteConfigUpdateListener: RemoteConfigUpdateListener<T>
}
