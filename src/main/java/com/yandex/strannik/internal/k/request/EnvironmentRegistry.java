/*
 * Maps each backend environment to its API requester and to its set of passport urls, using two
 * maps given at construction. Every accessor funnels into apiFor or urlsFor. These throw a
 * RuntimeException for an environment with no entry and never return null, so callers need no null
 * check.
 */
package com.yandex.strannik.internal.k.request;

import com.yandex.strannik.internal.Environment;

import java.util.Map;

public final class EnvironmentRegistry {


    public final Map<Environment, ApiRequester> apiByEnvironment;


    public final Map<Environment, PassportUrls> urlsByEnvironment;

    public EnvironmentRegistry(Map<Environment, ApiRequester> apiByEnvironment, Map<Environment, PassportUrls> urlsByEnvironment) {
        this.apiByEnvironment = apiByEnvironment;
        this.urlsByEnvironment = urlsByEnvironment;
    }

    /**
     * Every requester alias below delegates here, so changing this lookup or its error changes all
     * of them.
     */
    public ApiRequester apiFor(Environment environment) {
        ApiRequester apiRequester = this.apiByEnvironment.get(environment);
        // A null from the map means the key is absent or mapped to null, and both cases throw
        // below.
        if (apiRequester != null) {
            return apiRequester;
        }
        throw new RuntimeException("You must specify one of the possible passport environments");
    }

    /**
     * Same fail-fast rule as apiFor, applied to the url map.
     */
    public PassportUrls urlsFor(Environment environment) {
        PassportUrls passportUrls = this.urlsByEnvironment.get(environment);
        if (passportUrls != null) {
            return passportUrls;
        }
        throw new RuntimeException("You must specify one of the possible passport environments");
    }

    // The names the helpers, tasks and view models call apiFor and urlsFor by.
    public ApiRequester getBackend(Environment environment) {
        return apiFor(environment);
    }

    public ApiRequester getBackendClient(Environment environment) {
        return apiFor(environment);
    }

    public ApiRequester getClient(Environment environment) {
        return apiFor(environment);
    }

    public ApiRequester getRequester(Environment environment) {
        return apiFor(environment);
    }

    public PassportUrls getUrls(Environment environment) {
        return urlsFor(environment);
    }

    public ApiRequester forEnvironment(Environment environment) {
        return apiFor(environment);
    }

    public ApiRequester get(Environment environment) {
        return apiFor(environment);
    }

    public ApiRequester requesterFor(Environment environment) {
        return apiFor(environment);
    }
}
