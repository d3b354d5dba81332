package com.yandex.strannik.internal.async;

// Stand-in for the sign-in SDK class TaskRunner (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class TaskRunner {
    public Object cancelables;
    public Object add(com.yandex.strannik.internal.async.Cancelable p0) { throw new UnsupportedOperationException("add"); }
    public Object add(com.yandex.strannik.internal.async.Canceller p0) { throw new UnsupportedOperationException("add"); }
    public Object cancelAll() { throw new UnsupportedOperationException("cancelAll"); }
}
