package com.yandex.strannik.internal.ui.base;

import android.os.Bundle;

import com.yandex.strannik.internal.ui.SignatureCheckActivity;

// Stand-in for the sign-in SDK's host of a screen stack (the maker's activity base, missing from the
// checkout): the activity whose fragments its screens hand on; backStack follows its fragment back stack.
public abstract class BackStackHost extends SignatureCheckActivity {
    public final FragmentBackStack backStack = new FragmentBackStack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(
                () -> backStack.update(getSupportFragmentManager()));
    }
}
