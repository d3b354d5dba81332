package com.yandex.metrica;

// Stand-in for the sign-in SDK class IReporterInternal (the maker's, missing from the checkout; never taken from a registry).
// Generated skeleton: the members its callers use; a method not written yet throws UnsupportedOperationException.
public class IReporterInternal {
    public Object reportError(String p0, RuntimeException p1) { throw new UnsupportedOperationException("reportError"); }
    public Object reportEvent(String p0, java.util.Map<String,Object> p1) { throw new UnsupportedOperationException("reportEvent"); }
    public Object reportUnhandledException(Throwable p0) { throw new UnsupportedOperationException("reportUnhandledException"); }
}
