package com.yandex.strannik.internal.sso;

import com.yandex.strannik.internal.Uid;

// Stand-in for the sign-in SDK class SsoAccount (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the last action (added or deleted) recorded for an account, with its timestamp.
public class SsoAccount {
    public enum Action { ADD, DELETE }

    public final Uid uid;
    public final int timestamp;
    public final Action action;
    public final long localTimestamp;

    public SsoAccount(Uid uid, int timestamp, Action action, long localTimestamp) {
        this.uid = uid;
        this.timestamp = timestamp;
        this.action = action;
        this.localTimestamp = localTimestamp;
    }
}
