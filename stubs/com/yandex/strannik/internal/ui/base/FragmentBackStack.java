package com.yandex.strannik.internal.ui.base;

// Stand-in for the sign-in SDK class FragmentBackStack (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class FragmentBackStack {
    public Object entries;
    public Object listeners;
}
