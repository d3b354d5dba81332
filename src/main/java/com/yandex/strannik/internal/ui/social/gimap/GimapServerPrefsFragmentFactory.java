/*
 * Shared singleton factory. Each call creates a fresh GimapServerPrefsFragment with an empty
 * argument bundle.
 */
package com.yandex.strannik.internal.ui.social.gimap;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.concurrent.Callable;

public final class GimapServerPrefsFragmentFactory implements Callable {
    public static final GimapServerPrefsFragmentFactory INSTANCE = new GimapServerPrefsFragmentFactory();

    @Override
    public final Object call() {
        Fragment fragment = new GimapServerPrefsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
