// Stand-in for the analytics SDK's reporter (com.yandex.metrica.IReporterInternal), missing from this
// checkout. Only the members the compiled code calls.
package com.yandex.metrica;

import java.util.Map;

public interface IReporterInternal {
    void reportEvent(String eventName, Map<String, Object> attributes);
}
