/*
 * Listens for changes of system UI visibility and re-delivers the current background bitmap, so
 * BackgroundObserver draws it and runs the slide again.
 */
package com.yandex.strannik.internal.ui.domik.background;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

public final class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    public final BackgroundFragment fragment;

    public SystemUiListener(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        BackgroundViewModel viewModel = fragment.viewModel;
        MutableLiveData backgroundData = viewModel.backgroundData;
        Bitmap value = (Bitmap) backgroundData.getValue();
        // LiveData notifies observers even when the posted value is the same one, so reposting is
        // enough to trigger a redraw.
        backgroundData.postValue(value);
    }
}
