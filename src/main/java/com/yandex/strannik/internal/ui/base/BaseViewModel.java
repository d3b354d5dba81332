package com.yandex.strannik.internal.ui.base;

import android.os.Bundle;

import com.yandex.strannik.internal.auth.BaseAuthViewModel;
import com.yandex.strannik.internal.async.Cancelable;
import com.yandex.strannik.internal.async.CancelableList;
import com.yandex.strannik.internal.async.CancelableMap;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.widget.NonNullLiveData;
import com.yandex.strannik.internal.ui.widget.SingleLiveEvent;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the cancellable work and the progress and error streams of one screen, and stops all of its
 * work in onCleared.
 */
public class BaseViewModel extends ViewModel {

    /**
     * Any number of cancellers, each cancelled in onCleared.
     */
    public final CancelableList cancellers;

    /**
     * Only key 1 is used, so the map holds at most one canceller at a time.
     */
    public final CancelableMap singleCanceller;

    public final List<BaseAuthViewModel> interactions;

    /**
     * Seeded with FALSE in the constructor, so observers start from a non-loading state.
     */
    public final NonNullLiveData<Boolean> progressLiveData;

    public final SingleLiveEvent<EventError> resultLiveData;

    public BaseViewModel() {
        resultLiveData = new SingleLiveEvent<>();
        NonNullLiveData.Companion companion = NonNullLiveData.Companion;
        progressLiveData = new NonNullLiveData<>();
        progressLiveData.setValue(Boolean.FALSE);
        cancellers = new CancelableList();
        singleCanceller = new CancelableMap();
        interactions = new ArrayList<>();
    }

    /** Registers the interaction and forwards its errors and loading state to this view model. */
    public final <T extends BaseAuthViewModel> T addInteraction(T interaction) {
        if (interaction != null) {
            interactions.add(interaction);
            // The observers are forever-observers, so they stay attached for as long as the
            // interaction's live data keeps them.
            interaction.errorMessage.observeForever(new Observer() {
                @Override
                public final void onChanged(Object value) {
                    resultLiveData.setValue((EventError) value);
                }
            });
            interaction.loading.observeForever(new Observer() {
                @Override
                public final void onChanged(Object value) {
                    progressLiveData.setValue((Boolean) value);
                }
            });
            return interaction;
        }
        // A null interaction fails through Kotlin's parameter null check with the name
        // "interaction".
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "interaction");
        throw null;
    }

    /**
     * Does nothing by default.
     */
    public void restoreState(Bundle savedState) {
    }

    public void saveState(Bundle bundle) {
        // The base class writes nothing and only requires a non-null bundle; a null one fails the
        // Kotlin check with the name "outState".
        if (bundle != null) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "outState");
        throw null;
    }

    public final void addCanceller(Cancelable canceler) {
        if (canceler != null) {
            cancellers.cancelables.add(canceler);
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "canceller");
            throw null;
        }
    }

    /** Cancels the previously set canceller, if any, and keeps the new one in its place. */
    public final void setCanceller(Cancelable canceler) {
        if (canceler != null) {
            CancelableMap cancelableMap = singleCanceller;
            // For example, setCanceller(a) followed by setCanceller(b) cancels a and leaves only b
            // stored under key 1.
            Cancelable cancelable = cancelableMap.cancelables.get(1);
            if (cancelable != null) {
                cancelable.cancel();
            }
            cancelableMap.cancelables.put(1, canceler);
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "canceller");
        throw null;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Cancels the list of cancellers, the single canceller and every registered interaction's task runner.
        cancellers.cancelAll();
        // The slot is empty if setCanceller was never called, hence the null check.
        Cancelable single = singleCanceller.cancelables.get(1);
        if (single != null) {
            single.cancel();
        }
        for (BaseAuthViewModel baseAuthViewModel : interactions) {
            baseAuthViewModel.taskRunner.cancelAll();
        }
    }
}
