package com.yandex.passport.internal.ui.base;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import android.os.Bundle;

import com.yandex.passport.internal.async.Canceller;
import com.yandex.passport.internal.async.CancellerMap;
import com.yandex.passport.internal.async.CancellerStore;
import com.yandex.passport.internal.interaction.Interaction;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.util.LiveValue;
import com.yandex.passport.internal.ui.util.SingleLiveEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * A base class for view models that have some async methods and allows to
 * track errors and show them to the user.
 */
public class BaseViewModel extends ViewModel {

    public final SingleLiveEvent<EventError> errors = new SingleLiveEvent<>();
    public final LiveValue<Boolean> isLoading;
    public final CancellerStore tasks;
    public final CancellerMap cancellers;
    public final List<Interaction> interactions;

    public BaseViewModel() {
        LiveValue<Boolean> loading = new LiveValue<>();
        // Starts as false, so observers never see null before the first interaction reports.
        loading.setValue(false);
        isLoading = loading;
        tasks = new CancellerStore();
        cancellers = new CancellerMap();
        interactions = new ArrayList<>();
    }

    /**
     * Adds [interaction] to this ViewModel, so its errors and loading state can be observed.
     * Every new modifications to this ViewModel will be reflected to [errors] and [isLoading]
     * properties. When the ViewModel is cleared [interaction] will be cancelled.
     *
     * @param interaction an interaction to be added to the ViewModel
     * @param <T>         a type of interaction
     * @return an added [interaction]
     */
    public final <T extends Interaction> T addInteraction(
            final T interaction) {
        // observeForever and setValue must run on the main thread, so call this method from there.
        // Each emission is forwarded as is, so the last interaction to emit decides errors and
        // isLoading.
        interactions.add(interaction);
        interaction.errors
                .observeForever(new Observer<EventError>() {
                    @Override
                    public void onChanged(final EventError error) {
                        errors.setValue(error);
                    }
                });
        interaction.loading
                .observeForever(new Observer<Boolean>() {
                    @Override
                    public void onChanged(final Boolean isInProgress) {
                        isLoading.setValue(isInProgress);
                    }
                });

        return interaction;
    }

    /**
     * Restores the ViewModel state.
     *
     * @param bundle the state to restore
     */
    public void restoreState(final Bundle bundle) {
    }

    /**
     * Saves the ViewModel state.
     *
     * @param outState a bundle to save the state to
     */
    public void saveState(final Bundle outState) {
    }

    /**
     * Adds a [canceller] to the ViewModel, so it is cancelled if the ViewModel is cleared.
     *
     * @param canceller a canceller to be added.
     */
    public final void addCanceller(final Canceller canceller) {
        // Cancellers added here are all kept, and adding one never cancels another. The whole
        // store is cancelled in onCleared.
        tasks.cancellers.add(canceller);
    }

    /**
     * Adds a [canceller] to the ViewModel, so it is cancelled if the ViewModel is cleared. If
     * the ViewModel already contains another canceller, [canceller] will replace it, and the
     * prior will be cancelled.
     *
     * @param canceller a canceller to be added
     */
    public final void replaceCanceller(final Canceller canceller) {
        // Key 1 is the only slot used, so at most one replaceable task is kept. The previous one
        // is cancelled before the new one is stored.
        final Canceller previous = cancellers.cancellersByKey.get(1);
        if (previous != null) {
            previous.cancel();
        }
        cancellers.cancellersByKey.put(1, canceller);
    }

    @Override
    public void onCleared() {
        // Cancels everything added through addCanceller and replaceCanceller, then each added
        // interaction's own tasks.
        tasks.cancelAll();
        final Canceller replaceable = cancellers.cancellersByKey.get(1);
        if (replaceable != null) {
            replaceable.cancel();
        }
        for (Interaction interaction : interactions) {
            interaction.tasks.cancelAll();
        }
    }
}
