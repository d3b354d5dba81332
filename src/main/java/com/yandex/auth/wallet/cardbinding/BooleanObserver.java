package com.yandex.auth.wallet.cardbinding;

/**
 * Casts each value to Boolean and passes it to setLoadingState; a null value is passed on as null.
 */
public final class BooleanObserver implements androidx.lifecycle.Observer {

    public final CardBindingFragment fragment;

    public BooleanObserver(CardBindingFragment cardbindingfragment) {
        fragment = cardbindingfragment;
    }

    public static androidx.lifecycle.Observer create(CardBindingFragment cardbindingfragment) {
        return new BooleanObserver(cardbindingfragment);
    }

    @Override
    public final void onChanged(Object value) {
        CardBindingFragment.setLoadingState(fragment,
                (Boolean) value);
    }

}
