/*
 * Applies each bitmap delivered by the view model to the fragment's image view.
 */
package com.yandex.strannik.internal.ui.domik.background;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

public final class BackgroundObserver implements Observer {
    public final BackgroundFragment fragment;

    public BackgroundObserver(BackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        BackgroundFragment fragment = this.fragment;
        Bitmap bitmap = (Bitmap) value;
        // With no bitmap, the view is filled with the view model's background color, which starts
        // as white, and shown.
        if (bitmap == null) {
            ImageView view = fragment.backgroundView;
            BackgroundViewModel viewModel = fragment.viewModel;
            view.setBackgroundColor(viewModel.backgroundColor.getValue());
            fragment.backgroundView.setVisibility(View.VISIBLE);
        } else {
            fragment.backgroundView.setImageBitmap(bitmap);
            fragment.backgroundView.setVisibility(View.VISIBLE);
            BackgroundViewModel viewModel = fragment.viewModel;
            // With a bitmap, the slide runs for the current back stack index so that the image
            // matrix is applied at once. The index starts at 0, so unboxing it does not meet null.
            fragment.animateBackground(viewModel.backStackIndex.getValue());
        }
    }
}
