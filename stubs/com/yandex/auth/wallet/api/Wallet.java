// Stand-in for the card wallet SDK's entry point (com.yandex.auth.wallet.api.Wallet), missing from this
// checkout: hands out the WalletApi that the SDK's own WalletApiImpl implements.
package com.yandex.auth.wallet.api;

import android.content.Context;

import com.yandex.auth.wallet.api.impl.WalletApiImpl;

public final class Wallet {
    private Wallet() {
    }

    public static WalletApi createApi(Context context) {
        return new WalletApiImpl(context.getApplicationContext());
    }
}
