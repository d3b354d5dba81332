/*
 * Builds a PasswordFragment for the given track with a caller-chosen flag and no error.
 * Construction is deferred until call() runs, like the other password callables.
 */
package com.yandex.strannik.internal.ui.domik.base;

import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

public final class PasswordWithFlagCallable implements Callable<PasswordFragment> {

    public final AuthTrack track;
    public final boolean flag;

    public PasswordWithFlagCallable(AuthTrack track, boolean flag) {
        this.track = track;
        this.flag = flag;
    }

    @Override
    public final PasswordFragment call() {
        return PasswordFragment.newInstance(track, flag, null);
    }

}
