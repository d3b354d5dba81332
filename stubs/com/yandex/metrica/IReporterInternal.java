package com.yandex.metrica;

import java.util.Map;

// Stand-in for the analytics SDK's internal reporter interface (the maker's, missing from the
// checkout), with the members the sign-in SDK calls. Written for issue 18 before the P02 analytics
// stand-ins land; keep one copy when they do.
public interface IReporterInternal {
    void reportEvent(String eventName);

    void reportEvent(String eventName, Map<String, Object> attributes);

    void reportError(String message, Throwable error);

    void reportUnhandledException(Throwable exception);
}
