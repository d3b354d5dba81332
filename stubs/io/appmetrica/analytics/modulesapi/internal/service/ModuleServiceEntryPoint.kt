package io.appmetrica.analytics.modulesapi.internal.service

import io.appmetrica.analytics.modulesapi.internal.service.event.ModuleEventServiceHandlerFactory

/** Stand-in for the maker's AppMetrica module API: the service-side entry of a module (the project's modules implement it). */
interface ModuleServiceEntryPoint<T : Any> {
    val identifier: String
    val remoteConfigExtensionConfiguration: RemoteConfigExtensionConfiguration<T>?
    val moduleServicesDatabase: ModuleServicesDatabase?
    val moduleEventServiceHandlerFactory: ModuleEventServiceHandlerFactory?
    val locationServiceExtension: LocationServiceExtension?

    fun initServiceSide(serviceContext: ServiceContext, initialConfig: ModuleRemoteConfig<T>)
}
