/*
 * Registers a module with the service side of the analytics core and wires up its remote-config
 * handling. One EgressState instance is handed to both the JSON parser and the protobuf converter,
 * and the core reaches these through remoteConfigExtensionConfiguration. initServiceSide creates a
 * lifecycle manager once and initializes it with the starting features config. Later config
 * updates reach that manager only after it exists. Both paths lock on the entry point itself, so
 * an update cannot interleave with initialization.
 */
package io.appmetrica.analytics.egress.internal

import io.appmetrica.analytics.coreapi.internal.data.Converter
import io.appmetrica.analytics.coreapi.internal.data.JsonParser
import io.appmetrica.analytics.egress.impl.EgressJsonParser
import io.appmetrica.analytics.egress.impl.EgressLifecycleManager
import io.appmetrica.analytics.egress.impl.EgressProtobufConverter
import io.appmetrica.analytics.egress.impl.EgressState
import io.appmetrica.analytics.egress.impl.SettingPayload
import io.appmetrica.analytics.modulesapi.internal.service.LocationServiceExtension
import io.appmetrica.analytics.modulesapi.internal.service.ModuleRemoteConfig
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceEntryPoint
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServicesDatabase
import io.appmetrica.analytics.modulesapi.internal.service.RemoteConfigExtensionConfiguration
import io.appmetrica.analytics.modulesapi.internal.service.RemoteConfigUpdateListener
import io.appmetrica.analytics.modulesapi.internal.service.ServiceContext
import io.appmetrica.analytics.modulesapi.internal.service.event.ModuleEventServiceHandlerFactory

class EgressModuleEntryPoint : ModuleServiceEntryPoint<SettingPayload> {

    override val identifier: String = "egress"

    /**
     * One state object shared by the converter and the parser below, so both work on the same
     * data.
     */
    private val state = EgressState()

    private val protobufConverter = EgressProtobufConverter(state)

    private val jsonParser = EgressJsonParser(state)

    /**
     * Null until initServiceSide runs; its presence is the signal that config updates may be
     * applied.
     */
    private var lifecycleManager: EgressLifecycleManager? = null

    override val remoteConfigExtensionConfiguration: RemoteConfigExtensionConfiguration<SettingPayload> =
        object : RemoteConfigExtensionConfiguration<SettingPayload> {
            override val features: List<String>
                get() = listOf("eg")
            override val jsonParser: JsonParser<SettingPayload>
                get() = this@EgressModuleEntryPoint.jsonParser
            override val protobufConverter: Converter<SettingPayload, ByteArray>
                get() = this@EgressModuleEntryPoint.protobufConverter
            // Maps the feature key "eg" to block value 1; the same key is the one listed in
            // features.
            override val blocks: Map<String, Int>
                get() = mapOf("eg" to 1)
            override val remoteConfigUpdateListener: RemoteConfigUpdateListener<SettingPayload>
                get() = object : RemoteConfigUpdateListener<SettingPayload> {
                    override fun onRemoteConfigUpdated(config: ModuleRemoteConfig<SettingPayload>) {
                        synchronized(this@EgressModuleEntryPoint) {
                            // Updates that arrive before initServiceSide are dropped, and a null
                            // featuresConfig is skipped rather than passed on.
                            if (lifecycleManager != null) {
                                val featuresConfig = config.featuresConfig
                                if (featuresConfig != null) {
                                    lifecycleManager?.update(featuresConfig)
                                }
                            }
                        }
                    }
                }
        }

    override val moduleServicesDatabase: ModuleServicesDatabase? = null

    override val moduleEventServiceHandlerFactory: ModuleEventServiceHandlerFactory? = null

    override val locationServiceExtension: LocationServiceExtension? = null

    override fun initServiceSide(
        serviceContext: ServiceContext,
        initialConfig: ModuleRemoteConfig<SettingPayload>
    ) {
        synchronized(this) {
            // Guards against repeat calls: a second call keeps the first manager and ignores its
            // arguments.
            if (lifecycleManager == null) {
                lifecycleManager = EgressLifecycleManager(serviceContext)
                lifecycleManager?.initialize(initialConfig.featuresConfig)
            }
        }
    }

}
