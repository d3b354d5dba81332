/*
 * Success callback for the map image load: it casts the result to a Bitmap and posts it to the
 * view model's mapData.
 */
package com.yandex.passport.internal.ui.suspicious;

import android.graphics.Bitmap;

import com.yandex.passport.internal.task.ResultCallback;

public final class BitmapCallback<T> implements ResultCallback {
    public final SuspiciousEnterViewModel model;

    public BitmapCallback(SuspiciousEnterViewModel model) {
        this.model = model;
    }

    @Override
    public final void onResult(Object obj) {
        // The cast throws ClassCastException if the loader delivers anything other than a Bitmap.
        Bitmap bitmap = (Bitmap) obj;
        this.model.mapData.postValue(bitmap);
    }
}
