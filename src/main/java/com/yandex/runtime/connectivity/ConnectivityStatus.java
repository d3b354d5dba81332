package com.yandex.runtime.connectivity;

/**
 * Defines generic connectivity statuses
 */
public enum ConnectivityStatus {
    /**
     * There is currently no connectivity.
     */
    NONE,
    /**
     * Connection is established on cellular network.
     */
    CELLULAR,
    /**
     * Connection is established on broadband network.
     */
    BROADBAND
}
