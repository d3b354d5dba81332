// Stand-in for the AppMetrica SDK's RTM (real-time monitoring) configuration, of which the bank SDK
// uses only the environment choice.
package io.appmetrica.analytics

class RtmConfig {

    enum class Environment {
        DEVELOPMENT,
        PRODUCTION
    }
}
