package com.yandex.strannik.internal.ui.social.authenticators;

// Stand-in for the sign-in SDK class NativeBindingSocialViewModel (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class NativeBindingSocialViewModel extends com.yandex.strannik.internal.ui.base.BaseViewModel {
    public Object bindingResult;
}
