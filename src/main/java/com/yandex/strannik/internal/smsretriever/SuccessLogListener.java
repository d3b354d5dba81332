/*
 * Logs a successful SMS retriever start through PhoneHintHelper whenever its shared INSTANCE
 * receives a success, ignoring the result value.
 */
package com.yandex.strannik.internal.smsretriever;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessLogListener implements OnSuccessListener {
    public static final SuccessLogListener INSTANCE = new SuccessLogListener();

    public SuccessLogListener() {
    }

    @Override
    public final void onSuccess(Object o) {
        PhoneHintHelper.logStartSuccess();
    }
}
