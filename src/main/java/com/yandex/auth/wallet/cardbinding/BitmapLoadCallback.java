package com.yandex.auth.wallet.cardbinding;

import android.graphics.Bitmap;

import com.yandex.auth.wallet.network.ImageCallback;
import com.yandex.auth.wallet.network.responses.BinInfo;

/**
 * Keeps the BinInfo the load was started for and hands it, with the loaded bitmap, to
 * showBankLogo.
 */
public final class BitmapLoadCallback implements ImageCallback {

    public final CardBindingFragment fragment;

    public final BinInfo binInfo;

    public BitmapLoadCallback(CardBindingFragment fragment1, BinInfo binindo) {
        fragment = fragment1;
        binInfo = binindo;
    }

    public static ImageCallback create(CardBindingFragment fragment1, BinInfo binindo) {
        return new BitmapLoadCallback(fragment1, binindo);
    }

    @Override
    public final void onResult(Object obj) {
        CardBindingFragment.showBankLogo(fragment, binInfo, (Bitmap) obj);
    }

}
