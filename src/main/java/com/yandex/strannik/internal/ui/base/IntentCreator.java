/*
 * Pairs an intent factory with a result code and builds the intent on demand for a given context.
 */
package com.yandex.strannik.internal.ui.base;

import android.content.Context;
import android.content.Intent;

import com.yandex.strannik.internal.async.IntentFactory;

public final class IntentCreator {

    public final IntentFactory<Intent, Context> creator;

    public final int resultCode;

    public IntentCreator(IntentFactory<Intent, Context> intentFactory, int resultCode) {
        creator = intentFactory;
        this.resultCode = resultCode;
    }

    public final Intent createIntent(Context context) {
        try {
            return creator.create(context);
        } catch (Exception e) {
            // Exceptions thrown by the factory come out as IllegalStateException with the original
            // exception as the cause.
            throw new IllegalStateException(e);
        }
    }
}
