package com.yandex.auth.wallet.cardbinding;

import android.content.Intent;

/**
 * Runnable that calls finishWithResult with the fragment and the intent captured when it was
 * created.
 */
public final class StartIntentRunnable implements Runnable {

    public final CardBindingFragment fragment;
    public final Intent intent;

    public StartIntentRunnable(CardBindingFragment cardbindingfragment, Intent intent1) {
        fragment = cardbindingfragment;
        intent = intent1;
    }

    public static Runnable create(CardBindingFragment cardbindingfragment, Intent intent1) {
        return new StartIntentRunnable(cardbindingfragment, intent1);
    }

    @Override
    public final void run() {
        CardBindingFragment.finishWithResult(fragment, intent);
    }

}
