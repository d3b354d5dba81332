/*
 * Plugs a feature module into the service side and also serves as its own remote-config listener.
 * The core reads the parser, converter, feature list and block map through
 * remoteConfigExtensionConfiguration, all keyed by the ID constant. initServiceSide builds the
 * feature manager once from the starting config, and onRemoteConfigUpdated forwards later configs
 * to it. Both methods are @Synchronized on the same instance, so an update never races with the
 * manager's creation.
 */
package io.appmetrica.analytics.identitylight.internal

import io.appmetrica.analytics.coreapi.internal.data.Converter
import io.appmetrica.analytics.coreapi.internal.data.JsonParser
import io.appmetrica.analytics.identitylight.impl.IdentityLightFeatureManager
import io.appmetrica.analytics.identitylight.impl.IdentityLightJsonParser
import io.appmetrica.analytics.identitylight.impl.IdentityLightPayload
import io.appmetrica.analytics.identitylight.impl.IdentityLightProtobufConverter
import io.appmetrica.analytics.modulesapi.internal.service.LocationServiceExtension
import io.appmetrica.analytics.modulesapi.internal.service.ModuleRemoteConfig
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceEntryPoint
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServicesDatabase
import io.appmetrica.analytics.modulesapi.internal.service.RemoteConfigExtensionConfiguration
import io.appmetrica.analytics.modulesapi.internal.service.RemoteConfigUpdateListener
import io.appmetrica.analytics.modulesapi.internal.service.ServiceContext
import io.appmetrica.analytics.modulesapi.internal.service.event.ModuleEventServiceHandlerFactory

class IdentityLightModuleEntryPoint : ModuleServiceEntryPoint<IdentityLightPayload>,
    RemoteConfigUpdateListener<IdentityLightPayload> {

    /**
     * Stays null until initServiceSide runs; updates received before then are silently ignored by
     * the safe call in onRemoteConfigUpdated.
     */
    private var featureManager: IdentityLightFeatureManager? = null
    /**
     * Parser and converter are created eagerly and reused, so every read of the configuration's
     * getters returns the same instances.
     */
    private val jsonParser = IdentityLightJsonParser()
    private val protobufConverter = IdentityLightProtobufConverter()
    override val remoteConfigExtensionConfiguration: RemoteConfigExtensionConfiguration<IdentityLightPayload> =
        object : RemoteConfigExtensionConfiguration<IdentityLightPayload> {
            override val features: List<String>
                get() = listOf(ID)
            override val jsonParser: JsonParser<IdentityLightPayload>
                get() = this@IdentityLightModuleEntryPoint.jsonParser
            override val protobufConverter: Converter<IdentityLightPayload, ByteArray>
                get() = this@IdentityLightModuleEntryPoint.protobufConverter
            override val blocks: Map<String, Int>
                get() = mapOf(ID to 1)
            // Returns this entry point, so config updates arrive at onRemoteConfigUpdated below.
            override val remoteConfigUpdateListener: RemoteConfigUpdateListener<IdentityLightPayload>
                get() = this@IdentityLightModuleEntryPoint
        }

    companion object {
        /**
         * Serves as the module identifier, the feature name and the block key, keeping the three
         * in step.
         */
        const val ID = "ilc"
    }

    override val identifier: String
        get() = ID

    override val moduleServicesDatabase: ModuleServicesDatabase? = null

    override val moduleEventServiceHandlerFactory: ModuleEventServiceHandlerFactory? = null

    override val locationServiceExtension: LocationServiceExtension? = null

    @Synchronized
    override fun initServiceSide(
        serviceContext: ServiceContext,
        initialConfig: ModuleRemoteConfig<IdentityLightPayload>
    ) {
        // Later calls keep the existing manager, so only the first initialConfig is used to build
        // it.
        if (featureManager == null) {
            featureManager = IdentityLightFeatureManager(serviceContext, initialConfig.featuresConfig)
        }
    }

    @Synchronized
    override fun onRemoteConfigUpdated(config: ModuleRemoteConfig<IdentityLightPayload>) {
        // Unlike initialization, featuresConfig is passed on even when it is null; how that case
        // is handled is left to update.
        featureManager?.update(config.featuresConfig)
    }

}
