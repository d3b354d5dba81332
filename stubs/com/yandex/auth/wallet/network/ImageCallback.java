// Stand-in for the card wallet SDK's image loading callback, missing from this checkout: ImageLoader hands
// each decoded image to onResult on the main thread.
package com.yandex.auth.wallet.network;

public interface ImageCallback<T> {
    void onResult(T result);
}
