/*
 * Holds the state that every auth view model shares with its background work: the taskRunner
 * collecting started tasks, a one-shot error event and a loading flag that those tasks post to.
 */
package com.yandex.strannik.internal.auth;

import androidx.lifecycle.MutableLiveData;

import com.yandex.strannik.internal.async.CancelableList;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

public abstract class BaseAuthViewModel {
    public final CancelableList taskRunner = new CancelableList();
    public final SingleLiveEvent<EventError> errorMessage = new SingleLiveEvent<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
}
