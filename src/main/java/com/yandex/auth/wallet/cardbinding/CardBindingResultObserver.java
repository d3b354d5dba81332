/*
 * Callback that casts each delivered value to CardBindingResult and passes it with its fragment to
 * CardBindingFragment.showBindingSuccess.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.api.CardBindingResult;
import com.yandex.auth.wallet.util.ErrorCallback;

public final class CardBindingResultObserver implements ErrorCallback {

    public final CardBindingFragment fragment;

    public CardBindingResultObserver(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static com.yandex.auth.wallet.util.ErrorCallback create(CardBindingFragment fragment) {
        return new CardBindingResultObserver(fragment);
    }

    /**
     * Each value must be a CardBindingResult; any other type throws ClassCastException before the
     * fragment is reached.
     */
    @Override
    public final void onChanged(Object value) {
        CardBindingFragment.showBindingSuccess(fragment, (CardBindingResult) value);
    }

}
