package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.api.CardBindingResult;
import com.yandex.auth.wallet.util.ErrorCallback;

/**
 * Casts each value to CardBindingResult and passes it to showBindingSuccess; any other type throws
 * ClassCastException.
 */
public final class CardBindingResultObserver implements ErrorCallback {

    public final CardBindingFragment fragment;

    public CardBindingResultObserver(CardBindingFragment fragment1) {
        fragment = fragment1;
    }

    public static com.yandex.auth.wallet.util.ErrorCallback create(CardBindingFragment fragment1) {
        return new CardBindingResultObserver(fragment1);
    }

    @Override
    public final void onChanged(Object obj) {
        CardBindingFragment.showBindingSuccess(fragment, (CardBindingResult) obj);
    }

}
