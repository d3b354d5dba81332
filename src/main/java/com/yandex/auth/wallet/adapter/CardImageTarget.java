/*
 * Image-load callback that puts the loaded result into one fixed ImageView. The result arrives as
 * an Object and is cast to Bitmap, so any other type throws ClassCastException.
 */
package com.yandex.auth.wallet.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.yandex.auth.wallet.network.ImageCallback;

public final class CardImageTarget implements ImageCallback {
  public final ImageView imageView;

  public CardImageTarget(ImageView imageView) {
    this.imageView = imageView;
  }

  public static ImageCallback create(ImageView imageView) {
    return new CardImageTarget(imageView);
  }

  @Override
  public void onResult(Object data) {
    imageView.setImageBitmap((Bitmap) data);
  }
}
