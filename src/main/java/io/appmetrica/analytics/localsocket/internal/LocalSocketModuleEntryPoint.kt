/*
 * Connects a socket-based module to the service side and ties its work to client connections.
 * initServiceSide must run first: it stores the starting config, creates the SocketAggregator and
 * registers a lifecycle observer. When the first client connects, the aggregator connects and
 * receives the latest stored config; when all clients disconnect, it disconnects. Config updates
 * are always stored but are pushed to the aggregator only while a client is connected. Each of
 * these paths locks on the entry point, so the connection flag and the config change together.
 */
package io.appmetrica.analytics.localsocket.internal

import io.appmetrica.analytics.coreapi.internal.data.Converter
import io.appmetrica.analytics.coreapi.internal.data.JsonParser
import io.appmetrica.analytics.localsocket.impl.LocalSocketJsonParser
import io.appmetrica.analytics.localsocket.impl.LocalSocketPayload
import io.appmetrica.analytics.localsocket.impl.LocalSocketProtobufConverter
import io.appmetrica.analytics.localsocket.impl.SocketAggregator
import io.appmetrica.analytics.modulesapi.internal.service.LocationServiceExtension
import io.appmetrica.analytics.modulesapi.internal.service.ModuleRemoteConfig
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceEntryPoint
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServiceLifecycleObserver
import io.appmetrica.analytics.modulesapi.internal.service.ModuleServicesDatabase
import io.appmetrica.analytics.modulesapi.internal.service.RemoteConfigExtensionConfiguration
import io.appmetrica.analytics.modulesapi.internal.service.RemoteConfigUpdateListener
import io.appmetrica.analytics.modulesapi.internal.service.ServiceContext
import io.appmetrica.analytics.modulesapi.internal.service.event.ModuleEventServiceHandlerFactory

class LocalSocketModuleEntryPoint : ModuleServiceEntryPoint<LocalSocketPayload> {

    /**
     * Declared lateinit, so touching it before initServiceSide throws
     * UninitializedPropertyAccessException, for example if a config update or lifecycle callback
     * came first.
     */
    private lateinit var socketAggregator: SocketAggregator
    /**
     * Holds the latest config seen, so a later first connection can apply it without waiting for
     * another update.
     */
    private lateinit var remoteConfig: ModuleRemoteConfig<LocalSocketPayload>
    /**
     * True only between onFirstClientConnected and onAllClientsDisconnected.
     */
    private var clientConnected: Boolean = false

    override val identifier: String = MODULE_IDENTIFIER

    override val remoteConfigExtensionConfiguration: RemoteConfigExtensionConfiguration<LocalSocketPayload> =
        object : RemoteConfigExtensionConfiguration<LocalSocketPayload> {
            override val features: List<String>
                get() = listOf("s")
            // A new parser and a new converter are created on each read of these properties.
            override val jsonParser: JsonParser<LocalSocketPayload>
                get() = LocalSocketJsonParser()
            override val protobufConverter: Converter<LocalSocketPayload, ByteArray>
                get() = LocalSocketProtobufConverter()
            override val blocks: Map<String, Int>
                get() = mapOf("s" to 1)
            override val remoteConfigUpdateListener: RemoteConfigUpdateListener<LocalSocketPayload>
                get() = object : RemoteConfigUpdateListener<LocalSocketPayload> {
                    override fun onRemoteConfigUpdated(config: ModuleRemoteConfig<LocalSocketPayload>) {
                        synchronized(this@LocalSocketModuleEntryPoint) {
                            remoteConfig = config
                            // While no client is connected the config is only stored, and
                            // onFirstClientConnected applies it later.
                            if (clientConnected) {
                                socketAggregator.onRemoteConfigUpdated(config)
                            }
                        }
                    }
                }
        }

    override val moduleServicesDatabase: ModuleServicesDatabase? = null

    override val moduleEventServiceHandlerFactory: ModuleEventServiceHandlerFactory? = null

    override val locationServiceExtension: LocationServiceExtension? = null

    private val lifecycleObserver = object : ModuleServiceLifecycleObserver {
        override fun onAllClientsDisconnected() {
            synchronized(this@LocalSocketModuleEntryPoint) {
                clientConnected = false
                socketAggregator.disconnect()
            }
        }

        override fun onFirstClientConnected() {
            synchronized(this@LocalSocketModuleEntryPoint) {
                socketAggregator.connect()
                // Applies whatever config was stored last, whether the initial one or a later
                // update.
                socketAggregator.applyConfig(remoteConfig)
                // Set only after the aggregator has been connected and configured.
                clientConnected = true
            }
        }
    }

    override fun initServiceSide(
        serviceContext: ServiceContext,
        initialConfig: ModuleRemoteConfig<LocalSocketPayload>
    ) {
        remoteConfig = initialConfig
        socketAggregator = SocketAggregator(serviceContext)
        // Registered after both lateinit fields are set, so callbacks triggered by registration
        // find them initialized.
        serviceContext.moduleServiceLifecycleController.registerObserver(lifecycleObserver)
    }

    companion object {
        /**
         * Module identifier reported to the core through identifier.
         */
        const val MODULE_IDENTIFIER = "https-lsm"
    }
}
