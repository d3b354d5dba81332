// Stand-in for the sign-in SDK's creator of the password screen for a flow, missing from this checkout.
package com.yandex.passport.internal.ui.domik.base;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.password.PasswordFragment;

import java.util.concurrent.Callable;

public final class PasswordFragmentCreator implements Callable<Fragment> {
    public final AuthTrack authTrack;
    /** True when the account signs in again (its login is known and fixed). */
    public final boolean relogin;

    public PasswordFragmentCreator(AuthTrack authTrack) {
        this(authTrack, false);
    }

    public PasswordFragmentCreator(AuthTrack authTrack, boolean relogin) {
        this.authTrack = authTrack;
        this.relogin = relogin;
    }

    @Override
    public Fragment call() {
        return PasswordFragment.newInstance(authTrack);
    }
}
