/*
 * Builds a PasswordFragment for the given track with flag false and no error, and defers
 * construction until call() runs. createPasswordRoute passes it to FragmentInfo as the fragment
 * factory.
 */
package com.yandex.strannik.internal.ui.domik.base;

import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

public final class PasswordCallable implements Callable<PasswordFragment> {

    public final AuthTrack track;
    public final EventError error;

    public PasswordCallable(AuthTrack track) {
        this.track = track;
        error = null;
    }

    @Override
    public final PasswordFragment call() {
        return PasswordFragment.newInstance(track, false, error);
    }

}
