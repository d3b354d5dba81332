package com.yandex.strannik.internal.ui.bind_phone.sms;

// Stand-in for the sign-in SDK class ResendTimerProvider (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public interface ResendTimerProvider {
}
