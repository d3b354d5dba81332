/*
 * Builds a new GimapLoginFragment on each call. The fragment's arguments carry the LOGIN state
 * only when the activity's form track already holds an email; otherwise the bundle stays empty.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public final class GimapLoginFragmentFactory implements Callable {
    public final MailGIMAPActivity activity;

    public GimapLoginFragmentFactory(MailGIMAPActivity mailGIMAPActivity) {
        this.activity = mailGIMAPActivity;
    }

    @Override
    public final Object call() {
        String email = this.activity.formState.getTrack().email;
        Fragment gimapLoginFragment = new GimapLoginFragment();
        Bundle bundle = new Bundle();
        // A null email leaves the "current_state" key out of the bundle.
        if (email != null) {
            bundle.putSerializable("current_state", GimapLoginFragment.State.LOGIN);
        }
        gimapLoginFragment.setArguments(bundle);
        return gimapLoginFragment;
    }
}
