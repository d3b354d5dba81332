// Stand-in for the sign-in SDK's creator of the password screen for a flow, missing from this checkout.
package com.yandex.passport.internal.ui.domik.base;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

public final class PasswordFragmentCreator implements Callable<Fragment> {
    public final AuthTrack authTrack;
    /** True when the account signs in again (its login is known and fixed). */
    public final boolean relogin;
    /** The error of the last try, shown on the screen; null when there is none. */
    public final EventError error;

    public PasswordFragmentCreator(AuthTrack authTrack) {
        this(authTrack, false);
    }

    public PasswordFragmentCreator(AuthTrack authTrack, boolean relogin) {
        this.authTrack = authTrack;
        this.relogin = relogin;
        this.error = null;
    }

    public PasswordFragmentCreator(AuthTrack authTrack, EventError error) {
        this.authTrack = authTrack;
        this.relogin = false;
        this.error = error;
    }

    @Override
    public Fragment call() {
        return error == null ? PasswordFragment.newInstance(authTrack) : PasswordFragment.newInstance(authTrack, error);
    }
}
