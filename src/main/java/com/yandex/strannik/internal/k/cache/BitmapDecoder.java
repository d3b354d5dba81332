/*
 * Stateless function that decodes downloaded image bytes into a Bitmap; one shared instance serves
 * every load.
 */
package com.yandex.strannik.internal.k.cache;

import android.graphics.BitmapFactory;

import com.yandex.strannik.internal.async.IntentFactory;

public final class BitmapDecoder implements IntentFactory {


    public static final BitmapDecoder INSTANCE = new BitmapDecoder();

    @Override
    public Object create(Object data) {
        byte[] bytes = (byte[]) data;
        // BitmapFactory returns null for bytes it cannot decode.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
