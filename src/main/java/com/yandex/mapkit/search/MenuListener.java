package com.yandex.mapkit.search;

/**
 *  Listener of menu responses.
 */
public interface MenuListener {

    /**
     *  Request success. New data is available.
     */
    void onMenuReceived();
}
