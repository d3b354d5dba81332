/*
 * Runnable that passes a stored Intent to CardBindingFragment.finishWithResult for its fragment,
 * so the finish step can be queued, for example on a Handler, with the intent fixed at creation.
 */
package com.yandex.auth.wallet.cardbinding;

import android.content.Intent;

public final class StartIntentRunnable implements Runnable {

    public final CardBindingFragment fragment;
    public final Intent intent;

    public StartIntentRunnable(CardBindingFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    public static Runnable create(CardBindingFragment fragment, Intent intent) {
        return new StartIntentRunnable(fragment, intent);
    }

    @Override
    public final void run() {
        CardBindingFragment.finishWithResult(fragment, intent);
    }

}
