// Stand-in for the card wallet SDK's one-shot LiveData, missing from this checkout: a value set is handed to
// the event observers once, not again after a configuration change.
package com.yandex.auth.wallet.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    public void observeEvent(LifecycleOwner owner, final Observer<? super T> observer) {
        observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
