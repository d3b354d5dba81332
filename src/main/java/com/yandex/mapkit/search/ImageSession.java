package com.yandex.mapkit.search;

/**
 *  Session of image loading query.
 */
public interface ImageSession {

    /**
     *  Cancels data loading.
     */
    void cancel();

    /**
     *  Repeats data loading. Can be called in case of error
     */
    void retry(
        ImageListener listener);
}
