/*
 * Builds a PasswordFragment for the given track with flag false and the supplied error, so the
 * password screen can open with an error already attached. Construction waits until call() runs.
 */
package com.yandex.strannik.internal.ui.domik.base;

import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

public final class PasswordWithErrorCallable implements Callable<PasswordFragment> {

    public final AuthTrack track;
    public final EventError error;

    public PasswordWithErrorCallable(AuthTrack track, EventError error) {
        this.track = track;
        this.error = error;
    }

    @Override
    public final PasswordFragment call() {
        return PasswordFragment.newInstance(track, false, error);
    }

}
