package com.yandex.metrica;

import java.util.Map;

/** Stand-in for the maker's Metrica SDK-internal reporter: the members the SDK's ExecutorReporter implements. */
public interface IReporterInternal extends IReporter {
    void clearAppEnvironment();

    void putAppEnvironmentValue(String key, String value);

    void reportDiagnosticEvent(String key, String value);

    void reportDiagnosticEvent(String key, Map<String, Object> value);

    void reportDiagnosticStatboxEvent(String key, String value);

    void reportStatboxEvent(String key, String value);

    void reportStatboxEvent(String key, Map<String, Object> value);

    void reportUserInfoEvent(UserInfo userInfo);

    void sendEventsBuffer();

    void setUserInfo(UserInfo userInfo);
}
