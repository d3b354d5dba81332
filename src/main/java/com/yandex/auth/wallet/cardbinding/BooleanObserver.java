/*
 * LiveData observer that forwards each value it receives, cast to Boolean, to
 * CardBindingFragment.setLoadingState for its fragment.
 */
package com.yandex.auth.wallet.cardbinding;

public final class BooleanObserver implements androidx.lifecycle.Observer {

    public final CardBindingFragment fragment;

    public BooleanObserver(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static androidx.lifecycle.Observer create(CardBindingFragment fragment) {
        return new BooleanObserver(fragment);
    }

    /**
     * The observed LiveData must carry Boolean values, or the cast throws ClassCastException.
     */
    @Override
    public final void onChanged(Object value) {
        CardBindingFragment.setLoadingState(fragment,
                (Boolean) value);
    }

}
