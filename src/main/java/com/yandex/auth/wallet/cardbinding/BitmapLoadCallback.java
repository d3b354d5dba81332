/*
 * Image-load callback that hands a finished bank logo, paired with the card info it was requested
 * for, to CardBindingFragment.showBankLogo.
 */
package com.yandex.auth.wallet.cardbinding;

import android.graphics.Bitmap;

import com.yandex.auth.wallet.network.ImageCallback;
import com.yandex.auth.wallet.network.responses.BinInfo;

public final class BitmapLoadCallback implements ImageCallback {

    public final CardBindingFragment fragment;

    public final BinInfo binInfo;

    public BitmapLoadCallback(CardBindingFragment fragment, BinInfo binInfo) {
        this.fragment = fragment;
        this.binInfo = binInfo;
    }

    public static ImageCallback create(CardBindingFragment fragment, BinInfo binInfo) {
        return new BitmapLoadCallback(fragment, binInfo);
    }

    /**
     * The result arrives as Object and is cast to Bitmap, so a result of any other type throws
     * ClassCastException here.
     */
    @Override
    public final void onResult(Object bitmap) {
        CardBindingFragment.showBankLogo(fragment, binInfo, (Bitmap) bitmap);
    }

}
