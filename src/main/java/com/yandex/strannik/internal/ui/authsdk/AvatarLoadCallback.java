/*
 * Sets a loaded bitmap on the fragment's app icon view, but only if the view's tag still equals
 * the tag captured when the load started, so a late result for an earlier icon is dropped.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.yandex.strannik.internal.async.ChangeListener;

public final class AvatarLoadCallback implements ChangeListener {

    public final AuthSdkFragment fragment;
    public final String expectedTag;

    public AvatarLoadCallback(AuthSdkFragment fragment, String expectedTag) {
        this.fragment = fragment;
        this.expectedTag = expectedTag;
    }

    @Override
    public final void accept(Object o) {
        AuthSdkFragment fragment = this.fragment;
        String expectedTag = this.expectedTag;
        // The value must be a Bitmap. TextUtils.equals treats two nulls as equal, so a null
        // expected tag matches an untagged view.
        Bitmap bitmap = (Bitmap) o;

        // ignore results for an icon that is no longer shown
        if (TextUtils.equals((String) fragment.appIconView.getTag(), expectedTag)) {
            fragment.appIconView.setImageBitmap(bitmap);
        }
    }
}
