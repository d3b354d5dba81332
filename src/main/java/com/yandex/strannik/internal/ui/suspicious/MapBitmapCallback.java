/*
 * Success callback for the map image download. It casts the delivered value to a Bitmap and posts
 * it to mapBitmapData, where the fragment shows it in its map image.
 */
package com.yandex.strannik.internal.ui.suspicious;

import android.graphics.Bitmap;

import com.yandex.strannik.internal.async.ChangeListener;

public final class MapBitmapCallback<T> implements ChangeListener {

    public final SuspiciousEnterViewModel viewModel;

    public MapBitmapCallback(SuspiciousEnterViewModel suspiciousEnterViewModel) {
        this.viewModel = suspiciousEnterViewModel;
    }

    @Override
    public final void accept(Object obj) {
        this.viewModel.mapBitmapData.postValue((Bitmap) obj);
    }
}
