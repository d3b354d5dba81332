package com.yandex.strannik.internal.network.response;

// Stand-in for the sign-in SDK class RestoreLoginResult (the maker's, missing from the checkout; never taken from a registry).
// One account the backend found for a forgotten login: its uid, login and picture.
public class RestoreLoginResult {
    public final String uid;
    public final String login;
    public final String avatarUrl;

    public RestoreLoginResult(String uid, String login, String avatarUrl) {
        this.uid = uid;
        this.login = login;
        this.avatarUrl = avatarUrl;
    }
}
