package com.yandex.strannik.internal.core.auth;

// Stand-in for the sign-in SDK class AuthFlow (the maker's, missing from the checkout; never taken from a registry).
// What the account authenticator's token requests work with: the context, the stored accounts and the token provider.
public class AuthFlow {
    public final android.content.Context context;
    public final com.yandex.strannik.internal.core.accounts.AccountsRetriever accountsRetriever;
    public final com.yandex.strannik.internal.core.token.TokenProvider tokenProvider;

    public AuthFlow(android.content.Context context, com.yandex.strannik.internal.core.accounts.AccountsRetriever accountsRetriever, com.yandex.strannik.internal.core.token.TokenProvider tokenProvider) {
        this.context = context;
        this.accountsRetriever = accountsRetriever;
        this.tokenProvider = tokenProvider;
    }
}
