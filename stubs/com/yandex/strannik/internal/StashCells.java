package com.yandex.strannik.internal;

// Stand-in for the sign-in SDK's internal stash cell names (the maker's, missing from the checkout):
// the values the SDK itself keeps in an account's stash.
public final class StashCells {
    public static final String[] cells = {"passport_linkage", "mailish_social_code"};

    private StashCells() {
    }
}
