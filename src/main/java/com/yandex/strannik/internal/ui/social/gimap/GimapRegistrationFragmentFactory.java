/*
 * Shared singleton factory. Each call creates a fresh SmtpServerPrefsFragment with an empty
 * argument bundle, for use when the activity switches to the SMTP settings screen.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public final class GimapRegistrationFragmentFactory implements Callable {
    public static final GimapRegistrationFragmentFactory INSTANCE = new GimapRegistrationFragmentFactory();

    @Override
    public final Object call() {
        Fragment fragment = new SmtpServerPrefsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
